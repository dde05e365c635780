/*
 * Wraps the settings facade, the push messaging service and the preferences store. Network calls
 * run on Dispatchers.IO and map each ApiResponse to onSuccess or onError. fetchAppVersion clears
 * the stored session id before its request and saves the new one only on success. Push state lives
 * in prefsHelper, and togglePushNotifications flips it and then turns messaging auto-init on or
 * off to match.
 */
package com.valdavel.motor.repository

import app.api.response.ErrorResponse
import app.api.response.SessionResponse
import app.storage.AppPreferences
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.SettingsFacade
import com.valdavel.motor.utils.FirebaseMessagingHelper
import com.valdavel.motor.utils.FirebaseMessagingService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SettingsRepository(
    private val settingsClient: SettingsFacade,
    private val firebaseMessagingService: FirebaseMessagingService,
    private val prefsHelper: AppPreferences,
) {

    suspend fun deleteUser(
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit,
    ) = withContext(Dispatchers.IO) {

        // Success is reported without reading the response data, so even a null body counts as
        // success.
        settingsClient.getSettings { response ->
            when (response) {
                is ApiResponse.Success -> onSuccess()
                is HttpFailure -> onError(response.errorResponse)
                is ExceptionFailure -> onError(response.error)
            }
        }
    }

    fun isPushNotificationsEnabled() = prefsHelper.pushNotificationsStatus

    fun togglePushNotifications() {
        prefsHelper.togglePushNotificationsStatus()

        // The status is read after the toggle, so this branch follows the new value.
        if (prefsHelper.pushNotificationsStatus) {
            FirebaseMessagingHelper.enableAutoInit()
        } else {
            // The backend token deletion runs only when an access token is stored, and that token
            // is passed as the id.
            val userId = prefsHelper.accessToken
            userId?.also {
                firebaseMessagingService.deletePnTokenFromBackend(userId)
            }
            FirebaseMessagingHelper.disableAutoInit()
        }
    }

    suspend fun fetchAppVersion(
        onError: (ErrorResponse) -> Unit,
        onSuccess: (SessionResponse) -> Unit
    ) = withContext(Dispatchers.IO) {
        // lets clean saved sessionId
        prefsHelper.sessionId = null

        // On failure or null data the session id stays null from the reset above.
        settingsClient.getAppConfig { response ->
            when (response) {
                is ApiResponse.Success -> {
                    response.data?.let { res ->
                        prefsHelper.sessionId = res.sessionId
                        onSuccess(res)
                    }
                }

                is HttpFailure -> onError(response.errorResponse)
                is ExceptionFailure -> onError(response.error)
            }
        }
    }
}
