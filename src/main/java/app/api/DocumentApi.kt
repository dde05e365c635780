/*
 * Declares Retrofit calls to submit documents, list them and delete one by its Int id.
 */
package app.api

import app.api.response.DocumentListResponse
import app.api.response.ErrorResponse
import app.model.SubmitDocumentRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentApi {
    @POST("/documents/submit")
    fun submitDocuments(@Body request: SubmitDocumentRequest): Call<ErrorResponse>

    /**
     * When carId is null, Retrofit drops the carId query parameter and sends the request without
     * it.
     */
    @GET("/documents/list")
    fun getDocuments(@Query("carId") carId: Int?): Call<DocumentListResponse>

    @DELETE("/documents/{id}")
    fun deleteDocument(@Path("id") id: Int): Call<ErrorResponse>
}
