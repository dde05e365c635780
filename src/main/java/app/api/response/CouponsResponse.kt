package app.api.response

import com.google.gson.annotations.SerializedName

/**
 * The codes of the coupons the user can still use, from the "data" key.
 */
data class CouponsResponse(@SerializedName("data") val coupons: List<String>)
