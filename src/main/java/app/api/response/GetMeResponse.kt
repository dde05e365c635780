/*
 * Wraps the user object returned under the JSON key "user".
 */
package app.api.response

import app.model.AppUser

data class GetMeResponse(
    val user: AppUser
)
