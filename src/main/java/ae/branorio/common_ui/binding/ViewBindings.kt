/*
 * Binds model values onto Android views through top-level functions. Each takes a target view plus
 * mostly nullable data and sets its text, visibility, image, tint, spans, padding or toolbar
 * state. Strings, colors and drawables are mostly read through the view's own context, and
 * visibility is switched with the show, hide and makeInvisible extensions. No state is kept
 * between calls. Many functions return early or leave the view untouched on null input, so a view
 * keeps what an earlier call set until a usable value arrives. The JvmName annotation lets Java
 * callers reach these functions as static methods of a class named ViewBindings.
 */
@file:JvmName("ViewBindings")

package ae.branorio.common_ui.binding

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.Typeface
import android.telephony.PhoneNumberUtils
import android.text.BidiFormatter
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter

import ae.branorio.common_ui.R
import ae.branorio.common_ui.customs.CustomActionButton
import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.CustomHorizontalEmptyView
import ae.branorio.common_ui.customs.CustomLabeledDropdown
import ae.branorio.common_ui.customs.CustomLoadingButton
import ae.branorio.common_ui.customs.LoginEmptyView
import ae.branorio.common_ui.customs.PosItemView
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.customs.TextualCustomToolbar
import ae.branorio.common_ui.customs.TimeslotItemView
import ae.branorio.common_ui.viewholders.LocationViewHolder
import ae.branorio.common_ui.viewholders.TimeSliceHolder
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.letAll3
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.formatDecimal
import ae.branorio.common_ui.extensions.formatDoublePrice
import ae.branorio.common_ui.extensions.formatDoublePriceAlways
import ae.branorio.common_ui.extensions.formatIntegerPlain
import ae.branorio.common_ui.extensions.formatNumber
import ae.branorio.common_ui.extensions.formatSimpleDecimal
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.makeInvisible
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.PinFlowStatus
import ae.branorio.common_ui.util.ReviewSection
import ae.branorio.common_ui.util.SearchCriteria
import ae.branorio.common_ui.util.ServiceType
import ae.branorio.common_ui.util.SortOption
import ae.branorio.common_ui.util.TabbyErrorCode

import app.finance.type.LoanType
import app.model.ActionStatus
import app.model.AppUser
import app.model.Booking
import app.model.BookingStatus
import app.model.BookingType
import app.model.Car
import app.model.Recall
import app.model.CarStatus
import app.model.Coupon
import app.model.Event
import app.model.Offer
import app.model.PaymentStatus
import app.model.Pos
import app.model.Timeslot
import app.model.PosStatus
import app.model.StockCar
import app.api.response.CarDetails

import java.text.MessageFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A null URL starts no Glide request, so the view keeps its current image. Glide.with on the
 * view's context ties the request to that context's lifecycle.
 */
fun loadImageUrl(view: ImageView, url: String?) {
    url?.let {
        Glide.with(view.context).load(it).into(view)
    }
}

/**
 * Formats the count with formatIntegerPlain and inserts it into the kmeter pattern. A null count
 * leaves the text unchanged.
 */
fun setMileageKm(tv: TextView, km: Int?) {
    km?.let {
        tv.text =
            String.format(tv.context.getString(R.string.kmeter), formatIntegerPlain(it, tv.context).toString())
    }
}

/**
 * Inserts the raw integer, with no grouping, into the engine pattern. A null value leaves the text
 * unchanged.
 */
fun setEngineCc(tv: TextView, cc: Int?) {
    cc?.let {
        tv.text = String.format(tv.context.getString(R.string.car_details_engine_cc), it.toString())
    }
}

/**
 * Same Glide load as loadImageUrl, for an ImageFilterView.
 */
fun loadFilterImageUrl(view: ImageFilterView, url: String?) {
    url?.let {
        Glide.with(view.context).load(it).into(view)
    }
}

/**
 * True shows the view. False uses makeInvisible rather than hide, unlike setVisibleFlag.
 */
fun setVisibilityFlagF(view: View, value: Boolean) {
    if (value)
        view.show()
    else view.makeInvisible()
}

/**
 * Shows the view only when both priceWithVat and discount are non-zero. A zero in either one makes
 * it invisible.
 */
fun setVisibilityForPrice(view: View, car: StockCar?) {
    val priceValue = letAll2(car?.priceWithVat, car?.discount) { priceWithVat, discount ->
        // Both values are non-null here.
        if (priceWithVat != 0.0 && discount != 0.0) {
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.INVISIBLE
        }
    }

    // The lambda itself yields Unit, so a null here comes from letAll2. In that case the view is
    // made invisible as well.
    if (priceValue == null) {
        view.visibility = View.INVISIBLE
    }
}

/**
 * Loads the URL resized to the given width and height, each converted from dp to pixels by
 * dpToPxInt. A null URL or size skips the load.
 */
fun loadImageSized(view: ImageView, url: String?, widthDp: Int?, heightDp: Int?) {
    url?.let {
        // Only proceed if both width and height are not null
        letAll2(widthDp, heightDp) { w, h ->
            Glide.with(view.context)
                .load(it)
                .apply(
                    RequestOptions()
                        .override(
                            dpToPxInt(w),
                            dpToPxInt(h)
                        )
                )
                .into(view)
        }
    }
}

/**
 * A ConstraintLayout Group passes its visibility on to the views it references, so false affects
 * the whole set.
 */
fun setGroupVisibility(view: Group, value: Boolean) {
    if (value)
        view.show()
    else view.makeInvisible()
}

/**
 * Applies the bold or regular appearance, then forces the accent color and a 10sp size.
 */
fun setTextStyleSmall(view: TextView, value: Boolean) {
    view.setTextAppearance(
        view.context,
        if (value) R.style.text_appearance_bold else R.style.text_appearance_regular
    )
    // setTextAppearance applies the style's color and size. The overrides therefore come after it;
    // placed earlier, the style could overwrite them.
    view.setTextColor(
        ContextCompat.getColor(
            view.context,
            R.color.accent
        )
    )
    view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
}

/**
 * Sets the height in pixels and truncates the float, so 120.7 becomes 120. A null height leaves
 * the layout alone. The view must already have layout params.
 */
fun setLayoutHeight(view: ViewGroup, height: Float?) {
    height?.let {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.height = height.toInt()
        // Assigning the params back makes the view request a new layout. Changing the field alone
        // waits for some other layout pass.
        view.layoutParams = layoutParams
    }
}

/**
 * Same as setLayoutHeight, applied to the width.
 */
fun setLayoutWidth(view: ViewGroup, width: Float?) {
    width?.let {
        val layoutParams: ViewGroup.LayoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        view.layoutParams = layoutParams
    }
}

/**
 * True shows the view. False uses hide rather than makeInvisible.
 */
fun setVisibleFlag(view: View, value: Boolean) {
    if (value)
        view.show()
    else view.hide()
}

/**
 * Scales monthCount by a factor chosen by loan type and shows it in the price pattern. For
 * example, 1000 gives 800.0 with FIXED_RATE and 250.0 with BALLOON.
 */
fun setMonthlyPaymentText(textView: TextView, monthCount: Int?, financeType: LoanType) {
    monthCount?.let {
        val price = when (financeType) {
            LoanType.FIXED_RATE -> it * 0.8
            LoanType.BALLOON -> it * 0.25
            else -> 0.0
        }
        textView.text = String.format(
            textView.context.getString(R.string.price_aed_string),
            formatNumber(price).toString()
        )
    }
}

/**
 * Shows 0.2 of the total in the price pattern. For example, 150000 passes 30000.0 to formatNumber.
 */
fun setMinDownPaymentText(textView: TextView, totalPrice: Int?) {
    totalPrice?.let {
        textView.text = String.format(
            textView.context.getString(R.string.price_aed_string),
            formatNumber(it * 0.2).toString()
        )
    }
}

/**
 * Acts only when needDownPayment is exactly false. Then the bar shows if unlockedVehicleExist is
 * true and hides otherwise. A null or true needDownPayment leaves the bar as it was.
 */
fun setProgressVisibilityForFlags(view: ProgressBar, unlockedVehicleExist: Boolean?, needDownPayment: Boolean?) {
    if (needDownPayment == false) {
        // If unlockedVehicleExist is true, show the progress bar.
        if (unlockedVehicleExist == true) {
            view.show()
        } else {
            // Otherwise, hide the progress bar.
            view.hide()
        }
    }
}

/**
 * Null counts as false, so the empty view shows only for an explicit true.
 */
fun setLoginEmptyVisible(view: LoginEmptyView, isLoggedIn: Boolean?) {
    if (isLoggedIn == true) {
        view.show()
    } else {
        view.hide()
    }
}

/**
 * Same rule as setLoginEmptyVisible.
 */
