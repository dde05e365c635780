/*
 * Shows strings in one section with the string list layout and TextViewHolder. The class has no
 * setter of its own, so rows come in through the inherited BaseAdapter methods.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.TextViewHolder
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class StringListAdapter : BaseAdapter() {

    init {
        addSection(arrayListOf<String>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_string_list
    }

    override fun viewHolder(viewType: Int, view: View): TextViewHolder {
        return TextViewHolder(view)
    }
}
