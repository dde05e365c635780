/*
 * Drives a service booking form: nine field flags feed formValidity, and the other methods load
 * bookings, brands, offers and service-center locations, check a car, and send the booking.
 * Construction registers the form sources and then, only if a user is stored, loads service
 * bookings. Each public action launches a coroutine in viewModelScope. It raises its loading flag,
 * hands a callback pair to a repository, and the callbacks clear that flag and publish a result or
 * error through LiveData. The screen reads only these LiveData fields, so every state change is a
 * field write on them.
 */
package com.valdavel.motor.ui.booking

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.BrandWithOffers
import app.api.response.ErrorResponse
import app.model.AppUser
import app.model.Brand
import app.model.Car
import app.model.Location2
import app.model.PosLocationType
import app.model.ServiceBooking
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BookingRepository
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.LocationRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The four repositories are the only data sources; profile and the user check in
 * loadServiceOptions read the stored user from profileRepository.
 */
class BookingViewModel(
    private val profileRepository: ProfileRepository,
    private val bookingRepository: BookingRepository,
    private val brandRepository: BrandRepository,
    private val locationRepository: LocationRepository
) : LiveCoroutinesViewModel() {
    
    /**
     * Brand list from loadBrands; replaced only when a non-null response arrives, so a failed load
     * leaves the previous list.
     */
    val results = MutableLiveData<List<Brand>>()
    
    /**
     * True only when all eight field flags are true and guestFlag is exactly false; each of the
     * nine sources recomputes this same rule when it emits, provided formValidity is observed.
     */
    val formValidity: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    
    val bookingErrorEvent = MutableLiveData<Event<ErrorResponse>>()
    
    val offers = MutableLiveData<BrandWithOffers>()
    
    /**
     * Starts false; a true or null value keeps formValidity false.
     */
    val guestFlag = MutableLiveData(false)

    val pickAndDrop = MutableLiveData(false)

    val formData = MutableLiveData<AppUser?>()
    
    val fullNameValid = MutableLiveData(false)
    
    val locationValid = MutableLiveData(false)
    
    val emailValid = MutableLiveData(false)
    
    val mileageValid = MutableLiveData(false)
    
    val dueDateValid = MutableLiveData(false)
    
    val brandValid = MutableLiveData(false)
    
    val modelValid = MutableLiveData(false)
    
    val plateValid = MutableLiveData(false)
    
    val profileLoaded = MutableLiveData(false)
    
    /**
     * Null until the first searchLocations call, true while it runs, false once either callback
     * answers.
     */
    val locationsLoading = MutableLiveData<Boolean?>(null)
    
    val bookingSending = MutableLiveData(false)
    
    val bookingSent = MutableLiveData(false)
    
    /**
     * After a successful load this is true when the user has no bookings and no cars; it starts
     * false and is reset to false on each load and on error.
     */
    val optionsLoading = MutableLiveData(false)
    
    val serviceError = MutableLiveData(false)
    
    val serviceLoading = MutableLiveData(false)
    
    val dmsLoading = MutableLiveData(false)
    
    /**
     * Written only by checkDms when the check reports success exactly true.
     */
    val selectedItem = MutableLiveData<Car>()
    
    val dmsError = MutableLiveData<Event<ErrorResponse>>()
    
    /**
     * Last successful ServiceBooking; stays null until a load succeeds, which the error path of
     * loadServiceOptions relies on.
     */
    val currentBookings = MutableLiveData<ServiceBooking>()
    
    /**
     * Service-center locations from searchLocations; set to null on a failed search so an old list
     * is not shown for a new brand.
     */
    val brands = MutableLiveData<List<Location2>?>()
    
    init {
        // Sources are attached before any flag changes, so the first observer of formValidity gets
        // a value built from the current flags.
        observeFormValidity()
        loadServiceOptions()
    }

    /**
     * Read from the repository on every access, not held in this class.
     */
    val profile: AppUser?
        get() = profileRepository.getStoredAppUser()

    private fun observeFormValidity() {
        formValidity.addSource(fullNameValid) { isFullNameValid ->
            onFullNameValidated(
                isFullNameValid
            )
        }
        formValidity.addSource(guestFlag) { validFlag -> onGuestFlagChanged(validFlag) }
        formValidity.addSource(emailValid) { isEmailValid ->
            onEmailValidated(isEmailValid)
        }
        formValidity.addSource(locationValid) { isLocationValid ->
            onLocationValidated(isLocationValid)
        }
        formValidity.addSource(mileageValid) { isMileageValid ->
            onMileageValidated(isMileageValid)
        }
        formValidity.addSource(dueDateValid) { isDueDateValid ->
            onDueDateValidated(isDueDateValid)
        }
        formValidity.addSource(brandValid) { isBrandValid -> onBrandValidated(isBrandValid) }
        formValidity.addSource(modelValid) { isModelValid -> onModelValidated(isModelValid) }
        formValidity.addSource(plateValid) { isPlateValid ->
            onPlateValidated(isPlateValid)
        }
    }

    /**
     * Each flag handler uses the new value for its own field and the stored values for the others;
     * for example, with all flags true except emailValid, the result is false, and when emailValid
     * turns true its handler sees the rest true and sets true.
     */
    private fun onFullNameValidated(isFullNameValid: Boolean) {
        if (!isFullNameValid || plateValid.value != true || dueDateValid.value != true || locationValid.value != true ||
            mileageValid.value != true || guestFlag.value != false || brandValid.value != true || modelValid.value != true ||
            emailValid.value != true) {
            formValidity.value = false
            return
        }
        formValidity.value = true
    }

    /**
     * A null flag is ignored and leaves formValidity as it was; true always gives false.
     */
    private fun onGuestFlagChanged(validFlag: Boolean?) {
        if (validFlag != null) {
            if (validFlag || plateValid.value != true || dueDateValid.value != true || locationValid.value != true ||
                mileageValid.value != true || brandValid.value != true || modelValid.value != true ||
                fullNameValid.value != true || emailValid.value != true) {
                formValidity.value = false
            } else {
                formValidity.value = true
            }
        }
    }

    private fun onEmailValidated(isEmailValid: Boolean) {
        if (!isEmailValid || plateValid.value != true || dueDateValid.value != true || locationValid.value != true ||
            mileageValid.value != true || guestFlag.value != false || brandValid.value != true || modelValid.value != true ||
            fullNameValid.value != true) {
            formValidity.value = false
            return
        }
        formValidity.value = true
    }

    private fun onLocationValidated(isLocationValid: Boolean) {
        if (!isLocationValid || plateValid.value != true || dueDateValid.value != true || mileageValid.value != true ||
            brandValid.value != true || modelValid.value != true || guestFlag.value != false || fullNameValid.value != true ||
            emailValid.value != true) {
            formValidity.value = false
        } else {
            formValidity.value = true
        }
    }

    private fun onMileageValidated(isMileageValid: Boolean) {
        if (!isMileageValid || plateValid.value != true || dueDateValid.value != true || locationValid.value != true ||
            brandValid.value != true || modelValid.value != true || guestFlag.value != false || fullNameValid.value != true ||
            emailValid.value != true) {
            formValidity.value = false
        } else {
            formValidity.value = true
        }
    }

    private fun onDueDateValidated(isDueDateValid: Boolean) {
        if (!isDueDateValid || plateValid.value != true || mileageValid.value != true ||
            locationValid.value != true || brandValid.value != true || modelValid.value != true ||
            guestFlag.value != false || fullNameValid.value != true || emailValid.value != true
        ) {
            formValidity.value = false
            return
        }
        formValidity.value = true
    }

    private fun onBrandValidated(isBrandValid: Boolean) {
        if (!isBrandValid || plateValid.value != true || modelValid.value != true || mileageValid.value != true ||
            dueDateValid.value != true || locationValid.value != true || guestFlag.value != false || fullNameValid.value != true ||
            emailValid.value != true) {
            formValidity.value = false
            return
        }
        formValidity.value = true
    }

    private fun onModelValidated(isModelValid: Boolean) {
        if (!isModelValid || plateValid.value != true || brandValid.value != true || mileageValid.value != true ||
            dueDateValid.value != true || locationValid.value != true || guestFlag.value != false || fullNameValid.value != true ||
            emailValid.value != true) {
            formValidity.value = false
        } else {
            formValidity.value = true
        }
    }

    private fun onPlateValidated(isPlateValid: Boolean) {
        if (!isPlateValid || modelValid.value != true || brandValid.value != true || mileageValid.value != true ||
            dueDateValid.value != true || locationValid.value != true || guestFlag.value != false || fullNameValid.value != true ||
            emailValid.value != true) {
            formValidity.value = false
            return
        }
        formValidity.value = true
    }

    /**
     * Any non-empty list of current bookings, upcoming bookings or cars counts; for example, empty
     * current, null upcoming and one car gives false, and a null booking gives true.
     */
    private fun hasNoExistingBookings(booking: ServiceBooking?) = if (booking == null) {
        true
    } else when {
        !booking.currentBookings.isNullOrEmpty() -> false
        !booking.upcomingBookings.isNullOrEmpty() -> false
        !booking.userCars.isNullOrEmpty() -> false
        else -> true
    }

    // True when the loaded service booking has no current or upcoming bookings and no cars.
    fun hasNoCurrentBookings() = hasNoExistingBookings(currentBookings.value)

    /**
     * The success callback fills both results and offers from one response; the second callback
     * does nothing, so failures leave both fields unchanged.
     */
    fun loadBrands() {
        viewModelScope.launch {
            brandRepository.loadBrands(
                { response ->
                    if (response != null) {
                        results.value = response.results
                        offers.value = BrandWithOffers(
                            guestOffers = response.guestOffers,
                            userOffers = response.userOffers
                        )
                    }
                }
            ) { }
        }
    }

    /**
     * All values go to the repository as given. bookingSending is true from launch until either
     * callback clears it. bookingSent is only ever set to true here and never reset.
     */
    fun sendBooking(
        fullName: String,
        email: String,
        phoneNumber: String,
        locationId: String,
        plateNumber: String,
        carMileage: String,
        brandId: String,
        model: String,
        serviceDate: String,
        guestBooking: Boolean,
        profileId: Int?
    ) {
        viewModelScope.launch {
            bookingSending.value = true
            bookingRepository
                .sendBooking(
                    fullName,
                    email,
                    phoneNumber,
                    locationId,
                    plateNumber,
                    carMileage,
                    brandId,
                    model,
                    serviceDate,
                    guestBooking,
                    profileId,
                    { bookingErrorEvent.value = Event(it);
                        // The error is published before bookingSending drops, so an observer of
                        // the sending flag can find the error already set.
                        bookingSending.value = false },
                    {
                        print("booking sent")
                        bookingSending.value = false
                        bookingSent.value = true
                    }
                )
        }
    }
    
    /**
     * Without a stored user nothing is launched and every flag keeps its value.
     */
    fun loadServiceOptions() {
        if (profileRepository.getStoredAppUser() != null) {
            viewModelScope.launch {
                serviceLoading.value = true
                serviceError.value = false
                optionsLoading.value = false
                bookingRepository.getServiceBooking(
                    {
                        Timber.e("booking error %s", it)
                        // This checks the previous successful load, not the failed one; the error
                        // state is shown only when no bookings or cars were loaded before, so an
                        // older result stays on screen.
                        val noBookings = hasNoCurrentBookings()
                        if (noBookings) {
                            serviceError.value = true
                        }
                        optionsLoading.value = false
                        serviceLoading.value = false
                    },
                    { serviceBooks ->
                        serviceLoading.value = false
                        serviceError.value = false
                        // Computed from the new result passed in, so the order relative to the
                        // currentBookings write below does not change it.
                        optionsLoading.value = hasNoExistingBookings(serviceBooks)
                        currentBookings.value = serviceBooks
                    }
                )
            }
        }
    }
    
    /**
     * The car passed in is captured by the success callback and published only if the check
     * succeeds.
     */
    fun checkDms(item: Car) {
        viewModelScope.launch { 
            dmsLoading.value = true
            bookingRepository.checkDms({
                dmsLoading.value = false
                print(it)
                // The error reaches observers only through dmsError; selectedItem keeps its last
                // value.
                dmsError.value = Event(it)
                       }, {
                // Any response ends the check. selectedItem is only set when success is exactly
                // true; a false or null success leaves it unchanged.
                dmsLoading.value = false
                if(it.success == true) {
                    selectedItem.value = item
                }
            })
        }
    }
    
    /**
     * The search is limited to this one brand and to the service-center location type; the two
     * leading nulls and the empty list are passed as they are.
     */
    fun searchLocations(brandId: Int) {
        viewModelScope.launch {
            locationsLoading.value = true
            locationRepository.searchLocations(
                null,
                null,
                listOf(brandId),
                emptyList(),
                listOf(PosLocationType.POS_SERVICE_CENTER.getKey()),
                {
                    brands.value = null
                    print(it)
                    locationsLoading.value = false
                },
                {
                    brands.value = it
                    locationsLoading.value = false
                }
            )
        }
    }
}