fun setEmptyViewVisible(view: CustomHorizontalEmptyView, isLoggedIn: Boolean?) {
    if (isLoggedIn == true) {
        view.show()
    } else {
        view.hide()
    }
}

/**
 * True tints the icon with the highlight color. False and null tint it with primary.
 */
fun setTintForFlag(imageView: ImageView, isAed: Boolean?) {
    val tintColor = if (isAed == true) R.color.highlight else R.color.primary
    imageView.imageTintList =
        ColorStateList.valueOf(
            ContextCompat.getColor(
                imageView.context,
                tintColor
            )
        )
}

/**
 * Makes the layout invisible only when the model is explicitly inactive and the car is sold or
 * reserved; a null isActive does not count as inactive. Otherwise the layout is shown. A null car
 * leaves it unchanged.
 */
fun setVisibilityForCarStatus(layout: View, car: StockCar?) {
    car?.let {
        if (it.model?.isActive == false && (it.status == CarStatus.CAR_STATUS_SOLD || it.status == CarStatus.CAR_STATUS_RESERVED))
            layout.makeInvisible()
        else layout.show()
    }
}

/**
 * True gives the primary color. False and null give the secondary text color.
 */
fun setTextColorForFlag(textView: TextView, isAed: Boolean?) {
    val textColor = if (isAed == true) R.color.primary else R.color.secondary_text
    textView.setTextColor(ContextCompat.getColor(textView.context, textColor))
}

/**
 * Shows only for an explicit true; false and null hide.
 */
fun setSpinnerVisible(spinner: ProgressBar, shouldShow: Boolean?) {
    if (shouldShow == true) {
        spinner.show()
    } else {
        spinner.hide()
    }
}

fun setPriceText(textView: TextView, price: Double?) {
    textView.text = formatDoublePrice(price, textView.context)
}

/**
 * A null price hides the view with GONE. A price with any status other than NEED_TO_PAY leaves the
 * text and visibility untouched.
 */
fun setPriceIfNeedToPay(textView: TextView, price: Double?, actionStatus: ActionStatus?) {
    if (price == null) textView.visibility = View.GONE
    else if (actionStatus == ActionStatus.NEED_TO_PAY) {
        val rawText = textView.context.getString(R.string.car_details_price_aed)

        // The whole currency label is drawn at 10dp, whatever the view's own text size is.
        val spannable = SpannableString(rawText)
        spannable.setSpan(
            AbsoluteSizeSpan(10, true),
            0,
            rawText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val span = SpanBuilder()
        span.append(" ")
        span.append(formatNumber(price).toString(), StyleSpan(Typeface.BOLD))
        // The small label is set first and the spaced bold price is appended to it. The result is
        // label, space, bold price in one text.
        textView.text = spannable
        textView.append(span.build())
        textView.visibility = View.VISIBLE
    }
}

/**
 * Same layout as setPriceIfNeedToPay but with a 12dp label and no status check. Null hides the
 * view; any price shows it.
 */
fun setPriceWithCurrency(textView: TextView, price: Double?) {
    if (price == null) textView.visibility = View.GONE
    else {
        val rawText = textView.context.getString(R.string.car_details_price_aed)

        val spannable = SpannableString(rawText)
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            rawText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val span = SpanBuilder()
        span.append(" ")
        span.append(formatNumber(price).toString(), StyleSpan(Typeface.BOLD))
        textView.text = spannable
        textView.append(span.build())
        textView.visibility = View.VISIBLE
    }
}

/**
 * Shows a quarter of the price, with null treated as 0.0. For example, 1000 gives 250.0.
 */
fun setQuarterPriceText(textView: TextView, price: Double?) {
    val priceQuarter = price?.div(4)
    textView.text = formatDoublePrice(priceQuarter ?: 0.0, textView.context)
}

/**
 * Builds the provider description in normal weight, a space, then a bold quarter of the price. A
 * null price counts as 0.0.
 */
fun setTabbyText(textView: TextView, price: Double?) {
    val quarterPrice = (price ?: 0.0) / 4

    val span = SpanBuilder()
    span.append(textView.context.getString(R.string.provider_tabby_decs), StyleSpan(Typeface.NORMAL))
    span.append(" ")
    span.append(
        formatDoublePrice(quarterPrice, textView.context),
        StyleSpan(Typeface.BOLD)
    )
    textView.text = span.build()
}

/**
 * Same rule as setSpinnerVisible.
 */
fun setProgressBarVisibility(progressBar: ProgressBar, isLoading: Boolean?) {
    if (isLoading == true) {
        progressBar.show()
    } else {
        progressBar.hide()
    }
}

/**
 * Same rule as setSpinnerVisible.
 */
fun setLoadingVisible(progressBar: ProgressBar, isLoading: Boolean?) {
    if (isLoading == true) {
        progressBar.show()
    } else {
        progressBar.hide()
    }
}

/**
 * Only SUMMARY has its own title. Every other step, and null, gets the default title.
 */
fun setServiceStepTitle(textView: TextView, serviceBookingStep: ReviewSection?) {
    val title = when (serviceBookingStep) {
        ReviewSection.SUMMARY -> R.string.step_title_summary
        else -> R.string.step_title_default
    }
    textView.text = textView.context.getString(title)
}

/**
 * Passes the nullable odometer straight on, so formatIntegerPlain decides what null shows.
 */
fun setOdometerText(textView: TextView, odometer: Int?) {
    textView.text = formatIntegerPlain(odometer, textView.context)
}

/**
 * Only ever hides. A non-null customer leaves the view as it was.
 */
fun hideEmptyViewWithoutCustomer(view: CustomHorizontalEmptyView, customer: AppUser?) {
    if (customer == null) {
        view.hide()
    }
}

/**
 * Parses the text as an ISO date and shows it as a long date and time. Null leaves the text
 * unchanged.
 */
fun setFormattedText(tv: TextView, text: String?) {
    text?.let {
        tv.text = DateUtils.formatLongDateTime(DateUtils.parseIsoDate(it))
    }
}

/**
 * Shows the layout when there is no customer and hides it when there is one.
 */
fun setLayoutVisibleForCustomer(layout: LinearLayout, customer: AppUser?) {
    if (customer == null) {
        layout.show()
    }
    else {
        layout.hide()
    }
}

/**
 * Each branch sets the background and the text color as a pair, so this call never mixes the two
 * styles.
 */
fun setStatusStyle(tv: TextView, isPositive: Boolean) {
    if (isPositive) {
        tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_status_positive)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.primary))
    } else {
        tv.background = ContextCompat.getDrawable(tv.context, R.drawable.bg_status_negative)
        tv.setTextColor(ContextCompat.getColor(tv.context, R.color.status_negative_text))
    }
}

/**
 * Same rule as setLayoutVisibleForCustomer.
 */
fun setVisibilityForCustomer(layout: TextView, customer: AppUser?) {
    if (customer == null) {
        layout.show()
    }
    else
        layout.hide()
}

/**
 * Opposite of setVisibilityForCustomer: the view is shown only when there is a customer.
 */
fun setVisibilityInverseForCustomer(layout: TextView, customer: AppUser?) {
    if (customer == null) {
        layout.hide()
    }
    else
        layout.show()
}

/**
 * Shows today's date moved forward by month minus one months. Null, 0 and 1 all show today; 3
 * shows two months ahead.
 */
fun setDateAfterMonths(tvDate: TextView, month: Int?) {
    val calendar = Calendar.getInstance()

    month?.let {
        if (it > 1) {
            // Calendar.add clamps the day to the length of the target month. For example, the 31st
            // plus one month lands on the last day of a 30-day month.
            calendar.add(Calendar.MONTH, it - 1)
        }
    }

    tvDate.text = DateUtils.formatDateDubai(calendar.time)
}

/**
 * Maps each PIN flow to a toolbar title. A null or unmapped flow returns without touching the
 * toolbar. The flow grouping matches setPinTitleText and setPinDescriptionText, so a new flow
 * needs a branch in all three.
 */
fun setPinToolbarTitle(customToolbar: TextualCustomToolbar, pinUseCaseId: PinFlowStatus?) {
    val title: String = when (pinUseCaseId) {
        PinFlowStatus.CONFIRM_PIN_LOGIN,
        PinFlowStatus.CONFIRM_PIN_REGISTER,
        PinFlowStatus.CONFIRM_PIN_PROFILE-> {
            customToolbar.context.getString(R.string.pin_code_confirm_nav)
        }

        PinFlowStatus.RESET_PIN_LOGIN,
        PinFlowStatus.RESET_PIN_PROFILE -> {
            customToolbar.context.getString(R.string.pin_code_reset_nav)
        }

        PinFlowStatus.RESET_PIN_REGISTER -> customToolbar.context.getString(R.string.pin_code_create_nav)

        PinFlowStatus.ENTER_PIN_LOGIN -> customToolbar.context.getString(R.string.pin_code_enter_nav)
        else -> return
    }

    customToolbar.setToolbarTitle(title)
}

