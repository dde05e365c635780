/*
 * Sign-in body: phone number and PIN under same-named JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SignInRequest(
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("pin") val pin: String?
)
