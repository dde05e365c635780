/*
 * Forwards invitee actions to InviteeApi, one service call per method. Replies reach onResult
 * through enqueueCall, and no state is kept between calls.
 */
package app.api.client

import app.api.InviteeApi
import app.api.response.ErrorResponse
import app.api.response.InviteesListResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.InvitedUser
import app.model.ReInviteUserRequest

class UserFacade(private val service: InviteeApi) {

    /**
     * userId goes to deactivateInvitee, and the reply is typed as ErrorResponse.
     */
    fun getUser(userId: Int, onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        service.deactivateInvitee(userId).enqueueCall(onResult)
    }

    fun getCurrentUser(onResult: (ApiResponse<InviteesListResponse>) -> Unit) {
        service.getInvitees().enqueueCall(onResult)
    }

    fun verifyPhoneNumber(
        phoneNumber: ReInviteUserRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        // The whole ReInviteUserRequest is sent to resendInvitation, not just a phone string.
        service.resendInvitation(phoneNumber).enqueueCall(onResult)
    }

    fun inviteUser(inviteUserRequest: InvitedUser, onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        service.inviteUser(inviteUserRequest).enqueueCall(onResult)
    }
}