/**
 * Same flow grouping as setPinToolbarTitle, for the title text. Unmapped flows leave the text
 * unchanged.
 */
fun setPinTitleText(textView: TextView, pinUseCaseId: PinFlowStatus?) {
    val titleResId = when (pinUseCaseId) {
        PinFlowStatus.CONFIRM_PIN_LOGIN,
        PinFlowStatus.CONFIRM_PIN_REGISTER,
        PinFlowStatus.CONFIRM_PIN_PROFILE -> R.string.pin_code_confirm_title

        PinFlowStatus.RESET_PIN_LOGIN,
        PinFlowStatus.RESET_PIN_PROFILE -> R.string.pin_code_reset_title

        PinFlowStatus.RESET_PIN_REGISTER -> R.string.pin_code_create_title

        PinFlowStatus.ENTER_PIN_LOGIN -> R.string.pin_code_enter_title
        else -> return
    }

    textView.text = textView.context.getString(titleResId)
}

/**
 * Same flow grouping again, for the description text.
 */
fun setPinDescriptionText(textView: TextView, pinUseCaseId: PinFlowStatus?) {
    val descriptionResId = when (pinUseCaseId) {
        PinFlowStatus.CONFIRM_PIN_LOGIN,
        PinFlowStatus.CONFIRM_PIN_REGISTER,
        PinFlowStatus.CONFIRM_PIN_PROFILE -> R.string.pin_code_confirm_description

        PinFlowStatus.RESET_PIN_LOGIN,
        PinFlowStatus.RESET_PIN_PROFILE -> R.string.pin_code_reset_description

        PinFlowStatus.RESET_PIN_REGISTER -> R.string.pin_code_create_description

        PinFlowStatus.ENTER_PIN_LOGIN -> R.string.pin_code_enter_description
        else -> return
    }

    textView.text = textView.context.getString(descriptionResId)
}

/**
 * Shows the discount's absolute value, so both -500.0 and 500.0 pass 500.0 to formatDecimal. Zero
 * or null leaves the text unchanged.
 */
fun setDiscountText(textView: TextView, discount: Double?) {
    if (discount != null && discount != 0.0) {
        textView.text = String.format(
            textView.context.getString(R.string.price_aed_string_discount),
            formatDecimal(abs(discount))
        )
    }
}

/**
 * This when is an expression with no else, so it must name every BookingType. Only PAY_FULL gets
 * its own subtitle.
 */
fun setPaymentSubtitle(view: TextView, type: BookingType?) {
    type?.let {
        val text = when (it) {
            BookingType.PAY_FULL -> view.context.getString(R.string.payment_subtitle_full)
            BookingType.RESERVE,
            BookingType.LEASE,
            BookingType.PRE_ORDER -> view.context.getString(R.string.payment_subtitle_other)
        }
        view.text = text
    }
}

/**
 * Picks the amount for the booking type. PAY_FULL uses the discounted VAT price; the other types
 * use the matching amount from paymentProviders. A missing paymentProviders yields null, which is
 * passed on to formatDoublePrice.
 */
fun setPaymentAmountText(
    textView: TextView,
    type: BookingType?,
    car: StockCar?
) {
    if (car == null || type == null) return

    val priceToShow: Double? = when (type) {
        BookingType.PAY_FULL -> {
            car.priceWithVatAndDiscount
        }

        BookingType.RESERVE -> {
            car.paymentProviders?.reserveAmount
        }

        BookingType.LEASE -> {
            car.paymentProviders?.finalLeaseAmount
        }

        BookingType.PRE_ORDER -> {
            car.paymentProviders?.preOrderAmount
        }
    }

    textView.text = formatDoublePrice(priceToShow, textView.context)
}

/**
 * One button text per BookingType. Null leaves the text unchanged.
 */
fun setPaymentButtonText(textView: TextView, bookingType: BookingType?) {
    bookingType?.let {
        val buttonText: String = when (it) {
            BookingType.PAY_FULL -> {
                textView.context.getString(R.string.payment_button_full)
            }

            BookingType.RESERVE -> {
                textView.context.getString(R.string.payment_button_reserve)
            }

            BookingType.LEASE -> {
                textView.context.getString(R.string.payment_button_lease)
            }

            BookingType.PRE_ORDER -> {
                textView.context.getString(R.string.payment_button_pre_order)
            }


        }

        textView.text = buttonText
    }
}

/**
 * RESERVE and PRE_ORDER share one title, unlike their separate button texts and labels.
 */
fun setPaymentTypeTitle(textView: TextView, type: BookingType?) {
    type?.let {
        val title: String = when (it) {
            BookingType.PAY_FULL -> {
                textView.context.getString(R.string.payment_title_full)
            }

            BookingType.RESERVE, BookingType.PRE_ORDER -> {
                textView.context.getString(R.string.payment_title_reserve)
            }

            BookingType.LEASE -> {
                textView.context.getString(R.string.payment_title_lease)
            }
        }
        textView.text = title
    }
}

fun setPaymentTypeLabel(textView: TextView, type: BookingType?) {
    type?.let {
        val buttonText: String = when (it) {
            BookingType.PAY_FULL -> {
                textView.context.getString(R.string.payment_label_full)
            }

            BookingType.RESERVE -> {
                textView.context.getString(R.string.payment_label_reserve)
            }

            BookingType.LEASE -> {
                textView.context.getString(R.string.payment_label_lease)
            }

            BookingType.PRE_ORDER -> {
                textView.context.getString(R.string.payment_label_pre_order)
            }
        }

        textView.text = buttonText
    }
}

/**
 * INITIAL, NAME and PLATE each map to a title. Any other criterion returns without changing the
 * text.
 */
fun setSearchTitle(view: TextView, state: SearchCriteria) {
    val titleResId = when (state) {
        SearchCriteria.INITIAL -> R.string.search_title_initial
        SearchCriteria.NAME -> R.string.search_title_name
        SearchCriteria.PLATE -> R.string.search_title_plate
        else -> return
    }
    view.text = view.context.getString(titleResId)
}

/**
 * Same mapping as setSearchTitle, for the subtitle.
 */
fun setSearchSubtitle(view: TextView, state: SearchCriteria) {
    val subtitleResId = when (state) {
        SearchCriteria.INITIAL -> R.string.search_subtitle_initial
        SearchCriteria.NAME -> R.string.search_subtitle_name
        SearchCriteria.PLATE -> R.string.search_subtitle_plate
        else -> return
    }
    view.text = view.context.getString(subtitleResId)
}

/**
 * Same mapping for the button text, where null also leaves the text unchanged.
 */
fun setSearchButtonText(textView: TextView, state: SearchCriteria?) {
    val buttonResId = when (state) {
        SearchCriteria.INITIAL -> R.string.search_button_initial
        SearchCriteria.NAME -> R.string.search_button_name
        SearchCriteria.PLATE -> R.string.search_button_plate
        else -> return
    }
    textView.text = textView.context.getString(buttonResId)
}

/**
 * Shows the view only for more than three offers. Null, empty or up to three offers hide it.
 * isNullOrEmpty smart-casts offers to non-null for the size check.
 */
fun setVisibilityForOffers(layout: TextView, offers: List<Offer>?) {
    if (offers.isNullOrEmpty() || offers.size <= 3)
        layout.hide()
    else layout.show()
}

/**
 * Builds the discount text followed by the coupon code. Uses the percentage when
 * discountPercentage is non-zero, otherwise the fixed discountAmount in the currency-discount
 * pattern.
 */
fun setCouponActionText(layout: CustomActionButton, coupon: Coupon?) {
    coupon?.let {
        // discountPercentage is a fraction; 0.15 shows as 15, rounded to the nearest whole
        // percent.
        val text = if (coupon.discountPercentage != 0.0)
            String.format(
                layout.context.getString(R.string.percentage_discount_string),
                (coupon.discountPercentage * 100).roundToInt().toString()
            )
        else String.format(
            layout.context.getString(R.string.price_aed_string_discount),
            formatSimpleDecimal(coupon.discountAmount).toString()
        )

        // For example, code ABC gives the discount text, a space and "#ABC".
        layout.setActionText("$text #${coupon.couponCode}")
    }
}

/**
 * Same percentage-or-amount choice as setCouponActionText, but with the plain percentage and price
 * patterns. The result is wrapped in the coupon details message.
 */
