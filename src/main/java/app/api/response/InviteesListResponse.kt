/*
 * Gson fills a mutable ArrayList of invited users from "data".
 */
package app.api.response

import app.model.InvitedUser
import com.google.gson.annotations.SerializedName

data class InviteesListResponse(
    @SerializedName("data")
    val invitees: ArrayList<InvitedUser>
)
