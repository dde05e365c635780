/*
 * Renders one coupon row in a list through a data-bound layout and lets the user copy a coupon
 * code. bindData fills the title, expiry line, discount text and description, then shows or hides
 * the copy view and expiry view based on the coupon's status and offline flag. It also wires the
 * copy view to copyCoupon, which puts the code on the clipboard and hands it to the
 * TextSelectionCallback. Rows take an alternating background colour from their adapter position.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.formatNumber
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.BaseDetailBinding
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.TextSelectionCallback
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.model.Coupon
import app.model.CouponStatus
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import kotlin.math.roundToInt

class CouponViewHolder(view: View, private val delegate: TextSelectionCallback) :
    BaseViewHolder(view) {

    /**
     * The layout is bound on first use rather than in the constructor; bind returns null when the
     * view was not inflated from a data-binding layout, and that case throws here on the first
     * bindData.
     */
    private val bindingLazy: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * Cast on every access, so a layout of any other binding class throws ClassCastException when
     * bindData runs.
     */
    private val binding: BaseDetailBinding
        get() = bindingLazy.value as BaseDetailBinding

    // Copies the coupon code to the clipboard and notifies the delegate
    private fun copyCoupon(data: Any, holder: CouponViewHolder, view: View?) {
        (data as Coupon).couponCode?.let {
            // The clipboard service is looked up through the clicked view's context.
            val clipboard: ClipboardManager =
                view?.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("code", it)
            clipboard.setPrimaryClip(clip)
            // The delegate is called only after the clip is set; a coupon with a null code does
            // neither.
            holder.delegate.onSelected(it)
        }
    }

    override fun bindData(data: Any) {
        // Items of any other type are ignored, so the row keeps whatever it showed before.
        if (data is Coupon) with(binding) {
            // Odd positions get the alternate colour and even ones white, so position 3 is tinted
            // and position 4 is white.
            layout.setBackgroundColor(
                if (adapterPosition % 2 == 1) itemView.context.getColor(R.color.alternate_row_background
                ) else Color.WHITE
            )

            // Offline coupons show their name and set the selected flag, while online coupons show
            // their code.
            title = if (data.isOffline) data.name else data.couponCode
            selected = data.isOffline
            // The expiry line is cleared when no end date exists.
            plate = data.endDate?.let {
                String.format(
                    itemView.context.getString(R.string.my_coupons_expiry_date),
                    DateUtils.formatDateUtc(it)
                )
            }
            // For example, a percentage of 0.0 and an amount of 50.0 gives the amount text, and
            // both at 0.0 leave the discount line empty.
            nationality = when {
                // The percentage is a fraction, so 0.15 shows as "15", rounded to the nearest whole
                // percent. A non-zero percentage wins over a non-zero amount.
                data.discountPercentage != 0.0 -> {
                    String.format(
                        itemView.context.getString(R.string.percentage_discount_string),
                        (data.discountPercentage * 100).roundToInt().toString()
                    )
                }
                data.discountAmount != 0.0 -> {
                    String.format(
                        itemView.context.getString(R.string.price_aed_string_discount),
                        formatNumber(data.discountAmount)
                            .toString()
                    )
                }
                else -> ""
            }
            subtitle = data.description

            // Only AVAILABLE coupons show the expiry view, and the copy view also needs the coupon
            // to be online; every other status hides both views.
            if (data.promoCodeStatus == CouponStatus.AVAILABLE) {
                if (data.isOffline.not()) {
                    extraView.show()
                } else {
                    extraView.hide()
                }
                plateView.show()
            } else {
                extraView.hide()
                plateView.hide()
            }

            // The listener is set again on each bind, so a click copies the coupon bound most
            // recently.
            extraView.setOnClickListener {
                copyCoupon(data, this@CouponViewHolder, it)
            }

            // Pushes the new values to the views now instead of on the next frame, so a recycled
            // row does not show the old coupon.
            executePendingBindings()
        }
    }

    override fun onClick(v: View?) {
    }

    /**
     * Returning false leaves long presses unconsumed.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
