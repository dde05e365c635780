/*
 * Lists phone number strings. Each row is bound by a PhoneNumberViewHolder that reports to the
 * listener passed in.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.PhoneNumberViewHolder
import android.content.res.Resources
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class RoadsideContactAdapter(private val delegate: PhoneNumberViewHolder.PhoneNumberListener) :
    BaseAdapter() {
    init {
        // Two empty sections are created, but setContacts only fills section 0, so section 1 stays
        // empty.
        repeat(2) { addSection(arrayListOf<String>()) }
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_roadside_contact
    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            R.layout.item_roadside_contact -> {
                PhoneNumberViewHolder(view, delegate)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    fun setContacts(contacts: ArrayList<String>) {
        // Appends to section 0 rather than replacing it, so a second call adds its numbers after
        // the earlier ones.
        addItemListOnSection(0, contacts)
        notifyDataSetChanged()
    }
}
