/*
 * Shows label and value pairs in one section with a single layout. The delegate may be null and is
 * passed as given to each label holder. updateLabelValues replaces the items in the section and
 * refreshes every row.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.LabelViewHolder
import android.view.View
import app.model.LabelValue
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class LabelValueAdapter(private val delegate: LabelViewHolder.LabelClickListener?):
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_label_value
    }

    fun updateLabelValues(items: List<LabelValue>) {
        this.sections()[0].clear()
        this.sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, viewGroup: View): LabelViewHolder {
        return LabelViewHolder(viewGroup, delegate)
    }
}
