/*
 * Wraps one mutable CarDetails that Gson reads from the response's "data" key.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class CarDetailsResponse(@SerializedName("data") var data: CarDetails)
