/*
 * Builds a new SimpleDateFormat on each call, both to parse the UTC ISO pattern with milliseconds
 * and to format dates into display strings. It also uses Calendar to truncate days and to compare
 * dates. Unless a method sets UTC, Asia/Dubai or a locale, it uses the device's default time zone
 * and locale. Nullable formatters return "" for null, except formatTime, which returns null. Most
 * formatters pass their output through normalizeArabicDigits, and several upper-case lowercase
 * am/pm markers. getStartOfToday, getStartOfDay and daysBetween rely on resetTimeOfDay to zero the
 * time fields in place.
 */
package ae.branorio.common_ui.util

import ae.branorio.common_ui.extensions.normalizeArabicDigits
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {

    /**
     * 'Z' is a literal and the text is read in UTC. Null or non-matching
     * input returns null; parse errors are printed, not thrown.
     */
    fun parseIsoDate(dateString: String?): Date? {
        // The text is parsed twice, once for println and once for the result. A ParseException in
        // the first parse skips both and falls through to null.
        dateString?.let {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
            try {
                println(format.parse(dateString))
                return format.parse(dateString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }


    /**
     * Mutates the given Calendar in place and does nothing for null. Date fields and zone are
     * kept, so the result is midnight of that calendar's day in its own zone.
     */
    fun resetTimeOfDay(calendar: Calendar?) {
        if (calendar != null) {
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
        }
    }

    /**
     * Same pattern, zone and null handling as parseIsoDate, so both give equal results for the
     * same text.
     */
    fun parseIsoTimestamp(timestampString: String?): Date? {
        timestampString?.let {
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }
            try {
                println(format.parse(timestampString))
                return format.parse(timestampString)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * month is compared with Calendar.MONTH, so it is zero-based and January is 0. The result is
     * true only for a time earlier than now on today's date in the default zone. An equal hour and
     * minute does not count as past, and any other date gives false, even one in the past.
     */
    fun isPastTimeToday(
        year: Int, month: Int, day: Int,
        hour: Int, minute: Int
    ): Boolean {
        val today = Calendar.getInstance()
        return if (year == today[Calendar.YEAR]
            && month == today[Calendar.MONTH]
            && day == today[Calendar.DAY_OF_MONTH]
        ) {
            // Same date: check time
            hour < today[Calendar.HOUR_OF_DAY]
                    || (hour == today[Calendar.HOUR_OF_DAY] && minute < today[Calendar.MINUTE])
        } else {
            // Not the same day
            false
        }
    }

    fun formatDayMonthYear(date: Date?): String {
        if (date == null) return ""
        val sdf = SimpleDateFormat("EEE dd MMMM yyyy")
        return sdf.format(date).normalizeArabicDigits()
    }

    /**
     * Returns start of today (at 00:00)
     */
    fun getStartOfToday(): Calendar {
        return Calendar.getInstance().apply {
            resetTimeOfDay(this)
        }
    }

    /**
     * Returns start of the given date (at 00:00)
     */
    fun getStartOfDay(dateMillis: Long): Calendar {
        // The millis are placed in the default zone before truncating, so the same instant can
        // fall on different days on devices in different zones.
        return Calendar.getInstance().apply {
            timeInMillis = dateMillis
            resetTimeOfDay(this)
        }
    }

    /** Format Date to "dd/MM/yyyy" in UTC */
    fun formatDateUtc(date: Date): String {
        val timeZone = TimeZone.getTimeZone("UTC")
        val format = SimpleDateFormat("dd/MM/yyyy").apply {
            this.timeZone = timeZone
        }
        return format.format(date).normalizeArabicDigits()
    }

    /** Upper price bound sent when a filter sets only a lower one */
    fun getMaxPriceLimit(): Int = Int.MAX_VALUE

    /** Return current year */
    fun getCurrentYear(): Int {
        return Calendar.getInstance().get(Calendar.YEAR)
    }

    // Format Date to a date-time string with AM/PM
    fun formatDateTime(originalDate: Date): String {
        // Unlike most formatters here, the output is neither normalized nor given upper-cased
        // am/pm markers.
        val outputFormatter = SimpleDateFormat("dd EEE MMM yyyy • hh:mm aa")
        return outputFormatter.format(originalDate)
    }

    /**
     * The time is shown in Asia/Dubai whatever the device zone is, but month names still follow
     * the default locale. The English variant below also fixes the locale.
     */
    fun formatDateDubai(date: Date?): String {
        if (date == null) return ""
        val localDateTimeFormat = SimpleDateFormat("dd MMM yyyy").apply {
            timeZone = TimeZone.getTimeZone("Asia/Dubai")
        }
        return localDateTimeFormat.format(date).normalizeArabicDigits()
    }

    fun formatDateDubaiEnglish(date: Date?): String {
        if (date == null) return ""
        val localDateTimeFormat = SimpleDateFormat("dd MMM yyyy", Locale("en")).apply {
            timeZone = TimeZone.getTimeZone("Asia/Dubai")
        }
        return localDateTimeFormat.format(date).normalizeArabicDigits()
    }

    fun formatDateTimeAmPm(date: Date): String {
        val sdf = SimpleDateFormat("MMMM - dd - yyyy h:mm a")
        // replace affects only lowercase "am" and "pm", so markers a locale already prints in
        // upper case or in its own words pass through unchanged.
        return sdf.format(date).replace("am", "AM").replace("pm", "PM")
    }

    fun formatTimeAmPm(date: Date): String {
        val sdf = SimpleDateFormat("h:mm a")
        val formatted = sdf.format(date)
        return formatted.replace("am", "AM").replace("pm", "PM")
    }

    fun formatTimeAmPmEnglish(date: Date): String {
        val sdf = SimpleDateFormat("h:mm a", Locale("en"))
        val formatted = sdf.format(date)
        return formatted.replace("am", "AM").replace("pm", "PM")
    }

    /**
     * A null date gives "", as in the other formatters here.
     */
    fun formatIsoUtc(date: Date?): String {
        if (date == null) return ""
        val utcFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        return utcFormatter.format(date).normalizeArabicDigits()
    }

    fun formatDateTimeSlash(date: Date?): String {
        if (date == null) return ""
        val sdf = SimpleDateFormat("dd/MM/yyyy • hh:mm a")
        val formatted = sdf.format(date)
        return (
            formatted
                .replace("am", "AM")
                .replace("pm", "PM")
        ).normalizeArabicDigits()
    }

    fun formatLongDateTime(date: Date?): String {
        if (date == null) return ""
        val sdf = SimpleDateFormat("dd MMMM yyyy • hh:mm a")
        val formatted = sdf.format(date)
        return (
            formatted
                .replace("am", "AM")
                .replace("pm", "PM")
        ).normalizeArabicDigits()
    }

    fun formatHour(date: Date?): String {
        if (date == null) return ""
        // "h" gives the 12-hour clock hour 1–12 with no leading zero or marker, so 00:30 gives
        // "12".
        val sdf = SimpleDateFormat("h")
        val formatted = sdf.format(date)
        return formatted.normalizeArabicDigits()
    }

    fun formatLongDay(date: Date?): String {
        if (date == null) return ""
        val sdf = SimpleDateFormat("EEEE dd MMMM yyyy")
        val formatted = sdf.format(date)
        return formatted.normalizeArabicDigits()
    }

    /**
     * The text is parsed in UTC and shown in Asia/Dubai. ParseException is not caught
     * here.
     */
    fun parseAndFormatDubai(originalDate: String): String {
        // Define the ISO date format with miliseconds
        val isoFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }

        // Parse the date string into a Date object
        val date = isoFormatter.parse(originalDate)

        // Format the date into desired pattern
        return formatDateDubai(date)
    }

    fun formatLongDayTime(date: Date?): String {
        if (date == null) return ""
        val sdf = SimpleDateFormat("EEEE dd MMMM yyyy • h:mm a")
        val formatted = sdf.format(date)
        return (
            formatted
                .replace("am", "AM")
                .replace("pm", "PM")
        ).normalizeArabicDigits()
    }

    /**
     * Both ends are truncated to local midnight, and to is subtracted from from, so the result is
     * negative when from is earlier. From yesterday 23:00 to today 01:00 gives -86,400,000 /
     * 86,400,000 = -1. Two times on the same day give 0.
     */
    fun daysBetween(fromMillis: Long, toMillis: Long = System.currentTimeMillis()): Int {

        val from = getStartOfDay(fromMillis)
        val to = getStartOfDay(toMillis)

        val diffMillis = from.timeInMillis - to.timeInMillis
        return (diffMillis / (1000 * 60 * 60 * 24)).toInt()

    }

    /**
     * Convert [Date] to a UTC ISO timestamp
     */
    fun formatTimestampUtc(date: Date): String {
        val timeZone = TimeZone.getTimeZone("UTC")
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply {
            this.timeZone = timeZone
        }
        return format.format(date).normalizeArabicDigits()
    }

    /**
     * Format Date to a time with or without the AM/PM marker and normalize Arabic digits
     */
    fun formatTime(
        date: Date?,
        twelveHour: Boolean? = false
    ): String? {
        if (date == null) return null
        // A null twelveHour counts as false. Both patterns use "h", the 12-hour clock, so 19:05
        // gives "7:05" without the marker and "7:05 PM" with it.
        val sdf = if (twelveHour == true) {
            SimpleDateFormat("h:mm a")        // e.g., 7:05 pm
        } else {
            SimpleDateFormat("h:mm")          // default
        }
        val formatted = sdf.format(date)
            .replace("am", "AM")
            .replace("pm", "PM")
        return formatted.normalizeArabicDigits()
    }

    /**
     * Fields are read in the default zone, so "same day" means the same date on the device's local
     * calendar.
     */
    fun isSameDay(date1: Date, date2: Date): Boolean {
        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH)
    }

    /**
     * Null on either side gives false. Date, hour and minute must all match, and seconds are
     * ignored, so 10:15:01 and 10:15:59 on the same day match.
     */
    fun isSameTimeOfDay(date1: Date?, date2: Date?): Boolean {
        if (date1 == null || date2 == null) return false

        val cal1 = Calendar.getInstance().apply { time = date1 }
        val cal2 = Calendar.getInstance().apply { time = date2 }

        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH) &&
                cal1.get(Calendar.HOUR_OF_DAY) == cal2.get(Calendar.HOUR_OF_DAY) &&
                cal1.get(Calendar.MINUTE) == cal2.get(Calendar.MINUTE)

    }
}
