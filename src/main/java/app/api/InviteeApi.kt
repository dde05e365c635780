/*
 * Declares Retrofit calls that list invitees, invite a user, deactivate an invitee by Int id and
 * resend an invitation; inviting and resending post to /users paths, while listing and
 * deactivation use invitee paths.
 */
package app.api

import app.api.response.ErrorResponse
import app.api.response.InviteesListResponse
import app.model.InvitedUser
import app.model.ReInviteUserRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InviteeApi {
    @GET("/mobile/invitees")
    fun getInvitees(): Call<InviteesListResponse>

    @POST("/users/invite-user")
    fun inviteUser(@Body request: InvitedUser): Call<ErrorResponse>

    @POST("/invitees/{id}/deactivate")
    fun deactivateInvitee(@Path("id") id: Int): Call<ErrorResponse>

    @POST("/users/resend-invitation")
    fun resendInvitation(@Body request: ReInviteUserRequest): Call<ErrorResponse>
}
