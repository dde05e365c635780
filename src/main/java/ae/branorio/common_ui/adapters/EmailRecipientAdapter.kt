/*
 * Lists email recipients as contact details in one section, each row drawn with
 * item_email_recipient and bound by ContactDetailHolder, which gets the listener. updateItems
 * replaces all rows with the given contacts and calls notifyDataSetChanged, so the whole list is
 * rebound.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ContactDetailHolder
import android.view.View
import app.model.ContactDetail
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class EmailRecipientAdapter(private val delegate: ContactDetailHolder.ContactDetailListener) :
    BaseAdapter() {
    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_email_recipient
    }

    fun updateItems(contacts: List<ContactDetail>) {
        sections()[0].clear()
        sections()[0].addAll(contacts)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): ContactDetailHolder {
        return ContactDetailHolder(view, delegate)
    }


    init {
        addSection(arrayListOf<ContactDetail>())
    }
}
