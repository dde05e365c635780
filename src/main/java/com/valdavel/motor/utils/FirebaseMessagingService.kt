/*
 * Keeps the backend's copy of the device push token in step with Firebase and routes incoming push
 * messages. Token work runs in coroutines on the main dispatcher under one Job, which onDestroy
 * cancels. Each sync reads the stored token first and sends it, with the new token and the stored
 * access token, through NotificationRepository. It then saves the new token locally. Nothing is
 * sent when the repository reports no app user. An incoming message becomes either an in-app
 * EventBus event or a system notification.
 */
package com.valdavel.motor.utils

import app.model.InAppNotification
import com.valdavel.motor.utils.PushTokenStore
import com.valdavel.motor.repository.NotificationRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.inject
import timber.log.Timber

class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    // ====================================================
    // region Coroutines
    // ====================================================

    private val job = Job()

    /**
     * Coroutines here are children of job, so cancelling it in onDestroy stops any token request
     * still running.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    // endregion Coroutines

    // ====================================================
    // region Properties
    // ====================================================

    private val tokenRepositoryLazy by inject<NotificationRepository>()

    private val pushTokenStoreLazy by inject<PushTokenStore>()

    // endregion Properties


    val pushToken
        get() = pushTokenStoreLazy.pushToken

    // ====================================================
    // region sendRegistration
    // ====================================================

    private fun sendRegistrationToServer(token: String?) {

        if (null == token || tokenRepositoryLazy.hasAppUser().not()) return

        // Read before the launch so the backend receives the old token together with the new one.
        val mCurrentToken = pushTokenStoreLazy.pushToken

        scope.launch {
            tokenRepositoryLazy.updatePushToken(mCurrentToken, token, pushTokenStoreLazy.accessToken, onSuccess = {
            }, onError = {

            })

            // Stored after updatePushToken returns, whether it reported success or error, because
            // both callbacks are empty.
            pushTokenStoreLazy.pushToken = token
        }

    }
    // endregion sendRegistration

    // ====================================================
    // region Sync Token
    // ====================================================

    /**
     * syncs the latest pn token with the backend
     * @param latestToken the latest pn token
     */
    private fun syncPnTokenWithBackend(
        latestToken: String
    ) {

        val mCurrentToken = pushTokenStoreLazy.pushToken

        if (tokenRepositoryLazy.hasAppUser().not()) return

        scope.launch {
            // Checked inside the coroutine, so a disabled push setting skips both the request and
            // the local update.
            if (pushTokenStoreLazy.pushNotificationsStatus) {
                tokenRepositoryLazy.updatePushToken(
                    mCurrentToken, latestToken, pushTokenStoreLazy.accessToken, onSuccess = {
                    }, onError = {

                    })
                pushTokenStoreLazy.pushToken = latestToken
            }
        }
    }


    /**
     * fetches the current Firebase token and syncs it with the backend
     */
    fun syncPnTokenOnStartup() {
        // There is no failure listener, so if the token fetch fails no sync happens.
        FirebaseMessaging.getInstance().token.addOnSuccessListener {
            syncPnTokenWithBackend(it)
        }
    }

    /**
     * deletes the pn token from the backend
     * @param token the access token sent with the request
     */
    fun deletePnTokenFromBackend(
        token: String?
    ): Job {

        val mCurrentToken = pushTokenStoreLazy.pushToken

        // Returns the Job so a caller can wait for the request to finish; the locally stored token
        // is left unchanged.
        return scope.launch {
            tokenRepositoryLazy.updatePushToken(
                mCurrentToken,
                "",
                token,
                onSuccess = {

                },
                onError = {

                })

        }
    }
    // endregion Sync Token

    override fun onDestroy() {
        job.cancel()
        super.onDestroy()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // A data-only message has no notification part, so title and body fall back to empty
        // strings.
        val title = remoteMessage.notification?.title ?: ""
        val body = remoteMessage.notification?.body ?: ""
        val payload = remoteMessage.data
        Timber.e("push_notification + %s", payload)
        // When PushNotifier reports it is enabled for the application, the message goes to
        // EventBus subscribers instead of the system tray.
        if (PushNotifier.instance.isEnabled(application)) {
            EventBus.getDefault().post(InAppNotification(title, body))
        } else {
            val intent = remoteMessage.toIntent()
            PushNotifier.instance.showNotification(title, body, intent, this)
        }
    }

    override fun onNewToken(token: String) {
        Timber.e("Refreshed token")
        if (pushTokenStoreLazy.pushNotificationsStatus) sendRegistrationToServer(token)
    }
}
