/*
 * Gson maps the JSON "data" array into a list of brand services.
 */
package app.api.response

import app.model.BrandService
import com.google.gson.annotations.SerializedName

data class BrandServiceResponse(
        @SerializedName("data")
    val results: List<BrandService>
)
