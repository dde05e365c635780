/*
 * Declares the finance calculator call, which returns a Call, and a suspend call for similar cars.
 * The suspend call returns the parsed body directly and throws on a non-2xx reply; Retrofit leaves
 * out userId when it is null.
 */
package app.api

import app.api.response.FinanceCalculatorResponse
import app.api.response.FinanceSimilarCarsResponse
import app.model.FinanceCalculatorRequest
import app.model.FinanceSimilarCarsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface FinanceCalculatorApi {
    @POST("/stock-cars/finance-calculator")
    fun calculateFinance(@Body request: FinanceCalculatorRequest): Call<FinanceCalculatorResponse>

    @POST("/stock-cars/similar-cars")
    suspend fun getSimilarCars(
        @Query("userId") userId: Int?,
        @Body request: FinanceSimilarCarsRequest
    ): FinanceSimilarCarsResponse
}
