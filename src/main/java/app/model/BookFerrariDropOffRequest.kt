/*
 * Request body for booking a drop-off, serialized by Gson under the SerializedName keys; null
 * properties are omitted under Gson's default settings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BookFerrariDropOffRequest(
    @SerializedName("dropOffMethod") val dropOffMethod: String?,
    @SerializedName("preferredContactTime") val preferredContactTime: String?,
    @SerializedName("preferredDropOffDate") val preferredDropOffDate: String?,
    @SerializedName("location") val location: Location2?,
    @SerializedName("vin") val vin: String?,
    @SerializedName("textFieldValue") val textFieldValue: String?,
    @SerializedName("carId") val carId: Int?
)
