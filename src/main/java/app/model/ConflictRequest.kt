/*
 * Gson request body carrying a requester's name and phone number.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ConflictRequest(
    @SerializedName("requesterName") val requesterName: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?
)
