/*
 * Booking form payload that Gson serializes under the given JSON keys. Every field is nullable, so
 * unset values can be sent as null or omitted, depending on how the Gson instance is configured.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The selectedOffer property travels as the JSON key "offer", not under its own name.
 */
data class BookingRequest(
    @field:SerializedName("fullName")
    val fullName: String?,

    @field:SerializedName("email")
    val email: String?,

    @field:SerializedName("phoneNumber")
    val phoneNumber: String?,

    @field:SerializedName("locationId")
    val locationId: String?,

    @field:SerializedName("plateNumber")
    val plateNumber: String?,

    @field:SerializedName("carMileage")
    val carMileage: String?,

    @field:SerializedName("brandId")
    val brandId: String?,

    @field:SerializedName("model")
    val model: String?,

    @field:SerializedName("serviceDate")
    val serviceDate: String?,

    @field:SerializedName("isPickAndDrop")
    val isPickAndDrop: Boolean?,

    @field:SerializedName("offer")
    val selectedOffer: Int?
)
