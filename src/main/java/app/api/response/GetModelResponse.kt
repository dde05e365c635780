/*
 * Gson reads the single car model from the JSON "data" field.
 */
package app.api.response

import app.model.CarModel
import com.google.gson.annotations.SerializedName

data class GetModelResponse(
    @SerializedName("data")
    val model: CarModel
)
