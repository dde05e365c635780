/*
 * Declares two POSTs that both send a PaymentFormRequest: one submits the payment form and returns
 * a UrlHolder, and the other fetches payment providers as a PreScoringPaymentProvider.
 */
package app.api

import app.api.response.UrlHolder
import app.model.PaymentFormRequest
import app.model.PreScoringPaymentProvider
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface PaymentApi {
    @POST("/payment-form/submit")
    fun submitPaymentForm(@Body request: PaymentFormRequest): Call<UrlHolder>

    @POST("/tabby/providers")
    fun getTabbyProviders(@Body request: PaymentFormRequest): Call<PreScoringPaymentProvider>
}
