/*
 * Holds a period's start and end strings with its timeslots. Its companion converts single periods
 * and lists to and from JSON using a Gson instance that the caller passes in, so the caller's
 * configuration applies.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class Period(
    val periodEnd: String,
    val periodStart: String,
    var timeslots: List<Timeslot>
) {
    companion object {
        fun fromJsonString(
            gson: Gson,
            value: String,
        ): Period? {
            return gson.fromJson(
                value,
                object : TypeToken<Period>() {}.type
            ) as Period?
        }

        fun fromJsonListString(
            gson: Gson,
            value: String,
        ): List<Period> {
            // The anonymous TypeToken keeps the generic element type at runtime; without it Gson
            // would fill the list with generic maps instead of Period objects.
            return gson.fromJson(
                value,
                object : TypeToken<List<Period>>() {}.type
            ) as List<Period>
        }

        fun toJsonString(
            gson: Gson,
            period: Period
        ): String {
            return gson.toJson(period)
        }

        fun toJsonListString(
            gson: Gson,
            list: List<Period>
        ): String {
            return gson.toJson(list)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Period) return false

        if (periodEnd != other.periodEnd) return false
        if (periodStart != other.periodStart) return false
        // timeslots is mutable and part of equality and hashCode, so changing it while the Period
        // sits in a hash-based collection makes it unfindable there.
        if (timeslots != other.timeslots) return false

        return true
    }

    override fun hashCode(): Int {
        var result = periodEnd.hashCode()
        result = 31 * result + periodStart.hashCode()
        result = 31 * result + timeslots.hashCode()
        return result
    }

    override fun toString(): String {
        return "Period(periodEnd=$periodEnd, periodStart=$periodStart, timeslots=$timeslots)"
    }
}
