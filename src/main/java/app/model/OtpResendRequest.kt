/*
 * Body of the OTP resend call; Gson writes the phone number under "phoneNumber".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class OtpResendRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?
)
