/*
 * One carousel entry; only imageUrl is declared non-nullable, and the other fields may be absent.
 */
package app.api.response

data class BuyCarTabCarouselItem(
    val id: Int?,
    val title: String?,
    val description: String?,
    val imageUrl: String
)
