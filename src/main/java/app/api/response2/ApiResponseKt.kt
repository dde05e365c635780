/*
 * Bridges Retrofit's asynchronous Call to the ApiResponse callback, and adds short text forms of
 * both failure kinds.
 */
package app.api.response2

import retrofit2.Call
import retrofit2.Response

fun <T> HttpFailure<T>.describeFailure(): String = "$code: ${rawBody?.string()}"

fun <T> ExceptionFailure<T>.messageOf(): String = "${message}"

/**
 * Transport errors become ExceptionFailure. Every reply that arrives, even an HTTP error, goes
 * through fromCall, which sorts it by status code.
 */
fun <T> Call<T>.enqueueCall(onResult: (ApiResponse<T>) -> Unit) {
    enqueue(object : retrofit2.Callback<T> {
        override fun onFailure(call: Call<T>, throwable: Throwable) {
            onResult(ApiResponse.fromException(throwable))
        }

        override fun onResponse(call: Call<T>, response: Response<T>) {
            onResult(ApiResponse.fromCall { response })
        }
    })
}
