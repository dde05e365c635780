/*
 * Gson maps the JSON "data" array into a list of Location2 items.
 */
package app.api.response

import app.model.Location2
import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("data")
    val results: List<Location2>,
)
