/*
 * Declares the Retrofit calls for stock cars and models: filtering, paged filtering, model lists,
 * buy-online cars, model price results, search, share links and model details. All but
 * filterStockCarsPage return an unexecuted Call. filterStockCarsPage is a suspend function that
 * returns the parsed body and throws on a non-2xx reply.
 */
package app.api

import app.api.response.BrandModelSearchResultsResponse
import app.api.response.BuyCarTabInfo
import app.api.response.BuyOnlineFilters
import app.api.response.GetModelResponse
import app.api.response.ModelDetailsResponse
import app.api.response.PriceFilteredResults
import app.model.BrandModelSearchRequest
import app.model.ModelStockCars
import app.model.ShareLinkResponse
import app.model.StockCarsRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface StockCarApi {
    @POST("/stock-cars/filter")
    fun filterStockCars(
        @Query("userId") userId: Int?,
        @Body request: StockCarsRequest
    ): Call<ModelStockCars>

    /**
     * Uses the same endpoint and body as filterStockCars and adds page and limit queries. Retrofit
     * omits any query whose value is null, so passing null for both sends the same query string as
     * filterStockCars.
     */
    @POST("/stock-cars/filter")
    suspend fun filterStockCarsPage(
        @Query("userId") userId: Int?,
        @Body request: StockCarsRequest,
        @Query("page") page: Int?,
        @Query("limit") limit: Int?
    ): ModelStockCars

    @GET("/mobile/all-models")
    fun getAllModels(): Call<BuyOnlineFilters>

    @GET("/cars/buy-online")
    fun getBuyOnlineCars(@Query("userId") userId: Int?): Call<BuyCarTabInfo>

    @POST("/stock-cars/models")
    fun getStockCarModels(@Body request: StockCarsRequest): Call<PriceFilteredResults>

    @POST("/cars/search")
    fun searchCars(@Body request: BrandModelSearchRequest): Call<BrandModelSearchResultsResponse>

    @GET("/stock-cars/{carId}/share")
    fun getStockCarShare(@Path("carId") carId: Int): Call<ShareLinkResponse>

    /**
     * The join=brand query is fixed in the relative URL. The path has no leading slash, so
     * Retrofit resolves it below the base URL's path.
     */
    @GET("models/{modelId}?join=brand")
    fun getModelWithBrand(@Path("modelId") modelId: Int): Call<GetModelResponse>

    @GET("models/{modelId}/details")
    fun getModelDetails(@Path("modelId") modelId: Int): Call<ModelDetailsResponse>
}
