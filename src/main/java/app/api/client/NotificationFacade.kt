/*
 * Maps notification actions onto NotificationApi calls and reports each outcome to onResult
 * through enqueueCall. Most methods forward their argument whole. markNotificationRead sends only
 * one field of its request, and subscribeNotifications splits its inputs between a request body
 * and two separate arguments. No state is held between calls.
 */
package app.api.client

import app.api.NotificationApi
import app.api.response.ErrorResponse
import app.api.response.NotificationsListResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.NotificationExpirationCheckRequest
import app.model.NotificationObject
import app.model.PushTokenUpdateRequest
import app.model.ReadNotificationRequest
import app.model.ReadNotificationRequest2
import okhttp3.ResponseBody

class NotificationFacade(private val service: NotificationApi) {

    /**
     * notificationId goes to deleteNotification, and the reply is typed as ErrorResponse.
     */
    fun getNotification(notificationId: Int, onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        service.deleteNotification(notificationId).enqueueCall(onResult)
    }

    fun getNotifications(onResult: (ApiResponse<NotificationsListResponse>) -> Unit) {
        service.getNotifications().enqueueCall(onResult)
    }

    fun markNotificationRead(
        notificationRequest: NotificationExpirationCheckRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        // Only notificationsId is taken from the request, so any other fields of
        // notificationRequest are not sent.
        service.checkNotificationExpiration(notificationRequest.notificationsId)
            .enqueueCall(onResult)
    }

    fun updateNotificationSettings(
        notificationRequest: ReadNotificationRequest,
        onResult: (ApiResponse<NotificationsListResponse>) -> Unit
    ) {
        service.markAllRead(notificationRequest).enqueueCall(onResult)
    }

    fun sendNotification(
        notificationId: Int,
        notificationRequest: ReadNotificationRequest,
        onResult: (ApiResponse<NotificationObject>) -> Unit
    ) {
        // notificationId and the request body go to updateNotification as two separate arguments,
        // and the reply is a single NotificationObject.
        service.updateNotification(notificationId, notificationRequest).enqueueCall(onResult)
    }

    fun deleteNotification(
        notificationId: ReadNotificationRequest2,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.markPushRead(notificationId).enqueueCall(onResult)
    }

    fun subscribeNotifications(
        token: String?,
        deviceId: String?,
        locale: String?,
        timeZone: String?,
        onResult: (ApiResponse<ResponseBody>) -> Unit
    ) {
        // token and deviceId form PushTokenUpdateRequest, while locale and timeZone are passed
        // beside it. All four may be null and are forwarded as they are.
        service.updatePushToken(PushTokenUpdateRequest(token, deviceId), locale, timeZone)
            .enqueueCall(onResult)
    }
}
