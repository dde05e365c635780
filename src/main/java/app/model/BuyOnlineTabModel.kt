/*
 * Groups four nullable values: carousel items, a maxPrice, body-type image items and a count.
 */
package app.model

import app.api.response.BuyCarTabCarouselItem

data class BuyOnlineTabModel(
    val buyCarTabCarouselItems: List<BuyCarTabCarouselItem>?,
    val maxPrice: Double?,
    val bodyTypes: List<NamedImageItem>?,
    val count:Int?
)
