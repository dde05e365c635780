package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
import ae.branorio.common_ui.viewholders.OfferViewHolder2
import android.view.View
import app.model.Offer
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BigOffersAdapter constructor(private val delegate: OfferViewHolder2.OfferListener) :
    BaseAdapter() {

    init {
        k(ArrayList<Offer>())
    }

    override fun n(sectionRow: SectionRow): Int {
        return LayoutResourceIds.bigOfferItem
    }

    /**
     * Old offers are cleared before the new ones are added, so this replaces rather than appends.
     * The whole list is redrawn because no per-item change is reported.
     */
    fun setOffers(offers: List<Offer>) {
        v()[0].clear()
        v()[0].addAll(offers)
        notifyDataSetChanged()
    }

    override fun w(viewType: Int, view: View): OfferViewHolder2 {
        return OfferViewHolder2(view, delegate)
    }
}
