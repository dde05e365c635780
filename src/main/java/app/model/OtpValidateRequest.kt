/*
 * Gson request body pairing a phone number with a code, both nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OtpValidateRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("code") val code: String?
)
