package app.api.client

import app.api.FerrariBookingApi
import app.api.response.AvailableTimesResponse
import app.api.response.CreateFerrariBookingResponse
import app.api.response.ErrorResponse
import app.api.response.FerrariServicesOptionsResponse
import app.api.response2.ApiResponse
import app.api.response2.handleResult
import app.model.BookFerrariDropOffRequest
import app.model.FerrariAvailableTimesRequest
import app.model.FerrariCreateBookingRequest
import app.model.SubmitServicesRequest

/**
 * Each method forwards one call on service and passes its outcome to onResult through
 * handleResult.
 */
class BookingFacade(private val service: FerrariBookingApi) {

    fun getBooking(bookingId: String, onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        // Issues cancelFerrariBooking for bookingId and reports the result as ErrorResponse.
        service.cancelFerrariBooking(bookingId).handleResult(onResult)
    }

    fun estimatePrice(
        request: FerrariCreateBookingRequest,
        onResult: (ApiResponse<CreateFerrariBookingResponse>) -> Unit
    ) {
        service.createFerrariBooking(request).handleResult(onResult)
    }

    fun createBooking(
        request: FerrariAvailableTimesRequest,
        onResult: (ApiResponse<AvailableTimesResponse>) -> Unit
    ) {
        service.getFerrariAvailableTimes(request).handleResult(onResult)
    }

    fun getBookingStatus(
        bookingId: Int?,
        onResult: (ApiResponse<FerrariServicesOptionsResponse>) -> Unit
    ) {
        // bookingId is nullable and is passed on unchanged, null included.
        service.getFerrariInitial(bookingId).handleResult(onResult)
    }

    fun updateBooking(
        request: BookFerrariDropOffRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitDropOff(request).handleResult(onResult)
    }

    fun getBookingHistory(
        bookingId: Int?,
        request: SubmitServicesRequest,
        onResult: (ApiResponse<ArrayList<ErrorResponse>>) -> Unit
    ) {
        // Issues getUpsellItems with bookingId, which may be null, together with request.
        service.getUpsellItems(bookingId, request).handleResult(onResult)
    }
}
