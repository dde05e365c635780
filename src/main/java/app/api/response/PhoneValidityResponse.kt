/*
 * Carries a non-null next string alongside an AppUser that may be null.
 */
package app.api.response

import app.model.AppUser

data class PhoneValidityResponse(
        val next: String,
        val user: AppUser?
)
