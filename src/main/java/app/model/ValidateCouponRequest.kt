/*
 * Carries a coupon code, services and booking date, all nullable, under explicit Gson keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ValidateCouponRequest(
    @SerializedName("code") val code: String?,
    @SerializedName("services") val services: List<Service?>?,
    @SerializedName("bookingDate") val bookingDate: String?
)
