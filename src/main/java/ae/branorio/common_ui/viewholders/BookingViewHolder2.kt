/*
 * Shows one booking as a card and reports taps on it to a listener. bindData stores the booking,
 * fills the card's text fields from its car, and picks a caption by category and status. It then
 * calls applyStatusTint, which picks the icon by the same category and status, and flushes the
 * binding. onClick hands the stored booking and the item view to the delegate, so a row must be
 * bound before it can be clicked.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.getString2
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.AbstractCardBinding
import ae.branorio.common_ui.util.DateUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.Booking
import app.model.BookingStatus
import app.model.PaymentStatus
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

/**
 * The [BookingViewHolder2] is a holder class that shows the booking details
 * in the recycler view item by implementing RecyclerView.ViewHolder.
 *
 *
 * Constructs a BookingViewHolder2 object with the given arguments.
 *
 * @param view     the layout of the booking item.
 * @param delegate the delegate for the events from [BookingViewHolder2].
 */
class BookingViewHolder2(view: View, private val delegate: BookingListener) :
    BaseViewHolder(view) {
    /**
     * Set only by bindData; onClick before any bind throws UninitializedPropertyAccessException.
     */
    private lateinit var booking: Booking

    /**
     * Bound lazily on first use; if the view has no data binding layout, that first use throws.
     */
    private val binding: AbstractCardBinding by lazy {
        DataBindingUtil.bind<AbstractCardBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    /**
     * Reads the lateinit booking, so it must run after bindData assigns it. For example, CURRENT
     * with IN_CLEANING gets booking_cleaning, and CURRENT with a null status gets aw_alerts_solid.
     * Categories other than the three listed leave the icon as it was.
     */
    private fun applyStatusTint() {
        booking.apply {
            when (category) {
                PaymentStatus.CURRENT -> {
                    if (status != null)
                        binding.setIcon(
                            ContextCompat.getDrawable(
                                view().context,
                                when (status) {
                                    BookingStatus.BOOKING_STATUS_IN_READY -> R.drawable.booking_ready
                                    BookingStatus.BOOKING_STATUS_IN_CLEANING -> R.drawable.booking_cleaning
                                    else -> R.drawable.booking_current
                                }
                            )
                        )
                    else
                        binding.setIcon(
                            ContextCompat.getDrawable(
                                view().context,
                                R.drawable.aw_alerts_solid
                            )
                        )
                }
                PaymentStatus.UPCOMING -> {
                    binding.setIcon(
                        ContextCompat.getDrawable(
                            view().context,
                            R.drawable.booking_upcoming
                        )
                    )
                }
                PaymentStatus.OVERDUE -> {
                    binding.setIcon(
                        ContextCompat.getDrawable(
                            view().context,
                            R.drawable.booking_overdue
                        )
                    )
                }

                else -> { }
            }
        }
    }

    /**
     * Returning false leaves the long press unconsumed.
     */
    override fun onLongClick(v: View?): Boolean = false

    override fun onClick(v: View?) {
        delegate.onBookingClick(booking, itemView)
    }

    override fun bindData(data: Any) {
        // Data of any other type is ignored, and the holder keeps its previous contents.
        if (data is Booking) {
            booking = data.also {
                binding.apply {
                    // Only OVERDUE bookings set the enabled flag.
                    setEnabled(it.category == PaymentStatus.OVERDUE)
                    // With a null car, the safe-call chains pass null to all four setters.
                    setTitle(it.car?.brand?.image)
                    setValue(it.car?.model?.name)
                    setSubtitle(it.car?.colorDescription)
                    setHint(it.car?.modelYear)
                    setCaption(
                        when (it.category) {
                            // Mirrors the CURRENT icon choice. With a null status, the caption
                            // falls back to the booking_current text, while the icon shows the
                            // alert drawable.
                            PaymentStatus.CURRENT ->
                                (it.status?.let {
                                    getString2(when (it) {
                                            BookingStatus.BOOKING_STATUS_IN_READY -> R.string.booking_ready
                                            BookingStatus.BOOKING_STATUS_IN_CLEANING -> R.string.booking_cleaning
                                            else -> R.string.booking_current
                                        }
                                    )
                                }) ?: getString2(R.string.booking_current
                                )
                            // Upcoming and overdue bookings show their formatted booking date; any
                            // other category gets an empty caption.
                            PaymentStatus.UPCOMING, PaymentStatus.OVERDUE -> DateUtils.formatDateDubai(
                                (it as Booking?)!!.bookingDate
                            )
                            else    -> ""

                        }
                    )
                }
            }

            // Runs after the assignment above because it reads booking.
            applyStatusTint()
            // Applies the pending binding changes now rather than on the next frame, so a recycled
            // row does not briefly show the previous item.
            binding.executePendingBindings()
        }
    }

    /**
     * The interface [BookingListener] manages user events for the [BookingViewHolder2].
     */
    interface BookingListener {

        /**
         * Called when the user clicks the booking holder.
         *
         * @param booking the booking on the booking holder.
         * @param view    the clicked view on the booking holder.
         */
        fun onBookingClick(booking: Booking, view: View)

    }
}
