/*
 * Shows a single list of brands, each in the brand layout and bound by a holder that gets the
 * click delegate and the selectable flag from the constructor. updateBrands replaces the whole
 * list and refreshes it, and a null list leaves the section empty.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.BrandViewHolder3
import android.view.View
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class FilterBrandAdapter(private val delegate: BrandViewHolder3.BrandClickListener,
                         private val selectable : Boolean):
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_filter_brand
    }

    override fun viewHolder(viewType: Int, viewGroup: View): BrandViewHolder3 {
        return BrandViewHolder3(viewGroup, delegate, selectable)
    }

    fun updateBrands(brands: List<Brand>?) {
        sections()[0].clear()
        brands?.let { sections()[0].addAll(it) }
        notifyDataSetChanged()
    }
}
