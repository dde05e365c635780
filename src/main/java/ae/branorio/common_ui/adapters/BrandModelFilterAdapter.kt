package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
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

    init {
        // The range is inclusive, so sectionCount 3 creates 4 lists, and a negative count creates
        // none.
        if (sectionCount >= 0)
            for (i in 0..sectionCount) {
                k(ArrayList<Any>())
            }
    }

    override fun n(sectionRow: SectionRow): Int {
        // 0 picks the brand layout and any other value the model layout. w must map both layouts
        // back to holders.
        return when (sectionRow.a()) {
            0 ->                    //brand
                LayoutResourceIds.brandFilterItem

            else -> LayoutResourceIds.modelFilterItem
            //model item
        }
    }

    override fun w(viewType: Int, view: View): BaseViewHolder {

        when (viewType) {
            LayoutResourceIds.brandFilterItem -> return BrandFilterViewHolder(view, brandDelegate)
            LayoutResourceIds.modelFilterItem -> return ResultViewHolder(view, modelDelegate)
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    fun updateBrand(sectionPosition: Int, brand: Brand) {


        // Positions past the last list are ignored.
        if (sectionPosition > v().size - 1) return
        v()[sectionPosition].clear()

        j(sectionPosition,brand)

        // Models are passed on only for an expanded brand whose models are not null.
        if (brand.models == null || !brand.isExpanded) {
            notifyDataSetChanged()
            return
        }


        i(sectionPosition,brand.models!!)
        notifyDataSetChanged()
    }

    fun findBrandPosition(brand: Brand): Int {

        // The first list whose first entry equals brand wins, and -1 means none matched.
        v().forEachIndexed { index, item ->
            if(item[0] == brand) return index
        }

        return -1
    }


}
