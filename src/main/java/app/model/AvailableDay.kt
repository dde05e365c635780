/*
 * Holds one day's availability and sorts its periods into morning or afternoon by parsing each
 * period's start time and reading the calendar's AM/PM field.
 */
package app.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

data class AvailableDay(
    val am: List<Any>,
    val pm: List<Any>,
    val periods: List<Period>,
    val date: Date
) {

    // True if the timestamp falls in the morning, null if it cannot be parsed
    private fun isAm(date: String?): Boolean? {
        // The Z is a literal, so the text is read in the device's default time zone, which is the
        // same zone the calendar below uses.
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        var isAm: Boolean? = null
        try {
            val cal = Calendar.getInstance()
            if (simpleDateFormat.parse(date) != null) {
                val date1 = simpleDateFormat.parse(date)
                cal.time = date1!!
                isAm = cal[Calendar.AM_PM] == Calendar.AM
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return isAm
    }

    fun getAmPmList(isAm: Boolean): List<Period> {
        val amPMList = arrayListOf<Period>()
        periods.map {
            val result = isAm(it.periodStart)
            // A start that fails to parse gives null, which equals neither flag, so that period
            // ends up in neither list.
            if (result == isAm) {
                amPMList.add(it)
            }
        }
        return amPMList
    }
}
