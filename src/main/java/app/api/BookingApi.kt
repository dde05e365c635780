/*
 * Declares the Retrofit calls for service bookings: the current booking, available times, options
 * and locations, creating, updating and cancelling a booking, and the booking form. Each method
 * returns an unexecuted Call. Every path starts with a slash, so Retrofit resolves it from the
 * host root and ignores any path in the base URL.
 */
package app.api

import app.api.response.BookingDetailsResponse
import app.api.response.CreateBookingResponse
import app.api.response.ErrorResponse
import app.api.response.AvailableTimesResponse
import app.api.response.SuccessResponse
import app.model.AvailableTimesRequest
import app.model.BookingRequest
import app.model.CreateBookingRequest
import app.model.ServiceBooking
import app.model.ServiceBookingOptions
import app.model.ServiceLocationsResult
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface BookingApi {
    @GET("/booking/current")
    fun getCurrentBooking(): Call<ServiceBooking>

    @POST("/booking/available-times")
    fun getAvailableTimes(@Body request: AvailableTimesRequest): Call<AvailableTimesResponse>

    @POST("/booking")
    fun createBooking(@Body request: CreateBookingRequest): Call<CreateBookingResponse>

    @POST("/booking/form")
    fun submitBookingForm(@Body request: BookingRequest): Call<ErrorResponse>

    /**
     * Retrofit leaves null arguments out of the query string, so any mix of carId, milage and
     * locationId can be sent; the key goes out spelled milage.
     */
    @GET("/booking/options")
    fun getBookingOptions(
        @Query("carId") carId: Int?,
        @Query("milage") milage: Int?,
        @Query("locationId") locationId: String?
    ): Call<ServiceBookingOptions>

    @GET("/booking/check-dms")
    fun checkDms(): Call<SuccessResponse>

    /**
     * Retrofit URL-encodes the id before putting it into the {id} segment.
     */
    @GET("/booking/{id}")
    fun getBooking(@Path("id") id: String): Call<BookingDetailsResponse>

    @DELETE("/booking/{id}")
    fun cancelBooking(@Path("id") id: String): Call<ErrorResponse>

    /**
     * id is nullable in the signature, but Retrofit rejects a null path value when it builds the
     * request, so callers must pass one; the body is the same CreateBookingRequest type that
     * createBooking sends.
     */
    @PUT("/booking/{id}")
    fun updateBooking(
        @Path("id") id: Int?,
        @Body request: CreateBookingRequest
    ): Call<CreateBookingResponse>

    @GET("/booking/locations")
    fun getBookingLocations(@Query("carId") carId: Int): Call<ServiceLocationsResult>
}
