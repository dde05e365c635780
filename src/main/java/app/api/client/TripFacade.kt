/*
 * Sends a PaymentFormRequest to one of two PaymentApi calls and passes the reply to onResult via
 * enqueueCall.
 */
package app.api.client

import app.api.PaymentApi
import app.api.response.UrlHolder
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.PaymentFormRequest
import app.model.PreScoringPaymentProvider

class TripFacade(private val service: PaymentApi) {

    /**
     * Both methods take the same request type. This one gets PreScoringPaymentProvider back, while
     * endTrip gets a UrlHolder from submitPaymentForm.
     */
    fun startTrip(
        request: PaymentFormRequest,
        onResult: (ApiResponse<PreScoringPaymentProvider>) -> Unit
    ) {
        service.getTabbyProviders(request).enqueueCall(onResult)
    }

    fun endTrip(
        request: PaymentFormRequest,
        onResult: (ApiResponse<UrlHolder>) -> Unit
    ) {
        service.submitPaymentForm(request)
            .enqueueCall(onResult)
    }

}
