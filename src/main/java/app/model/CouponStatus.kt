/*
 * Coupon states that Gson maps to and from lowercase JSON strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

enum class CouponStatus() {
    @SerializedName("available")
    AVAILABLE,

    @SerializedName("used")
    USED,

    @SerializedName("expired")
    EXPIRED
}
