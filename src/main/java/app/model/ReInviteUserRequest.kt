/*
 * Wraps one phone number, which Gson serializes under the key phoneNumber.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReInviteUserRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String
)