fun setCouponSecondaryText(layout: CustomActionButton, coupon: Coupon?) {
    coupon?.let {
        // Discount Text
        val discountText = if (coupon.discountPercentage != 0.0)
            String.format(
                layout.context.getString(R.string.percentage_string),
                (coupon.discountPercentage * 100).roundToInt().toString()
            )
        else String.format(
            layout.context.getString(R.string.price_aed_string),
            formatSimpleDecimal(coupon.discountAmount).toString()
        )

        layout.setSecondaryText(
            String.format(
                layout.context.getString(R.string.coupon_details_msg),
                discountText
            )
        )
    }
}

/**
 * Hides the view when the text is null or empty, or when isArabic is true. It is shown only for
 * non-empty text outside Arabic mode.
 */
fun setVisibilityForTextAndFlag(view: View, text: String?, isArabic: Boolean) {
    val shouldHide = (text.isNullOrEmpty()) || isArabic
    if (shouldHide) {
        view.hide()
    } else {
        view.show()
    }
}

/**
 * The text follows the booking category. Only CURRENT looks at the booking status, picking the
 * ready, cleaning or generic current text; the generic text is also used when the status is null.
 * No booking or no category gives the none text.
 */
fun setBookingStatusText(textView: TextView, booking: Booking?) {
    val paymentStatus = booking?.category

    if (booking == null || paymentStatus == null) {
        textView.text = textView.context.getString(R.string.booking_status_none)
        return
    }

    when (paymentStatus) {
        PaymentStatus.CURRENT -> {
            val currentStatus = booking.status
            if (currentStatus != null) {
                val statusTextResId = when (currentStatus) {
                    BookingStatus.BOOKING_STATUS_IN_READY -> R.string.booking_status_ready
                    BookingStatus.BOOKING_STATUS_IN_CLEANING -> R.string.booking_status_cleaning
                    else -> R.string.booking_status_current
                }
                textView.text = textView.context.getString(statusTextResId)
            } else {
                textView.text = textView.context.getString(R.string.booking_status_current)
            }
        }
        PaymentStatus.UPCOMING -> {
            textView.text = textView.context.getString(R.string.booking_status_upcoming)
        }
        PaymentStatus.OVERDUE -> {
            textView.text = textView.context.getString(R.string.booking_status_overdue)
        }
        else -> {
            textView.text = textView.context.getString(R.string.booking_status_none)
        }
    }
}

/**
 * Icon counterpart of setBookingStatusText, with two differences. UPCOMING falls through to the
 * default icon. Within CURRENT, a null status gives the current icon while any other unlisted
 * status gives the in-progress icon.
 */
fun setBookingStatusIcon(imageView: ImageView, booking: Booking?) {
    val paymentStatus = booking?.category

    if (booking == null || paymentStatus == null) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_booking_default))
        return
    }

    val iconResId = when (paymentStatus) {
        PaymentStatus.CURRENT -> when (booking.status) {
            BookingStatus.BOOKING_STATUS_IN_READY -> R.drawable.ic_booking_ready
            BookingStatus.BOOKING_STATUS_IN_CLEANING -> R.drawable.ic_booking_cleaning
            null -> R.drawable.ic_booking_current
            else -> R.drawable.ic_booking_in_progress
        }
        PaymentStatus.OVERDUE -> R.drawable.ic_booking_overdue
        else -> R.drawable.ic_booking_default
    }

    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, iconResId))
}

/**
 * Picks the car icon in priority order: a recall first, then the booking category, then the
 * default icon. UPCOMING and OVERDUE share one icon.
 */
fun setCarIcon(imageView: ImageView, car: Car) {
    val carDrawableResId: Int

    val recall: Recall? = car.recall
    // Condition 1: Check for a recall first, it has the highest priority.
    if (recall != null) {
        imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.ic_car_recall))
        return
    }

    val paymentStatus: PaymentStatus? = car.booking?.category

    // Fallback: If no booking category is available, show the default car icon.
    if (paymentStatus == null) {
        imageView.setImageDrawable(
            ContextCompat.getDrawable(
                imageView.context,
                R.drawable.ic_car_default
            )
        )
        return
    }

    // Switch on the payment status to determine the correct icon.
    when (paymentStatus) {
        // If the booking is current, use the drawable for an active car.
        PaymentStatus.CURRENT -> {
            carDrawableResId = R.drawable.ic_car_current
        }
        // For both upcoming and overdue payments, use the same drawable.
        PaymentStatus.UPCOMING, PaymentStatus.OVERDUE -> {
            carDrawableResId = R.drawable.ic_car_upcoming
        }
        // For any other status, use the default car icon.
        else -> {
            carDrawableResId = R.drawable.ic_car_default
        }
    }

    imageView.setImageDrawable(
        ContextCompat.getDrawable(
            imageView.context, carDrawableResId
        )
    )
}

fun hideImage(imageView: ImageView, url: String?) {
    imageView.hide()
}

/**
 * Shown only when isTrue is set and the car detail has not been added.
 */
fun setImageVisibleIf(imageView: ImageView, isTrue: Boolean, carDetailIsAdded: Boolean) {
    if (isTrue && !carDetailIsAdded) {
        imageView.show()
    } else {
        imageView.hide()
    }
}

/**
 * Null counts as false, so the image shows.
 */
fun setImageVisibilityInverse(imageView: ImageView, value: Boolean?) {
    if (value == true)
        imageView.hide()
    else imageView.show()
}

/**
 * Only shows. A null or empty value leaves the bar's visibility as it was.
 */
fun setProgressVisibleIfNotEmpty(progressBar: ProgressBar, value: String?) {
    if (!value.isNullOrEmpty()) {
        progressBar.show()
    }
}

/**
 * Takes a resolved color int, not a color resource id.
 */
fun setImageTint(imageView: ImageView, color: Int) {
    imageView.imageTintList = ColorStateList.valueOf(color)
}

/**
 * Each of the three categories gives the active text. Null and any other category give the none
 * text.
 */
fun setCategoryText(textView: TextView, status: PaymentStatus?) {
    val categoryTextResId = when (status) {
        PaymentStatus.CURRENT, PaymentStatus.UPCOMING, PaymentStatus.OVERDUE -> R.string.booking_category_active
        else -> R.string.booking_category_none
    }
    textView.text = textView.context.getString(categoryTextResId)
}

/**
 * A selected view gets a drawable background. False and null replace it with a flat color.
 */
fun setSelectedBackground(textView: TextView, isSelected: Boolean?) {
    if (isSelected == true) {
        textView.setBackgroundResource(R.drawable.bg_selected)
    } else {
        textView.setBackgroundColor(ContextCompat.getColor(textView.context, R.color.background_unselected))
    }
}

/**
 * Hides the view when the car has no recall; otherwise shows the description, or empty text if it
 * is null. The line limit is 2 when the recall has a link, which is when setRecallVisibility shows
 * its view, and 3 otherwise.
 */
fun setRecallText(textView: TextView, car: Car) {
    val recall: Recall? = car.recall
    if (recall == null) {
        textView.hide()
        return
    }

    textView.show()
    textView.text = recall.description ?: ""

    val hasLink = !recall.link.isNullOrEmpty()
    textView.maxLines = if (hasLink) 2 else 3
}

/**
 * Shown only for a recall with a non-empty link.
 */
fun setRecallVisibility(textView: TextView, car: Car) {
    val recall: Recall? = car.recall
    val shouldShow = recall != null && !recall.link.isNullOrEmpty()

    if (shouldShow) {
        textView.show()
    } else {
        textView.hide()
    }
}

/**
 * Encodes the phone number, user name and event id into a square QR bitmap and shows it. The
 * lambda parameters shadow the function parameters of the same names.
 */
fun showQrCode(view: ImageView, event: Event?, phoneNumber: String?, userName: String?) {
    letAll3(
        event,
        phoneNumber ,
        userName
    ) { event, phoneNumber, userName ->

        // 1. Get screen dimensions to calculate responsive QR size
        val windowManager = view.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        val display = windowManager?.defaultDisplay

        val point = Point()
        display?.getSize(point)
        val screenWidth = point.x
        val screenHeight = point.y

        // Use a fixed percentage of the smaller screen dimension for the QR code size
        val smallerDimension = if (screenWidth < screenHeight) screenWidth else screenHeight
        // Three quarters of the smaller screen side, in integer math. For example, a 1080x2340
        // screen gives 810 pixels per side.
        val qrCodeSize = (3 * smallerDimension) / 4

        // 2. Create the data string
        val inputValue =
            "phone:${phoneNumber}\n" +
                    "name:${userName}\n" +
                    "event:${event.id}"

        // 3. Configure and generate the QR Code bitmap
        // The dark modules are drawn in the accent colour instead of black.
        val colorBlack = ContextCompat.getColor(
                view.context,
                R.color.accent
            )
        try {
            // encode returns a bit matrix of the requested size in which true marks a dark module.
            val qrCodeTmp = QRCodeWriter().encode(inputValue, BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize)
            val qrBitmap = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.ARGB_8888)
            // Fills the bitmap one pixel at a time: dark modules in the accent color, the rest
            // white. At 810 pixels that is 656,100 setPixel calls on the calling thread.
            for (x in 0 until qrCodeSize) for (y in 0 until qrCodeSize) qrBitmap.setPixel(x, y, if (qrCodeTmp[x, y]) colorBlack else Color.WHITE)

            // 4. Display the final bitmap in the ImageView
            view.setImageBitmap(qrBitmap)
        } catch (e: WriterException) {
            // An encoding failure is only logged, and the view keeps its previous image.
            Log.d("QR generator", "bindQREventImage: ")
        }
    }
}

