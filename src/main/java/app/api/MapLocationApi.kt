/*
 * Declares a location search and a map lookup whose latlng query is one preformatted string.
 */
package app.api

import app.api.response.GoogleAddressDetails
import app.api.response.LocationResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface MapLocationApi {
    @Headers("Content-Type: application/json")
    @POST("/locations/search")
    fun searchLocations(@Body request: Map<String, @JvmSuppressWildcards Any>): Call<LocationResponse>

    @GET("google-services/map")
    fun getMapLocation(@Query("latlng") params: String): Call<GoogleAddressDetails>
}
