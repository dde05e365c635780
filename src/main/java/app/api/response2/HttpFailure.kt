package app.api.response2

import app.api.response.ErrorResponse
import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Response

class HttpFailure<T>(response: Response<out T>) : ApiResponse<T>() {
    /**
     * Reads and consumes the error body once here. A null or empty body gives the HTTP code and
     * message instead.
     */
    val errorResponse: ErrorResponse =
        Gson().fromJson(response.errorBody()?.string(), ErrorResponse::class.java)
            ?: ErrorResponse(response.code(), response.message(), response.code())
    val rawBody: ResponseBody? = response.errorBody()
    val code: Int = response.code()

    override fun toString(): String = "[ApiResponse.Failure ${code}]: $rawBody"
}