/**
 * Both values give "a • b". If one is null the other is shown alone, and if both are null the text
 * becomes null.
 */
fun setJoinedText(textView: TextView, value1: String?, value2: String?) {
    if (value1 != null && value2 != null) {
        textView.text = String.format("%s • %s", value1, value2)
    } else if (value1 == null) {
        textView.text = value2
    }
    else{
        textView.text = value1
    }
}

/**
 * Shows the booking's location name when the car has a booking with a location. Otherwise fills
 * the next-service pattern with the formatted nextServiceOdometer, or "-" when that is null.
 */
fun setLocationText(textView: TextView, car: Car) {
    // 1. Get the predicted odometer value once, to be used as a fallback.
    val odometerText = car.nextServiceOdometer?.let {
        CommonUtils.formatAmount(it)
    } ?: "-"

    val booking = car.booking
    val location = booking?.location

    if (booking != null && location != null) {
        textView.text = location.name
    } else {
        // Fallback to the "Next Service" logic if no booking data is available.
        textView.text = textView.context.getString(
            R.string.next_service_odometer,
            odometerText
        )
    }
}

/**
 * Same fallback scheme for the date. Shows the booking date if set, otherwise the next-service
 * pattern with nextServiceDate or "-".
 */
fun setBookingDateText(textView: TextView, car: Car) {
    // 1. Get the predicted date string once, to be used as a fallback.
    val nextServiceDateText = car.nextServiceDate?.let {
        DateUtils.formatDateDubai(it)
    } ?: "-"

    val bookingDate = car.booking?.bookingDate

    if (bookingDate != null) {
        textView.text = DateUtils.formatDateDubai(bookingDate)
    } else {
        // Fallback to the "Next Service" logic if no booking data is available.
        textView.text = textView.context.getString(
            R.string.next_service_date,
            nextServiceDateText
        )
    }
}

/**
 * Builds the name, the plate and the last number separated by spaces, then trims the ends. The
 * plate is "code-first" when both parts are non-blank, the first part alone when the code is
 * blank, and the code alone when only the first part is blank. For example, "Coupe", "A", "12",
 * "345" gives "Coupe A-12 345".
 */
fun setNameAndPlateText(
    textView: TextView,
    car: String?,
    plateCode: String?,
    plateNumberFirst: String?,
    plateNumberLast: String?
) {
    val formattedPlate = if (!plateCode.isNullOrBlank() && !plateNumberFirst.isNullOrBlank()) {
        String.format("%s-%s", plateCode, plateNumberFirst)
    } else if (plateCode.isNullOrBlank()) {
        if (!plateNumberFirst.isNullOrBlank()) plateNumberFirst else ""
    } else {
        plateCode
    }

    val carName = car ?: ""
    val lastNumber = plateNumberLast ?: ""

    textView.text = String.format("%s %s %s", carName, formattedPlate, lastNumber).trim()
}

/**
 * Same plate rules as setNameAndPlateText, prefixed by the plate label and a dot. An empty plate
 * leaves "label •" after trimming.
 */
fun setNameWithDot(
    textView: TextView,
    plateCode: String?,
    plateNumberFirst: String?
) {
    val formattedPlate = if (!plateCode.isNullOrBlank() && !plateNumberFirst.isNullOrBlank()) {
        String.format("%s-%s", plateCode, plateNumberFirst)
    } else if (plateCode.isNullOrBlank()) {
        if (!plateNumberFirst.isNullOrBlank()) plateNumberFirst else ""
    } else {
        plateCode
    }

    val carName = textView.context.getString(R.string.car_plate_label)

    textView.text = String.format("$carName • %s", formattedPlate).trim()
}

/**
 * A null status sets the text to null, which clears it.
 */
fun setDisplayNameText(textView: TextView, posStatus: PosStatus?) {
    val displayText: String? = posStatus?.getDisplayName(textView.context)

    textView.text = displayText
}

/**
 * Shown only when there is a customer and at least ten cars. Nine or fewer cars, a null list or no
 * customer hide it.
 */
fun setVisibilityForCarsCount(textView: TextView, cars: List<Car>?, customer: AppUser?) {
    if (customer == null || cars.isNullOrEmpty() || cars.size < 10)
        textView.hide()
    else textView.show()
}

fun setVisibilityFlagH(view: View, value: Boolean) {
    if (value)
        view.show()
    else view.hide()
}

/**
 * Null leaves the view alone. A count of 0 makes it invisible without changing its text. Any other
 * count, such as 24, replaces the literal "{0}" in the months string and shows it.
 */
fun setMonthsText(textView: TextView, monthsCount: Int?) {

    monthsCount?.let {
        var visibility = View.INVISIBLE // Default to INVISIBLE (the fallback)

        if (it != 0) {
            // Set text using the string resource
            val tempText = textView.context.getString(R.string.finance_months)
            textView.text = tempText.replace("{0}", it.toString())
            visibility = View.VISIBLE // Set to VISIBLE when a valid number is present
        }

        textView.visibility = visibility
    }
}

/**
 * Null counts as false, so the view shows.
 */
fun setVisibilityInverseFlag(view: View, value: Boolean?) {
    if (value == true)
        view.hide()
    else view.show()
}

/**
 * Puts a starting down payment halfway between 0.2 of the total and the loan type's upper factor
 * of it. For example, 123457 with FIXED_RATE gives a lower value of 24691.4 and an upper value of
 * 98765.6. The midpoint is 61728.5, the int 61728, and the field shows 61700.
 */
@SuppressLint("SetTextI18n")
fun setDownPaymentText(
    sliderEditText: TextInputEditText,
    totalPrice: Int?,
    financeType: LoanType
) {
    totalPrice?.let {
        val minPaymentChange: Double = it * 0.2

        // This when is an expression with no else, so it must name every LoanType. A new constant
        // stops compilation here.
        var maxPaymentChange = when (financeType) {
            LoanType.FIXED_RATE -> {
                val minPaymentFixedRate: Double = 0.8
                it * minPaymentFixedRate
            }

            LoanType.BALLOON -> {
                val minPaymentBalloon: Double = 0.25
                it * minPaymentBalloon
            }
        }

        // From here on, maxPaymentChange holds the width of the range, not its upper end.
        maxPaymentChange -= minPaymentChange

        val initialProgress = maxPaymentChange / 2 + minPaymentChange
        val initialProgressInt = initialProgress.toInt()
        // Round down to whole hundreds
        val tempProgress = (initialProgressInt / 100) * 100
        sliderEditText.setText(tempProgress.toString())
    }
}

/**
 * Starts the slider at half its range. For example, 123457 with FIXED_RATE gives max 98766 - 24691
 * = 74075 and progress 37037 after integer division. The lower value plus that progress matches
 * the unrounded midpoint used by setDownPaymentText.
 */
fun setDownPaymentMax(
    sliderMax: AppCompatSeekBar,
    monthsCount: Int?,
    financeType: LoanType
) {
    monthsCount?.let {
        val minPaymentChange = (it * 0.2).roundToInt()

        // The max is the rounded upper bound for the finance type minus the rounded lower bound.
        when (financeType) {
            LoanType.FIXED_RATE -> {
                val minPercentageFixed: Double = 0.8
                sliderMax.max = (it * minPercentageFixed).roundToInt() - minPaymentChange
            }

            LoanType.BALLOON -> {
                val minPercentageBalloon: Double = 0.25
                sliderMax.max = (it * minPercentageBalloon).roundToInt() - minPaymentChange
            }
        }

        // Set after max, because the seek bar clamps progress to its current max.
        sliderMax.progress = sliderMax.max / 2
    }
}


/**
 * Null counts as false, so the list stays enabled; true disables it.
 */
fun setRecyclerEnabled(view: RecyclerView, value: Boolean?) {
    view.isEnabled = !(value ?: false)
}

/**
 * True gives 32dp of bottom padding; false and null give 0. updatePadding keeps the other three
 * sides.
 */
fun setRecyclerBottomPadding(view: RecyclerView, value: Boolean?) {
    view.updatePadding(bottom = if (value == true) dpToPxInt(32) else 0)
}

