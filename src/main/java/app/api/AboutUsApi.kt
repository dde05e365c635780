/*
 * Declares the Retrofit call that fetches the about-us settings as an AboutUsResponse.
 */
package app.api

import app.api.response.AboutUsResponse
import retrofit2.Call
import retrofit2.http.GET

interface AboutUsApi {
    @GET("/settings/about-us")
    fun getAboutUs(): Call<AboutUsResponse>
}
