/*
 * Holds the state behind the main screen and its tabs as LiveData fields that screens observe and
 * that the handler classes write when repository calls finish. Most calls follow one pattern: a
 * public method raises a flag, launches in viewModelScope, and passes the repository a success and
 * an error callback taken from a new handler instance. Filter state lives in lists whose Brand and
 * NamedImageItem objects carry an isSelected flag. Methods flip those flags in place, then
 * reassign the list or reload. Several LiveData hold the same list instance, so a flag changed
 * through one is seen through all.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.api.response.UserType
import app.finance.type.FilterArgs
import app.finance.type.ListingCondition
import app.model.AppUser
import app.model.Brand
import app.api.response.BuyCarTabCarouselItem
import app.model.Car
import app.model.CarCondition
import app.model.CarFilter
import app.model.Contact
import app.model.Location2
import app.model.NamedImageItem
import app.model.NotificationExpirationCheckRequest
import app.model.Offer
import app.model.PosCarType
import app.model.PosLocationType
import app.model.ReadNotificationRequest2
import app.model.StockCar
import app.model.StockCarsRequest
import app.storage.AppPreferences
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.net.PlacesClient
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.BuyCarRepository
import com.valdavel.motor.repository.CarsFavouriteRepository
import com.valdavel.motor.repository.ContactRepository
import com.valdavel.motor.repository.CouponsRepository
import com.valdavel.motor.repository.LocationRepository
import com.valdavel.motor.repository.NotificationRepository
import com.valdavel.motor.repository.OfferRepository
import com.valdavel.motor.repository.PosTypeProvider
import com.valdavel.motor.repository.PositionTypes
import com.valdavel.motor.repository.ProfileRepository
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.GooglePlacesUtils
import kotlinx.coroutines.launch

/**
 * Shared by MainActivity and its tabs (home, cars, service, buy online, find us) and the support
 * screen. The *Handler / *Action classes beside it write its LiveData on repository results.
 */