fun setTextAppearanceBold(view: TextView, value: Boolean) {
    view.setTextAppearance(view.context,
        if (!value) R.style.text_appearance_regular else R.style.text_appearance_bold
    )
}

/**
 * Inverted mapping of setTextAppearanceBold: true gives the regular appearance.
 */
fun setTextAppearanceRegular(view: TextView, value: Boolean) {
    view.setTextAppearance(view.context,
        if (value) R.style.text_appearance_regular else R.style.text_appearance_bold
    )
}

/**
 * Both branches set start, end and bottom padding to 0. Only the top gets 16dp when padding is
 * kept.
 */
fun setTopPadding(view: TextView, removePadding: Boolean) {
    if (removePadding) {
        view.setPadding(0, 0, 0, 0)
    } else {
        view.setPadding(0, dpToPxInt(16), 0, 0)
    }
}

/**
 * Disables the option only when the key equals the string form of the amount-too-high code. A null
 * key leaves the button as it was.
 */
fun setRadioEnabledForTabby(radioButton: RadioButton, key: String?) {
    key?.let {
        radioButton.isEnabled = it != TabbyErrorCode.TABBY_ORDER_AMOUNT_TOO_HIGH.toSting()
    }
}

/**
 * The string form of the amount-too-high code gets its own message. Null and every other value get
 * the default message.
 */
fun setTabbyErrorText(textView: TextView, tabbyError: String?) {
    val text = when (tabbyError) {
        TabbyErrorCode.TABBY_ORDER_AMOUNT_TOO_HIGH.toSting() -> R.string.tabby_error_amount_too_high
        else -> R.string.tabby_error_default
    }

    textView.text = textView.context.getString(text)
}

/**
 * Shows the absolute difference, so both -120.0 and 120.0 pass 120.0 to formatNumber. Zero or null
 * leaves the text unchanged.
 */
fun setPriceDiffText(view: TextView, amount: Double?) {
    amount?.let {
        if (amount != 0.0) {
            view.text = formatNumber(abs(amount))
        }
    }
}

// Enables the button and sets its text color
fun setButtonEnabledAndTint(
    view: Button,
    latlng: LatLng?,
    plate: String?
) {
    // An empty plate counts as not set. The text turns white when the button is enabled and takes
    // the disabled text color otherwise.
    val tintColor: Int
    // The button is only enabled when both a location and a plate are set
    if (latlng != null && plate != null && plate.isNotEmpty()) {
        view.isEnabled = true
        tintColor = Color.WHITE
    } else {
        view.isEnabled = false
        tintColor =
            ContextCompat.getColor(view.context, R.color.button_disabled_text)
    }
    view.setTextColor(tintColor)
}

// Shows the view only on the delivery step
fun setDeliveryVisibility(view: TextView, currentStep: ReviewSection?) {
    if (currentStep == ReviewSection.DELIVERY) {
        view.show()
    } else {
        view.hide()
    }
}

/**
 * Only SERVICES, ADDITIONAL_SERVICES and DELIVERY have labels. Other steps and null return without
 * changing the text.
 */
fun setServiceStepLabel(textView: TextView, currentStep: ReviewSection?) {
    val label: String = when (currentStep) {
        ReviewSection.SERVICES -> textView.context.getString(R.string.step_label_services)
        ReviewSection.ADDITIONAL_SERVICES -> textView.context.getString(R.string.step_label_additional_services)
        ReviewSection.DELIVERY -> textView.context.getString(R.string.step_label_delivery)
        else -> return
    }
    textView.text = label
}

/**
 * On ADDITIONAL_SERVICES, a true hasDelivery makes the button reuse the DELIVERY step's text.
 * Steps without a branch, and null, leave the button unchanged.
 */
fun setServiceButtonText(button: CustomLoadingButton, currentStep: ReviewSection?, hasDelivery: Boolean) {
    val label: String = when (currentStep) {
        ReviewSection.SERVICES -> button.context.getString(R.string.step_button_services)
        ReviewSection.ADDITIONAL_SERVICES -> if (!hasDelivery) button.context.getString(R.string.step_button_additional_services) else button.context.getString(
            R.string.step_button_delivery
        )

        ReviewSection.DELIVERY -> button.context.getString(R.string.step_button_delivery)
        else -> return
    }
    button.setText(label)
}

/**
 * Only the two upsell types have labels. Other types and null leave the button unchanged.
 */
fun setUpsellButtonText(button: CustomLoadingButton, step: ServiceType?) {
    val label: String = when (step) {
        ServiceType.UPSELL_SERVICES -> button.context.getString(R.string.button_upsell_services)
        ServiceType.STORAGE_UPSELL_SERVICES -> button.context.getString(R.string.button_storage_upsell_services)
        else -> return
    }
    button.setText(label)
}

/**
 * Builds the version label for the build flavor. uat shows the name in upper case; staging, dev
 * and beta show it with a capitalized first letter; both add the version and the package version
 * code. production shows the version label resource and the version. Any other flavor leaves the
 * text unchanged.
 */
fun setAppVersionText(view: TextView, flavor: String) {
    val pInfo = try {
        view.context.packageManager.getPackageInfo(view.context.packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
        null
    }
    // A failed package lookup shows -1 as the code.
    val versionCode = pInfo?.versionCode ?: -1
    when (flavor) {
        "uat" -> {
            val t ="autohub".uppercase()
            // split on "-" keeps only the part before the first hyphen, so a value with a suffix
            // shows without it.
            view.text = "$t ${"6.2".split("-")[0]} ($versionCode)"
        }
        "production" -> {
            view.text = view.context.getString(R.string.app_version_label) + " 6.2"
        }

        "staging", "dev", "beta" -> {
            val stringToFormat = "autohub"
            val firstChar = stringToFormat[0]
            // titlecase with the default locale capitalizes only the first character; the rest is
            // kept as is.
            val capitalizedFirstChar =
                if (firstChar.isLowerCase()) firstChar
                    .titlecase(Locale.getDefault()) else firstChar.toString()
            val finalString = capitalizedFirstChar + stringToFormat.substring(1)

            // Set the text of the view
            view.text = "$finalString ${"6.2".split("-")[0]} ($versionCode)"
        }
    }
}

/**
 * Unregistered users get only the bold plain greeting. Registered users get the bold logged-in
 * greeting followed by the first name in normal weight, which is empty when there is no customer.
 */
fun setGreetingText(textView: TextView, customer: AppUser?, isRegistered: Boolean) {
    val builder = SpanBuilder()

    if (!isRegistered) {
        builder.append(
            textView.context.getString(R.string.home_hello),
            StyleSpan(Typeface.BOLD)
        )
    } else {
        builder.append(
            textView.context.getString(R.string.home_hello_loggedin),
            StyleSpan(Typeface.BOLD)
        )
        builder.append(customer?.firstName ?: "", StyleSpan(Typeface.NORMAL))
    }

    textView.text = builder.build()
}

/**
 * Ascending options share one icon and descending options another. Null and any other option get
 * the default icon.
 */
fun setSortIcon(imageView: ImageView, sortOption: SortOption?) {
    if (sortOption == null) {
        imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, R.drawable.ic_sort_default))
        return
    }

    val iconResId = when (sortOption) {
        SortOption.AGE_ASCENDING,
        SortOption.MILEAGE_ASCENDING,
        SortOption.PRICE_ASCENDING -> R.drawable.ic_sort_ascending

        SortOption.AGE_DESCENDING,
        SortOption.MILEAGE_DESCENDING,
        SortOption.PRICE_DESCENDING -> R.drawable.ic_sort_descending

        else -> R.drawable.ic_sort_default
    }
    imageView.setImageDrawable(ContextCompat.getDrawable(imageView.context, iconResId))
}

/**
 * The text names the sort field whatever the direction and uses the active color. Null and
 * unlisted options show the default text in the inactive color.
 */
fun setSortText(textView: TextView, sortOption: SortOption?) {
    if (sortOption == null) {
        textView.text = textView.context.getString(R.string.sort_by_default)
        textView.setTextColor(ContextCompat.getColor(textView.context, R.color.sort_inactive))
        return
    }

    // Each branch sets the text as a side effect and yields only the color, which is applied once
    // after the when.
    val colorResId = when (sortOption) {
        SortOption.AGE_ASCENDING, SortOption.AGE_DESCENDING -> {
            textView.text = textView.context.getString(R.string.sort_by_age)
            R.color.sort_active
        }

        SortOption.MILEAGE_ASCENDING, SortOption.MILEAGE_DESCENDING -> {
            textView.text = textView.context.getString(R.string.sort_by_mileage)
            R.color.sort_active
        }

        SortOption.PRICE_ASCENDING, SortOption.PRICE_DESCENDING -> {
            textView.text = textView.context.getString(R.string.sort_by_price)
            R.color.sort_active
        }

        else -> {
            textView.text = textView.context.getString(R.string.sort_by_default)
            R.color.sort_inactive
        }
    }
    textView.setTextColor(ContextCompat.getColor(textView.context, colorResId))
}

