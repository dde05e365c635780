/*
 * Gson request body holding just the phone number for an OTP call.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OtpCallRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?
)
