/*
 * Shows brand-or-model filter boxes in one section, all in the same layout, and each holder
 * reports clicks to the delegate. updateListingFilters clears the section, adds the given items in
 * order and refreshes every row.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ListingFilterViewHolder
import android.view.View
import app.model.BrandOrModel
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class ListingFilterAdapter(private val delegate: ListingFilterViewHolder.ListingFilterClickListener):
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_listing_filter_box
    }

    fun updateListingFilters(items: List<BrandOrModel>) {
        this.sections()[0].clear()
        this.sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, viewGroup: View): ListingFilterViewHolder {
        return ListingFilterViewHolder(viewGroup, delegate)
    }
}
