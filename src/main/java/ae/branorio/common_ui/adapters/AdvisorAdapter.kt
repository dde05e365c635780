/*
 * Shows one list of advisors and keeps the selection in each Advisor's isSelected flag.
 * setAdvisors replaces the list, and selectAdvisor rewrites the flags; both redraw every row. Taps
 * reach the delegate through SelectableItemViewHolder.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.SelectableItemViewHolder
import android.view.View
import app.model.Advisor
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class AdvisorAdapter constructor(private val delegate: SelectableItemViewHolder.SelectableItemListener) :
    BaseAdapter() {

    init {
        addSection(ArrayList<Advisor>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_advisor
    }

    fun setAdvisors(items: List<Advisor>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Clears the flag on every Advisor, then sets it on each one whose advisorId equals the new
     * one, so duplicates of that id all end up selected. Items that are not an Advisor are
     * skipped.
     */
    fun selectAdvisor(newAdvisor: Advisor) {
        sections()[0].forEach {
            val c = it as? Advisor?:return@forEach
            c.isSelected = false
            if (newAdvisor.advisorId.equals(c.advisorId))
                c.isSelected = true
        }

        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): SelectableItemViewHolder {
        return SelectableItemViewHolder(view, delegate)
    }
}
