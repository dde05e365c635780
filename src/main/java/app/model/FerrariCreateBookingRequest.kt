package app.model

import com.google.gson.annotations.SerializedName

/**
 * The Ferrari counterpart of CreateBookingRequest; its services are service products.
 */
data class FerrariCreateBookingRequest(
    @SerializedName("milage")
    val milage: String?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("toDate")
    val toDate: String?,
    @SerializedName("fromDate")
    val fromDate: String?,
    @SerializedName("car")
    val car: Car?,
    @SerializedName("location")
    val serviceLocation: Location2?,
    @SerializedName("services")
    val services: List<ServiceProduct>?,
    @SerializedName("deliveryMethod")
    val deliveryMethod: ServiceOption?,
    @SerializedName("advisor")
    val advisor: Advisor?,
    @SerializedName("code")
    val code: String? = ""
)
