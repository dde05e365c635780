/*
 * Request body whose three nullable fields Gson writes under same-named JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HelpCenterRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("plateNumber") val plateNumber: String?,
    @SerializedName("name") val name: String?,
)
