/*
 * String helpers that decode a LatLng with Gson, check for a plain decimal number, and convert
 * Arabic-Indic digits to ASCII.
 */
package ae.branorio.common_ui.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The counterpart of LatLng.toJson when the same Gson configuration is used.
 */
fun String.fromJsonLatLng(gson: Gson): LatLng {
    return gson.fromJson(this, object : TypeToken<LatLng>() {}.type)
}

/**
 * Accepts an optional sign, optional digits, an optional point and at least one digit. So "-1.5",
 * "+.5" and "42" pass, while "1." and "1e3" fail. Arabic-Indic digits do not match \d, so run
 * normalizeArabicDigits first.
 */
fun isNumeric(value: String?): Boolean {
    return value.isNullOrEmpty().not() && value?.matches("[-+]?\\d*\\.?\\d+".toRegex()) == true
}

/**
 * Replaces each listed digit with '0' + its index, so the digit at index 7 becomes '7'. All other
 * characters pass through unchanged.
 */
fun String.normalizeArabicDigits(): String {
    val arabicIndianNumerals = charArrayOf(
        '٠', '١', '٢', '٣', '٤', '٥', '٦', '٧', '٨', '٩'
    )
    var output = this
    arabicIndianNumerals.forEachIndexed { index, arabicDigit ->
        output = output.replace(arabicDigit, '0' + index)
    }
    return output
}
