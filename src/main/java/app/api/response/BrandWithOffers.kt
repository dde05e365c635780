/*
 * Pairs a brand id, which defaults to 1, with its guest and user offers.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class BrandWithOffers(
    @SerializedName("id")
    val id: Int = 1,
    val guestOffers: List<BrandOffers>?,
    val userOffers: List<BrandOffers>?
)
