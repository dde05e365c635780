/*
 * Declares the Retrofit calls for this booking flow: initial service options for a car, available
 * times, creating and cancelling a booking, drop-off submission and upsell items. No path here
 * starts with a slash, so Retrofit appends each one to the base URL's path instead of resolving it
 * from the host root. Each method returns an unexecuted Call.
 */
package app.api

import app.api.response.AvailableTimesResponse
import app.api.response.CreateFerrariBookingResponse
import app.api.response.ErrorResponse
import app.api.response.FerrariServicesOptionsResponse
import app.model.BookFerrariDropOffRequest
import app.model.FerrariAvailableTimesRequest
import app.model.FerrariCreateBookingRequest
import app.model.SubmitServicesRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FerrariBookingApi {
    @GET("booking/ferrari/initial")
    fun getFerrariInitial(@Query("carId") carId: Int?): Call<FerrariServicesOptionsResponse>

    @POST("booking/ferrari-available-times")
    fun getFerrariAvailableTimes(@Body request: FerrariAvailableTimesRequest): Call<AvailableTimesResponse>

    @POST("booking/ferrari")
    fun createFerrariBooking(@Body request: FerrariCreateBookingRequest): Call<CreateFerrariBookingResponse>

    @DELETE("booking/ferrari/{booking-id}")
    fun cancelFerrariBooking(@Path("booking-id") bookingId: String): Call<ErrorResponse>

    @POST("booking/drop-off")
    fun submitDropOff(@Body request: BookFerrariDropOffRequest): Call<ErrorResponse>

    /**
     * Sends carId as a query parameter and the selected services as the body; the reply is parsed
     * as a list of ErrorResponse rather than a single object.
     */
    @POST("booking/ferrari/upsell-items")
    fun getUpsellItems(
        @Query("carId") carId: Int?,
        @Body request: SubmitServicesRequest
    ): Call<ArrayList<ErrorResponse>>
}
