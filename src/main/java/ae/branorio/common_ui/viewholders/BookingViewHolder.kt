/*
 * Fills a card with one booking's car details, a caption and an icon, both chosen by the booking's
 * category and status. bindData stores the booking first, then sets the text fields, then calls
 * applyStatusColor, which reads the stored booking. It flushes the bindings last. onClick reports
 * the stored booking, so it needs a prior bind.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.getString2
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.AbstractCardBinding
import ae.branorio.common_ui.util.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.FerrariBooking
import app.model.BookingStatus
import app.model.PaymentStatus
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

/**
 * Card for one FerrariBooking. Clicks report the last bound booking and the row view to the listener.
 */
class BookingViewHolder(view: View, private val listener: BookingClickListener) :
    BaseViewHolder(view) {

    private val binding: AbstractCardBinding by lazy {
        DataBindingUtil.bind(view) as? AbstractCardBinding
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * Set only by bindData for FerrariBooking data. A click before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var booking: FerrariBooking

    /**
     * Reads the stored booking, so it must run after bindData has assigned it. For example,
     * CURRENT with BOOKING_STATUS_IN_CLEANING gives booking_cleaning, and CURRENT with a null
     * status gives booking_no_status. Categories other than CURRENT, UPCOMING and OVERDUE set no
     * icon here.
     */
    private fun applyStatusColor() {
        when (booking.category) {
            PaymentStatus.CURRENT -> {
                booking.status?.let { status ->
                    binding.icon = when (status) {
                        BookingStatus.BOOKING_STATUS_IN_READY -> ContextCompat
                            .getDrawable(itemView.context, R.drawable.booking_ready)
                        BookingStatus.BOOKING_STATUS_IN_CLEANING -> ContextCompat
                            .getDrawable(itemView.context, R.drawable.booking_cleaning)
                        else -> ContextCompat
                            .getDrawable(itemView.context, R.drawable.booking_current)
                    }
                } ?: run {
                    // a current booking without a status gets its own icon
                    binding.icon = ContextCompat
                        .getDrawable(itemView.context, R.drawable.booking_no_status)
                }

            }

            PaymentStatus.UPCOMING -> {
                binding.icon = ContextCompat
                    .getDrawable(itemView.context, R.drawable.booking_upcoming)
            }

            PaymentStatus.OVERDUE -> {

                binding.icon = ContextCompat
                    .getDrawable(itemView.context, R.drawable.booking_overdue)
            }

            else -> {

            }
        }
    }

    override fun bindData(data: Any) {
        if (data is FerrariBooking) {
            this.booking = data
            // Only overdue bookings are shown as enabled.
            binding.enabled = data.category == PaymentStatus.OVERDUE
            binding.title = data.car?.brand?.image
            binding.value = data.car?.model?.name
            binding.subtitle = data.car?.colorDescription
            binding.hint = data.car?.modelYear
            // CURRENT shows a status text, with a null or unlisted status falling back to
            // status_default. UPCOMING and OVERDUE both show the formatted booking date. Any other
            // category gets an empty caption.
            binding.caption = when (data.category) {
                PaymentStatus.CURRENT ->
                    data.status?.let { status ->
                        getString2(when (status) {
                                BookingStatus.BOOKING_STATUS_IN_CLEANING -> R.string.status_cleaning
                                BookingStatus.BOOKING_STATUS_IN_READY -> R.string.status_ready
                                else -> R.string.status_default
                            }
                        )

                    }
                        ?: getString2(R.string.status_default)

                PaymentStatus.UPCOMING -> DateUtils.formatDateDubai(data.bookingDate)
                PaymentStatus.OVERDUE -> DateUtils.formatDateDubai(data.bookingDate)
                else -> ""
            }
            // Runs after the booking is stored and before executePendingBindings, so the icon is
            // applied in the same pass as the text.
            applyStatusColor()
            binding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        // Passes the row view itself, where the other holders pass its root view.
        listener.onBookingClick(this.booking, itemView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    interface BookingClickListener {
        fun onBookingClick(booking: FerrariBooking, root: View)
    }
}
