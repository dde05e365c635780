/*
 * Wraps the about-us endpoint so that callers get its result asynchronously, as one ApiResponse
 * passed to a callback.
 */
package app.api.client

import app.api.AboutUsApi
import app.api.response.AboutUsResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall

class AuthApi(private val service: AboutUsApi) {

    fun getAboutUs(onResult: (ApiResponse<AboutUsResponse>) -> Unit) {
        service.getAboutUs().enqueueCall(onResult)
    }

}
