/*
 * Declares Retrofit calls that list mobile brands, fetch a brand's services and finance services,
 * and post a test-drive booking. brandId fills the {brand_id} path segment in both brand calls,
 * and each method returns a Call that the caller must execute or enqueue.
 */
package app.api

import app.api.response.BrandResponse
import app.api.response.BrandServiceFinanceResponse
import app.api.response.BrandServiceResponse
import app.api.response.ErrorResponse
import app.model.BookTestDriveRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface BrandServiceApi {
    @GET("/mobile/brands")
    fun getMobileBrands(): Call<BrandResponse>

    @GET("/brands/{brand_id}/services")
    fun getBrandServices(@Path("brand_id") brandId: String): Call<BrandServiceResponse>

    @GET("/brands/{brand_id}/services/finance")
    fun getBrandFinanceServices(@Path("brand_id") brandId: String): Call<BrandServiceFinanceResponse>

    @POST("/booking/test-drive")
    fun submitTestDrive(@Body request: BookTestDriveRequest): Call<ErrorResponse>
}
