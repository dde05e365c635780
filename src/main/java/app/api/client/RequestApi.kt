/*
 * Submits an appraisal form through AppraisalFormApi without blocking, and passes the single
 * ApiResponse, typed as ErrorResponse, to the caller's callback.
 */
package app.api.client

import app.api.AppraisalFormApi
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.AppraisalRequest

class RequestApi(private val service: AppraisalFormApi) {

    fun submitAppraisalForm(
        request: AppraisalRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitAppraisalForm(request).enqueueCall(onResult)
    }


}
