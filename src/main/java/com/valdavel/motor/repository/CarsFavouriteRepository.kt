/*
 * Sends favourite toggles and favourite-list requests for the current app user to a service
 * client, then turns the client's result callback into success or error callbacks. Each method
 * reads the stored user on the IO dispatcher and passes its id to the client. That id is null when
 * no user is stored. Inside the client's callback, each method clears the loading hook, then sorts
 * the result into success, HTTP failure or exception failure.
 */
package com.valdavel.motor.repository

import app.api.response.ErrorResponse
import app.api.response.FavouriteCarListResponse
import app.storage.AppPreferences
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.ServiceApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CarsFavouriteRepository(
    private val carsFavouriteClient: ServiceApi,
    private val prefsHelper: AppPreferences
) {

    suspend fun favouriteToggle(
        carId: Int,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val user = prefsHelper.getAppUser()
            carsFavouriteClient.toggleFavourite(user?.id, carId) {
                setLoading(false)
                if (it is ApiResponse.Success) {
                    // A success with a null body triggers neither callback, so the caller gets no
                    // signal in that case.
                    if (it.data != null) onSuccess()
                } else if (it is HttpFailure) {
                    onError(it.errorResponse)
                } else if (it is ExceptionFailure) {
                    onError(it.error)
                }
            }
        }
    }

    suspend fun getFavouriteCarList(
        onError: (ErrorResponse) -> Unit,
        onSuccess: (FavouriteCarListResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            val user = prefsHelper.getAppUser()
            carsFavouriteClient.getFavourites(user?.id) {
                setLoading(false)
                if (it is ApiResponse.Success) {
                    // A null body returns only from the client callback, so neither onSuccess nor
                    // onError is called.
                    val results = it.data ?: return@getFavourites
                    onSuccess(results)
                } else if (it is HttpFailure) {
                    onError(it.errorResponse)
                } else if (it is ExceptionFailure) {
                    onError(it.error)
                }
            }
        }
    }

    // Loading-state hook; does nothing here.
    fun setLoading(loading: Boolean) {
    }

}
