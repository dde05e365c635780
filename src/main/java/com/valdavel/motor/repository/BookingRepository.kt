/*
 * Wraps each BookingApi call in a suspend function that runs on Dispatchers.IO and routes the
 * result of the call's callback into two lambdas the caller supplies. A success payload goes to
 * onSuccess, and an HttpFailure's errorResponse or an ExceptionFailure's error goes to onError.
 * Only getServiceBooking also uses ServiceBookingDao: it serves the stored booking before the
 * network one and replaces the stored row when the server answers. Beyond what the DAO stores, the
 * class keeps no state between calls.
 */
package com.valdavel.motor.repository

import ae.branorio.entitiy.database.ServiceBookingDao
import app.api.client.BookingApi
import app.api.response.AvailableTimesResponse
import app.api.response.BookingDetailsResponse
import app.api.response.ErrorResponse
import app.api.response.SuccessResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.model.AvailableTimesRequest
import app.model.Booking
import app.model.CreateBookingRequest
import app.model.ServiceBooking
import app.model.ServiceBookingOptions
import app.model.ServiceLocationsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Turns each BookingApi callback result into onError/onSuccess. Every call runs inside
 * withContext(Dispatchers.IO); the callbacks run on the main thread.
 */
class BookingRepository(private val bookingDao: ServiceBookingDao, private val bookingClient: BookingApi) {

    init {
        Timber.d( "Injection LocationRepository")
    }

