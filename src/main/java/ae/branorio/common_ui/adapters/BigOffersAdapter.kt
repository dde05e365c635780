/*
 * Shows offers in one section with the big offer layout. Taps go to the OfferListener handed to
 * each OfferViewHolder2. setOffers swaps the whole list and redraws every row.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.OfferViewHolder2
import android.view.View
import app.model.Offer
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BigOffersAdapter constructor(private val delegate: OfferViewHolder2.OfferListener) :
    BaseAdapter() {

    init {
        addSection(ArrayList<Offer>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_big_offer
    }

    /**
     * Clears before adding, so a call replaces the list rather than appending to it.
     */
    fun setOffers(offers: List<Offer>) {
        sections()[0].clear()
        sections()[0].addAll(offers)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): OfferViewHolder2 {
        return OfferViewHolder2(view, delegate)
    }
}
