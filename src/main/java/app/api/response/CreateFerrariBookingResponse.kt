/*
 * Wraps one FerrariBooking read from the "data" key, which may be null.
 */
package app.api.response

import app.model.FerrariBooking
import com.google.gson.annotations.SerializedName

data class CreateFerrariBookingResponse(
    @SerializedName("data")
    val data:  FerrariBooking?
)
