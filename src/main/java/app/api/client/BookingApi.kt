/*
 * Adapts the booking service to a callback style. Each method starts one asynchronous request
 * through enqueueCall and hands the caller a single ApiResponse, which holds success data, an HTTP
 * failure or an exception. No state is kept between calls, so the methods may be called in any
 * order. Only submitBookingForm builds its request body itself, from separate form fields.
 */
package app.api.client

import app.api.response.AvailableTimesResponse
import app.api.response.BookingDetailsResponse
import app.api.response.CreateBookingResponse
import app.api.response.ErrorResponse
import app.api.response.SuccessResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.AvailableTimesRequest
import app.model.BookingRequest
import app.model.CreateBookingRequest
import app.model.ServiceBooking
import app.model.ServiceBookingOptions
import app.model.ServiceLocationsResult

/**
 * The service type is written with its full package because this class's own name, BookingApi,
 * would otherwise shadow the interface of the same name in app.api.
 */
class BookingApi(private val service: app.api.BookingApi) {


    /**
     * The reply is typed as ErrorResponse even when the cancellation succeeds, so callers tell the
     * outcome apart by the ApiResponse subclass.
     */
    fun cancelBooking(
        bookingId: String,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.cancelBooking(bookingId).enqueueCall(onResult)
    }

    fun checkDms(onResult: (ApiResponse<SuccessResponse>) -> Unit) {
        service.checkDms().enqueueCall(onResult)
    }

    fun createBooking(
        createBookingRequest: CreateBookingRequest,
        onResult: (ApiResponse<CreateBookingResponse>) -> Unit
    ) {
        service.createBooking(createBookingRequest).enqueueCall(onResult)
    }

    fun getAvailableTimes(
        availableTimesRequest: AvailableTimesRequest,
        onResult: (ApiResponse<AvailableTimesResponse>) -> Unit
    ) {
        service.getAvailableTimes(availableTimesRequest).enqueueCall(onResult)
    }

    fun getBooking(
        bookingId: String,
        onResult: (ApiResponse<BookingDetailsResponse>) -> Unit
    ) {
        service.getBooking(bookingId).enqueueCall(onResult)
    }

    fun getCurrentBooking(onResult: (ApiResponse<ServiceBooking>) -> Unit) {
        service.getCurrentBooking().enqueueCall(onResult)
    }

    fun getBookingLocations(
        serviceId: Int,
        onResult: (ApiResponse<ServiceLocationsResult>) -> Unit
    ) {
        service.getBookingLocations(serviceId).enqueueCall(onResult)
    }

    /**
     * All three filters default to null and are passed on unchanged. A caller can name any subset
     * of them and still give onResult last, as a trailing lambda.
     */
    fun getBookingOptions(
        brandId: Int? = null,
        modelId: Int? = null,
        type: String? = null,
        onResult: (ApiResponse<ServiceBookingOptions>) -> Unit
    ) {
        service.getBookingOptions(brandId, modelId, type).enqueueCall(onResult)
    }

    /**
     * Packs the form fields into a BookingRequest. agreed becomes isPickAndDrop and the optional
     * serviceId becomes selectedOffer; every other value keeps its name.
     */
    fun submitBookingForm(
        fullName: String,
        email: String,
        phoneNumber: String,
        locationId: String,
        plateNumber: String,
        carMileage: String,
        brandId: String,
        model: String,
        serviceDate: String,
        agreed: Boolean,
        serviceId: Int? = null,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitBookingForm(
            BookingRequest(
                fullName = fullName,
                email = email,
                phoneNumber = phoneNumber,
                locationId = locationId,
                plateNumber = plateNumber,
                carMileage = carMileage,
                brandId = brandId,
                model = model,
                serviceDate = serviceDate,
                isPickAndDrop = agreed,
                selectedOffer = serviceId
            )
        ).enqueueCall(onResult)
    }

    /**
     * bookingId is nullable and defaults to null. It goes to the service ahead of the request
     * body, which is the reverse of this method's parameter order.
     */
    fun updateBooking(
        createBookingRequest: CreateBookingRequest,
        bookingId: Int? = null,
        onResult: (ApiResponse<CreateBookingResponse>) -> Unit
    ) {
        service.updateBooking(bookingId, createBookingRequest).enqueueCall(onResult)
    }


}
