/*
 * Gson request body carrying the old and new push tokens under explicit JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PushTokenUpdateRequest(
        @field:SerializedName("oldPnToken")
        val oldPnToken : String?,
        @field:SerializedName("newPnToken")
        val newPnToken : String?
)
