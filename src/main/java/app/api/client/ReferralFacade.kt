/*
 * Fetches promotions from PromotionApi with no arguments and passes the ResultsResponse outcome to
 * onResult through enqueueCall.
 */
package app.api.client

import app.api.PromotionApi
import app.api.response.ResultsResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall

class ReferralFacade(private val service: PromotionApi) {

    fun getReferralInfo(onResult: (ApiResponse<ResultsResponse>) -> Unit) {
        service.getPromotions().enqueueCall(onResult)
    }
}
