/*
 * Shows offers in section 0 of two sections and picks the holder for each row from the offer id,
 * not from layout. updateOffers stores the list in offers and also copies it into section 0.
 * getItemViewType reads offers by adapter position, so both must be set together before a refresh.
 * The layout id returned there is then matched again in viewHolder.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.OfferCardViewHolder
import ae.branorio.common_ui.viewholders.OfferViewHolder
import android.view.View
import app.model.Offer
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class OfferAdapter(private val delegate: OfferViewHolder.OfferDelegate):
    BaseAdapter() {

    /**
     * Read by position in getItemViewType and replaced together with section 0 in updateOffers.
     */
    private var offers : List<Offer> = arrayListOf()

    init {
        var i = 0
        while (i < 2){
            i++
            addSection(ArrayList<Any>())
        }
    }

    // an offer with id -1 is shown with the card layout
    override fun getItemViewType(i: Int): Int {
        // For offers with ids 5 and -1, position 0 gets item_offer and position 1 gets
        // item_offer_view_more.
        val offer = offers[i]
        return if (offer != null) {
            if (offer.id == -1) {
                R.layout.item_offer_view_more
            } else {
                R.layout.item_offer
            }
        } else {
            R.layout.item_offer
        }
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_offer
    }

    /**
     * Any id other than the view-more layout, item_offer included, builds a plain offer holder.
     */
    override fun viewHolder(viewType: Int, viewGroup: View): BaseViewHolder {
        if (viewType == R.layout.item_offer_view_more) return OfferCardViewHolder(viewGroup, delegate)
        return OfferViewHolder(viewGroup, delegate)
    }

    fun updateOffers(offers: List<Offer>) {
        sections()[0].clear()
        this.offers = offers
        sections()[0].addAll(offers)
        notifyDataSetChanged()
    }

}
