/*
 * Carries a single success flag, which may be null.
 */
package app.api.response

data class SuccessResponse(
        val success: Boolean?
)