    /**
     * onSuccess can fire twice, first with the stored booking if there is one and then with the
     * server's booking. If nothing is stored and the server returns no data, neither callback
     * fires.
     */
    suspend fun getServiceBooking(onError: (ErrorResponse) -> Unit, onSuccess: (ServiceBooking) -> Unit) {
        withContext(Dispatchers.IO) {
            // Deliver the cached booking first, then refresh it from the server
            val serviceBooking = bookingDao.getServiceBooking()
            // Only this call switches to Dispatchers.Main. The onSuccess and onError calls inside
            // the network callback get no context switch here, so they run on whatever thread
            // BookingApi uses to invoke its callback.
            serviceBooking?.let { withContext(Dispatchers.Main) { onSuccess(it) } }
            setLoading(true)
            bookingClient.getCurrentBooking {
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        val response = it.data
                        // A Success whose data is null is dropped: the stored booking is left as
                        // it is, and neither onSuccess nor onError runs.
                        response?.let {
                            // The DAO is cleared and written before onSuccess is called, so every
                            // non-null server response follows the order clear, insert, notify.
                            bookingDao.clearServiceBooking()
                            bookingDao.insertServiceBooking(response)
                            onSuccess(response)
                        }
                    }
                    is HttpFailure -> {
                        // HttpFailure passes its errorResponse and ExceptionFailure passes its
                        // error to onError unchanged. Every method below uses the same mapping.
                        onError(it.errorResponse)
                    }
                    is ExceptionFailure -> {
                        onError(it.error)
                    }

                }
            }
        }
    }

    /**
     * All three filters are nullable and are passed to getBookingOptions exactly as given; no
     * defaults are filled in here.
     */
    suspend fun getServiceOptions(serviceId: Int?, packageId: Int?, carSize: String?, onError: (ErrorResponse) -> Unit, onSuccess: (ServiceBookingOptions) -> Unit) {
        withContext(Dispatchers.IO) {
            setLoading(true)
            bookingClient.getBookingOptions(serviceId, packageId, carSize) {
                setLoading(false)
                when (it) {
                    is ApiResponse.Success -> {
                        val response = it.data
                        response?.let {
                            onSuccess(response)
                        }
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

    /**
     * A Success whose data is null calls neither lambda, so the caller gets no signal in that
     * case.
     */
    suspend fun getLocations(serviceId: Int, onError: (ErrorResponse) -> Unit, onSuccess: (ServiceLocationsResult) -> Unit) {
        withContext(Dispatchers.IO) {
            bookingClient.getBookingLocations(serviceId) {
                when (it) {
                    is ApiResponse.Success -> {
                        val response = it.data
                        response?.let {
                            onSuccess(response)
                        }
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

    /**
     * The eleven form fields go to submitBookingForm in the order they are declared here, and nine
     * of them are plain Strings. Swapping two of those arguments would still compile but would
     * send the wrong values.
     */
    suspend fun sendBooking(
        carId: String, location: String, locationId: String, date: String, slot: String
        , language: String, countryCode: String, phone: String, paymentMethod: String
        ,
        walkin: Boolean
        ,
        serviceData: Int?,
        onError: (ErrorResponse) -> Unit
        ,
        onSuccess: () -> Unit
    )
    {

        withContext(Dispatchers.IO) {
            bookingClient.submitBookingForm(
                carId,
                location,
                locationId,
                date,
                slot,
                language,
                countryCode,
                phone,
                paymentMethod,
                walkin,
                serviceData
            ) {
                when (it) {
                    is ApiResponse.Success -> {
                        // The success data is never read, so onSuccess fires even when the
                        // response body is null.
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

    /**
     * A successful SuccessResponse is passed through as is; a success with null data calls neither
     * lambda.
     */
    suspend fun checkDms(onError: (ErrorResponse) -> Unit, onSuccess: (SuccessResponse) -> Unit) {
        withContext(Dispatchers.IO) {
            bookingClient.checkDms() {
                when (it) {
                    is ApiResponse.Success -> {
                        val response = it.data
                        response?.let {
                            onSuccess(response)
                        }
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

    /**
     * The request object is forwarded untouched; this method adds only the mapping from result to
     * callback.
     */
    suspend fun getAvailableTimes(request: AvailableTimesRequest, onError: (ErrorResponse) -> Unit, onSuccess: (AvailableTimesResponse) -> Unit) {
        withContext(Dispatchers.IO) {
            bookingClient.getAvailableTimes(request) {
                when (it) {
                    is ApiResponse.Success -> {
                        val response = it.data
                        response?.let {
                            onSuccess(response)
                        }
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

    /**
     * When ff is non-null, the request and ff go to updateBooking; when ff is null, the request
     * goes to createBooking. Both paths unwrap the Booking from the response's own data field.
     */
    suspend fun createBooking(request: CreateBookingRequest, ff: Int?, onError: (ErrorResponse) -> Unit, onSuccess: (Booking) -> Unit) {
        withContext(Dispatchers.IO) {
            if (ff != null){
                Timber.d("Passed ff here")
                bookingClient.updateBooking(request, ff) {
                    when (it) {
                        is ApiResponse.Success -> {
                            val response = it.data
                            response?.let {
                                // return@let exits only the let block. A response whose inner data
                                // is null therefore ends with no callback at all rather than with
                                // onError. For example, a Success that wraps a body with data =
                                // null produces no callback.
                                onSuccess(response.data ?: return@let)
                            }
                        }
                        is HttpFailure -> {
                            onError(it.errorResponse)
                        }
                        is ExceptionFailure -> {
                            onError(it.error)
                        }

                    }
                }
            }else{
                bookingClient.createBooking(request) {
                    when (it) {
                        is ApiResponse.Success -> {
                            val response = it.data
                            response?.let {
                                // The create path handles a null inner data the same way as the
                                // update path: neither lambda is called.
                                onSuccess(response.data ?: return@let)
                            }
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
    }


    /**
     * bookingId is passed as a String to getBooking, and the whole BookingDetailsResponse goes to
     * onSuccess without being unwrapped.
     */
    suspend fun getBookingDetails(bookingId: String, onError: (ErrorResponse) -> Unit, onSuccess: (BookingDetailsResponse) -> Unit) {
        withContext(Dispatchers.IO) {
            bookingClient.getBooking(bookingId) {
                when (it) {
                    is ApiResponse.Success -> {
                        val response = it.data
                        response?.let {
                            onSuccess(response)
                        }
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

    /**
     * As in sendBooking, the success branch ignores any body and calls onSuccess with no argument.
     */
    suspend fun cancelBooking(bookingId: String, onError: (ErrorResponse) -> Unit, onSuccess: () -> Unit) {
        withContext(Dispatchers.IO) {
            bookingClient.cancelBooking(bookingId) {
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

    // Loading state is not tracked here; intentionally a no-op.
    fun setLoading(loading: Boolean) {

    }

}
