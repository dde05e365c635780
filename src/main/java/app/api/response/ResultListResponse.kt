/*
 * Holds the Coupon list read from the "data" key into results; unlike its neighbours, it is not a
 * data class.
 */
package app.api.response

import app.model.Coupon
import com.google.gson.annotations.SerializedName

class ResultListResponse(
    @SerializedName("data") val results: List<Coupon>
)
