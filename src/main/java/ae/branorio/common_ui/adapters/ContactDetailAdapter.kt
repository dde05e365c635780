/*
 * Shows contact details grouped into two sections, each optionally led by a title string. The
 * layout picked for a row decides its holder: a header row gets StringViewHolder, any other row a
 * ContactViewHolder that receives the support type and click delegate. Callers fill sections
 * through updateSection, which appends and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ContactViewHolder
import ae.branorio.common_ui.viewholders.StringViewHolder
import android.content.res.Resources
import android.view.View
import app.model.ContactDetail
import app.model.SupportContactType
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class ContactDetailAdapter(
    private val delegate: ContactViewHolder.ContactClickListener,
    private val type: SupportContactType
) : BaseAdapter() {


    override fun layout(sectionRow: SectionRow): Int {

        // For roadside support the first row of a section is its title
        return if (sectionRow.row() == 0 && type == SupportContactType.SUPPORT_DETAILS_ROADSIDE_TITLE)
            R.layout.item_contact_header
        else R.layout.item_contact_detail

    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            R.layout.item_contact_header -> StringViewHolder(view)
            R.layout.item_contact_detail -> ContactViewHolder(
                view,
                type,
                delegate
            )
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }


    init {
        repeat(2) { addSection(arrayListOf<Any>()) }
    }

    fun updateSection(sectionId: Int, sectionTitle: String?, contactDetails: List<ContactDetail>) {
        // Only ids 0 and 1 exist, since init adds two sections; a larger id returns without a
        // redraw.
        if (sectionId > sections().size - 1)
            return

        if (sectionTitle != null)
            addItemOnSection(sectionId, sectionTitle)


        // Items are appended, not replaced, so calling again for the same id adds the title and
        // details a second time after the earlier ones.
        addItemListOnSection(sectionId, contactDetails)


        notifyDataSetChanged()
    }

}