class MainActivityViewModel(
    private val brandRepository: BrandRepository,
    private val offerRepository: OfferRepository,
    private val profileRepository: ProfileRepository,
    private val contactRepository: ContactRepository,
    private val couponsRepository: CouponsRepository,
    private val notificationRepository: NotificationRepository,
    private val locationRepository: LocationRepository,
    private val buyCarRepository: BuyCarRepository,
    private val carsFavouriteRepository: CarsFavouriteRepository,
    private val posTypeProvider: PosTypeProvider,
    private val positionTypes: PositionTypes,
    val placesClient: PlacesClient,
    val prefsHelper: AppPreferences,
    private val analyticsTracker: AnalyticsTracker
) : LiveCoroutinesViewModel() {

    // Session and tabs
    val selectedTab = MutableLiveData(0)
    /**
     * Seeded from stored preferences at construction; refreshUser later replaces it with the
     * response.
     */
    val userInfo = MutableLiveData<AppUser?>(prefsHelper.getAppUser())
    val userType = MutableLiveData<UserType?>(profileRepository.getUserType())
    val carDetailsLive = MutableLiveData<AppUser?>(null)
    val error = MutableLiveData<ErrorResponse>()
    val showFilters = MutableLiveData<Event<Boolean>>()
    /**
     * token, isUserGuest and isLoggedIn read the preference on every access, so none of them is
     * cached and a stored logout shows at once.
     */
    val token: String? get() = prefsHelper.getAccessToken()
    val isUserGuest: Boolean get() = !isLoggedIn()
    /**
     * Written only through setSelectedBookingId and clearSelectedCarId, and holds the id as text.
     */
    var selectedCarId: String? = null
        private set
    /**
     * These are plain vars rather than LiveData, so changing them notifies no observer.
     */
    private var pendingCarId: String? = null
    private var notificationCategory: String? = null
    private var notificationCampaign: String? = null
    private var notificationTarget: String? = null

    // Brands and offers (home)
    val brands = MutableLiveData<List<Brand>>()
    val brandFilters = MutableLiveData<List<Brand>>()
    val selectedBrandFilters = MutableLiveData<List<Brand>>()
    val isBrandFilterApplied = MutableLiveData(false)
    val selectedFilterLive = MutableLiveData<Boolean>()
    val selectedBodyTypesLive = MutableLiveData<List<Offer>>()
    val brandListenerLive = MutableLiveData<Event<Boolean>>()
    val bodyDialogLive = MutableLiveData<Event<Boolean>>()
    val buyCarLive = MutableLiveData<Event<Boolean>>()
    val flagEventLive = MutableLiveData<Event<Boolean>>()
    val dialogLive = MutableLiveData<Event<Boolean>>()
    val loadingStateLive = MutableLiveData<Event<Boolean>>()
    val flagAlertLive = MutableLiveData<Event<Boolean>>()
    val successLive = MutableLiveData<Event<Boolean>>()
    val favouriteStateLive = MutableLiveData<Event<Boolean>>()
    val favouriteState = MutableLiveData<List<Brand>?>()
    val loadingLive = MutableLiveData<Boolean>()

    // Support and contact
    val couponDetailLive = MutableLiveData<Contact?>()
    val supportDetails = MutableLiveData<Event<Contact>?>()
    val selectedSupport = MutableLiveData<Contact?>()
    val supportEmailId = MutableLiveData<Int?>()
    val supportVin = MutableLiveData<String?>()
    val showNewCoupon = MutableLiveData<Boolean>()

    // Medallia survey
    val medalliaParameters = HashMap<String, Any>()
    val isMedalliaSurveyValid = MutableLiveData<Boolean>()
    val surveyType = MutableLiveData<String?>()
    val vehicleBrandEn = MutableLiveData<String?>()
    val locationEn = MutableLiveData<String?>()
    val dealerBrandEn = MutableLiveData<String?>()
    val centerNameEn = MutableLiveData<String?>()

    // My cars
    val cars = MutableLiveData<List<Car>?>()
    val brandsFilterLive = MutableLiveData<List<Car>>()
    val couponsSuccessLive = MutableLiveData<List<Car>>()
    val brandsList = MutableLiveData<List<Brand>>()
    val isLoadingLive = MutableLiveData(false)
    val loadingFlagLiveData = MutableLiveData<Boolean>()
    val onlineFlagLive = MutableLiveData<Boolean>()
    val hasCouponsLive = MutableLiveData<Boolean>()
    val couponsTriggerLive = MutableLiveData<Boolean>()
    val filterVisibilityLive = MutableLiveData<Boolean>()
    val carsFilterLive = MutableLiveData<Boolean>()

    // Buy online
    val filterCarOptionsLive = MutableLiveData<List<BuyCarTabCarouselItem>>()
    val bodyTypesLive = MutableLiveData<List<NamedImageItem>?>()
    val resultLimitLive = MutableLiveData<Int>()
    val priceLiveData = MutableLiveData<Double>()
    val resultCountLive = MutableLiveData<Int>()
    val buyOnlineFlagLive = MutableLiveData<Boolean>()
    val filterEnabledLive = MutableLiveData<Boolean>()
    val couponsLive = MutableLiveData<List<StockCar>?>()
    val carsSuccessLive = MutableLiveData<Boolean>()
    val buyOnlineDataLive = MutableLiveData<ErrorResponse>()
    val buyOnlineStateLive = MutableLiveData<Event<ErrorResponse>>()
    val emptyStateLive = MutableLiveData<Boolean>()
    val loadingFlagLive = MutableLiveData<Int>()
    val couponDetailsLive = MutableLiveData<StockCar?>()
    val resultLimitLiveData = MutableLiveData<Int?>()
    val selectedBrandsLive = MutableLiveData<List<Brand>?>()
    /**
     * Starts at ALL, which loadCars sends as no condition.
     */
    val carsFilterTypeLive = MutableLiveData<ListingCondition?>(ListingCondition.ALL)
    val loadingCarsLive = MutableLiveData<Boolean>()
    var selectedPlaceName: String? = null
    var selectedBrandIndex: Int? = null
    /**
     * A plain flag read through isFilterExpanded; setting it notifies nobody.
     */
    private var filterExpanded = false
    val isFilterExpanded: Boolean get() = filterExpanded
    /**
     * Price ceiling for loadCars, and null sends no price range. It stays a Double here while
     * resultLimitLive holds the truncated Int.
     */
    private var resultLimit: Double? = null

    // Find us
    val placePredictions = MutableLiveData<List<AutocompletePrediction>>()
    val filteredBrandsLive = MutableLiveData<List<Location2>>()
    val loadingBrandsLive = MutableLiveData<Boolean>()
    val notificationsLive = MutableLiveData<Location2?>()
    val brandsCheckedLive = MutableLiveData(false)
    val selectedBrandsCacheLive = MutableLiveData<List<Brand>>()
    val serviceTypesLive = MutableLiveData<List<PosLocationType>>()
    val salesTypesLive = MutableLiveData<List<PosCarType>>()
    /**
     * Both are seeded once from the providers at construction; nothing in this class reloads them.
     */
    val carTypesLive = MutableLiveData(positionTypes.getPositions())
    val maintenanceFiltersLive = MutableLiveData(posTypeProvider.getPosTypes())
    val latLngLive = MutableLiveData<LatLng>()
    val placeQuery = MutableLiveData<String>()
    val salesDialogLive = MutableLiveData<Boolean>()
    var selectedCountryName: String? = null
        private set

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this runs before
     * the properties declared further down are initialized, and the calls started here must not
     * rely on them. The location search runs without coordinates because latLngLive is still
     * empty.
     */
    init {
        loadBrands()
        refreshSupport()
        loadBuyOnlineConfig()
        searchLocations()
    }

    fun getSource(): String = notificationCategory ?: ""

    fun getUser(): AppUser? = prefsHelper.getAppUser()

    /**
     * Any stored access token counts as logged in; refreshCoupons relies on this to skip guests.
     */
    fun isLoggedIn(): Boolean = prefsHelper.getAccessToken() != null

    fun getCarDetails(): AppUser? = carDetailsLive.value

    /**
     * Takes the first entry of selectedBrandFilters whatever its isSelected flag; an unset or
     * empty list gives null.
     */
    fun getSelectedMakeId(): String? = selectedBrandFilters.value?.firstOrNull()?.id?.toString()

    /**
     * Empties selectedBrandFilters, after which getSelectedMakeId returns null.
     */
    fun clearSelectedCity() {
        selectedBrandFilters.value = listOf()
    }

    fun goToMainMenu() {
        brandsCheckedLive.value = false
    }

    fun setShowFilters(show: Boolean) {
        showFilters.value = Event(show)
    }

    fun setFilterExpanded(expanded: Boolean) {
        filterExpanded = expanded
    }

    fun setNotificationCategory(category: String?) {
        notificationCategory = category
    }

    fun setNotificationCampaign(campaign: String?) {
        notificationCampaign = campaign
    }

    fun setNotificationTarget(target: String?) {
        notificationTarget = target
    }

    fun getNotificationTarget(): String? = notificationTarget

    fun getPendingCarId(): String? = pendingCarId

    fun setPendingCarId(carId: String?) {
        pendingCarId = carId
    }

    /**
     * Stores the id as text, so 42 becomes "42"; null clears it the same way clearSelectedCarId
     * does.
     */
    fun setSelectedBookingId(bookingId: Int?) {
        selectedCarId = bookingId?.toString()
    }

    fun clearSelectedCarId() {
        selectedCarId = null
    }

    fun setSelectedCountry(locationId: String?) {
        selectedCountryName = locationId
    }

    // Home quick actions
    fun showServiceNotice() { favouriteStateLive.value = Event(true) }
    /**
     * Each quick action posts a new Event(true) on its LiveData. showFeatureNotice and
     * showPriceDialog both use successLive, and showSalesDialog uses loadingStateLive, which
     * requestRoadsideAssistance also posts.
     */
    fun showBrandsDialog() { brandListenerLive.value = Event(true) }
    fun showSalesDialog() { loadingStateLive.value = Event(true) }
    fun showFeatureNotice() { successLive.value = Event(true) }
    /**
     * Reloads brands so that SearchResultsHandler receives showBodyDialog = true along with the
     * fresh list.
     */
    fun showBodyDialog() { loadBrands(showBodyDialog = true) }
    fun showPriceDialog() { successLive.value = Event(true) }
    fun showNotificationDialog() { flagEventLive.value = Event(true) }

    /**
     * Brands with a single brand go straight to buying it; several open the brand picker.
     */
    fun showSalesNotice() {
        // A null list (brands not loaded yet) or any size other than one, zero included, takes the
        // else branch.
        if (brands.value?.size == 1) bodyDialogLive.value = Event(true)
        else flagAlertLive.value = Event(true)
    }

    fun observeBodyTypeChanges() {
        // Loads only when no list has arrived yet; an empty list counts as loaded and is not
        // fetched again.
        if (brands.value == null) loadBrands()
    }

    fun loadBrands(showBodyDialog: Boolean = false) {
        // The flag is raised before launching. Each call builds new handler instances that carry
        // showBodyDialog.
        loadingLive.value = true
        viewModelScope.launch {
            brandRepository.loadBrands(
                { SearchResultsHandler(this@MainActivityViewModel, showBodyDialog).onSearch(it) },
                SearchErrorHandler(this@MainActivityViewModel)::onError
            )
        }
    }

    fun updateBrandList(list: List<Brand>?) {
        // The same list instance goes into brands, brandFilters and selectedBrandsLive, so
        // isSelected changes made by selectBrands or setListingFilter show in all three.
        brands.value = list
        brandFilters.value = list
        selectedBrandsLive.value = list
        // The find-us brand filter starts with only the brands already flagged as selected.
        selectedBrandsCacheLive.value = list?.filter { it.isSelected }
        // Ids saved by setPendingBrandIds before the list arrived are applied once. The field is
        // cleared first so a later update does not reapply them. A null list drops them, because
        // selectBrands returns early.
        pendingBrandIds?.let {
            pendingBrandIds = null
            selectBrands(it)
        }
    }

    fun loadOffers() {
        viewModelScope.launch {
            offerRepository.loadOffers(HistoryLoadedHandler(this@MainActivityViewModel)::onHistory, IgnoreStringHandler::ignore)
        }
    }

    // User, cars, notifications, coupons
    fun refreshUser() {
        viewModelScope.launch {
            // Errors go to ErrorIgnoreHandler. On success the handler runs first, then userInfo
            // takes the response, and userType is read again from the repository rather than from
            // the response.
            profileRepository.getAppUser(ErrorIgnoreHandler::ignore) {
                ResponseForwardHandler(this@MainActivityViewModel).onResponse(it)
                userInfo.value = it
                userType.value = profileRepository.getUserType()
            }
        }
    }

    fun refreshCars() {
        // The flag goes up here, and errors reach ErrorStateHandler.
        loadingFlagLiveData.value = true
        viewModelScope.launch {
            profileRepository.getCars(ErrorStateHandler(this@MainActivityViewModel)::onError) {
                // cars is set before CarsLoadedHandler runs, so the handler sees the new list on
                // this ViewModel.
                cars.value = it.cars
                CarsLoadedHandler(this@MainActivityViewModel).invoke(it)
            }
        }
    }

    fun filterCarsByBrand(brand: Brand, onBrands: (List<Brand>) -> Unit) {
        val all = cars.value.orEmpty()
        // Flags only the chosen brand in brandsList, in place, and hands that same list to
        // onBrands. If brandsList is unset, onBrands is never called.
        brandsList.value?.let { list ->
            list.forEach { it.isSelected = it.id == brand.id }
            onBrands(list)
        }
        // Id -1 means all cars. Otherwise only cars whose brand id matches are kept, so brand 7
        // keeps the cars of brand 7 and drops cars with no brand. It filters whatever refreshCars
        // last loaded.
        brandsFilterLive.value = if (brand.id == -1) all else all.filter { it.brand?.id == brand.id }
        // couponsSuccessLive receives the same filtered list.
        couponsSuccessLive.value = brandsFilterLive.value
    }

    fun refreshNotifications() {
        viewModelScope.launch {
            // Both the list and any error are discarded here, so this call only triggers the
            // repository request.
            notificationRepository.getNotificationsList(ItemsIgnoreHandler::ignore, ErrorIgnoreHandler::ignore)
        }
    }

    fun markNotificationAsRead(id: Int) {
        viewModelScope.launch {
            // Success runs ReloadOnEventHandler, and errors go to NoOpErrorCallback.
            notificationRepository.readNotification(id, ReloadOnEventHandler(this@MainActivityViewModel), NoOpErrorCallback)
        }
    }

    fun markBroadcastMessageAsRead(id: Int) {
        viewModelScope.launch {
            notificationRepository.readPnNotification(ReadNotificationRequest2(id), {}, NoOpErrorConsumer)
        }
    }

    fun setMedalliaNotificationId(id: Int) {
        // The id is only sent. Validity becomes true when the expiration check succeeds and false
        // on any failure.
        viewModelScope.launch {
            notificationRepository.notificationExpirationCheck(
                NotificationExpirationCheckRequest(id),
                { isMedalliaSurveyValid.value = true },
                { isMedalliaSurveyValid.value = false }
            )
        }
    }

    /**
     * A code not yet stored as available counts as new and shows the coupon dialog once.
     */
    fun refreshCoupons() {
        // Guests never load coupons, so showNewCoupon keeps its previous value.
        if (!isLoggedIn()) return
        viewModelScope.launch {
            couponsRepository.loadAvailableCoupons({ codes ->
                val known = prefsHelper.getAvailableCoupons()
                // With no stored list there is nothing to compare, so no dialog. Example: stored
                // [A] and received [A, B] means B is unknown and the flag goes up. The stored list
                // is read before the codes reach AvailableCouponsHandler.
                if (known != null && codes.any { it !in known }) showNewCoupon.value = true
                AvailableCouponsHandler(this@MainActivityViewModel).onCodes(codes)
            }, IgnoreStringHandler::ignore)
        }
    }

    fun onCouponDialogShown() {
        // Cleared after showing, so a screen that observes again does not reopen the dialog.
        showNewCoupon.value = false
    }

    private fun refreshSupport() {
        // Runs once from init with errors ignored. fetchSupportDetails makes the same request but
        // uses WrapSuccessHandler and logs errors.
        viewModelScope.launch {
            contactRepository.loadContact(ItemValueHandler(this@MainActivityViewModel)::onItem, IgnoreStringHandler::ignore)
        }
    }

    fun fetchSupportDetails() {
        viewModelScope.launch {
            contactRepository.loadContact(WrapSuccessHandler(this@MainActivityViewModel)::onItem, LogStringHandler::log)
        }
    }

    fun requestRoadsideAssistance() {
        // the home tab reads its contact from couponDetailLive, which may not have arrived yet
        couponDetailLive.value = selectedSupport.value ?: couponDetailLive.value
        // This shares loadingStateLive with showSalesDialog, so its observers cannot tell the two
        // calls apart.
        loadingStateLive.value = Event(true)
    }

    // Buy online
    private var pendingBrandIds: String? = null

    private fun loadBuyOnlineConfig() {
        viewModelScope.launch {
            // Runs once from init, and config errors are ignored.
            buyCarRepository.getBuyOnlineTabInfo(ConfigLoadedHandler(this@MainActivityViewModel)::onConfig, ConfigErrorIgnoreHandler::ignore)
        }
    }

    fun loadCars() {
        // carsSuccessLive goes up before the count request. LoadingErrorHandler and TotalsHandler
        // handle the outcome.
        carsSuccessLive.value = true
        viewModelScope.launch {
            // CarFilter takes positional arguments, so the null slots must keep their places.
            // Brand and body type ids come from items flagged as selected, and an unloaded list
            // sends null. The price range is text from 0 to the truncated limit, so a limit of
            // 149999.9 sends ["0", "149999"].
            buyCarRepository.getFilteredStockCarsCount(
                StockCarsRequest(
                    CarFilter(
                        selectedBrandsLive.value?.filter { it.isSelected }?.map { it.id },
                        null,
                        resultLimit?.let { listOf("0", it.toInt().toString()) },
                        when (carsFilterTypeLive.value) {
                            // ALL or an unset condition falls to else, and no condition is sent.
                            ListingCondition.NEW -> CarCondition.NEW
                            ListingCondition.PRE_OWNED -> CarCondition.USED
                            else -> null
                        },
                        null,
                        bodyTypesLive.value?.filter { it.isSelected }?.map { it.id },
                        null
                    ), null, fromBuyOnline = true
                ),
                LoadingErrorHandler(this@MainActivityViewModel)::onError,
                TotalsHandler(this@MainActivityViewModel)::onTotals
            )
        }
    }

    fun setListingFilter(condition: ListingCondition, clearBrands: Boolean) {
        carsFilterTypeLive.value = condition
        // Clears the flags on the shared brand objects, which also changes brands and
        // brandFilters. It does not reassign selectedBrandsLive. The method always reloads.
        if (clearBrands) selectedBrandsLive.value?.forEach { it.isSelected = false }
        loadCars()
    }

    fun setCarsFilterType(condition: ListingCondition, reload: Boolean) {
        carsFilterTypeLive.value = condition
        // Unlike setListingFilter, this leaves brand flags as they are and reloads only on
        // request.
        if (reload) loadCars()
    }

    fun setPendingBrandIds(brandIds: String) {
        // Used when ids arrive before the brand list exists; updateBrandList applies them later.
        pendingBrandIds = brandIds
    }

    /**
     * brandIds is a comma separated id list; the matching brands become the only selected ones.
     */
    fun selectBrands(brandIds: String) {
        // Entries that are not integers are dropped, so "3, 7,x" gives [3, 7]. If no id matches,
        // every brand ends up unselected.
        val ids = brandIds.split(",").mapNotNull { it.trim().toIntOrNull() }
        // Without a loaded list nothing changes and no reload happens.
        val list = selectedBrandsLive.value ?: return
        list.forEach { it.isSelected = it.id in ids }
        // Index of the first selected brand, or null when none matched.
        selectedBrandIndex = list.indexOfFirst { it.isSelected }.takeIf { it >= 0 }
        // Reassigning the same mutated list is what notifies observers; flipping flags in place
        // does not.
        selectedBrandsLive.value = list
        loadCars()
    }

    fun applyBrandIds(brandIds: String) = selectBrands(brandIds)

    fun selectBrandAndNotify(brand: Brand, onBrands: (List<Brand>) -> Unit) {
        val list = selectedBrandsLive.value ?: return
        // Toggles the flag in place. An id that is not in the list changes nothing but still
        // triggers a reload.
        list.find { it.id == brand.id }?.let { it.isSelected = !it.isSelected }
        onBrands(list)
        loadCars()
    }

    fun toggleBodyType(bodyType: NamedImageItem, onBodyTypes: (List<NamedImageItem>) -> Unit) {
        val list = bodyTypesLive.value ?: return
        // Same pattern for body types: flip in place, hand back the same list, then reload. An
        // unset bodyTypesLive returns early.
        list.find { it.id == bodyType.id }?.let { it.isSelected = !it.isSelected }
        onBodyTypes(list)
        loadCars()
    }

    fun setResultLimit(limit: Double) {
        // Does not reload; applyPriceFilter sends the new limit. For example, 120000.7 is kept for
        // the request and shown as 120000.
        resultLimit = limit
        resultLimitLive.value = limit.toInt()
    }

    fun applyPriceFilter() = loadCars()

    fun toggleFavourite(carId: Int) {
        // emptyStateLive goes up before the toggle. Success runs HideLoadingAction, and errors
        // reach CodedErrorHandler along with the car id.
        emptyStateLive.value = true
        viewModelScope.launch {
            carsFavouriteRepository.favouriteToggle(carId, CodedErrorHandler(this@MainActivityViewModel, carId)::onError) {
                HideLoadingAction(this@MainActivityViewModel).hideLoading()
            }
        }
    }

    /**
     * Brands are narrowed to the selected ones, but bodyTypes passes the whole list with its
     * flags. maxPrice is the truncated Int from setResultLimit.
     */
    fun buildCarsFilterState(): FilterArgs = FilterArgs(
        selectedBrands = selectedBrandsLive.value?.filter { it.isSelected },
        bodyTypes = bodyTypesLive.value,
        maxPrice = resultLimitLive.value,
        carsPriceLimit = priceLiveData.value?.toInt(),
        carsCount = resultCountLive.value,
        filterType = carsFilterTypeLive.value
    )

    fun buildCarsFilterFromState(): FilterArgs = buildCarsFilterState()

    fun buildCarsFilterForSearch(brandId: Int?, modelId: Int?, isBrand: Boolean): FilterArgs? {
        // With neither a brand nor a model there is nothing to search, so this returns null.
        if (brandId == null && modelId == null) return null
        return FilterArgs(
            selectedBrands = selectedBrandsLive.value?.filter { isBrand && it.id == brandId },
            carsPriceLimit = priceLiveData.value?.toInt(),
            filterType = carsFilterTypeLive.value,
            modelId = if (isBrand) null else modelId
        )
    }

    // Find us
    private val sessionToken = AutocompleteSessionToken.newInstance()

    /**
     * The defaults reuse the last known position. Passing both coordinates stores them first. If
     * either is missing, the search still runs with null values.
     */
    fun searchLocations(latitude: Double? = latLngLive.value?.latitude, longitude: Double? = latLngLive.value?.longitude) {
        if (latitude != null && longitude != null) latLngLive.value = LatLng(latitude, longitude)
        loadingBrandsLive.value = true
        viewModelScope.launch {
            // Filters come from the find-us state: brand ids from the cache, sales types by
            // toString and service types by getKey. An unset list sends an empty one.
            locationRepository.searchLocations(
                latitude, longitude,
                selectedBrandsCacheLive.value.orEmpty().map { it.id },
                salesTypesLive.value.orEmpty().map { it.toString() },
                serviceTypesLive.value.orEmpty().map { it.getKey() },
                ResultsErrorHandler(this@MainActivityViewModel)::onError,
                ResultsSelectionHandler(this@MainActivityViewModel)::onResults
            )
        }
    }

    fun searchPlaces(query: String) {
        // The query is stored even when blank. A blank query clears the predictions and makes no
        // request.
        placeQuery.value = query
        if (query.isBlank()) {
            placePredictions.value = listOf()
            return
        }
        viewModelScope.launch {
            // Every request reuses the single sessionToken created with this ViewModel.
            GooglePlacesUtils.getAutocomplete(
                query, placesClient, sessionToken,
                AutocompleteErrorHandler(this@MainActivityViewModel)::onError,
                AutocompleteResultHandler(this@MainActivityViewModel)::onPredictions
            )
        }
    }

    fun filterLocationsByBrand(brand: Brand, onBrands: (List<Brand>) -> Unit) {
        // Replaces the brand filter with this one brand. Service and sales filters stay, and the
        // search reruns.
        selectedBrandsCacheLive.value = listOf(brand)
        onBrands(listOf(brand))
        searchLocations()
    }

    fun setSelectedFilters(brands: List<Brand>, posTypes: List<PosLocationType>, carTypes: List<PosCarType>) {
        selectedBrandsCacheLive.value = brands
        serviceTypesLive.value = posTypes
        salesTypesLive.value = carTypes
        // True when any of the three lists has entries; for example, a single service type alone
        // counts.
        isBrandFilterApplied.value = brands.isNotEmpty() || posTypes.isNotEmpty() || carTypes.isNotEmpty()
        searchLocations()
    }
}
