/*
 * Service booking kinds as Gson reads and writes them. Body shop kinds use "bs", and each normal,
 * quick and body shop kind has an "_upsell" counterpart.
 */
package app.model

import com.google.gson.annotations.SerializedName

enum class ServiceBookingType {

    @SerializedName("normal") SERVICE_BOOKING_TYPE_NORMAL,
    @SerializedName("quick") SERVICE_BOOKING_TYPE_QUICK,
    @SerializedName("concern") SERVICE_BOOKING_TYPE_CONCERN,
    @SerializedName("bs") SERVICE_BOOKING_TYPE_BODYSHOP,
    @SerializedName("normal_upsell") SERVICE_BOOKING_TYPE_NORMAL_UPSELL,
    @SerializedName("quick_upsell") SERVICE_BOOKING_TYPE_QUICK_UPSELL,
    @SerializedName("bs_upsell") SERVICE_BOOKING_TYPE_BODYSHOP_UPSELL,
    @SerializedName("unspecified") SERVICE_BOOKING_TYPE_UNSPECIFIED

}
