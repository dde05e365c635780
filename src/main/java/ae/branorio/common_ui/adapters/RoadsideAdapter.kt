/*
 * Shows contact details in two sections. Every row uses the roadside layout and a
 * ContactViewHolder3 wired to the listener passed in. Callers fill one section at a time by index
 * through setContactDetails.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ContactViewHolder3
import android.content.res.Resources
import android.view.View
import app.model.ContactDetail
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class RoadsideAdapter(private val delegate: ContactViewHolder3.ContactListener) : BaseAdapter() {
    init {
        // Creates both sections up front so that indexes 0 and 1 exist before any data arrives.
        repeat(2) { addSection(arrayListOf<ContactDetail>()) }
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_roadside
    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            R.layout.item_roadside -> {
                ContactViewHolder3(view, delegate)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    fun setContactDetails(index: Int, contactDetails: List<ContactDetail>) {
        // An index past the last section is ignored without error. Otherwise the items are
        // appended after whatever the section already holds.
        if (index > sections().size - 1) return
        addItemListOnSection(index, contactDetails)
        notifyDataSetChanged()
    }
}
