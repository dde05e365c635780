/*
 * Holds a token, the user and two flags; isInvitee is the only property that can be reassigned.
 */
package app.api.response

import app.model.AppUser

data class SigninResponse(
        val token: String,
        var isInvitee: Boolean,
        val user: AppUser,
        val hasCoupon: Boolean
)
