/*
 * Sends an extended-warranty form through WarrantyApi asynchronously. The outcome reaches the
 * callback once, as an ApiResponse typed as ErrorResponse.
 */
package app.api.client

import app.api.WarrantyApi
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.ExtendWarrantyRequest

class RequestSubmitApi(private val service: WarrantyApi) {

    fun submitExtendWarrantyForm(
        request: ExtendWarrantyRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitExtendWarrantyForm(request).enqueueCall(onResult)
    }


}
