package app.api.response

import com.google.gson.annotations.SerializedName

/**
 * @param placeName the human readable name of the location
 * @param placeId the id of the location
 * */
data class LocationPrediction(
    @SerializedName("placeName") val placeName: String?,
    @SerializedName("placeId") val placeId: String?
)
