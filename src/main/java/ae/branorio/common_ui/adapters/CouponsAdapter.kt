/*
 * Lists coupons in a single section, each bound by CouponViewHolder with the text selection
 * callback. updateItems replaces the section's content and redraws; init must add that section
 * first, since updateItems indexes section 0.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.util.TextSelectionCallback
import ae.branorio.common_ui.viewholders.CouponViewHolder
import android.view.View
import app.model.Coupon
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class CouponsAdapter(private val delegate: TextSelectionCallback) : BaseAdapter() {

    override fun layout(sectionRow: SectionRow): Int {

        return R.layout.item_coupon
    }

    fun updateItems(items: List<Coupon>) {

        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): CouponViewHolder =
        CouponViewHolder(view, delegate)


    init {
        addSection(arrayListOf<Coupon>())
    }
}
