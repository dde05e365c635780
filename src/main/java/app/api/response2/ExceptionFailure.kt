/*
 * Turns a thrown error into a failure result. Its ErrorResponse uses code -1, and an empty message
 * when the exception has none.
 */
package app.api.response2

import app.api.response.ErrorResponse

class ExceptionFailure<T>(exception: Throwable) : ApiResponse<T>() {
    val error: ErrorResponse = ErrorResponse(-1, exception.localizedMessage ?: "", 0)
    val message: String? = exception.localizedMessage

    override fun toString(): String = "[ApiResponse.Failure]: $message"
}
