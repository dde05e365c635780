/*
 * Forwards a vehicle customisation request unchanged to VehicleCustomizationApi and reports the
 * ErrorResponse outcome to onResult via enqueueCall.
 */
package app.api.client

import app.api.VehicleCustomizationApi
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.VehicleCustomisationRequest

class RatingFacade(private val service: VehicleCustomizationApi) {

    fun submitRating(
        request: VehicleCustomisationRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitVehicleCustomization(request).enqueueCall(onResult)
    }
}
