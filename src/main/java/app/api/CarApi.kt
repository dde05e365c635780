/*
 * Declares Retrofit calls for cars and the current user: listing new cars, car details, listing
 * eligible cars, submitting a car ticket, and reading or updating the user. The details call takes
 * the car id as an Int and the ticket call takes it as a String; Retrofit places either one into
 * the {id} path segment. updateUser sends its body with PUT to the path id it is given.
 */
package app.api

import app.api.response.CarDetailsResponse
import app.api.response.EligibleFerrariCarsResponse
import app.api.response.GetMeResponse
import app.api.response.UpdateCarResponse
import app.api.response.UpdateProfileResponse
import app.api.response.CarsResponse
import app.model.CarEditRequest
import app.model.UpdateUser
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface CarApi {
    @GET("/mobile/new-cars")
    fun getCars(): Call<CarsResponse>

    @GET("/cars/{id}/details")
    fun getCarDetails(@Path("id") carId: Int): Call<CarDetailsResponse>

    @GET("/cars/eligible-ferrari-cars")
    fun getEligibleFerrariCars(): Call<EligibleFerrariCarsResponse>

    @POST("/cars/{id}/ticket")
    fun submitTicket(
        @Path("id") carId: String,
        @Body request: CarEditRequest
    ): Call<UpdateCarResponse>

    @GET("/users/me")
    fun getCurrentUser(): Call<GetMeResponse>

    @PUT("/users/{id}")
    fun updateUser(
        @Path("id") userId: String,
        @Body request: UpdateUser
    ): Call<UpdateProfileResponse>
}
