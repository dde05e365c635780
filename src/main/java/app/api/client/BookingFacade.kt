/*
 * Gives the booking service one callback-style method per call. Each method passes its arguments
 * through unchanged, with no checks and no state, so nulls and IDs reach the service exactly as
 * given. The request and response types are set by the service call each method uses, not by the
 * method's name.
 */
package app.api.client

import app.api.FerrariBookingApi
import app.api.response.AvailableTimesResponse
import app.api.response.CreateFerrariBookingResponse
import app.api.response.ErrorResponse
import app.api.response.FerrariServicesOptionsResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.BookFerrariDropOffRequest
import app.model.FerrariAvailableTimesRequest
import app.model.FerrariCreateBookingRequest
import app.model.SubmitServicesRequest

/**
 * Each method forwards one call on service and passes its outcome to onResult through
 * enqueueCall.
 */
class BookingFacade(private val service: FerrariBookingApi) {

    /**
     * bookingId is handed straight to the service's cancel-booking call, and the reply is typed as
     * ErrorResponse.
     */
    fun getBooking(bookingId: String, onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        service.cancelFerrariBooking(bookingId).enqueueCall(onResult)
    }

    fun estimatePrice(
        request: FerrariCreateBookingRequest,
        onResult: (ApiResponse<CreateFerrariBookingResponse>) -> Unit
    ) {
        service.createFerrariBooking(request).enqueueCall(onResult)
    }

    fun createBooking(
        request: FerrariAvailableTimesRequest,
        onResult: (ApiResponse<AvailableTimesResponse>) -> Unit
    ) {
        service.getFerrariAvailableTimes(request).enqueueCall(onResult)
    }

    /**
     * A null bookingId is forwarded as null, and getBookingHistory does the same.
     */
    fun getBookingStatus(
        bookingId: Int?,
        onResult: (ApiResponse<FerrariServicesOptionsResponse>) -> Unit
    ) {
        service.getFerrariInitial(bookingId).enqueueCall(onResult)
    }

    fun updateBooking(
        request: BookFerrariDropOffRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitDropOff(request).enqueueCall(onResult)
    }

    /**
     * The result is a list, ArrayList<ErrorResponse>, whereas every other method in this class
     * gets a single object.
     */
    fun getBookingHistory(
        bookingId: Int?,
        request: SubmitServicesRequest,
        onResult: (ApiResponse<ArrayList<ErrorResponse>>) -> Unit
    ) {
        service.getUpsellItems(bookingId, request).enqueueCall(onResult)
    }
}
