/*
 * Gson request body carrying one stock car id.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The body is serialized under the key stockCarId.
 */
data class FavouriteToggleRequest(
    @SerializedName(value = "stockCarId")
    val stockCarId: Int
)
