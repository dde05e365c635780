/*
 * Loads the stored user's Ferrari storage bookings and eligible grouped cars through
 * ProfileRepository and exposes them, plus UI flags, as LiveData. loadCars is the entry point.
 * With no stored user it raises isLoginRequired. Otherwise it sets the loading flags, calls the
 * repository in viewModelScope and turns the response into bookings, grouped cars and an emptiness
 * flag. Updates go through postValue, so they can come from any thread.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.util.PaymentStep
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Contact
import app.model.FerrariBooking
import app.api.response.CarDetails
import app.api.response.EligibleFerrariGroupedCars
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

class FerrariCarsStatusListViewModel(
    private val profileRepository: ProfileRepository,
) : LiveCoroutinesViewModel() {

    var isLoginRequired = MutableLiveData(false)
    var isRefreshing = MutableLiveData(false)
    var hasNoCars = MutableLiveData(false)
    var isEmpty = MutableLiveData(false)
    private var isLoading = MutableLiveData<Boolean>()

    var statusMessage = MutableLiveData<Contact>()
    var errorMessage = MutableLiveData<String>()
    var bookings = MutableLiveData<List<FerrariBooking>>()

    var groupedCars = MutableLiveData<EligibleFerrariGroupedCars>()

    var pickUpBookings = MutableLiveData<ArrayList<CarDetails>>(ArrayList())
    var returnBookings = MutableLiveData<ArrayList<CarDetails>>(ArrayList())

    var listType = MutableLiveData<PaymentStep>()
    var title = MutableLiveData<String>("")
    var isCarsEmpty = MutableLiveData(false)
    var isLoadingCars = MutableLiveData(false)

    /**
     * Set directly during construction, so the list starts at the CAR_LIST step.
     */
    init {
        listType.value = PaymentStep.CAR_LIST
    }

    private fun hasProfile(): Boolean {
        return profileRepository.getStoredAppUser()  != null
    }

    /**
     * With no stored user, user?.id is null and toString() returns the text "null", not an empty
     * string.
     */
    fun getProfileId() : String {
        val user = profileRepository.getStoredAppUser()
        return user?.id.toString()
    }

    fun loadCars() {
        if (hasProfile()) {
            // Resets the flags before the request so that stale values from an earlier load are
            // cleared.
            isRefreshing.postValue(true)
            isCarsEmpty.postValue(false)
            isLoadingCars.postValue(false)
            viewModelScope.launch {
                // The first lambda stops refreshing and clears bookings. The trailing lambda
                // receives the response.
                profileRepository.getEligibleFerrariCars({
                    isRefreshing.postValue(false)
                    // Raises isLoadingCars only if no grouped cars were ever published, so cars
                    // loaded earlier are not hidden.
                    if (groupedCars.value == null) {
                        isLoadingCars.postValue(true)
                    }
                    bookings.postValue(arrayListOf())
                }) { response ->

                    response.pickUpBooking?.let {
                        // Entries without a ferrariStorageBooking are dropped, and each kept
                        // booking gets its parent's car. Example: three pick-ups, one with no
                        // storage booking, give two bookings.
                        val bookings = it.mapNotNull { booking ->
                            booking.ferrariStorageBooking?.apply {
                                car = booking.car
                            }
                        }
                        // Qualified because the local bookings shadows the property. If
                        // groupedCars is null, the == true checks fail and the list is not marked
                        // empty.
                        this@FerrariCarsStatusListViewModel.bookings.postValue(bookings)
                        // Empty only when there are no pick-ups, nothing to pay and nothing active
                        isCarsEmpty.postValue(
                            response.pickUpBooking?.isEmpty() == true && response.groupedCars?.needToPay?.isEmpty() == true && response.groupedCars?.active?.isEmpty() == true
                        )

                    }
                    // A null groupedCars leaves the earlier value in place. A null pickUpBooking
                    // leaves bookings and isCarsEmpty unchanged.
                    response.groupedCars?.run {
                        groupedCars.postValue(this)
                    }
                    isRefreshing.postValue(false)
                }
            }
        } else {
            // isRefreshing is not touched here, so it keeps whatever value it had.
            isLoginRequired.postValue(true)
            bookings.postValue(arrayListOf())
        }
    }
}
