/*
 * Runs booking operations through a BookingFacade and turns each result into a call to one of two
 * caller lambdas. Each suspend method moves to Dispatchers.IO, passes its arguments to a single
 * facade call, and sorts the callback's result. ApiResponse.Success goes to onSuccess,
 * HttpFailure's errorResponse or ExceptionFailure's error goes to onError. Two methods also wrap
 * the call in setLoading(true) and setLoading(false). Nothing switches back to the caller's
 * dispatcher before the lambdas run.
 */
package com.valdavel.motor.repository

import app.model.BookFerrariDropOffRequest
import app.model.FerrariAvailableTimesRequest
import app.model.FerrariBooking
import app.model.FerrariCreateBookingRequest
import app.model.SubmitServicesRequest
import app.api.response.AvailableTimesResponse
import app.api.response.ErrorResponse
import app.api.response.FerrariServicesOptionsResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.BookingFacade
import app.api.FerrariBookingApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class FerrariServicesRepository(
    private val ferrariServicesClient: BookingFacade,
    private val ferrariServicesService: FerrariBookingApi
) {

    init {
        Timber.d("Injection LocationRepository")
    }

    suspend fun getFerrariServiceOptions(
        id: Int?,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (FerrariServicesOptionsResponse) -> Unit
    ) {
        // withContext suspends the caller until this block returns, and the block is where the
        // facade call is made.
        withContext(Dispatchers.IO) {
            setLoading(true)
            // A null id is passed to the facade unchanged, with no check here.
            ferrariServicesClient.getBookingStatus(bookingId = id) {
                // This runs before the when, so loading is cleared for every outcome, including a
                // null payload.
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        // If data is null, the return leaves only the callback lambda, so the
                        // caller gets neither onSuccess nor onError.
                        onSuccess(it.data ?: return@getBookingStatus)
                    }
                    is HttpFailure -> {
                        onError(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(it.error)
                    }
                }
            }
        }
    }

    suspend fun getFerrariAvailableTimes(
        request: FerrariAvailableTimesRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (AvailableTimesResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // Unlike getFerrariServiceOptions, no loading flag is set around this call.
            ferrariServicesClient.createBooking(request = request) {
                when (it) {
                    is ApiResponse.Success -> {
                        // A null data payload returns from the lambda, so no callback reaches the
                        // caller.
                        onSuccess(it.data ?: return@createBooking)
                    }
                    is HttpFailure -> {
                        onError(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(it.error)
                    }
                }
            }
        }
    }

    suspend fun submitFerrariServicesOptions(
        id: Int?,
        request: SubmitServicesRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            setLoading(true)
            // Both id and request go to the facade, and any payload from the response is ignored.
            ferrariServicesClient.getBookingHistory(bookingId = id, request = request) {
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        // Success only signals completion, so callers get no response data.
                        onSuccess()
                    }
                    is HttpFailure -> {
                        onError(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(it.error)
                    }
                }
            }
        }
    }

    suspend fun submitFerrariServicesDropOff(
        request: BookFerrariDropOffRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // There is no setLoading bracket here, so loading stays as the caller left it.
            ferrariServicesClient.updateBooking(request = request) {
                when (it) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }
                    is HttpFailure -> {
                        onError(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(it.error)
                    }
                }
            }
        }
    }

    suspend fun cancelFerrariBooking(
        bookingId: String,
        onError: (ErrorResponse) -> Unit,
        onSuccess: () -> Unit
    ) {
        withContext(Dispatchers.IO) {
            // The booking id is a non-null String here, while the other id parameters are Int?.
            ferrariServicesClient.getBooking(bookingId = bookingId) {
                when (it) {
                    is ApiResponse.Success -> {
                        onSuccess()
                    }
                    is HttpFailure -> {
                        onError(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(it.error)
                    }
                }
            }
        }
    }

    suspend fun createFerrariBooking(
        request: FerrariCreateBookingRequest,
        onError: (ErrorResponse) -> Unit,
        onSuccess: (FerrariBooking) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            ferrariServicesClient.estimatePrice(request = request) {
                when (it) {
                    is ApiResponse.Success -> {
                        // Both levels must be non-null. If the outer data is present but its inner
                        // data is null, the second return exits the lambda and neither callback
                        // fires.
                        onSuccess((it.data ?: return@estimatePrice).data ?: return@estimatePrice)
                    }
                    is HttpFailure -> {
                        onError(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(it.error)
                    }
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {
    }
}
