/*
 * Holds the whole state of a service-booking screen in LiveData fields and loads data for it
 * through the booking and coupon repositories. Network calls are launched in viewModelScope under
 * activeJob, a replaceable child of the private job, so cancelAll cancels them, and most success
 * callbacks publish only while job is active. Choosing a city recomputes filteredLocations and
 * filteredLocation from locationsByEmirate, and date, timeslot, location and advisor together
 * drive canSubmit. populateFromBooking fills the fields from an existing booking, and
 * hasMatchingTimeslot checks a timeslot against the last availability result.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.customs.TimeslotItemView
import ae.branorio.common_ui.extensions.isNumeric
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.ReviewSection
import app.model.Advisor
import app.model.AvailableTimesRequest
import app.model.Booking
import app.model.MedalliaForm
import app.model.Car
import app.model.City
import app.model.Coupon
import app.model.CreateBookingRequest
import app.model.Service
import app.model.ServiceBookingOptions
import app.model.ServiceBookingType
import app.model.Location2
import app.model.ServiceLocationsResult
import app.model.ServiceOption
import app.model.Timeslot
import app.model.ValidateCouponRequest
import app.api.response.AvailableTimesResponse
import app.api.response.ErrorResponse
import app.storage.AppPreferences
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BookingRepository
import com.valdavel.motor.repository.CouponsRepository
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import java.util.Timer
import kotlin.concurrent.schedule

class ServiceBookingViewModel(
    private val bookingRepository: BookingRepository,
    private val prefsHelper: AppPreferences,
    private val couponsRepository: CouponsRepository
) : LiveCoroutinesViewModel() {

    /**
     * Root job of the private scope. The success callbacks below test its isActive before they
     * publish anything.
     */
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)
    /**
     * Child of job and the parent of every coroutine launched through activeJob. Once cancelAll
     * cancels it, activeJob swaps in a new child, because a coroutine launched under a cancelled
     * job would not run.
     */
    private var parentJob = Job(scope.coroutineContext[Job])

    val loading = MutableLiveData<Boolean>(false)
    /**
     * Starts at ReviewSection.MILEAGE, which init sets.
     */
    val mode = MutableLiveData<ReviewSection>()

    val vehicle = MutableLiveData<Car>()
    val selectedBranch = MutableLiveData<MedalliaForm>()
    val mileage = MutableLiveData<Int>()
    val pendingMileage = MutableLiveData<Int>()

    val locationsByEmirate = MutableLiveData<HashMap<String, List<Location2>>>(hashMapOf()) // locations keyed by city id
    val cities = MutableLiveData<ArrayList<City>>()
    /**
     * Recomputed only when selectedCity changes, from the current locationsByEmirate. Replacing
     * the map later does not refresh it.
     */
    val filteredLocations = MediatorLiveData<List<Location2>?>()
    val location = MutableLiveData<Location2?>()
    val selectedCity = MutableLiveData<City?>()
    val selectedLocation = MutableLiveData<Location2?>()
    val bookingLocation = MutableLiveData<Location2?>()
    val filteredLocation = MutableLiveData<Location2?>()
    val locationError = MutableLiveData<Event<ErrorResponse>>()
    val locationsResult = MutableLiveData<Event<ServiceLocationsResult>>()
    val serviceOptions = MutableLiveData<Event<ServiceBookingOptions>>()
    val serviceOptionsError = MutableLiveData<Event<ErrorResponse>>()
    /**
     * getServiceOptions replaces this holder with a new MutableLiveData that carries the same
     * list, so observers attached to the previous instance stop seeing changes. The same holds for
     * selectedUpsells and selectedOptions.
     */
    var selectedServices = MutableLiveData<ArrayList<Service>>(arrayListOf())
        private set
    var selectedUpsells = MutableLiveData<ArrayList<Service>>(arrayListOf())
        private set
    var selectedOptions = MutableLiveData<ServiceOption?>()
        private set
    val filterByMileage = MutableLiveData<Boolean>(true)
    val loadingAvailableTimes = MutableLiveData<Event<Boolean>>(Event(false))
    val extras = MediatorLiveData<List<Any>>()
    val includesDateTime = MutableLiveData<Boolean>(false)
    val availabilityFlag = MutableLiveData<Event<Boolean>>(Event(false))
    val advisor = MutableLiveData<Advisor?>(null)
    val selectedAdvisor = MutableLiveData<Advisor?>(null)
    val availabilityError = MutableLiveData<Event<ErrorResponse>>()
    val availabilityResult = MutableLiveData<Event<AvailableTimesResponse>>()
    /**
     * Null means no date has been chosen. populateFromBooking always stores an Event, even when
     * the booking has no date.
     */
    val bookingDateLive = MutableLiveData<Event<Date?>?>(null)
    val hasNoAdvisorAvailable = MutableLiveData(false)
    val timeslot = MutableLiveData<Timeslot?>(null)
    val couponValid = MutableLiveData<Event<Boolean>>(Event(false))
    val selectedTimeItemView = MutableLiveData<TimeslotItemView?>(null)
    val dateChanged = MutableLiveData(false)
    val canSubmit = MediatorLiveData<Boolean>()
    val cancelling = MutableLiveData(false)
    val cancelError = MutableLiveData<Event<ErrorResponse>>()
    val cancelled = MutableLiveData<Event<Boolean>>()
    val notes = MutableLiveData<String>()
    val createdBooking = MutableLiveData<Booking?>()
    val bookingCreateError = MutableLiveData<Event<ErrorResponse>>()
    /**
     * Set to System.currentTimeMillis() after each availability response that is not null. It is
     * posted together with timeoutSeconds.
     */
    val lastFetchedAt = MutableLiveData<Long>()
    /**
     * Defaults to 60 until an availability response supplies its own timeout.
     */
    val timeoutSeconds = MutableLiveData(60)
    val retrying = MutableLiveData(false)
    /**
     * When its content is true as an availability reply arrives, retrying is cleared two seconds
     * later instead of at once. Every reply then resets it to false.
     */
    val retryPending = MutableLiveData<Event<Boolean>>(Event(false))
    val editMode = MutableLiveData(false)

    /**
     * bookingId takes the booking's numeric id, while bookingCode takes its string bookingId.
     */
    var bookingId: Int? = null
    var bookingCode: String? = null

    init {
        mode.value = ReviewSection.MILEAGE
        filteredLocations.addSource(selectedCity) {
            if (it != null) {
                // The location stays selected only if its emirate equals the city id with its
                // first character removed. For example, city id "A5" is compared with emirate "5".
                // A null cityId becomes the text "null", which clears the location.
                if (location.value?.emirate != selectedCity.value?.cityId?.removeRange(0, 1).toString())
                    filteredLocation.postValue(null)
                else filteredLocation.postValue(location.value)
                // getValue throws if the map has no entry for the city's id, so locationsByEmirate
                // must be filled before a city is picked.
                filteredLocations.postValue(locationsByEmirate.value?.getValue(it.cityId))
            } else {
                // With no city selected, the stored location is restored and every location from
                // all cities is flattened into one list.
                filteredLocation.postValue(location.value)
                val list = ArrayList<Location2>()
                locationsByEmirate.value?.values?.forEach { locationList ->
                    locationList.forEach { list.add(it) }
                }
                filteredLocations.postValue(list)
            }
        }
        observeBookingFields()
    }

    val validating = MutableLiveData<Boolean>()
    val couponError = MutableLiveData<Event<ErrorResponse>>()
    val couponResponse = MutableLiveData<Coupon?>()
    val couponApplied = MutableLiveData<Boolean>(false)

    // the parent job while it is active, otherwise a fresh one that replaces it
    val activeJob: CompletableJob
        get() {
            // Reading this property is also what recovers from cancelAll. The next launch gets a
            // fresh child of job.
            if (!parentJob.isActive) parentJob = Job(scope.coroutineContext[Job])
            return parentJob
        }

    // a booking can be submitted once date, timeslot, location and advisor are all set
    private fun observeBookingFields() {
        // Each source checks its own new value and reads the current value of the other three.
        // bookingDateLive holds an Event wrapper, so Event(null) still counts as set.
        canSubmit.addSource(bookingDateLive) {
            canSubmit.postValue(
                timeslot.value != null && selectedLocation.value != null
                        && selectedAdvisor.value != null && it != null
            )
        }

        canSubmit.addSource(timeslot) {
            canSubmit.postValue(
                bookingDateLive.value != null && selectedLocation.value != null
                        && selectedAdvisor.value != null && it != null
            )
        }

        canSubmit.addSource(selectedLocation) {
            canSubmit.postValue(
                bookingDateLive.value != null && timeslot.value != null
                        && selectedAdvisor.value != null && it != null
            )
        }

        canSubmit.addSource(selectedAdvisor) {
            canSubmit.postValue(
                timeslot.value != null && selectedLocation.value != null
                        && bookingDateLive.value != null && it != null
            )
        }
    }

    /**
     * Returns false when the vehicle has neither an expiry mileage nor an expiry date. It also
     * returns false when the expiry mileage is at or below currentMileage. For example, an expiry
     * of 10000 with a current mileage of 12000 gives false. Otherwise, a parsable expiry date
     * decides: the result is true when currentDate, or now if it is null, is on or before that
     * date. Without a parsable date the result is true.
     */
    fun isServiceDue(currentMileage: Int, currentDate: Date?): Boolean {
        if (vehicle.value?.serviceExpDate == null && vehicle.value?.serviceExpMilage == null) return false
        vehicle.value?.serviceExpMilage?.let {
            if (it <= currentMileage) return false
        }
        vehicle.value?.serviceExpDate?.let { expDate ->
            DateUtils.parseIsoTimestamp(expDate)?.let {
                return (currentDate ?: Calendar.getInstance().time) <= it
            }
        }
        return true
    }

    /**
     * Uses setValue throughout, so it must run on the main thread. Each assignment can fire
     * observers, canSubmit among them, right away.
     */
    fun populateFromBooking(booking: Booking) {
        vehicle.value = booking.car
        notes.value = booking.notes
        // A mileage that is not numeric leaves the previous mileage value in place.
        if (isNumeric(booking.mileage)) {
            mileage.value = booking.mileage?.toInt()
        }
        selectedLocation.value = booking.location

        val services = ArrayList<Service>()
        // Base services keep only the bodyshop, concern, quick and normal types. Any service type
        // outside these four and the three upsell types below is dropped.
        booking.services?.filter {
            it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP ||
                    it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN ||
                    it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK ||
                    it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL
        }?.forEach { services.add(it) }
        selectedServices.value = services

        val upsells = ArrayList<Service>()
        booking.services?.filter {
            it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL_UPSELL ||
                    it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK_UPSELL ||
                    it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP_UPSELL
        }?.forEach { upsells.add(it) }
        selectedUpsells.value = upsells

        // Only the first option of the booking is kept.
        selectedOptions.value = booking.options?.firstOrNull()
        bookingDateLive.value = Event(booking.bookingDate)
        bookingId = booking.id
        bookingCode = booking.bookingId

        // restore the booked timeslot from its date range
        letAll2(booking.fromDate, booking.toDate) { fromDate, toDate ->
            dateChanged.value = true
            timeslot.value = Timeslot(
                null, DateUtils.formatTimestampUtc(toDate), DateUtils.formatTimestampUtc(fromDate)
            )
        }
        // At this point location, date, timeslot and advisor all come from the booking, so
        // canSubmit can turn true from these values alone.
        selectedAdvisor.value = booking.advisor
        couponResponse.value = booking.coupon
        bookingLocation.value = booking.location
    }

    fun toggleEditMode() {
        // A null editMode stays null.
        editMode.value = editMode.value?.not()
    }

    fun getLocations() {
        // Set synchronously before the launch, so this must be called on the main thread. Nothing
        // is fetched when the vehicle has no id.
        loading.value = true
        viewModelScope.launch(activeJob) {
            vehicle.value?.id?.let { id ->
                bookingRepository.getLocations(
                    id,
                    { error ->
                        locationError.postValue(Event(error))
                        loading.value = false
                    },
                    { result ->
                        if (job.isActive && result != null) {
                            Location2.Companion
                            if (result.previouslyUsedLocation != null) {
                                result.previouslyUsedLocation?.id
                            }
                            // Published only when job is active and the result is not null.
                            locationsResult.postValue(Event(result))
                            loading.value = false
                        }
                    }
                )
            }
        }
    }

    fun validateCoupon(code: String) {
        // The coupon is checked against base services and upsells together, plus the start of the
        // chosen timeslot if there is one.
        val services = arrayListOf<Service>().apply {
            selectedServices.value?.let { addAll(it) }
            selectedUpsells.value?.let { addAll(it) }
        }
        val request = ValidateCouponRequest(code, services, timeslot.value?.startDateTime)
        viewModelScope.launch {
            validating.postValue(true)
            couponsRepository.validateCoupon(
                request,
                { response ->
                    validating.postValue(false)
                    // The response may be null. Both callbacks clear validating.
                    couponResponse.postValue(response)
                },
                { error ->
                    validating.postValue(false)
                    couponError.postValue(Event(error))
                }
            )
        }
    }

    fun getAvailableCoupons(): ArrayList<String> {
        // Returns a new list copied from preferences, or an empty list when preferences return
        // null.
        return ArrayList(prefsHelper.getAvailableCoupons() ?: return arrayListOf())
    }

    fun refreshExtras() {
        // Does nothing while selectedServices is null. Before service options load, extras becomes
        // an empty list.
        selectedServices.value?.let { services ->
            val typesToFilterWith = arrayListOf<ServiceBookingType>().apply {
                // all() is true on an empty list, so selecting no services shows bodyshop upsells.
                // Any single non-bodyshop service switches the extras to quick and normal upsells.
                if (services.all { it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP })
                    add(ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP_UPSELL)
                else {
                    add(ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK_UPSELL)
                    add(ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL_UPSELL)
                }
            }

            extras.value = arrayListOf<Any>().apply {
                val serviceExtras = serviceOptions.value?.peekContent()?.additionalServices
                serviceExtras?.forEach { if (typesToFilterWith.contains(it.serviceType)) add(it) }
            }
        }
    }

    /**
     * Java callers see this method as loadServiceOptions.
     */
    @JvmName("loadServiceOptions")
    fun getServiceOptions() {
        selectedServices = MutableLiveData(selectedServices.value ?: arrayListOf())
        selectedUpsells = MutableLiveData(selectedUpsells.value ?: arrayListOf())
        selectedOptions = MutableLiveData(selectedOptions.value)
        viewModelScope.launch(activeJob) {
            loadingAvailableTimes.value = Event(true)
            loading.value = true
            bookingRepository.getServiceOptions(
                vehicle.value?.id,
                if (filterByMileage.value == true) mileage.value else null,
                selectedLocation.value?.altayerId,
                { error ->
                    loadingAvailableTimes.value = Event(false)
                    loading.value = false
                    print(error)
                    serviceOptionsError.postValue(Event(error))
                },
                { response ->
                    if (job.isActive) {
                        loadingAvailableTimes.value = Event(false)
                        loading.value = false
                        if (filterByMileage.value == false) {
                            // Without the mileage filter, the response is marked as holding every
                            // service.
                            response.isAllServicesLoaded = true
                        }
                        // Replaced by a new mutable copy, so later edits to it do not touch the
                        // list the response arrived with.
                        response.recommendedServices = response.recommendedServices.toMutableList()
                        serviceOptions.postValue(Event(response))
                        print(response)
                    }
                }
            )
        }
    }

    fun getAvailableTimes() {
        loading.postValue(true)
        // The early returns below skip the request when the brand, location or VIN is missing.
        viewModelScope.launch(activeJob) {
            val fullServices = arrayListOf<Service>().apply {
                selectedServices.value?.let { addAll(it) }
                selectedUpsells.value?.let { addAll(it) }
            }
            val brandId = vehicle.value?.altayerBrandId ?: return@launch
            val locationId = selectedLocation.value?.altayerId ?: return@launch
            val vin = vehicle.value?.vehicleUuid ?: return@launch
            val request = AvailableTimesRequest(
                fullServices,
                selectedOptions.value,
                brandId,
                locationId,
                vin
            )
            // Set inside the launch on viewModelScope, which runs on the main thread, so setValue
            // is allowed here.
            retrying.value = true
            bookingRepository.getAvailableTimes(
                request,
                { error ->
                    if (job.isActive) {
                        loading.postValue(false)
                        availabilityError.postValue(Event(error))
                        // keep the loader a little longer when a retry is pending
                        if (retryPending.value?.peekContent() == true) {
                            // The Timer fires on a background thread, which is why retrying is
                            // cleared with postValue.
                            Timer().schedule(2000L) { retrying.postValue(false) }
                        } else {
                            retrying.postValue(false)
                        }
                        retryPending.postValue(Event(false))
                    }
                },
                { response ->
                    if (job.isActive) {
                        if (retryPending.value?.peekContent() == true) {
                            Timer().schedule(2000L) { retrying.postValue(false) }
                        } else {
                            retrying.postValue(false)
                        }
                        loading.postValue(false)
                        if (response != null) {
                            availabilityResult.postValue(Event(response))
                            // The server-supplied timeout overrides the default of 60 along with
                            // the fetch time.
                            timeoutSeconds.postValue(response.timeout)
                            lastFetchedAt.postValue(System.currentTimeMillis())
                        }
                        retryPending.postValue(Event(false))
                    }
                }
            )
        }
    }

    fun cancelBooking(bookingId: String) {
        viewModelScope.launch(activeJob) {
            cancelling.postValue(true)
            bookingRepository.cancelBooking(
                bookingId,
                { error ->
                    print(error)
                    cancelling.postValue(false)
                    cancelError.postValue(Event(error))
                },
                {
                    // A failure always clears cancelling, while a success is published only while
                    // job is active.
                    if (job.isActive) {
                        cancelling.postValue(false)
                        cancelled.postValue(Event(true))
                    }
                }
            )
        }
    }

    fun cancelAll() {
        // Cancels the current parent and its launched coroutines. The next activeJob read creates
        // a new parent.
        activeJob.cancel()
    }

    fun createBooking(createBookingRequest: CreateBookingRequest, couponCode: Int?) {
        loading.postValue(true)
        // Set synchronously, so this must be called on the main thread.
        retrying.value = true
        viewModelScope.launch(activeJob) {
            bookingRepository.createBooking(
                createBookingRequest,
                couponCode,
                { error ->
                    bookingCreateError.postValue(Event(error))
                    loading.postValue(false)
                    retrying.value = false
                },
                { booking ->
                    if (job.isActive) {
                        createdBooking.postValue(booking)
                        loading.postValue(false)
                        retrying.value = false
                    }
                }
            )
        }
    }

    fun isSelectedServiceDue(): Boolean {
        // Returns false when no mileage is set. The date comes from bookingDateLive and falls back
        // to now inside isServiceDue.
        return isServiceDue(mileage.value ?: return false, bookingDateLive.value?.peekContent())
    }

    /**
     * Scans every period of every available day and returns true on the first slot that has the
     * same time of day, as DateUtils.isSameTimeOfDay decides, and the same advisor set. Without a
     * loaded availability result it returns false.
     */
    fun hasMatchingTimeslot(timeslot: Timeslot): Boolean {
        availabilityResult.value?.peekContent()?.availableDays?.forEach { day ->
            for (period in day.periods) {
                val match = period.timeslots.firstOrNull {
                    DateUtils.isSameTimeOfDay(
                        DateUtils.parseIsoDate(it.startDateTime),
                        DateUtils.parseIsoDate(timeslot.startDateTime)
                    ) && sameAdvisors(it, timeslot)
                }
                if (match != null) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * As a side effect, every advisor in both slots, including those held in availabilityResult,
     * loses its isSelected flag.
     */
    private fun sameAdvisors(timeslot: Timeslot, compareTo: Timeslot): Boolean {
        // selection state must not affect the comparison
        timeslot.availableAdvisors?.forEach { it.isSelected = false }
        compareTo.availableAdvisors?.forEach { it.isSelected = false }

        var sameAdvisors = false
        // Two null advisor lists count as equal, while a null list and a non-null list do not.
        if (timeslot.availableAdvisors == null && compareTo.availableAdvisors == null) {
            sameAdvisors = true
        } else if (timeslot.availableAdvisors != null && compareTo.availableAdvisors != null) {
            // Mutual containsAll compares the lists as sets using Advisor equality. So [a, b]
            // matches [b, a], [a, a, b] matches [a, b], and [a] does not match [a, b].
            letAll2(timeslot.availableAdvisors, compareTo.availableAdvisors) { list1, list2 ->
                sameAdvisors = list1.containsAll(list2) && list2.containsAll(list1)
            }
        } else {
            sameAdvisors = false
        }
        return sameAdvisors
    }

    fun triggerCreateServiceCall(flag: Boolean) {
        // Wraps the flag in an Event so that observers can tell each trigger apart.
        availabilityFlag.value = Event(flag)
    }
}
