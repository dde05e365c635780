/*
 * Backs a car service booking flow: it loads service options for the vehicle in vehicleLiveData,
 * can submit chosen upsell services, fetches bookable times, and creates or cancels bookings and
 * drop-offs, publishing each state through LiveData fields the screens observe. Repository calls
 * report through onError and onSuccess callbacks, and most success callbacks write only while
 * supervisorJob is still active. Two MediatorLiveData aggregates combine selections:
 * isFormCompleteLiveData is wired in init, while isAllDataValidLiveData exists only after
 * initValidationObservers() runs, so that call must come before the field is read. The chosen city
 * drives the location list in cityLocations.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.customs.TimeslotItemView
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.ServiceType
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.AvailableTimesResponse
import app.api.response.ErrorResponse
import app.api.response.FerrariDropOffOptions
import app.api.response.FerrariServicesOptionsResponse
import app.model.Advisor
import app.model.AppUser
import app.model.BookFerrariDropOffRequest
import app.model.Car
import app.model.City
import app.model.Contact
import app.model.FerrariAvailableTimesRequest
import app.model.FerrariBooking
import app.model.FerrariCreateBookingRequest
import app.model.Location2
import app.model.ServiceProduct
import app.model.SubmitServicesRequest
import app.model.Timeslot
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BookingRepository
import com.valdavel.motor.repository.FerrariServicesRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule

class FerrariServicesViewModel(
    private val profileRepository: ProfileRepository,
    private val ferrariServicesRepository: FerrariServicesRepository,
    private val bookingRepository: BookingRepository
) : LiveCoroutinesViewModel() {
    // *************************************************************************
// coroutines setup
// *************************************************************************
    private val supervisorJob = SupervisorJob()
    /**
     * This scope serves only as the parent for job and for the jobs currentJob() creates.
     * Coroutines launched with currentJob() become children of that job, not of viewModelScope's
     * own job, because a Job element in a launch context replaces the parent.
     */
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
    /**
     * A SupervisorJob under supervisorJob, so one failing child coroutine does not cancel its
     * siblings. currentJob() never reassigns this field, so once it ends each call builds a
     * separate new job.
     */
    private var job = SupervisorJob(scope.coroutineContext[Job])

    // Returns the running job, or a fresh one when it is no longer active.
    fun currentJob(): CompletableJob =
        if (job.isActive) job else SupervisorJob(scope.coroutineContext[Job])

    /**
     * The vehicle's id is sent with the options and submit calls; altayerBrandId and vehicleUuid
     * are required for the available-times request; serviceExpDate and serviceExpMilage drive
     * isServiceDue.
     */
    val vehicleLiveData = MutableLiveData<Car>()
    val serviceTypeLiveData = MutableLiveData<ServiceType>()

    /**
     * Holds every offered product; only entries whose isSelected is true are sent, both in
     * submitFerrariServiceOptions and in getAvailableTimes.
     */
    val selectedServicesLiveData = MutableLiveData<ArrayList<ServiceProduct>>(ArrayList())
    private val upsellServices = MutableLiveData<ArrayList<ServiceProduct>>(ArrayList())
    val isLoadingLiveData = MutableLiveData(false)
    val isBookingLiveData = MutableLiveData(false)

    /**
     * getAvailableTimes reads this with peekContent, so the first ferrariStorage product is added
     * even after an observer has consumed the event.
     */
    val optionsResultLiveData =
        MutableLiveData<Event<FerrariServicesOptionsResponse>>()

    val isLoadingOptionsLiveData = MutableLiveData(Event(false))

    val isProcessingLiveData = MutableLiveData<Boolean>(false)

    val errorLiveData = MutableLiveData<Event<ErrorResponse>>()
    val showRetryLiveData = MediatorLiveData<Boolean>()
    val isSavingLiveData = MediatorLiveData<Boolean>()
    val isUpsellEmptyLiveData = MutableLiveData(true)
    val serviceMileage = MutableLiveData<Int>()
    val mileageLiveData = MutableLiveData<Int>()
    val isUpsellSelectedLiveData = MutableLiveData(false)
    val hasPaidLiveData = MutableLiveData(false)
    val carPlateLiveData = MutableLiveData<String>()
    val messageLiveData = MutableLiveData<String>()
    val errorMessageLiveData = MutableLiveData<Event<ErrorResponse>>()
    val availableTimesLiveData = MutableLiveData<Event<AvailableTimesResponse>>()

    /**
     * Starts as null, and isFormCompleteLiveData stays false until a date is set.
     */
    val selectedDateLiveData = MutableLiveData<Event<Date>?>(null)
    val isSuccessLiveData = MutableLiveData<Boolean?>(false)
    val selectedSlotLiveData = MutableLiveData<Timeslot?>(null)
    val showPromptLiveData = MutableLiveData(Event(false))
    val isSlotSelectedLiveData = MutableLiveData(false)
    val isSelectedLiveData = MutableLiveData<Boolean?>(false)
    val selectedTimeslotViewLiveData = MutableLiveData<TimeslotItemView?>(null)
    val isSubmitLiveData = MutableLiveData<Boolean>(false)
    val isFormCompleteLiveData = MediatorLiveData<Boolean>()
    private val selectedCity = MutableLiveData<City>()
    val selectedLocationLiveData = MutableLiveData<Location2>()
    private val cityLocation = MutableLiveData<Location2>()
    val isSlotLoadingLiveData = MutableLiveData(false)
    val showErrorLiveData = MutableLiveData(Event(false))
    val selectedAdvisorLiveData = MutableLiveData<Advisor?>(null)
    val selectedTimeLiveData = MutableLiveData<Advisor?>(null)
    val showSuccessLiveData = MutableLiveData(Event(false))
    val timesFetchedAt = MutableLiveData<Long>()
    /**
     * Holds 60 until a successful times fetch posts response.timeout; timesFetchedAt records the
     * epoch milliseconds of that same fetch.
     */
    val timeoutLiveData = MutableLiveData(60)
    private val cityLocations = MediatorLiveData<List<Location2>>()
    private val defaultLocation = MutableLiveData<Location2>()
    /**
     * Maps a city id string to that city's locations; cityLocations reads it with getValue, which
     * throws NoSuchElementException for an id that has no entry.
     */
    private val locationsByCity = MutableLiveData<HashMap<String, List<Location2>>>(HashMap())

    /**
     * The setter is private, but initValidationObservers swaps in a new instance, so an observer
     * attached before that call keeps watching the old object.
     */
    var isLocationValidLiveData = MutableLiveData(true)
        private set

    val timeslotResultLiveData = MutableLiveData<FerrariBooking?>(null)
    val submitErrorLiveData = MutableLiveData<Event<ErrorResponse>>()
    val dropOffLiveData = MutableLiveData<Event<ErrorResponse>>()
    val bookingInfoLiveData = MutableLiveData<Car>()
    val isDmsLoadingLiveData = MutableLiveData(false)
    val isPaidLiveData = MutableLiveData<Boolean>()
    val retryLiveData = MutableLiveData<Event<Boolean>>()
    val optionsResponseLiveData = MutableLiveData<Event<ErrorResponse>>()
    val isCancellingLiveData = MutableLiveData(false)
    val isValidLiveData = MutableLiveData(false)
    val packageLiveData = MutableLiveData<Contact>()
    val carModelLiveData = MutableLiveData<String>()
    val dropOffLocationLiveData = MutableLiveData<List<Location2>>()
    val dropOffOptionsLiveData = MutableLiveData<List<FerrariDropOffOptions>>()

    var isContactValidLiveData = MutableLiveData(false)
        private set
    var isTimeValidLiveData = MutableLiveData(false)
        private set
    var isAdvisorValidLiveData = MutableLiveData(false)
        private set
    var isContactTimeValidLiveData = MutableLiveData(false)
        private set

    val showDateErrorLiveData = MutableLiveData(false)
    val isDropOffValidLiveData = MutableLiveData(false)
    val isDateValidLiveData = MutableLiveData(false)

    /**
     * Assigned only in initValidationObservers; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var isAllDataValidLiveData: MediatorLiveData<Boolean>

    init {
        // submitFerrariServiceOptions sends services only under UPSELL_SERVICES, so the type must
        // be changed from this default before a submit does anything.
        serviceTypeLiveData.value = ServiceType.FERRARI_SERVICES
        vehicleLiveData.value?.serviceExpMilage?.let {
            serviceMileage.postValue(it)
        }
        // Locations of the chosen city, or of every city when none is chosen.
        cityLocations.addSource(selectedCity) { city ->
            if (city != null) {
                // The default location is kept only when its emirate string equals the chosen
                // city's id, e.g. emirate "3" with cityId "3"; any other city clears cityLocation.
                if (defaultLocation.value?.emirate != selectedCity.value?.cityId.toString()) {
                    cityLocation.postValue(null)
                } else {
                    cityLocation.postValue(defaultLocation.value)
                }
                // If the map itself has no value yet, the safe call posts null as the location
                // list.
                cityLocations.postValue(locationsByCity.value?.getValue(city.cityId))
            } else {
                // With no city chosen, the default location is restored and the lists of all
                // cities are joined in the map's iteration order, which a HashMap leaves
                // unspecified.
                cityLocation.postValue(defaultLocation.value)
                val locations: MutableList<Location2> = ArrayList()
                locationsByCity.value?.values?.forEach { locationList ->
                    for (location in locationList) {
                        locations.add(location)
                    }
                }
                cityLocations.postValue(locations.toList())
            }
        }

        observeLiveDataSources()
    }

    // Posts whether date, timeslot, location and advisor have all been chosen.
    private fun observeLiveDataSources() {
        // Each of the four sources recomputes completeness from its own emitted value plus the
        // current values of the other three. postValue delivers later on the main thread, and
        // several posts before delivery collapse into the last one.
        isFormCompleteLiveData.addSource(selectedDateLiveData) { date ->
            isFormCompleteLiveData.postValue(
                selectedSlotLiveData.value != null && selectedLocationLiveData.value != null &&
                        selectedAdvisorLiveData.value != null && date != null
            )
        }
        isFormCompleteLiveData.addSource(selectedSlotLiveData) { timeslot ->
            isFormCompleteLiveData.postValue(
                selectedDateLiveData.value != null && selectedLocationLiveData.value != null &&
                        selectedAdvisorLiveData.value != null && timeslot != null
            )
        }
        isFormCompleteLiveData.addSource(selectedLocationLiveData) { location ->
            isFormCompleteLiveData.postValue(
                selectedDateLiveData.value != null && selectedSlotLiveData.value != null &&
                        selectedAdvisorLiveData.value != null && location != null
            )
        }
        isFormCompleteLiveData.addSource(selectedAdvisorLiveData) { advisor ->
            isFormCompleteLiveData.postValue(
                selectedSlotLiveData.value != null && selectedLocationLiveData.value != null &&
                        selectedDateLiveData.value != null && advisor != null
            )
        }
    }

    /**
     * Each call replaces the mediator and all five flags, dropping the sources wired by an earlier
     * call. Location starts true and the rest false, so the aggregate turns true only after the
     * contact-time, contact, time and advisor flags are all set to true.
     */
    fun initValidationObservers() {
        isAllDataValidLiveData = MediatorLiveData()
        isContactTimeValidLiveData = MutableLiveData(false)
        isContactValidLiveData = MutableLiveData(false)
        isLocationValidLiveData = MutableLiveData(true)
        isTimeValidLiveData = MutableLiveData(false)
        isAdvisorValidLiveData = MutableLiveData(false)
        // Only this source uses its emitted value; the other four re-read every flag, their own
        // included, from the current values.
        isAllDataValidLiveData.addSource(isContactTimeValidLiveData) { isContactTimeValid ->
            isAllDataValidLiveData.postValue(
                isContactTimeValid && isContactValidLiveData.value == true &&
                        isLocationValidLiveData.value == true &&
                        isTimeValidLiveData.value == true && isAdvisorValidLiveData.value == true
            )
        }
        isAllDataValidLiveData.addSource(isContactValidLiveData) {
            isAllDataValidLiveData.postValue(
                isContactTimeValidLiveData.value == true && isContactValidLiveData.value == true &&
                        isLocationValidLiveData.value == true &&
                        isTimeValidLiveData.value == true && isAdvisorValidLiveData.value == true
            )
        }
        isAllDataValidLiveData.addSource(isLocationValidLiveData) {
            isAllDataValidLiveData.postValue(
                isContactTimeValidLiveData.value == true && isContactValidLiveData.value == true &&
                        isLocationValidLiveData.value == true &&
                        isTimeValidLiveData.value == true && isAdvisorValidLiveData.value == true
            )
        }
        isAllDataValidLiveData.addSource(isTimeValidLiveData) {
            isAllDataValidLiveData.postValue(
                isContactTimeValidLiveData.value == true && isContactValidLiveData.value == true &&
                        isLocationValidLiveData.value == true &&
                        isTimeValidLiveData.value == true && isAdvisorValidLiveData.value == true
            )
        }
        isAllDataValidLiveData.addSource(isAdvisorValidLiveData) {
            isAllDataValidLiveData.postValue(
                isContactTimeValidLiveData.value == true && isContactValidLiveData.value == true &&
                        isLocationValidLiveData.value == true &&
                        isTimeValidLiveData.value == true && isAdvisorValidLiveData.value == true
            )
        }
    }

    // Clears the advisors' selection on both slots and compares their advisors.
    private fun areAdvisorListsEqual(list1: Timeslot, list2: Timeslot): Boolean {
        // Clearing isSelected mutates the caller's objects, including advisors stored inside
        // availableTimesLiveData's response and those on the timeslot passed to isTimeslotBooked.
        list1.availableAdvisors?.forEach { it.isSelected = false }
        list2.availableAdvisors?.forEach { it.isSelected = false }

        var isEqual = false
        when {
            list1.availableAdvisors == null && list2.availableAdvisors == null -> isEqual = true
            // Mutual containsAll compares the lists as sets: [A, A, B] and [B, A] count as equal,
            // since order and repeat counts are ignored. Equality depends on Advisor's own equals.
            list1.availableAdvisors != null && list2.availableAdvisors != null -> letAll2(
                list1.availableAdvisors,
                list2.availableAdvisors
            ) { advisorList1, advisorList2 ->
                isEqual = advisorList1.containsAll(advisorList2) && advisorList2.containsAll(
                    advisorList1
                )
            }

            else -> isEqual = false
        }
        return isEqual
    }


    /**
     * Sets four loading flags before the request; both callbacks reset them, but only the success
     * path checks that supervisorJob is still active.
     */
    fun fetchFerrariServiceOptions() {
        viewModelScope.launch(currentJob()) {
            isLoadingOptionsLiveData.value = Event(true)
            isProcessingLiveData.value = true
            showRetryLiveData.value = false
            isBookingLiveData.value = true
            // The vehicle id can be null here; it is passed through unchecked.
            ferrariServicesRepository.getFerrariServiceOptions(

                vehicleLiveData.value?.id,
                onError = { error ->
                    showRetryLiveData.value = true
                    isLoadingOptionsLiveData.value = Event(false)
                    isProcessingLiveData.value = false
                    isBookingLiveData.value = false
                    System.out.print(error)
                    errorLiveData.postValue(Event(error))
                },
                onSuccess = { response ->
                    if (supervisorJob.isActive) {


                        isLoadingOptionsLiveData.value = Event(false)
                        isProcessingLiveData.value = false
                        isBookingLiveData.value = false
                        // Records whether the recovery has already been paid for, as reported by
                        // the response.
                        hasPaidLiveData.value = response.hasPaidForRecovery
                        // A null services block, a null upsell list and an empty upsell list all
                        // count as empty.
                        if (response.ferrariServices?.ferrariStorageUpsell.isNullOrEmpty()) {
                            isUpsellEmptyLiveData.postValue(true)
                        } else {
                            isUpsellEmptyLiveData.postValue(false)
                        }
                        dropOffLocationLiveData.value = response.ferrariDropOffLocation
                        dropOffOptionsLiveData.value = response.ferrariDropOffOptions
                        optionsResultLiveData.postValue(Event(response))
                        // Setting the location here also recomputes isFormCompleteLiveData.
                        selectedLocationLiveData.value = response.location


                        System.out.print(response)
                    }
                }
            )
        }
    }

    fun submitFerrariServiceOptions() {
        val services: ArrayList<ServiceProduct> = arrayListOf()
        if (serviceTypeLiveData.value == ServiceType.UPSELL_SERVICES)
            services.addAll(selectedServicesLiveData.value?.filter { it.isSelected }.orEmpty())
        // Example: with the type at FERRARI_SERVICES the list stays empty, so the method returns
        // here without a request and without touching any loader.
        val requestBody = SubmitServicesRequest(services)
        if (requestBody.services.isEmpty())
            return


        viewModelScope.launch(currentJob()) {
            isLoadingOptionsLiveData.value = Event(true)
            isProcessingLiveData.value = true
            showRetryLiveData.value = false
            ferrariServicesRepository.submitFerrariServicesOptions(

                vehicleLiveData.value?.id,
                requestBody,
                onError = { error ->
                    isLoadingOptionsLiveData.value = Event(false)
                    isProcessingLiveData.value = false

                    System.out.print(error)
                    if (error != null) {
                        // A null error only stops the loaders; nothing is posted to
                        // errorLiveData.
                        errorLiveData.postValue(Event(error))
                    }
                },
                onSuccess = {
                    if (supervisorJob.isActive) {
                        isLoadingOptionsLiveData.value = Event(false)
                        isProcessingLiveData.value = false
                        // isSavingLiveData is a MediatorLiveData with no sources, so this post is
                        // its only value.
                        isSavingLiveData.postValue(true)
                    }
                }

            )
        }
    }

    /**
     * Runs in viewModelScope's own job rather than currentJob(), and neither callback checks
     * supervisorJob.
     */
    fun submitFerrariServicesDropOff(request: BookFerrariDropOffRequest) {
        viewModelScope.launch {
            // showDateErrorLiveData acts as the in-progress flag here: true while the request runs
            // and false after either outcome. A success also sets isDropOffValidLiveData to true.
            showDateErrorLiveData.postValue(true)
            ferrariServicesRepository.submitFerrariServicesDropOff(
                request,
                onError = { error ->
                    showDateErrorLiveData.postValue(false)
                    System.out.print(error)
                    dropOffLiveData.postValue(Event(error))
                },
                onSuccess = {
                    isDropOffValidLiveData.postValue(true)
                    showDateErrorLiveData.postValue(false)
                }

            )
        }


    }

    fun getUserId(): String {
        // With no stored user, the nullable toString() returns the text "null" rather than
        // failing.
        return profileRepository.getStoredAppUser()?.id.toString()

    }

    fun getUser(): AppUser? {
        return profileRepository.getStoredAppUser()
    }

    fun setShowSuccess(show: Boolean) {
        // Wraps the flag in a fresh Event on showPromptLiveData; showSuccessLiveData is left
        // unchanged.
        showPromptLiveData.value = Event(show)
    }


    /**
     * A success posts a retry event once isCancellingLiveData is cleared; errors go to
     * optionsResponseLiveData.
     */
    fun cancelFerrariBooking(bookingId: String) {
        viewModelScope.launch(currentJob()) {
            isCancellingLiveData.postValue(true)
            ferrariServicesRepository.cancelFerrariBooking(
                bookingId,
                onError = { error ->
                    System.out.print(error)
                    isCancellingLiveData.postValue(false)
                    optionsResponseLiveData.postValue(Event(error))
                },
                onSuccess = {
                    if (supervisorJob.isActive) {
                        isCancellingLiveData.postValue(false)
                        retryLiveData.postValue(Event(true))
                    }
                }
            )
        }
    }

    fun checkDms(item: Car) {
        viewModelScope.launch {
            isDmsLoadingLiveData.postValue(true)
            // Errors share dropOffLiveData with drop-off submission. A response whose success is
            // false or null only stops the loader, so bookingInfoLiveData receives the car only
            // when success is true.
            bookingRepository.checkDms(
                onError = { error ->
                    isDmsLoadingLiveData.postValue(false)
                    System.out.print(error)
                    dropOffLiveData.postValue(Event(error))
                },
                onSuccess = {
                    isDmsLoadingLiveData.postValue(false)
                    if (it.success == true) {
                        bookingInfoLiveData.postValue(item)
                    }
                }
            )
        }

    }


    /**
     * Returns false when the car has neither expiry value, or when its expiry mileage is at or
     * below serviceMileage. Otherwise it compares the date, or now when date is null, against a
     * parseable expiry date. Example: expiry mileage 15000 with mileage 12000 passes the mileage
     * check; if no expiry date parses, the result is true.
     */
    fun isServiceDue(serviceMileage: Int, date: Date?): Boolean {
        if (vehicleLiveData.value?.serviceExpDate == null && vehicleLiveData.value?.serviceExpMilage == null)
            return false
        val serviceExpMilage = vehicleLiveData.value?.serviceExpMilage
        if (serviceExpMilage != null && serviceExpMilage <= serviceMileage)
            return false

        vehicleLiveData.value?.serviceExpDate?.let { DateUtils.parseIsoTimestamp(it) }?.let { expDate ->
            return (date ?: Calendar.getInstance().time) <= expDate
        }
        return true
    }

    /**
     * The loader flag uses setValue, so this method must be called on the main thread. Errors go
     * to submitErrorLiveData, and a successful booking goes to timeslotResultLiveData.
     */
    fun createBooking(request: FerrariCreateBookingRequest) {
        isProcessingLiveData.postValue(true)
        isLoadingLiveData.value = true
        viewModelScope.launch(currentJob()) {
            ferrariServicesRepository.createFerrariBooking(
                request,
                onError = { error ->
                    submitErrorLiveData.postValue(Event(error))
                    isProcessingLiveData.postValue(false)
                    isLoadingLiveData.value = false
                },
                onSuccess = { booking ->
                    if (supervisorJob.isActive) {
                        timeslotResultLiveData.postValue(booking)
                        isProcessingLiveData.postValue(false)
                        isLoadingLiveData.value = false
                    }
                }
            )
        }

    }

    fun getAvailableTimes() {
        isProcessingLiveData.postValue(true)
        viewModelScope.launch(currentJob()) {
            // The request carries the selected products plus the first ferrariStorage product from
            // the loaded options. Example: two selected services plus a storage product give
            // three.
            val services = arrayListOf<ServiceProduct>()
            services.addAll(selectedServicesLiveData.value?.filter { it.isSelected }.orEmpty())
            optionsResultLiveData.value?.peekContent()?.ferrariServices?.ferrariStorage?.firstOrNull()
                ?.let { services.add(it) }
            // If the brand id, the location's altayerId or the vehicleUuid is missing, the
            // processing flag is cleared, the coroutine returns here and no request is sent.
            val request = FerrariAvailableTimesRequest(
                altayerBrandId = vehicleLiveData.value?.altayerBrandId ?: return@launch isProcessingLiveData.postValue(false),
                locationAltayerId = selectedLocationLiveData.value?.altayerId ?: return@launch isProcessingLiveData.postValue(false),
                services = services,
                vehicleUuid = vehicleLiveData.value?.vehicleUuid ?: return@launch isProcessingLiveData.postValue(false)

            )
            // isLoadingLiveData is raised only after all three ids are present, so an early return
            // above leaves it unchanged.
            isLoadingLiveData.value = true
            ferrariServicesRepository.getFerrariAvailableTimes(
                request,
                onError = { error ->
                    if (supervisorJob.isActive) {
                        isProcessingLiveData.postValue(false)
                        errorMessageLiveData.postValue(Event(error))
                        // While refreshing, keep the loader visible a little longer.
                        if (showSuccessLiveData.value?.peekContent() == true) {
                            // Timer runs on its own thread, hence postValue. Each refresh creates
                            // a new Timer that clears the loader after 2000 ms.
                            Timer().schedule(2000L) {
                                isLoadingLiveData.postValue(false)
                            }
                        } else {
                            isLoadingLiveData.postValue(false)
                        }
                        // Refresh mode lasts one request: both outcomes reset showSuccessLiveData
                        // to false.
                        showSuccessLiveData.postValue(Event(false))
                    }
                },
                onSuccess = { response ->
                    if (supervisorJob.isActive) {
                        if (showSuccessLiveData.value?.peekContent() == true) {
                            Timer().schedule(2000L) {
                                isLoadingLiveData.postValue(false)
                            }
                        } else {
                            isLoadingLiveData.postValue(false)
                        }
                        isProcessingLiveData.postValue(false)
                        // A null response clears the flags but leaves the earlier times, timeout
                        // and fetch time in place.
                        if (response != null) {
                            availableTimesLiveData.postValue(Event(response))
                            timeoutLiveData.postValue(response.timeout)
                            timesFetchedAt.postValue(System.currentTimeMillis())
                        }
                        showSuccessLiveData.postValue(Event(false))
                    }
                }
            )
        }
    }

    /**
     * Returns true when any fetched slot starts at the same time of day as timeslot, as judged by
     * DateUtils.isSameTimeOfDay, and has the same set of advisors. It returns false when no times
     * have been fetched.
     */
    fun isTimeslotBooked(
        timeslot: Timeslot
    ): Boolean {
        availableTimesLiveData.value?.peekContent()?.availableDays?.forEach { availableDay ->
            for (period in availableDay.periods) {
                // Each compared slot goes through areAdvisorListsEqual, so its advisors and
                // timeslot's advisors lose their isSelected flags even when nothing matches.
                val matchingSlot = period.timeslots.firstOrNull { slot ->
                    DateUtils.isSameTimeOfDay(
                        DateUtils.parseIsoDate(slot.startDateTime),
                        DateUtils.parseIsoDate(timeslot.startDateTime)
                    ) && areAdvisorListsEqual(slot, timeslot)
                }
                if (matchingSlot != null) {
                    return true
                }
            }
        }
        return false

    }
}
