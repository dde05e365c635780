/*
 * Shows enquiries in a list where every row uses item_enquiry and an EnquiryHolder wired to the
 * listener. updateItems replaces the content of section 0 and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.EnquiryHolder
import android.content.res.Resources
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class EnquiriesAdapter(private val delegate: EnquiryHolder.EnquiryListener) : BaseAdapter() {


    override fun layout(sectionRow: SectionRow): Int {

        return R.layout.item_enquiry
    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            // Since layout() returns only item_enquiry, this branch is always taken; the exception
            // covers a layout id the adapter does not know.
            R.layout.item_enquiry -> EnquiryHolder(view, delegate)

            else -> throw Resources.NotFoundException("not founded layout")
        }
    }


    init {

        // Two sections are added, but only section 0 is filled by updateItems.
        repeat(2) { addSection(arrayListOf<Any>()) }
    }

    fun updateItems(items: List<Any>) {

        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

}
