/*
 * Booking states that Gson maps from JSON keys, each with a localized label found by resource name
 * and a key that matches its JSON value.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class BookingStatus {
    @SerializedName("inProgress") BOOKING_STATUS_IN_PROGRESS,
    @SerializedName("cleaningInProgress") BOOKING_STATUS_IN_CLEANING,
    @SerializedName("readyForCollection") BOOKING_STATUS_IN_READY;

    fun getDisplayName(context: Context): String {
        // Looks up a string resource named after the lowercase constant, for example
        // booking_status_in_progress for BOOKING_STATUS_IN_PROGRESS.
        val res = context.resources.getIdentifier(toString(), "string", context.packageName)
        return context.getString(res)
    }

    fun getKey() = when (this) {
        BOOKING_STATUS_IN_PROGRESS -> "inProgress"
        BOOKING_STATUS_IN_CLEANING -> "cleaningInProgress"
        BOOKING_STATUS_IN_READY -> "readyForCollection"
    }

    override fun toString() = super.toString().lowercase()
}
