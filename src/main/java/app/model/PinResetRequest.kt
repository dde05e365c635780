/*
 * Gson request body of nullable phoneNumber, code and pin, sent under identical JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PinResetRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("pin")
    val pin: String?
)
