/*
 * Wraps one AppUser in a user property that is declared non-null.
 */
package app.api.response

import app.model.AppUser

data class UpdateProfileResponse(val user: AppUser)
