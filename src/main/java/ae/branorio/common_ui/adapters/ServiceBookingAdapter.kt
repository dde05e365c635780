/*
 * Lists bookings in one section with the service booking layout. Each row is a BookingViewHolder2
 * that reports to the given BookingListener.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.BookingViewHolder2
import android.view.View
import app.model.Booking
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class ServiceBookingAdapter(
    private val delegate: BookingViewHolder2.BookingListener
) : BaseAdapter() {

    init {
        addSection(arrayListOf<Booking>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_service_booking
    }

    override fun viewHolder(viewType: Int, view: View): BookingViewHolder2 {
        return BookingViewHolder2(view, delegate)
    }

    /**
     * Replaces all rows with the given bookings and redraws, so passing an empty list leaves the
     * list blank.
     */
    fun setItems(items: List<Booking>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }
}
