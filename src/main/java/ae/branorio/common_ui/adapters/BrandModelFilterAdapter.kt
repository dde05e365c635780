/*
 * Builds an expandable brand filter in which each section holds one brand in row 0, followed by
 * its models when it is expanded. layout picks the header or model layout by row, and viewHolder
 * turns that id into a BrandFilterViewHolder or a ResultViewHolder. findBrandPosition finds the
 * section that updateBrand then rebuilds.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.BrandFilterViewHolder
import ae.branorio.common_ui.viewholders.ResultViewHolder
import android.content.res.Resources
import android.view.View
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BrandModelFilterAdapter(
        private val brandDelegate: BrandFilterViewHolder.BrandFilterListener,
        private val modelDelegate: ResultViewHolder.ResultClickListener,
        private val sectionCount: Int
) : BaseAdapter() {

    /**
     * The range 0..sectionCount is inclusive, so a sectionCount of 3 creates four empty sections,
     * 0 to 3. A negative count creates none.
     */
    init {
        if (sectionCount >= 0)
            for (i in 0..sectionCount) {
                addSection(ArrayList<Any>())
            }
    }

    override fun layout(sectionRow: SectionRow): Int {
        // 0 picks the brand layout and any other value the model layout. viewHolder must map both layouts
        // back to holders.
        return when (sectionRow.row()) {
            0 ->                    //brand
                R.layout.item_brand_model_filter_header

            else -> R.layout.item_brand_model_filter
            //model item
        }
    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {

        when (viewType) {
            R.layout.item_brand_model_filter_header -> return BrandFilterViewHolder(view, brandDelegate)
            R.layout.item_brand_model_filter -> return ResultViewHolder(view, modelDelegate)
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    /**
     * Rebuilds one section. It clears the section, puts the brand in row 0, and appends the
     * brand's models only when models is non-null and isExpanded is true, so collapsing a brand
     * drops its model rows.
     */
    fun updateBrand(sectionPosition: Int, brand: Brand) {


        // Positions outside the lists, such as -1 for a brand not found, are ignored.
        if (sectionPosition < 0 || sectionPosition > sections().size - 1) return
        sections()[sectionPosition].clear()

        addItemOnSection(sectionPosition,brand)

        if (brand.models == null || !brand.isExpanded) {
            notifyDataSetChanged()
            return
        }


        addItemListOnSection(sectionPosition,brand.models!!)
        notifyDataSetChanged()
    }

    /**
     * Compares the first item of each section with the brand using equals. An empty section gives
     * null and never matches.
     */
    fun findBrandPosition(brand: Brand): Int {

        sections().forEachIndexed { index, item ->
            if(item.firstOrNull() == brand) return index
        }

        return -1
    }


}
