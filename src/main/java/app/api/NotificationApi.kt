/*
 * Declares Retrofit calls for notifications: updating the push token, listing, updating, expiry
 * checks, marking one or all as read, marking a push notification read, and deletion. Calls for a
 * single notification put an Int id into the {id} path segment.
 */
package app.api

import app.api.response.ErrorResponse
import app.api.response.NotificationsListResponse
import app.model.NotificationObject
import app.model.PushTokenUpdateRequest
import app.model.ReadNotificationRequest
import app.model.ReadNotificationRequest2
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface NotificationApi {
    /**
     * Authorization and X-Session-Id are passed on each call, and Retrofit leaves out any header
     * whose value is null. The reply is a raw ResponseBody with no conversion, so the caller must
     * close it.
     */
    @POST("/users/update-pntoken")
    fun updatePushToken(
        @Body request: PushTokenUpdateRequest,
        @Header("Authorization") authHeader: String?,
        @Header("X-Session-Id") sessionId: String?
    ): Call<ResponseBody>

    @GET("/notifications")
    fun getNotifications(): Call<NotificationsListResponse>

    @PUT("/notifications/{id}")
    fun updateNotification(
        @Path("id") id: Int,
        @Body request: ReadNotificationRequest
    ): Call<NotificationObject>

    @PUT("/notifications/read-all")
    fun markAllRead(@Body request: ReadNotificationRequest): Call<NotificationsListResponse>

    @POST("/notifications/read-pn")
    fun markPushRead(@Body request: ReadNotificationRequest2): Call<ErrorResponse>

    @GET("/notifications/expiration-check/{id}")
    fun checkNotificationExpiration(@Path("id") id: Int): Call<ErrorResponse>

    @DELETE("/notifications/{id}")
    fun deleteNotification(@Path("id") id: Int): Call<ErrorResponse>
}
