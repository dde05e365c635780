package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
import ae.branorio.common_ui.viewholders.BrandHolder
import ae.branorio.common_ui.viewholders.BrandViewHolder2
import ae.branorio.common_ui.viewholders.BrandViewHolder4
import ae.branorio.common_ui.viewholders.BrandViewHolder5
import android.content.res.Resources
import android.view.View
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BrandsAdapter constructor(
        private val showBrandIn: HomeSectionType,
        private val clickListener: ItemClickListener? = null
) :
        BaseAdapter() {

    init {
        k(ArrayList<Brand>())
    }

    /**
     * The layout depends only on showBrandIn, so every row shares one layout. The when has no
     * else, so a new HomeSectionType will not compile until it is mapped here.
     */
    override fun n(sectionRow: SectionRow): Int {
        return when (showBrandIn) {
            HomeSectionType.FIND_US_MAP -> LayoutResourceIds.findUsMapBrandItem
            HomeSectionType.EXPLORE_BRANDS_BOTTOM_SHEET -> LayoutResourceIds.bottomSheetBrandItem
            HomeSectionType.EXPLORE_BRANDS_HOME -> LayoutResourceIds.homeBrandItem
            HomeSectionType.BUY_CAR_BOTTOM_VIEW -> LayoutResourceIds.buyCarBrandItem
        }
    }

    fun setBrands(brands: List<Brand>) {
        v()[0].clear()
        v()[0].addAll(brands)
        notifyDataSetChanged()
    }

    /**
     * Each layout returned by n needs a case here, and any other id throws.
     */
    override fun w(viewType: Int, view: View): BaseViewHolder {

        when (viewType) {
            // The map layout's holder gets no click listener, unlike the other three.
            LayoutResourceIds.findUsMapBrandItem -> {
                return BrandHolder(view)
            }
            LayoutResourceIds.bottomSheetBrandItem -> {
                return BrandViewHolder4(view, clickListener)
            }
            LayoutResourceIds.homeBrandItem -> {
                return BrandViewHolder5(view, clickListener)
            }
            LayoutResourceIds.buyCarBrandItem -> {
                return BrandViewHolder2(view, clickListener)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }

    }

    interface ItemClickListener {
        fun onItemClick(item: Any, view: View)
    }
}