/**
 * Shows the count only for a logged-in customer with more than zero unread notifications, capped
 * at 99, so 150 shows "99". Zero, a negative count, null or a logged-out user hide the badge.
 */
fun setUnreadBadge(
    view: TextView,
    customer: AppUser?,
    isLoggedIn: Boolean
) {
    val unreadCount = customer?.unreadNotificationsCount
        ?.toInt()
    if (unreadCount != null && isLoggedIn && unreadCount > 0) {
        view.show()
        view.text = if (unreadCount > 99) "99" else unreadCount.toString()
    } else {
        view.hide()
    }
}

/**
 * Null counts as false.
 */
fun setVisibleIfTrue(view: View, value: Boolean?) {
    if (value == true) {
        view.show()
    } else {
        view.hide()
    }
}

/**
 * Optionally adds "+" and formats the number with PhoneNumberUtils. The result is shown
 * left-to-right, or in Arabic mode wrapped for right-to-left inside a message pattern. A null or
 * empty number leaves the text unchanged.
 */
fun setPhoneText(
    textView: TextView,
    phoneNumber: String?,
    showCurrentCountryPhone: Boolean?,
    isArabicMode: Boolean?
) {
    if (phoneNumber.isNullOrEmpty()) {
        return
    }

    //Only add the "+" prefix if the number doesn't already have one and we want to show it.
    val hasPrefix = phoneNumber.startsWith("0") || phoneNumber.startsWith("+")
    val finalPhoneNumber = if (hasPrefix || showCurrentCountryPhone != true) {
        phoneNumber
    } else {
        "+$phoneNumber"
    }

    // formatNumber returns null when it cannot format the number, which leads to the fallback
    // branch.
    val formattedNumber = PhoneNumberUtils.formatNumber(finalPhoneNumber, "ARE")

    // Set text direction and handle Arabic formatting if needed.
    if (!formattedNumber.isNullOrEmpty()) {
        if (isArabicMode == true) {
            val rawText = textView.context.getString(R.string.phone_message_format)
            // unicodeWrap adds direction marks so the digits and "+" keep their order inside
            // right-to-left text.
            val wrappedPhone = BidiFormatter.getInstance().unicodeWrap(formattedNumber)
            // MessageFormat fills the pattern's numbered placeholder with the wrapped number.
            textView.text = MessageFormat.format(rawText, wrappedPhone)
        } else {
            // Forcing LTR keeps a leading "+" on the left even in a right-to-left layout.
            textView.textDirection = View.TEXT_DIRECTION_LTR
            textView.text = formattedNumber
        }
    } else {
        // Handle the case where the format fails, but still display the final number.
        textView.textDirection = View.TEXT_DIRECTION_LTR
        textView.text = finalPhoneNumber
    }
}

/**
 * Null shows the placeholder string. Any other value goes through formatNumber.
 */
fun setFormattedPhone(textView: TextView, phoneNumber: String?) {
    textView.text = if (phoneNumber != null) {
        PhoneNumberUtils.formatNumber(phoneNumber, "AE")
    } else {
        textView.context.getString(R.string.phone_placeholder)
    }
}

/**
 * Always shows four dots and colors the first password.length of them in the accent color. Each
 * dot is followed by two spaces, so a dot takes three characters.
 */
