/*
 * Declares the single Retrofit call that fetches promotions as a ResultsResponse.
 */
package app.api

import app.api.response.ResultsResponse
import retrofit2.Call
import retrofit2.http.GET

interface PromotionApi {
    @GET("/promotions")
    fun getPromotions(): Call<ResultsResponse>
}
