/*
 * Shows notifications in one section, each in the notification layout with a holder that reports
 * clicks to the delegate. updateNotifications clears the section, adds the new list in order and
 * refreshes every row, so each call replaces the whole list rather than adding to it.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.NotificationViewHolder
import android.view.View
import app.model.NotificationObject
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class NotificationsAdapter(private val delegate: NotificationViewHolder.NotificationClickListener):
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_notification
    }

    override fun viewHolder(viewType: Int, viewGroup: View): NotificationViewHolder {
        return NotificationViewHolder(viewGroup, delegate)
    }

    fun updateNotifications(notificationObjects: List<NotificationObject>) {
        sections()[0].clear()
        sections()[0].addAll(notificationObjects)
        notifyDataSetChanged()
    }
}
