/*
 * Backs a contact list on the sectioned base adapter: every row uses item_contact_detail and is
 * bound by ContactViewHolder2 with the shared delegate. updateItems replaces the whole content of
 * section 0 and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ContactViewHolder2
import android.content.res.Resources
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class ContactAdapter(private val delegate: ContactViewHolder2.ContactDelegate) : BaseAdapter() {

    override fun layout(sectionRow: SectionRow): Int =
        R.layout.item_contact_detail

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            // layout() only ever returns item_contact_detail, so this branch is the one taken; the
            // exception covers a layout id the adapter does not know.
            R.layout.item_contact_detail -> ContactViewHolder2(
                view,
                delegate
            )
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }


    init {
        // Two empty sections are created, but only section 0 is ever filled, so section 1 stays
        // empty.
        repeat(2) { addSection(arrayListOf<Any>()) }
    }

    fun updateItems(items: List<Any>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

}
