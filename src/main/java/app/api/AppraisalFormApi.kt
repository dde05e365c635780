/*
 * Declares the Retrofit POST for an appraisal form; the configured converter serializes the
 * AppraisalRequest into the body and parses the reply as ErrorResponse.
 */
package app.api

import app.api.response.ErrorResponse
import app.model.AppraisalRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AppraisalFormApi {
    @POST("/booking/appraisal-form")
    fun submitAppraisalForm(@Body request: AppraisalRequest): Call<ErrorResponse>
}
