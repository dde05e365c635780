/*
 * Shows service bookings in one section, all with item_service_booking and bound by
 * BookingViewHolder, which receives the click listener. updateItems clears section 0, which init
 * creates, adds the given bookings and redraws the whole list.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.BookingViewHolder
import android.view.View
import app.model.FerrariBooking
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class FerrariServiceBookingAdapter(private val delegate: BookingViewHolder.BookingClickListener) : BaseAdapter() {

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_service_booking
    }

    fun updateItems(items: List<FerrariBooking>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): BookingViewHolder {
        return BookingViewHolder(view, delegate)
    }

    init {
        addSection(arrayListOf<FerrariBooking>())
    }
}
