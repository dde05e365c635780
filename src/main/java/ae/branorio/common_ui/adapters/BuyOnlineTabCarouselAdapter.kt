/*
 * Shows carousel items in one section with a single layout bound by InfoViewHolder. InfoViewHolder
 * gets no listener, so the rows take no callbacks from this adapter. setCarouselItems swaps the
 * items and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.InfoViewHolder
import android.view.View
import app.api.response.BuyCarTabCarouselItem
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BuyOnlineTabCarouselAdapter constructor() : BaseAdapter() {

    init {
        addSection(ArrayList<BuyCarTabCarouselItem>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_buy_online_carousel
    }

    /**
     * Clears before adding: two calls with 3 items each leave 3 rows.
     */
    fun setCarouselItems(carouselItems: List<BuyCarTabCarouselItem>) {
        sections()[0].clear()
        sections()[0].addAll(carouselItems)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): InfoViewHolder {
        return InfoViewHolder(view)
    }
}
