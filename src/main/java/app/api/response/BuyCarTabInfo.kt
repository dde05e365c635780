/*
 * Buy-car tab data: carousel items, body types, and an optional maximum price and count.
 */
package app.api.response

import app.model.NamedImageItem

data class BuyCarTabInfo(
    val carousel: List<BuyCarTabCarouselItem>,
    val maxPrice: Double?,
    val bodyTypes: List<NamedImageItem>,
    val count: Int?
)
