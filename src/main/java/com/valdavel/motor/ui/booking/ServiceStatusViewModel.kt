/*
 * Runs two repository requests in viewModelScope and reports their progress and results through
 * LiveData: a DMS check and a booking-details fetch. Each request raises a busy flag, and both its
 * error and success callbacks clear it, so observers see the flag drop whichever way the request
 * ends. Failures are posted as a new Event wrapping the ErrorResponse.
 */
package com.valdavel.motor.ui.booking

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.Booking
import app.model.MedalliaForm
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BookingRepository
import kotlinx.coroutines.launch

class ServiceStatusViewModel internal constructor(private val bookingRepository: BookingRepository) :
    LiveCoroutinesViewModel() {


    private val _dmsError = MutableLiveData<Event<ErrorResponse>>()
    val dmsError: MutableLiveData<Event<ErrorResponse>>
        get() = _dmsError

    private val _dmsCheckPassed = MutableLiveData<Boolean>()
    val dmsCheckPassed: MutableLiveData<Boolean>
        get() = _dmsCheckPassed


    /**
     * Starts false and is true only between the start of checkDms and either of its callbacks.
     */
    private val _checkingDms = MutableLiveData(false)
    val checkingDms: MutableLiveData<Boolean>
        get() = _checkingDms

    private val _serviceStatus = MutableLiveData<MedalliaForm>()
    val serviceStatus: MutableLiveData<MedalliaForm>
        get() = _serviceStatus


    //Booking Details
    private val _refreshingBooking = MutableLiveData(false)
    val refreshingBooking: MutableLiveData<Boolean>
        get() = _refreshingBooking

    private val _loadingBooking = MutableLiveData(false)
    val loadingBooking: MutableLiveData<Boolean>
        get() = _loadingBooking

    private val _bookingDetails = MutableLiveData<Booking>()
    val bookingDetailsResult: MutableLiveData<Booking>
        get() = _bookingDetails

    private val _bookingDetailsError = MutableLiveData<Event<ErrorResponse>>()
    val bookingDetailsError: MutableLiveData<Event<ErrorResponse>>
        get() = _bookingDetailsError


    fun checkDms() {
        viewModelScope.launch {
            // Set inside the coroutine, so the flag goes up when the launched block runs rather
            // than during the checkDms call itself.
            _checkingDms.value = true
            bookingRepository.checkDms({
                _checkingDms.value = false
                print(it)
                _dmsError.value = Event(it)
            }, {
                // Any response ends the check; dmsCheckPassed is false when success is false or null.
                _checkingDms.value = false
                if (it.success == true) {
                    _dmsCheckPassed.value = true
                } else {
                    _dmsCheckPassed.value = false
                }
            })
        }
    }

    fun getBookingDetails(bookingId: String, refresh: Boolean) {
        // The flag is picked before launching, so a caller sees it at once: refresh=true raises
        // _refreshingBooking, and refresh=false raises _loadingBooking.
        if (refresh) {
            _refreshingBooking.value = true
        } else {
            _loadingBooking.value = true
        }
        viewModelScope.launch {
            bookingRepository.getBookingDetails(bookingId, {
                //GENERIC ERROR
                _refreshingBooking.value = false
                _loadingBooking.value = false
                _bookingDetailsError.value = Event(it)
            }, {
                //SUCCESS
                _refreshingBooking.value = false
                _loadingBooking.value = false
                // Only the booking field of the response is published; the rest of the response is
                // dropped.
                _bookingDetails.value = it.booking
            })
        }
    }
}
