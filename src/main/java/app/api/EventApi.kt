/*
 * Declares Retrofit calls that list events, check one event's availability by a String id, and
 * post an event form; each returns a Call that sends nothing until it is executed or enqueued.
 */
package app.api

import app.api.response.CheckEventStatusResponse
import app.api.response.ErrorResponse
import app.api.response.EventsResponse
import app.model.PostEventBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface EventApi {
    @GET("/events/mobile")
    fun getMobileEvents(): Call<EventsResponse>

    @GET("/events/{id}/availability")
    fun getEventAvailability(@Path("id") id: String): Call<CheckEventStatusResponse>

    @POST("/events/form")
    fun submitEventForm(@Body request: PostEventBody): Call<ErrorResponse>
}
