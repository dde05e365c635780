/*
 * Declares one POST that sends a VehicleCustomisationRequest to the user vehicle-customization
 * endpoint and reads the reply as ErrorResponse.
 */
package app.api

import app.api.response.ErrorResponse
import app.model.VehicleCustomisationRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface VehicleCustomizationApi {
    @POST("/users/vehicle-customization")
    fun submitVehicleCustomization(
        @Body request: VehicleCustomisationRequest
    ): Call<ErrorResponse>
}
