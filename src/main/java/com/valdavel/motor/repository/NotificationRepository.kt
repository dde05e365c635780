/*
 * Wraps the notification and profile client calls in suspend functions that run on the IO
 * dispatcher and report results through onSuccess and onError callbacks. Each response is matched
 * over ApiResponse.Success, HttpFailure and ExceptionFailure, and every method except
 * updatePushToken ignores a success whose data is null. The notificationsDao holds a cached copy
 * of the notification list. getNotificationsList and readAllNotificationsList overwrite that cache
 * with server results. The app user and session id come from AppPreferences, and refreshAppUser
 * rewrites that user before triggering a push-token sync.
 */
package com.valdavel.motor.repository

import timber.log.Timber
import ae.branorio.entitiy.database.NotificationsDao
import app.model.AppUser
import app.model.NotificationExpirationCheckRequest
import app.model.NotificationObject
import app.model.ReadNotificationRequest
import app.model.ReadNotificationRequest2
import app.storage.AppPreferences
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.CarFacade
import app.api.client.NotificationFacade
import com.valdavel.motor.utils.FirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository class for handling notification-related operations.
 */
class NotificationRepository(
    private val notificationClient: NotificationFacade,
    private val profileClient: CarFacade,
    private val firebaseMessagingService: FirebaseMessagingService,
    private val prefsHelper: AppPreferences,
    private val notificationsDao: NotificationsDao
) {

    /**
     * Logs once per constructed instance.
     */
    init {
        Timber.d("Injection NotificationRepository")
    }

    // Check whether an app user is stored.
    fun hasAppUser() = getAppUser() != null

    // Delete a notification.
    suspend fun deleteNotification(
        id: Int,
        onSuccess: () -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Calls getNotification with the id, and a non-null success body only triggers
            // onSuccess, since the body itself is discarded.
            notificationClient.getNotification(id) { response ->
                when (response) {
                    is ApiResponse.Success -> response.data?.let { onSuccess() }
                    is HttpFailure -> onError(response.errorResponse)
                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    /**
     * Returns null when no user is stored, which is what hasAppUser tests.
     */
    fun getAppUser(): AppUser? {
        return prefsHelper.appUser
    }

    suspend fun getNotificationsList(
        onSuccess: (List<NotificationObject>) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // This is a var because the client callback reassigns it, and it is read from the
            // database before any network call.
            var notificationList = notificationsDao.getNotifications()

            // An empty cache skips this early delivery, so the caller first hears from the server.
            // A non-empty cache can lead to two onSuccess calls, the cached list on Main and then
            // the server list on whatever thread the client calls back on.
            if (notificationList.isNotEmpty()) {
                withContext(Dispatchers.Main) { onSuccess(notificationList) }
            }
            notificationClient.getNotifications { response ->
                when (response) {
                    is ApiResponse.Success -> response.data?.let {
                        // Skip the update when the server list matches the cached, non-empty one.
                        if (notificationList == it.notificationObjects && !it.notificationObjects.isNullOrEmpty()) return@let
                        else {
                            // The comparison uses list equality, element by element and in order.
                            // With cache [A,B] and server [A,B], nothing is written and no second
                            // callback fires. With server [A,B,C], the cache is replaced. With
                            // both lists empty, the check fails, so an empty list is stored and
                            // delivered.
                            notificationList = it.notificationObjects
                            // Clearing before inserting leaves the cache holding exactly the
                            // server list, with no leftover rows.
                            notificationsDao.clearNotifications()
                            notificationsDao.insertNotifications(notificationList)
                            onSuccess(it.notificationObjects)
                        }
                    }
                    is HttpFailure -> onError(response.errorResponse)
                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    // Send a notification expiration check request.
    suspend fun notificationExpirationCheck(
        request: NotificationExpirationCheckRequest,
        onSuccess: () -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Calls markNotificationRead with the request and reports only that a non-null body
            // arrived.
            notificationClient.markNotificationRead(request) { response ->
                when (response) {
                    is ApiResponse.Success -> response.data?.let { onSuccess() }
                    is HttpFailure -> onError(response.errorResponse)
                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    // Mark all notifications as read and fetch the updated list.
    suspend fun readAllNotificationsList(
        onSuccess: (List<NotificationObject>) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Sends ReadNotificationRequest(read = true) through updateNotificationSettings. The
            // returned list replaces the cache every time, without the equality check
            // getNotificationsList makes.
            notificationClient.updateNotificationSettings(ReadNotificationRequest(read = true)) { response ->
                when (response) {
                    is ApiResponse.Success -> response.data?.let {
                        val newList = it.notificationObjects
                        notificationsDao.clearNotifications()
                        notificationsDao.insertNotifications(newList)
                        onSuccess(it.notificationObjects)
                    }
                    is HttpFailure -> onError(response.errorResponse)
                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    // Read a notification and return its details.
    suspend fun readNotification(
        id: Int,
        onSuccess: (NotificationObject) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // The single NotificationObject from the response goes straight to onSuccess. The
            // cache is left unchanged, so the stored copy stays as it was until a list call
            // rewrites it.
            notificationClient.sendNotification(
                id,
                ReadNotificationRequest(true)
            ) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        response.data?.let {
                            onSuccess(it)
                        }
                    }

                    is HttpFailure -> onError(response.errorResponse)
                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    // Send a read request for a push notification.
    suspend fun readPnNotification(
        request: ReadNotificationRequest2,
        onSuccess: () -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Calls deleteNotification with the request and passes no body data to onSuccess.
            notificationClient.deleteNotification(request) { response ->
                when (response) {
                    is ApiResponse.Success -> response.data?.let { onSuccess() }
                    is HttpFailure -> onError(response.errorResponse)
                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    // Refresh and synchronize the app user details.
    suspend fun refreshAppUser() {
        withContext(Dispatchers.IO) {
            // The user comes from the getCarList response. Both failure branches are empty, so
            // callers get no signal and preferences keep the old user.
            profileClient.getCarList { response ->
                when (response) {
                    is ApiResponse.Success -> response.data?.let {
                        // Compares by equals and writes preferences only when the stored user
                        // differs.
                        if (prefsHelper.appUser != it.user) {
                            prefsHelper.appUser = it.user
                        }
                        // Runs after every non-null success, whether or not the user changed.
                        firebaseMessagingService.syncPnTokenOnStartup()
                    }
                    is HttpFailure -> {}
                    is ExceptionFailure -> {}
                }
            }
        }
    }

    // Update the push notification token.
    suspend fun updatePushToken(
        pnToken: String?,
        deviceId: String,
        deviceType: String?,
        onSuccess: () -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // The session id is read from preferences at call time, and a null pnToken or
            // deviceType is passed through as is.
            notificationClient.subscribeNotifications(
                pnToken,
                deviceId,
                deviceType,
                prefsHelper.sessionId
            ) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        Timber.e("Update push token successfully")
                        // Fires for any Success, including one with null data.
                        onSuccess()
                    }
                    is HttpFailure -> onError(response.errorResponse)
                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }
}
