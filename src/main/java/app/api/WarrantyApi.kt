/*
 * Declares one POST that submits an ExtendWarrantyRequest to the extend-warranty form endpoint and
 * reads the reply as ErrorResponse.
 */
package app.api

import app.api.response.ErrorResponse
import app.model.ExtendWarrantyRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface WarrantyApi {
    @POST("/cars/extend-warranty-form")
    fun submitExtendWarrantyForm(@Body request: ExtendWarrantyRequest): Call<ErrorResponse>
}
