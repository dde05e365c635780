/*
 * Invite states, serialized by Gson under the capitalized names shown.
 */
package app.model

import com.google.gson.annotations.SerializedName

enum class InviteStatus {
    @SerializedName("Invited")
    INVITED,

    @SerializedName("Approved")
    APPROVED,

    @SerializedName("Pending")
    PENDING
}
