/*
 * Wraps one Booking read from the "data" key; it is null when that key is absent.
 */
package app.api.response

import app.model.Booking
import com.google.gson.annotations.SerializedName

data class CreateBookingResponse(
    @SerializedName("data")
    val data: Booking?
)