fun setPasswordDots(view: TextView, password: String?) {
    val maskedText = "⬤  ⬤  ⬤  ⬤  "
    view.setText(maskedText, TextView.BufferType.SPANNABLE)

    // With no password, the whole mask takes the empty-password color.
    if (password == null) {
        val grayColor = ContextCompat.getColor(
            view.context,
            R.color.password_empty
        )
        view.setTextColor(grayColor)
    } else {
        view.setText(maskedText, TextView.BufferType.SPANNABLE)

        val spannable = view.text as Spannable
        // Covers the dots but not the spaces after the last one. For example, length 2 gives end
        // 5, which colors the first dot, its two spaces and the second dot.
        val end = password.length * 3 - 1

        val redSpan = ForegroundColorSpan(
            ContextCompat.getColor(
                view.context,
                R.color.accent
            )
        )
        spannable.setSpan(redSpan, 0, if (end < 0) 0 else end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Sums each car's service amount as a double. A missing info or amount counts as 0.0, so 100,
 * missing and 250 give 350.0. A null list gives 0.0.
 */
fun setFerrariTotalText(textView: TextView, carsList: List<CarDetails>?) {
    val total = carsList?.sumOf {
        it.car.ferrariServiceInfo?.ferrariServiceAmount?.toDouble() ?: return@sumOf 0.0
    } ?: 0.0
    textView.text = formatDoublePriceAlways(total, textView.context)
}

/**
 * A null customer leaves the field unchanged.
 */
fun setEmailText(view: CustomFloatingLabel, customer: AppUser?) {
    customer?.let {
        view.setEditTextContent(it.email)
    }
}

/**
 * Joins the first and last name with one space. A null customer leaves the field unchanged.
 */
fun setFullNameText(view: CustomFloatingLabel, customer: AppUser?) {
    customer?.let {
        view.setEditTextContent("${customer.firstName} ${customer.lastName}")
    }
}

/**
 * Only SUMMARY gets its own title; all other service types use the default title.
 */
fun setServiceStepTitleFerrari(textView: TextView, serviceBookingStep: ServiceType) {
    val title = when (serviceBookingStep) {
        ServiceType.SUMMARY -> R.string.step_title_summary
        else -> R.string.step_title_default
    }
    textView.text = textView.context.getString(title)
}

/**
 * Sets the title, the end-icon visibility and, for some steps, the start icon. Visibility is reset
 * to VISIBLE on every call, so a toolbar hidden at DROP_OFF reappears when the step changes.
 */
fun setServiceToolbar(view: TextualCustomToolbar, step: ServiceType?) {
    // Show the toolbar for most steps, but hide it for the DROP_OFF step
    view.visibility = View.VISIBLE

    // Defaults to FERRARI_SERVICES when no step is set
    val currentStep = step ?: ServiceType.FERRARI_SERVICES

    // Steps without a setIconStart call keep the start icon the toolbar already had. A missing
    // drawable returns before setIconStart and also keeps the old icon.
    when (currentStep) {
        ServiceType.SUMMARY, ServiceType.SHOW_SUMMARY -> {
            view.setToolbarTitle(view.context.getString(R.string.ferrari_service_summary))
            view.setIconEndVisibility(false)

            val icon = view.context.getDrawable(R.drawable.ic_toolbar_back)?: return
            view.setIconStart(icon)
        }

        ServiceType.FERRARI_SERVICES -> {
            view.setToolbarTitle(view.context.getString(R.string.details_ferrari_services))
            view.setIconEndVisibility(false)
        }

        ServiceType.UPSELL_SERVICES -> {
            view.setToolbarTitle(view.context.getString(R.string.ferrari_other_options))
            view.setIconEndVisibility(false)
        }

        ServiceType.STORAGE_UPSELL_SERVICES -> {
            view.setToolbarTitle(view.context.getString(R.string.upsell_services_title))
            view.setIconEndVisibility(true)
        }

        ServiceType.RECOVERY -> {
            view.setToolbarTitle(view.context.getString(R.string.ferrari_recovery_option))
            view.setIconEndVisibility(true)

            val icon = view.context.getDrawable(R.drawable.ic_toolbar_back)?: return
            view.setIconStart(icon)
        }
        ServiceType.RECOVERY_MAP -> {
            view.setToolbarTitle(view.context.getString(R.string.choose_location_title))
            view.setIconEndVisibility(true)

            val icon = view.context.getDrawable(R.drawable.ic_toolbar_close) ?: return
            view.setIconStart(icon)
        }

        ServiceType.CALENDAR -> {
            view.setToolbarTitle(view.context.getString(R.string.booking_calendar_nav))
            view.setIconEndVisibility(true)
            val icon = view.context.getDrawable(R.drawable.ic_toolbar_back)?: return
            view.setIconStart(icon)
        }

        ServiceType.MILEAGE -> {
            view.setToolbarTitle(view.context.getString(R.string.ferrari_mileage_title))
            view.setIconEndVisibility(false)
        }

        ServiceType.STORAGE_SERVICE -> {
            view.setToolbarTitle(view.context.getString(R.string.details_storage_service))
            view.setIconEndVisibility(true)
        }

        ServiceType.DROP_OFF -> {
            // Hide the toolbar completely for the DROP_OFF step
            view.visibility = View.GONE
            view.setIconEndVisibility(true)
        }
    }
}

/**
 * Icons are set first by a MILEAGE-or-not split, then the title per step; null counts as MILEAGE.
 * MILEAGE gets the close icon and no end icon. Every other step gets the back icon and an end
 * icon.
 */
fun setToolbarForStep(view: TextualCustomToolbar, step: ReviewSection?) {
    val currentStep = step ?: ReviewSection.MILEAGE

    if (currentStep == ReviewSection.MILEAGE) {
        view.setIconEndVisibility(false)

        val icon = view.context.getDrawable(R.drawable.ic_toolbar_close)
        if (icon != null) {
            view.setIconStart(icon)
        }
    } else {
        view.setIconEndVisibility(true)

        val icon = view.context.getDrawable(R.drawable.ic_toolbar_back)
        if (icon != null) {
            view.setIconStart(icon)
        }
    }

    when (currentStep) {
        ReviewSection.SUMMARY -> {
            view.setToolbarTitle(view.context.getString(R.string.booking_summary_nav))
            // SUMMARY hides the end icon after the first block showed it, so this line has to stay
            // after that block.
            view.setIconEndVisibility(false)
        }
        ReviewSection.MILEAGE -> {
            view.setToolbarTitle(view.context.getString(R.string.booking_mileage_here))
        }
        ReviewSection.LOCATION -> {
            view.setToolbarTitle(view.context.getString(R.string.choose_location_title))
        }
        ReviewSection.SERVICES -> {
            view.setToolbarTitle(view.context.getString(R.string.service_selection_nav_title))
        }
        ReviewSection.ADDITIONAL_SERVICES -> {
            view.setToolbarTitle(view.context.getString(R.string.additional_service_nav_title))
        }
        ReviewSection.DELIVERY -> {
            view.setToolbarTitle(view.context.getString(R.string.delivery_methods_nav_title))
        }
        ReviewSection.CALENDAR -> {
            view.setToolbarTitle(view.context.getString(R.string.booking_calendar_nav))
        }
    }
}

/**
 * The title comes from the new-car or owned-car pattern filled with the model name. When showTitle
 * is false, it is the empty_string resource instead.
 */
fun setCarDetailsToolbarTitle(
    toolbar: TextualCustomToolbar,
    isNewCar: Boolean?,
    modelName: String?,
    showTitle: Boolean?
) {
    letAll3(isNewCar, modelName, showTitle) { isNew, name, show ->
        val title = if (!show) {
            toolbar.context.getString(R.string.empty_string)
        } else if (isNew) {
            String.format(toolbar.context.getString(R.string.car_details_your_car_new), name)
        } else {
            String.format(toolbar.context.getString(R.string.car_details_your_car), name)
        }
        toolbar.setToolbarTitle(title)
    }
}

/**
 * Null or true locks the dropdown. The tag, via toString, becomes its value, and both the dropdown
 * and the view are disabled. False leaves it as it is, and nothing here unlocks it.
 */
fun setDropdownLocked(view: CustomLabeledDropdown, isLocked: Boolean?) {
    if (isLocked != false) {
        view.setValue(view.tag.toString(), false)
        view.setDropDownEnabled(false)
        view.isEnabled = false
    }
}

/**
 * Shows the provider description in normal weight, a space, then the bold formatted price.
 */
fun setSmartRouteText(textView: TextView, price: Double?) {
    val builder = SpanBuilder()

    builder.append(textView.context.getString(R.string.provider_smart_route_decs),StyleSpan(Typeface.NORMAL))
    builder.append(" ")
    builder.append(formatDoublePrice(price, textView.context),StyleSpan(Typeface.BOLD))

    textView.text = builder.build()
}



/**
 * Strikes through and recolors the new-cars label when hasNewCars is false, and the pre-owned
 * label when hasPreOwnedCars is false. It searches the view's current text, so it must run after
 * that text is set. A null flag leaves its label plain, and only the first occurrence of each
 * label is styled.
 */
fun setStrikethroughNewOldCars(tvPriceWas: TextView, pos: Pos?) {
    pos?.let { isDealOpen ->
        val text = tvPriceWas.text
        // The copy keeps any spans the current text already has. Both blocks add their spans to it
        // before the single assignment at the end.
        val spannableString = SpannableString(text)

        if (isDealOpen.hasNewCars == false) {
            val startIndex = tvPriceWas.text.indexOf(tvPriceWas.context.getString(R.string.pos_new_cars))
            val endIndex =
                startIndex + tvPriceWas.context.getString(R.string.pos_new_cars).length
            // indexOf returns -1 when the label is absent, and this check skips that case.
            if (startIndex > -1 && endIndex > -1 && startIndex < endIndex) {
                spannableString.setSpan(
                    StrikethroughSpan(),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val color =
                    ContextCompat.getColor(tvPriceWas.context, R.color.strikethrough)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        if (isDealOpen.hasPreOwnedCars == false) {
            val startIndex = tvPriceWas.text.indexOf(tvPriceWas.context.getString(R.string.pos_pre_owned_cars))
            val endIndex =
                startIndex + tvPriceWas.context.getString(R.string.pos_pre_owned_cars).length
            if (startIndex > -1 && endIndex > -1 && startIndex < endIndex) {
                spannableString.setSpan(
                    StrikethroughSpan(),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val color =
                    ContextCompat.getColor(tvPriceWas.context, R.color.strikethrough)
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    startIndex,
                    endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }

        tvPriceWas.text = spannableString
    }
}

/**
 * Loads the HTML string with a fixed base URL for resolving relative references and no history
 * URL. Null loads nothing.
 */
fun loadHtmlContent(view: WebView, description: String?) {
    description?.let {
        view.loadDataWithBaseURL(
            "abouUs.com",
            description,
            "text/html",
            "UTF-8",
            null
        )
    }
}

fun setAnimationResource(view: LottieAnimationView, resId: Int) {
    // 0 means no animation; Lottie would fail to load it.
    if (resId != 0) view.setAnimation(resId)
}

fun loadImageResource(view: ImageView, resId: Int) {
    view.setImageResource(resId)
}

fun setDate(textView: TextView, date: Date?) {
    textView.text = DateUtils.formatDayMonthYear(date)
}

fun setIconForState(imageView: ImageView, isAtm: Boolean) {
    imageView.setImageResource(if (isAtm) R.drawable.atmLogo else R.drawable.logoDefault)
}

/**
 * A selected card gets a 2dp stroke; otherwise there is none.
 */
fun setSelectedStroke(card: MaterialCardView, isSelected: Boolean) {
    card.strokeWidth = if (isSelected) dpToPxInt(2) else 0
}

/**
 * Uses the same kmeter pattern as setMileageKm, with the distance formatted by
 * formatSimpleDecimal.
 */
fun setDistanceKm(textView: TextView, distance: Double) {
    textView.text = String.format(textView.context.getString(R.string.kmeter), formatSimpleDecimal(distance))
}

/**
 * getFullText with a null style returns the text without highlighting the matched parts. A null
 * prediction clears the text.
 */
fun setPlaceText(textView: TextView, prediction: AutocompletePrediction?) {
    textView.text = prediction?.getFullText(null)
}

/**
 * Changes only transparency; the view's enabled state is untouched.
 */
fun applyEnabledStyle(textView: TextView, enabled: Boolean) {
    textView.alpha = if (enabled) 1f else 0.5f
}

fun populatePositions(layout: LinearLayout, positions: List<Pos>?, listener: LocationViewHolder.LocationDelegate?) {
    // One row per point of service; a click opens that point on the map.
    layout.removeAllViews()
    // The layout was just cleared, so rebinding rebuilds the rows instead of adding duplicates. A
    // null list leaves the layout empty.
    positions?.forEach { pos ->
        val item = PosItemView(layout.context, null)
        item.setPos(pos)
        // A null listener makes the click do nothing.
        item.setOnClickListener { listener?.onMapClick(pos, it) }
        layout.addView(item)
    }
}

fun populateTimeslots(
    layout: LinearLayout,
    options: List<Timeslot>?,
    selection: TimeSliceHolder.TimeSliceListener?,
    option: Timeslot?
) {
    // One row per timeslot; the chosen one is shown selected and a click reports the slot.
    layout.removeAllViews()
    options?.forEach { slot ->
        val item = TimeslotItemView(layout.context, null)
        // Each row shows the hour of the slot's ISO start time.
        item.setValue(DateUtils.formatHour(DateUtils.parseIsoDate(slot.startDateTime)))
        // Selection uses ==, so it depends on Timeslot's equals. A null option selects no row.
        item.setIsSelected(slot == option)
        item.setOnClickListener { selection?.onTimeSliceClick(slot, it) }
        layout.addView(item)
    }
}
