/*
 * Sends an extended warranty request through the request-submit client while switched to the IO
 * dispatcher. The response kinds map to the caller's callbacks, with both failure kinds reported
 * through error.
 */
package com.valdavel.motor.repository

import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.RequestSubmitApi
import app.model.ExtendWarrantyRequest
import app.api.response.ErrorResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExtendWarrantyRepository(private val extendWarrantyClient: RequestSubmitApi) {
    suspend fun sendExtendWarrantyRequest(
        request: ExtendWarrantyRequest,
        error: (ErrorResponse) -> Unit,
        success: () -> Unit
    ) {
        // The submit call runs on the IO dispatcher, so callers may invoke this from the main
        // thread. The caller suspends until the block returns.
        withContext(Dispatchers.IO) {
            extendWarrantyClient.submitExtendWarrantyForm(
                request
            ) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // The response payload is discarded; only the success signal is passed on.
                        success()
                    }
                    is HttpFailure -> {
                        error(response.errorResponse)
                    }
                    is ExceptionFailure -> {
                        error(response.error)
                    }
                }
            }
        }


    }

}
