/*
 * Models one network outcome as a sealed result. Success carries the possibly null body, while
 * HttpFailure covers non-2xx replies and ExceptionFailure covers thrown errors.
 */
package app.api.response2

import retrofit2.Response

sealed class ApiResponse<out T> {
    class Success<T>(response: Response<T>) : ApiResponse<T>() {
        val data: T? = response.body()

        override fun toString(): String = "[ApiResponse.Success]: $data"
    }

    companion object {
        fun <T> fromException(ex: Throwable): ExceptionFailure<T> = ExceptionFailure(ex)

        /**
         * Any Exception is turned into an ExceptionFailure instead of escaping. This includes a
         * Gson parse error raised while HttpFailure reads an unreadable error body.
         */
        fun <T> fromCall(f: () -> Response<T>): ApiResponse<T> = try {
            val t = f()
            if (t.isSuccessful) Success(t) else HttpFailure(t)
        } catch (e: Exception) {
            ExceptionFailure(e)
        }
    }
}
