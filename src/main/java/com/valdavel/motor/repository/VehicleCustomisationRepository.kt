package com.valdavel.motor.repository

import app.model.VehicleCustomisationRequest
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.RatingFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository to handle Vehicle Customisation Request.
 *
 * @property vehicleCustomisationClient Client to communicate with backend.
 */
class VehicleCustomisationRepository(private val vehicleCustomisationClient: RatingFacade) {

    /**
     * Call this function to send vehicle customisation request to backend.
     */
    suspend fun sendCustomisationRequest(
        request: VehicleCustomisationRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        // The client call runs inside the IO dispatcher; both callbacks come back on the main thread.
        withContext(Dispatchers.IO) {
            vehicleCustomisationClient.submitRating(request) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }
                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }
                    is ExceptionFailure -> {
                        // Exception failures reach the caller through the same ErrorResponse
                        // callback as HTTP failures.
                        onError(response.error)
                    }
                }
            }
        }
    }
}
