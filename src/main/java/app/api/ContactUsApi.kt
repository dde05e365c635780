/*
 * Declares two Retrofit calls: a GET for contact details and a POST that sends an EmailRequest to
 * the email-us endpoint and reads the reply as ErrorResponse.
 */
package app.api

import app.api.response.ContactResponse
import app.api.response.ErrorResponse
import app.model.EmailRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface ContactUsApi {
    @GET("/contact-us")
    fun getContactUs(): Call<ContactResponse>

    @POST("/contact-us/email-us")
    fun emailUs(@Body request: EmailRequest): Call<ErrorResponse>
}
