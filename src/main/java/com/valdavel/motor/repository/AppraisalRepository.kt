package com.valdavel.motor.repository

import app.model.AppraisalRequest
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.RequestApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository to handle appraisal Request.
 *
 * @property appraisalClient Client to communicate with backend.
 */
class AppraisalRepository(private val appraisalClient: RequestApi) {

    /**
     * Call this function to send appraisal request to backend.
     */
    suspend fun sendAppraisalRequest(
        request: AppraisalRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        // The submission runs on the IO dispatcher; the callbacks come back on the main thread.
        withContext(Dispatchers.IO) {
            appraisalClient.submitAppraisalForm(request) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }
                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }
                    is ExceptionFailure -> {
                        // Exception failures go to the same onError callback as HTTP failures, so
                        // callers cannot tell the two apart.
                        onError(response.error)
                    }
                }
            }
        }
    }
}
