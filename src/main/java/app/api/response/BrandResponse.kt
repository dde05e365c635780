/*
 * Gson maps the JSON "data" array to results, with optional guest and user offer lists beside it.
 */
package app.api.response

import app.model.Brand
import com.google.gson.annotations.SerializedName

data class BrandResponse(
    @SerializedName("data")
    val results: List<Brand>,
    @SerializedName("guestOffers")
    val guestOffers: List<BrandOffers>?,
    @SerializedName("userOffers")
    val userOffers: List<BrandOffers>?
)
