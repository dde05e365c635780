/*
 * Declares a version-check POST with no body, which Retrofit sends empty, and a DELETE on /users
 * that has no id in its path.
 */
package app.api

import app.api.response.ErrorResponse
import app.api.response.SessionResponse
import retrofit2.Call
import retrofit2.http.DELETE
import retrofit2.http.POST

interface SettingsApi {
    @POST("/settings/check-version")
    fun checkVersion(): Call<SessionResponse>

    @DELETE("/users")
    fun deleteUser(): Call<ErrorResponse>
}
