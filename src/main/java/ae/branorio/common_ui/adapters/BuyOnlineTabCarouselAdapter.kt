package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
import ae.branorio.common_ui.viewholders.InfoViewHolder
import android.view.View
import app.api.response.BuyCarTabCarouselItem
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BuyOnlineTabCarouselAdapter constructor() : BaseAdapter() {

    init {
        k(ArrayList<BuyCarTabCarouselItem>())
    }

    override fun n(sectionRow: SectionRow): Int {
        return LayoutResourceIds.buyOnlineCarouselItem
    }

    /**
     * Replaces the carousel contents. Items are copied in, so later edits to carouselItems do not
     * show until this is called again.
     */
    fun setCarouselItems(carouselItems: List<BuyCarTabCarouselItem>) {
        v()[0].clear()
        v()[0].addAll(carouselItems)
        notifyDataSetChanged()
    }

    override fun w(viewType: Int, view: View): InfoViewHolder {
        return InfoViewHolder(view)
    }
}
