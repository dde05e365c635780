/*
 * Lists events in one section with item_event, binding each through EventHolder and the click
 * listener declared below. updateItems swaps all events in section 0 and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.EventHolder
import android.view.View
import app.model.Event
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class EventsAdapter(private val delegate: OnEventClickListener) : BaseAdapter() {

    override fun layout(sectionRow: SectionRow): Int =
        R.layout.item_event

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return EventHolder(view, delegate)
    }

    fun updateItems(events: List<Event>) {
        sections()[0].clear()
        sections()[0].addAll(events)
        notifyDataSetChanged()
    }

    init {
        addSection(arrayListOf<Event>())
    }

    /**
     * Implemented by the screen to react to a tapped event; the item may be null, and the clicked
     * view is passed along with it.
     */
    interface OnEventClickListener {
        fun onEventClick(item: Event?, view: View)
    }
}
