/*
 * Wraps two facade clients and the preferences store behind suspend functions that switch to
 * Dispatchers.IO and turn each ApiResponse into an onSuccess or onError callback. The user stored
 * in AppPreferences acts as a cache: getAppUser emits it first, then overwrites it only when the
 * fetched user differs, and getAppUser3 reads it synchronously. Five public string fields hold
 * user details in memory on this instance, and clearUserDetails resets them to empty strings. A
 * success response whose data is null invokes neither callback.
 */
package com.valdavel.motor.repository

import app.model.AppUser
import app.model.PaymentFormRequest
import app.model.PreScoringPaymentProvider
import app.api.response.ErrorResponse
import app.api.response.UrlHolder
import app.storage.AppPreferences
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.CarFacade
import app.api.client.TripFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PaymentRepository(
    private val profileClient: CarFacade,
    private val paymentClient: TripFacade,
    private val prefsHelper: AppPreferences,
) {

    /**
     * These live only on this instance; nothing here writes them to prefsHelper, so they do not
     * outlast it.
     */
    var emiratesId: String = ""
    var nationality: String = ""
    var address1: String = ""
    var address2: String = ""
    var emirate: String = ""


    /**
     * Clearing uses empty strings, not null, so a cleared field reads the same as one that was
     * never set.
     */
    fun clearUserDetails() {
        emiratesId = ""
        nationality = ""
        address1 = ""
        address2 = ""
        emirate = ""
    }

    /**
     * onSuccess may fire twice: first with the cached user, then again only if the backend user
     * differs from the cache. Callbacks run on the main thread.
     */
    suspend fun getAppUser(
        onError: (ErrorResponse) -> Unit,
        onSuccess: (AppUser) -> Unit,
    ) = withContext(Dispatchers.IO) {

        // emit the cached user first, then refresh it from the backend
        prefsHelper.appUser?.let {
            withContext(Dispatchers.Main) { onSuccess(it) }
        }

        // The fetch starts only after the cached emit finishes, so with no cached user this path
        // is the only source of onSuccess.
        profileClient.getCarList { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // Null data ends silently, and because the check uses !=, which calls equals,
                    // an equal user causes neither a write nor a second onSuccess.
                    response.data?.let { appUserResponse ->
                        if (prefsHelper.appUser != appUserResponse.user) {
                            prefsHelper.appUser = appUserResponse.user
                            // This call runs inside the client callback and is not wrapped in a
                            // Main context the way the cached emit above is.
                            onSuccess(appUserResponse.user)
                        }
                    }
                }

                is HttpFailure -> onError(response.errorResponse)
                is ExceptionFailure -> onError(response.error)
            }
        }
    }

    /**
     * Returns the cached user without any network call; the result may be null.
     */
    fun getAppUser3(): AppUser? {
        return prefsHelper.appUser
    }

    suspend fun getPreScoringPaymentProviders(
        paymentFormRequest: PaymentFormRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (PreScoringPaymentProvider) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Success with null data calls neither callback, so a caller waiting for exactly one
        // callback may never get it.
        paymentClient.startTrip(paymentFormRequest) { response ->
            when (response) {
                is ApiResponse.Success -> response.data?.let { res ->
                    onSuccess(res)
                }

                is HttpFailure -> onError(response.errorResponse)
                is ExceptionFailure -> onError(response.error)
            }
        }
    }

    suspend fun postPaymentForm(
        postTripRequest: PaymentFormRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (UrlHolder) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Mirrors the request above, but calls endTrip and delivers a UrlHolder on success.
        paymentClient.endTrip(postTripRequest) { response ->
            when (response) {
                is ApiResponse.Success -> response.data?.let { res ->
                    onSuccess(res)
                }

                is HttpFailure -> onError(response.errorResponse)
                is ExceptionFailure -> onError(response.error)
            }
        }
    }
}
