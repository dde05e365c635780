/*
 * Holds one optional displayAddress string parsed from the JSON response.
 */
package app.api.response

import com.google.gson.annotations.SerializedName

data class GoogleAddressDetails(
    @SerializedName("displayAddress") val displayAddress: String?
)
