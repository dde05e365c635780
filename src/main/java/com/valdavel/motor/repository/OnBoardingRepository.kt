/*
 * Wraps the onboarding account calls of AccountFacade in suspend functions and stores the sign-in
 * session. Each network method switches to Dispatchers.IO and passes the client a callback that
 * routes ApiResponse.Success to onSuccess, and HttpFailure or ExceptionFailure to onError. Callers
 * get results only through these callbacks. saveLoginSession is the one non-suspend public method.
 * It writes the token, user type and user into AppPreferences, then syncs the push token while
 * auto-init is disabled. Last, it resets the live topics so that only the topic for the current
 * locale is subscribed.
 */
package com.valdavel.motor.repository

import timber.log.Timber
import ae.branorio.common_ui.util.CommonUtils
import app.api.client.AccountFacade
import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import app.api.response.UserType
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.storage.AppPreferences
import com.valdavel.motor.utils.FirebaseMessagingHelper
import com.valdavel.motor.utils.FirebaseMessagingService
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no mutable state of its own. Session data lives in prefsHelper, and topic subscriptions
 * live in the FirebaseMessaging singleton.
 */
class OnBoardingRepository(
    private val onBoardingClient: AccountFacade,
    private val firebaseMessagingService: FirebaseMessagingService,
    private val prefsHelper: AppPreferences
) {

    init {
        Timber.d("Injection OnBoardingRepository")
    }

    /**
     * All four live topics go through unsubscribeFromTopic first, including the one picked as languageTopic. Only the
     * subscribeToTopic call on languageTopic gets a completion listener. The guest topics are never picked as
     * languageTopic.
     */
    private fun subscribeToTopics() {
        // Initialize Firebase Messaging instance
        val firebaseMessaging = FirebaseMessaging.getInstance()

        // Live topics for both languages and user types
        val topics = listOf(
            "atm_live_user_ar",
            "atm_live_user_en",
            "atm_live_guest_ar",
            "atm_live_guest_en"
        )

        // Language-specific topic based on current locale
        val languageTopic = if (CommonUtils.isArabicLocale()) {
            "atm_live_user_ar"
        } else {
            "atm_live_user_en"
        }

        // Run through every live topic first
        topics.forEach { topic ->
            firebaseMessaging.unsubscribeFromTopic(topic)
        }

        // Subscribe to language-specific topic with completion listener
        firebaseMessaging.subscribeToTopic(languageTopic)
            .addOnCompleteListener { task ->
                logTopicSubscription(languageTopic, task)
            }
    }

    /**
     * Both outcomes are logged at the same level, and only the message text differs, depending on
     * task.isSuccessful.
     */
    private fun logTopicSubscription(topic: String, task: Task<Void>) {
        // A failed subscription is only logged here and is not retried, so the device can end up
        // subscribed to none of the live topics.
        if (!task.isSuccessful)
            Timber.e("debugPrint Failed to subscribe to the $topic topic")
        else
            Timber.e("debugPrint Subscribed successfully to the $topic topic")
    }

    /**
     * Function for check phone of user
     */
    suspend fun checkPhoneValidity(
        phoneNumber: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (response: PhoneValidityResponse) -> Unit
    ) = withContext(Dispatchers.IO) {
        // The withContext block evaluates to the value of the client call, and that value becomes
        // this function's return value. Results reach the caller only through onError or
        // onSuccess.
        onBoardingClient.getAccountInfo(phoneNumber) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // When Success carries null data, return@getAccountInfo leaves the lambda
                    // early, so neither onSuccess nor onError is called for that response.
                    onSuccess(response.data ?: return@getAccountInfo)
                }

                is HttpFailure -> {
                    // HTTP-level failures pass their errorResponse on. ExceptionFailure below
                    // reuses the same callback, so onError alone does not tell the caller which
                    // kind of failure happened.
                    onError(response.errorResponse)
                }

                is ExceptionFailure -> {
                    onError(response.error)
                }
            }
        }
    }

    /**
     * Stores the session from a sign-in response
     */
    fun saveLoginSession(
        response: SigninResponse
    ) {
        // Auto-init stays disabled while the session fields are written and syncPnTokenOnStartup
        // runs. It is turned back on only after that call returns.
        FirebaseMessagingHelper.disableAutoInit()

        // The stored value includes the scheme prefix. For example, a token of abc123 is stored as
        // "Bearer abc123".
        prefsHelper.accessToken = "Bearer " + response.token
        // isInvitee true stores UserType.INVITEE. Any other value stores UserType.USER.
        prefsHelper.userType = if (response.isInvitee) UserType.INVITEE else UserType.USER
        prefsHelper.appUser = response.user

        // Called only after all three preference fields hold the new session's values.
        firebaseMessagingService.syncPnTokenOnStartup()

        // Enable Auto Initialization.
        FirebaseMessagingHelper.enableAutoInit()

        // Topic changes run last and are asynchronous, so this method returns before the subscribe
        // task completes.
        subscribeToTopics()
    }

    /**
     * Sends a help center request
     */
    suspend fun helpCenter(
        name: String,
        email: String,
        message: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) = withContext(Dispatchers.IO) {
        // The client method is addVehicle, and it receives the name, email and message in that
        // order.
        onBoardingClient.addVehicle(name, email, message) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // No data is read from Success, so a Success with null data still calls
                    // onSuccess, unlike checkPhoneValidity and doSignIn.
                    onSuccess()
                }

                is HttpFailure -> {
                    onError(response.errorResponse)
                }

                is ExceptionFailure -> {
                    onError(response.error)
                }
            }
        }
    }

    /**
     * Function for phone of resend otp
     */
    suspend fun resendOTP(
        phoneNumber: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) = withContext(Dispatchers.IO) {
        // Delegates to resetPassword with only the phone number, and reports success with no
        // payload.
        onBoardingClient.resetPassword(phoneNumber) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    onSuccess()
                }

                is HttpFailure -> {
                    onError(response.errorResponse)
                }

                is ExceptionFailure -> {
                    onError(response.error)
                }
            }
        }
    }

    /**
     * Function for phone of validate otp
     */
    suspend fun validateOTP(
        phoneNumber: String,
        otp: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) = withContext(Dispatchers.IO) {
        // The phone number and the OTP are passed in that order. Success ends the flow with no
        // data returned.
        onBoardingClient.confirmPhoneNumber(phoneNumber, otp) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    onSuccess()
                }

                is HttpFailure -> {
                    onError(response.errorResponse)
                }

                is ExceptionFailure -> {
                    onError(response.error)
                }
            }
        }
    }

    /**
     * Function for phone of verify Sign PIN
     */
    suspend fun doSignIn(
        phoneNumber: String,
        pin: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (response: SigninResponse) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Sends the phone number and the PIN to checkPin. The SigninResponse given to onSuccess is
        // not saved here; the caller must pass it to saveLoginSession to store the session.
        onBoardingClient.checkPin(
            phoneNumber,
            pin,
        ) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // As in checkPhoneValidity, null data on Success returns from the lambda
                    // without calling either callback.
                    onSuccess(response.data ?: return@checkPin)
                }

                is HttpFailure -> {
                    onError(response.errorResponse)
                }

                is ExceptionFailure -> {
                    onError(response.error)
                }
            }
        }
    }


    /**
     * Requests an OTP for the phone number
     */
    suspend fun callOtp(
        phoneNumber: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) =
        withContext(Dispatchers.IO) {
            // Sends a verification code for the phone number. This is the only method whose
            // withContext starts on its own line, and it behaves the same as the others.
            onBoardingClient.sendVerificationCode(phoneNumber) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }

                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }

                    is ExceptionFailure -> {
                        onError(response.error)
                    }
                }
            }
        }

    /**
     * Function for phone of Reset PIN
     */
    suspend fun resetPin(
        phoneNumber: String,
        token: String,
        pin: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (response: SigninResponse) -> Unit
    ) = withContext(Dispatchers.IO) {
        // The phone number, token and new PIN go to loginWithPin in that order.
        onBoardingClient.loginWithPin(phoneNumber, token, pin) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // A non-null SigninResponse goes to onSuccess. Null data produces no callback.
                    onSuccess(response.data ?: return@loginWithPin)
                }

                is HttpFailure -> {
                    onError(response.errorResponse)
                }

                is ExceptionFailure -> {
                    onError(response.error)
                }
            }
        }
    }


    /**
     * Sends a conflict request
     */
    suspend fun conflictRequest(
        cpr: String,
        policyNumber: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) = withContext(Dispatchers.IO) {
        // Passes cpr and then policyNumber to registerAccount. Success and both failure kinds are
        // mapped to the callbacks the same way as in the other methods.
        onBoardingClient.registerAccount(cpr, policyNumber) { response ->
            when (response) {
                is ApiResponse.Success -> {
                    onSuccess()
                }

                is HttpFailure -> {
                    onError(response.errorResponse)
                }

                is ExceptionFailure -> {
                    onError(response.error)
                }
            }
        }
    }

}
