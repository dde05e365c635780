/*
 * Shows a list of brands whose row layout depends only on the screen given as showBrandIn, so
 * every row of one adapter shares the same layout. layout maps the screen to a layout id, which
 * comes back as viewType, and viewHolder maps that id to one of four holders. setBrands replaces
 * the list and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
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
        addSection(ArrayList<Brand>())
    }

    /**
     * The when has no else branch, so adding a new HomeSectionType value stops this from compiling
     * until that value gets a layout here.
     */
    override fun layout(sectionRow: SectionRow): Int {
        return when (showBrandIn) {
            HomeSectionType.FIND_US_MAP -> R.layout.item_pos_brand
            HomeSectionType.EXPLORE_BRANDS_BOTTOM_SHEET -> R.layout.item_brand_pick
            HomeSectionType.EXPLORE_BRANDS_HOME -> R.layout.item_brand_home
            HomeSectionType.BUY_CAR_BOTTOM_VIEW -> R.layout.item_brand_bottom_view
        }
    }

    fun setBrands(brands: List<Brand>) {
        sections()[0].clear()
        sections()[0].addAll(brands)
        notifyDataSetChanged()
    }

    /**
     * Each layout returned by layout needs a case here, and any other id throws.
     */
    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {

        // Only the FIND_US_MAP holder, BrandHolder, is built without clickListener. The other
        // three holders receive it even when it is null.
        when (viewType) {
            R.layout.item_pos_brand -> {
                return BrandHolder(view)
            }
            R.layout.item_brand_pick -> {
                return BrandViewHolder4(view, clickListener)
            }
            R.layout.item_brand_home -> {
                return BrandViewHolder5(view, clickListener)
            }
            R.layout.item_brand_bottom_view -> {
                return BrandViewHolder2(view, clickListener)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }

    }

    interface ItemClickListener {
        fun onItemClick(item: Any, view: View)
    }
}
