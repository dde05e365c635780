/*
 * Declares Retrofit calls that list promo codes, list available coupons, and post a
 * ValidateCouponRequest to the booking coupon-validation endpoint, whose reply is read as a
 * ResultResponse.
 */
package app.api

import app.api.response.CouponsResponse
import app.api.response.ResultListResponse
import app.api.response.ResultResponse
import app.model.ValidateCouponRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CouponApi {
    @GET("/mobile/promo-codes")
    fun getPromoCodes(): Call<ResultListResponse>

    @POST("/booking/validate-coupon")
    fun validateCoupon(@Body request: ValidateCouponRequest): Call<ResultResponse>

    @GET("/coupons/available")
    fun getAvailableCoupons(): Call<CouponsResponse>
}
