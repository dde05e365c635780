/*
 * Wraps one booking parsed from the JSON "data" key, which may be null.
 */
package app.api.response

import app.model.Booking
import com.google.gson.annotations.SerializedName

data class BookingDetailsResponse(
    @SerializedName("data")
    val booking: Booking?
)
