/*
 * Sends and resends user invitations, lists invitees and removes users through the user client,
 * turning each response into an onError or onSuccess callback. Every call starts on the IO
 * dispatcher. HTTP failures pass their error response and exception failures pass their error,
 * both as ErrorResponse. Listing invitees also keeps a local invitee table in step with the
 * server, showing the stored rows before the network result arrives.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.InviteesDao
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.UserFacade
import app.model.InvitedUser
import app.model.ReInviteUserRequest
import app.api.response.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InviteUserRepository(
    private val inviteUserClient: UserFacade,
    private val inviteeDao: InviteesDao
) {
    suspend fun sendUserInvitation(
        invitedUser: InvitedUser,
        onError: (error: ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            inviteUserClient.inviteUser(invitedUser) { response ->


                when (response) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }


                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }


                    is ExceptionFailure -> {
                        onError(response.error)
                    }
                }
            }
        }
    }

    suspend fun resendUserInvitation(
        reInviteUserRequest: ReInviteUserRequest,
        onError: (error: ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            inviteUserClient.verifyPhoneNumber(reInviteUserRequest) { response ->


                when (response) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }


                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }


                    is ExceptionFailure -> {
                        onError(response.error)
                    }
                }
            }
        }
    }

    suspend fun getInvitedUsers(
        onError: (error: ErrorResponse) -> Unit,
        onSuccess: (response: List<InvitedUser>?) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Show the cached invitees first, then refresh them from the server
            val invitees = inviteeDao.getInvitees()
            // Cached rows are delivered on the main dispatcher before the network call, and an
            // empty or null cache delivers nothing here.
            if (!invitees.isNullOrEmpty()) {
                withContext(Dispatchers.Main) { onSuccess(invitees) }
            }
            inviteUserClient.getCurrentUser { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // Null data ends the callback without calling either callback, leaving any
                        // cached list already shown as the last result.
                        response.data ?: return@getCurrentUser
                        // The table is compared with the server list and replaced when they
                        // differ; for example, stored [A] and server [A, B] clears the table,
                        // writes both rows and reports [A, B].
                        if (inviteeDao.getInvitees() != response.data.invitees) {
                            inviteeDao.clearInvitees()
                            inviteeDao.addInvitees(response.data.invitees)
                        } else if (invitees.isNullOrEmpty().not()) {
                            return@getCurrentUser
                        }
                        onSuccess(response.data.invitees)
                    }


                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }


                    is ExceptionFailure -> {
                        onError(response.error)
                    }
                }
            }
        }
    }

    suspend fun deleteUser(
        id: Int,
        onError: (error: ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Any success response, whatever its data, counts as done for the caller.
            inviteUserClient.getUser(id) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }
                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(response.error)
                    }
                }
            }
        }
    }
}
