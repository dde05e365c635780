/*
 * Formats numbers and AED prices with US-locale grouping, and converts between px and dp using the
 * system display density. The price helpers share one shape: null gives "", zero usually gives "",
 * and any other value is formatted and put into a string-resource template. The conversions read
 * Resources.getSystem, so they use the device display and ignore any per-context configuration.
 */
package ae.branorio.common_ui.extensions

import ae.branorio.common_ui.R
import android.content.Context
import android.content.res.Resources
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Uses the aed_price_string template, while the other price helpers use price_aed_string. The
 * template must take a string argument, because the number is passed already formatted.
 */
fun formatPriceAed(price: Double?, context: Context): String {
    if (price == null) {
        return ""
    }

    var formatedPrice = ""
    if (!price.equals(0.0)) {
        formatedPrice = String.format(context.getString(R.string.aed_price_string), formatDecimal(price))
    }

    return formatedPrice
}

/**
 * The pattern groups digits by three, then the maximum fraction digits is raised to 2 with the
 * default HALF_EVEN rounding. For example, 1234.567 gives "1,234.57" and 1234.5 gives "1,234.5",
 * because the minimum fraction digits stays 0.
 */
fun formatNumber(number: Double): String {
    val formatter = NumberFormat.getNumberInstance(Locale.US)
    val decimalFormat = formatter as DecimalFormat
    decimalFormat.applyPattern("#,###,###")
    decimalFormat.maximumFractionDigits = 2
    return formatter.format(number)
}

/**
 * Same rules as formatNumber, applied to a Float.
 */
fun formatFloatNumber(number: Float): String {
    val formatter = NumberFormat.getNumberInstance(Locale.US)
    val decimalFormat = formatter as DecimalFormat
    decimalFormat.applyPattern("#,###,###")
    decimalFormat.maximumFractionDigits = 2
    return formatter.format(number)
}

/**
 * Same output as formatNumber. formatPriceAed, formatIntegerPlain and formatIntegerPrice depend on
 * this function.
 */
fun formatDecimal(number: Double): String {
    val formatter = NumberFormat.getNumberInstance(Locale.US)
    val decimalFormat = formatter as DecimalFormat
    decimalFormat.applyPattern("#,###,###")
    decimalFormat.maximumFractionDigits = 2
    return formatter.format(number)
}

/**
 * Gives the grouped integer with no currency template, for example 12000 becomes "12,000". Both
 * zero and null give "".
 */
fun formatIntegerPlain(price: Int?, context: Context): String {
    if (price == null) {
        return ""
    }

    var formatedPrice = ""
    if (price != 0) {
        formatedPrice = String.format(formatDecimal(price.toDouble()))
    }

    return formatedPrice
}

/**
 * For example, 2500.5 gives "2,500.5" placed into price_aed_string, and 0.0 gives "".
 */
fun formatDoublePrice(price: Double?, context: Context): String {
    if (price == null) {
        return ""
    }

    var formatedPrice = ""
    if (!price.equals(0.0)) {
        formatedPrice = String.format(context.getString(R.string.price_aed_string), formatNumber(price))
    }

    return formatedPrice
}

fun formatFloatPrice(price: Float?, context: Context): String {
    if (price == null) {
        return ""
    }

    var formatedPrice = ""
    if (!price.equals(0.0f)) {
        formatedPrice = String.format(context.getString(R.string.price_aed_string), formatFloatNumber(price))
    }

    return formatedPrice
}

fun formatIntegerPrice(price: Int?, context: Context): String {
    if (price == null) {
        return ""
    }

    var formatedPrice = ""
    if (price != 0) {
        formatedPrice = String.format(context.getString(R.string.price_aed_string), formatDecimal(price.toDouble()))
    }

    return formatedPrice
}

/**
 * Unlike formatDoublePrice, zero is not blanked: 0.0 is formatted as "0" inside the template.
 */
fun formatDoublePriceAlways(price: Double?, context: Context): String {
    if (price == null) {
        return ""
    }

    var formatedPrice = ""
    formatedPrice = String.format(context.getString(R.string.price_aed_string), formatNumber(price))

    return formatedPrice
}

/**
 * The pattern "0.#" keeps at least one integer digit and uses no grouping. Setting the maximum
 * fraction digits to 2 overrides the pattern's single "#", so 3.456 gives "3.46" and 3.0 gives
 * "3".
 */
fun formatSimpleDecimal(number: Double): String {
    val formatter = NumberFormat.getNumberInstance(Locale.US)
    val decimalFormat = formatter as DecimalFormat
    decimalFormat.applyPattern("0.#")
    decimalFormat.maximumFractionDigits = 2
    decimalFormat.minimumFractionDigits = 0

    return formatter.format(number)
}

/**
 * Divides by the scale factor densityDpi / 160. For example, at 480 dpi the factor is 3, so 90 px
 * becomes 30.0 dp.
 */
fun pxToDp(px: Int): Float {
    val densityDpi = Resources.getSystem().displayMetrics.densityDpi
    return px / (densityDpi / 160f)
}

/**
 * Multiplies by density and rounds to the nearest integer. For example, 10 dp at density 2.625 is
 * 26.25, which rounds to 26 px.
 */
fun dpToPx(dp: Float): Int {
    val density = Resources.getSystem().displayMetrics.density
    return Math.round(dp * density)
}

/**
 * Int input, with the same rounding as dpToPx, since dp * density is computed as a float.
 */
fun dpToPxInt(dp: Int): Int {
    val density = Resources.getSystem().displayMetrics.density
    return Math.round(dp * density)
}
