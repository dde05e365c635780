/*
 * Stateless helpers that check phone and email text and a 15-character identity number checksum,
 * format amounts, and launch other apps through intents. openAppStore and openWhatsApp start
 * activities and fall back to a web URL when the first launch fails. openWhatsApp first checks
 * isPackageInstalled. The phone and amount formatters return "" for null, empty or unparseable
 * input instead of throwing.
 */
package ae.branorio.common_ui.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.PhoneNumberUtils
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

object CommonUtils {

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, and that is turned
     * into false.
     */
    private fun isPackageInstalled(packageName: String, context: Context): Boolean {
        val packageManager: PackageManager = context.getPackageManager()
        return try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * A "+" is added only when addPlus is true and the text starts with neither '0' nor '+'. So
     * "971501234567" becomes "+971501234567", while "0501234567" is left as it is. If formatNumber
     * gives null or empty, that possibly prefixed text is returned unformatted.
     */
    fun formatPhoneNumber(phoneNumber: String?, addPlus: Boolean): String {
        if (phoneNumber.isNullOrEmpty()) return ""

        var formattedPhone = phoneNumber

        if (!(formattedPhone.first() == '0' || formattedPhone.first() == '+') && addPlus) {
            formattedPhone = "+$formattedPhone"
        }

        return PhoneNumberUtils.formatNumber(formattedPhone, "ARE")
            ?.takeIf { it.isNotEmpty() } ?: formattedPhone


    }

    internal fun isArabicLocale(): Boolean {
        return Locale.getDefault().language == "ar"
    }

    fun isValidEmail(email: String): Boolean {
        val ePattern =
            "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
        val p = Pattern.compile(ePattern)
        val m = p.matcher(email.trim())
        return m.matches()
    }

    /**
     * Luhn-style check. Digits at even string indices other than 14 are added as they are, and
     * digits at odd indices are doubled and reduced to their digit sum. The digit at index 14 must
     * equal the computed check digit. Indices count every character, so non-digits shift
     * positions. If index 14 holds no digit, lastDigit stays -1 and the result is false.
     */
    fun isValidEmiratesId(emiratesID: String): Boolean {

        var sum = 0L
        var lastDigit = -1L
        emiratesID.forEachIndexed { index, c ->
            if (Character.isDigit(c)) {
                val digit = c.toString().toLong()

                if (index % 2 == 0) {

                    if (index == 14) {
                        lastDigit = digit
                    } else {
                        sum += digit
                    }

                } else {

                    val x = digit * 2
                    // floor(digit / 5) is 1 for digits 5–9 and 0 below that. So 7 gives 14 - 9 =
                    // 5, and 3 gives 6.
                    val y = Math.floor((digit / 5f).toDouble()).toLong()

                    val z = x - y * 9

                    sum += z
                }

            }
        }

        val m = 10

        // sum is never negative, so this equals sum % 10. With sum 23, x is 3 and the check digit
        // is 7.
        val x = ((sum + m) % m)

        val y = m - x

        // Explicit postfix consider case =>  x = 0 => m(=10) !==> y(=0)
        val checkDigit = y % m

        return lastDigit == checkDigit
    }

    /**
     * The flavor decides which store listing opens. The market: URI is tried first, and only
     * ActivityNotFoundException switches to the https page. An exception from that second
     * startActivity is not caught and reaches the caller.
     */
    fun openAppStore(activity: Activity) {

        try {
            val playStoreLink = if (BuildFlavor.isAltayer())
                "market://details?id=com.valdavel.motor"
            else
                "market://details?id=com.premier.motor"

            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreLink)))
        } catch (_: ActivityNotFoundException) {

            val playStoreWebLink = if (BuildFlavor.isAltayer())
                "https://play.google.com/store/apps/details?id=com.valdavel.motor"
            else
                "https://play.google.com/store/apps/details?id=com.premier.motor"

            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(playStoreWebLink)))
        }

    }


    /**
     * Returns false without launching anything when the package is not installed. Otherwise it
     * opens the app's conversation screen with the number in a jid extra. On any exception it
     * falls back to a VIEW intent for the web send URL. The result is false only when both
     * launches throw.
     */
    fun openWhatsApp(phoneNumber: String, context: Context): Boolean {
        var isOpened = false
        val isWhatsAppInstalled = isPackageInstalled("com.whatsapp", context)
        if (isWhatsAppInstalled) {
            isOpened = try {
                val sendIntent = Intent("android.intent.action.MAIN")
                sendIntent.component = ComponentName("com.whatsapp", "com.whatsapp.Conversation")
                sendIntent.putExtra("jid", "$phoneNumber@s.whatsapp.net")
                context.startActivity(sendIntent)
                true
            } catch (e: Exception) {
                try {
                    val url = "https://api.whatsapp.com/send?phone=$phoneNumber"
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    context.startActivity(intent)
                    true
                } catch (e: java.lang.Exception) {
                    false
                }
            }
        }
        return isOpened
    }

    /**
     * The cast holds because the English number instance is a DecimalFormat. The pattern adds
     * grouping commas and keeps no fraction digits, so "1234567.6" prints as "1,234,568".
     * Locale.ENGLISH keeps commas on any device locale.
     */
    fun formatAmount(number: String): String {
        val formatter: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
        val decimalFormat: DecimalFormat = (formatter as DecimalFormat)
        decimalFormat.applyPattern("#,###,###")
        return number.toFloatOrNull()?.let { formatter.format(it) } ?: ""
    }
}
