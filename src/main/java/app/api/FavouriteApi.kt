/*
 * Declares Retrofit calls to toggle and list favourite cars for a userId query, which Retrofit
 * omits when null; the paths lack a leading slash, so they resolve below the base URL's path.
 */
package app.api

import app.api.response.ErrorResponse
import app.api.response.FavouriteCarListResponse
import app.model.FavouriteToggleRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.Query

interface FavouriteApi {
    @PATCH("stock-cars/favourite/toggle")
    fun toggleFavourite(
        @Query("userId") userId: Int?,
        @Body request: FavouriteToggleRequest
    ): Call<ErrorResponse>

    @GET("stock-cars/favourites/list")
    fun getFavourites(@Query("userId") userId: Int?): Call<FavouriteCarListResponse>
}
