/*
 * Backs the splash flow and a settings screen. At construction it checks the app version through
 * SettingsRepository and seeds the push-notification flag. Results reach the UI only through the
 * MutableLiveData fields, which the caller observes. Push-token refresh, topic subscription and
 * account deletion are started by the caller. They report back through Firebase listeners or the
 * repository's error and success lambdas, while stored user, tokens and flags live in
 * AppPreferences.
 */
package com.valdavel.motor.ui.splash

import ae.branorio.common_ui.util.CommonUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.AppUser
import app.storage.AppPreferences
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.NotificationRepository
import com.valdavel.motor.repository.SettingsRepository
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.launch
import timber.log.Timber

class SettingsViewModel(
    private val settingsRepository: SettingsRepository,
    private val notificationRepository: NotificationRepository,
    private val mPrefsHelper: AppPreferences
) : LiveCoroutinesViewModel() {

    /**
     * Set to true only when the version fetch succeeds; a failed fetch fills versionError instead.
     */
    private val loginStatus = MutableLiveData<Boolean>()
    private val userDeleted = MutableLiveData<Boolean>()
    private val versionError = MutableLiveData<ErrorResponse>()
    private val deleteError = MutableLiveData<ErrorResponse>()
    /**
     * True while a delete request is in flight; both delete callbacks reset it to false.
     */
    private var deleting = MutableLiveData(false)
    /**
     * Holds the push-notifications setting from SettingsRepository, not a delete result;
     * loadSettings and refreshSettings write it.
     */
    private val deleteConfirmed = MutableLiveData<Boolean>()
    private val deepLinkUrl = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            // The first lambda receives the failure and the second runs on success; the splash
            // screen observes both outcomes.
            settingsRepository.fetchAppVersion({
                versionError.value = it
            }) {
                loginStatus.value = true
            }
        }
        loadSettings()
    }

    /**
     * A null result is treated as a guest by subscribeToTopics.
     */
    fun getAppUser(): AppUser? {
        return mPrefsHelper.getAppUser()
    }

    val versionErrorLiveData: MutableLiveData<ErrorResponse>
        get() = versionError

    val loginStatusLiveData: MutableLiveData<Boolean>
        get() = loginStatus

    fun getDeleteErrorLiveData(): MutableLiveData<ErrorResponse> {
        return deleteError
    }

    fun getUserDeletedLiveData(): MutableLiveData<Boolean> {
        return userDeleted
    }

    fun isFirstLogin(): Boolean {
        return mPrefsHelper.getIsFirstLogin()
    }

    fun getDeepLinkLiveData(): MutableLiveData<String> {
        return deepLinkUrl
    }

    fun getDeletingLiveData(): MutableLiveData<Boolean> {
        return deleting
    }

    fun getDeleteConfirmedLiveData(): MutableLiveData<Boolean> {
        return deleteConfirmed
    }

    private fun loadSettings() {
        deleteConfirmed.value = settingsRepository.isPushNotificationsEnabled()
    }

    fun deleteUser() {
        // Raised before the coroutine starts, so observers see the busy state at once.
        deleting.value = true
        // Launch coroutine in viewModelScope
        viewModelScope.launch {
            settingsRepository.deleteUser(
                {
                    deleteError.value = it
                    deleting.value = false
                },
                {
                    userDeleted.value = true
                    deleting.value = false
                }
            )
        }
    }

    fun fetchPushToken() {
        // Only a successful token request is handled; a failure triggers nothing further.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token -> onPushTokenReceived(token) }
    }

    private fun onPushTokenReceived(token: String) {
        // Read before the new token is stored, so the server call can name the token being
        // replaced.
        val oldPushToken = mPrefsHelper.getPushToken()
        // With no user, or with push notifications off, nothing is sent and the stored token is
        // not updated, so a later call still passes that older token.
        if (notificationRepository.hasAppUser()) {
            viewModelScope.launch {
                if (mPrefsHelper.getPushNotificationsStatus()) {
                    val accessToken = mPrefsHelper.getAccessToken()
                    notificationRepository.updatePushToken(
                        oldPushToken,
                        token,
                        accessToken,
                        onSuccess = { },
                        onError = { }
                    )
                    // Runs after updatePushToken returns, whatever its outcome, since both
                    // callbacks are empty.
                    mPrefsHelper.setPushToken(token)
                }
            }
        }
    }

    fun saveAppVersion() {
        mPrefsHelper.setAppVersion("6.2")
    }

    fun subscribeToTopics() {

        // Leave every topic first, then join the ones for the current locale and user type
        FirebaseMessaging.getInstance().unsubscribeFromTopic("atm_live_ar")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("atm_live_en")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("atm_live_user_ar")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("atm_live_user_en")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("atm_live_guest_ar")
        FirebaseMessaging.getInstance().unsubscribeFromTopic("atm_live_guest_en")

        // One locale topic and one audience topic are joined. For example, an Arabic locale with a
        // stored user gives atm_live_ar and atm_live_user_ar, and English with no user gives
        // atm_live_en and atm_live_guest_en.
        val topic = if (CommonUtils.isArabicLocale()) {
            "atm_live_ar"
        } else {
            "atm_live_en"
        }
        FirebaseMessaging.getInstance().subscribeToTopic(
            topic
        ).addOnCompleteListener { handleSettingSubscription(topic, it) }

        val specificTopice = if (getAppUser() != null) {
            if (CommonUtils.isArabicLocale()) {
                "atm_live_user_ar"
            } else {
                "atm_live_user_en"
            }
        } else {
            if (CommonUtils.isArabicLocale()) {
                "atm_live_guest_ar"
            } else {
                "atm_live_guest_en"
            }
        }

        FirebaseMessaging.getInstance().subscribeToTopic(specificTopice).addOnCompleteListener {
            handleSpeceficSubScription(
                specificTopice,
                it
            )
        }
    }

    /**
     * Logs both outcomes at error level; the result changes no state.
     */
    private fun handleSettingSubscription(topic: String, task: com.google.android.gms.tasks.Task<Void>) {
        if (!task.isSuccessful) {
            Timber.e("debugPrint setting Failed to subscribe to the $topic topic")
        } else {
            Timber.e("debugPrint setting Subscribed successfully to the $topic topic")
        }
    }

    private fun handleSpeceficSubScription(topic: String, task: com.google.android.gms.tasks.Task<Void>) {
        if (!task.isSuccessful) {
            Timber.e("debugPrint specific, Failed to subscribe to the $topic topic")
        } else {
            Timber.e("debugPrint specific, Subscribed successfully to the $topic topic")
        }
    }

    fun refreshSettings() {
        // Toggles first and then re-reads, so deleteConfirmed shows the value after the flip.
        settingsRepository.togglePushNotifications()
        deleteConfirmed.value = settingsRepository.isPushNotificationsEnabled()
    }
}
