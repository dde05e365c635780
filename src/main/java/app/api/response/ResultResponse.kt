/*
 * Holds the single coupon that Gson reads from the JSON "data" key.
 */
package app.api.response

import app.model.Coupon
import com.google.gson.annotations.SerializedName

class ResultResponse(@SerializedName("data") val result: Coupon)
