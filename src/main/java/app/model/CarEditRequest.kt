/*
 * Request body for editing a car. Both change flags default to false unless the caller sets them,
 * and images must be given.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CarEditRequest(
        @SerializedName("plateNumber") val plateNumber: String?,
        @SerializedName("color") val color: String?,
        @SerializedName("hasColorChanged") val hasColorChanged: Boolean = false,
        @SerializedName("hasPlateNumberChanged") val hasPlateNumberChanged: Boolean = false,
        @SerializedName("images") val images: Array<String>
)
