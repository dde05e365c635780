package app.api.client

import app.api.FinanceCalculatorApi
import app.api.response.FinanceCalculatorResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.FinanceCalculatorRequest

/**
 * Wraps FinanceCalculatorApi. The request is forwarded unchanged and the outcome reaches onResult
 * via enqueueCall.
 */
class FinanceFacade(private val service: FinanceCalculatorApi) {

    fun calculateFinance(
        financeCalculatorRequest: FinanceCalculatorRequest,
        onResult: (ApiResponse<FinanceCalculatorResponse>) -> Unit
    ) {
        service.calculateFinance(financeCalculatorRequest).enqueueCall(onResult)
    }

}
