/*
 * Lists invited users in section 0, with an optional header string in front of them. Two sections
 * are created, but updateInvitees fills only section 0. The type of each item picks its layout:
 * String items get the header layout and a string holder, and any other item gets the invited user
 * layout and a holder wired to the delegate.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.InvitedUserViewHolder
import ae.branorio.common_ui.viewholders.StringViewHolder
import android.content.res.Resources
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class InvitedAdapter(private val delegate: InvitedUserViewHolder.InvitedUserClickListener):
    BaseAdapter() {

    init {
        var i = 0
        while (i < 2){
            i++
            addSection(ArrayList<Any>())
        }
    }

    override fun layout(sectionRow: SectionRow): Int {
        // A String item uses the string layout, which fits the optional header put first
        // by updateInvitees.
        return if (sections()[sectionRow.section()][sectionRow.row()] is String) R.layout.item_contact_header
        else R.layout.item_invited_user
    }

    /**
     * Ids other than the two layouts that layout returns throw NotFoundException.
     */
    override fun viewHolder(viewType: Int, viewGroup: View): BaseViewHolder {
        if (viewType == R.layout.item_contact_header){
            return StringViewHolder(viewGroup)
        }
        if (viewType == R.layout.item_invited_user){
            return InvitedUserViewHolder(viewGroup, delegate)
        }
        throw Resources.NotFoundException("not founded layout")
    }

    /**
     * Clears section 0 first, so each call replaces the earlier header and list. With a null
     * header the list starts at row 0.
     */
    fun updateInvitees(header: String?, array: List<Any>) {
        sections()[0].clear()
        header?.let { addItemOnSection(0, it) }
        addItemListOnSection(0, array)
        notifyDataSetChanged()
    }
}
