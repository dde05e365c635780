package app.api.response

/**
 * Error body of a failed call; isCustomFromServer makes the app show title and description as
 * sent.
 */
data class ErrorResponse(
    val code: Int,
    val message: String?,
    val status: Int?,
    val title: String? = null,
    val description: String? = null,
    val isCustomFromServer: Boolean? = null
)
