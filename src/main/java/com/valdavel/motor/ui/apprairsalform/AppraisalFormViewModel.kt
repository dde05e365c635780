/*
 * ViewModel behind a vehicle appraisal request form. On construction it loads brands, the current
 * user and the user's cars through repositories. It also merges thirteen per-field validity flags
 * into one form-valid flag through a MediatorLiveData. Showroom locations are fetched on demand,
 * and the form is finally sent as an AppraisalRequest. Results, loading states, errors and the
 * submitted state all reach the UI as LiveData values set from callbacks inside viewModelScope
 * coroutines.
 */
package com.valdavel.motor.ui.apprairsalform

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.BrandResponse
import app.api.response.CarDetailsAndCar
import app.api.response.ErrorResponse
import app.api.response.UserType
import app.model.AppUser
import app.model.AppraisalRequest
import app.model.Brand
import app.model.Car
import app.model.CarCondition
import app.model.Location2
import app.model.PosLocationType
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.AppraisalRepository
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.LocationRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

/**
 * The four repositories are only called from coroutines in viewModelScope, so callbacks that are
 * still pending stop delivering once the ViewModel is cleared.
 */
class AppraisalFormViewModel(
    private val brandRepository: BrandRepository,
    private val locationRepository: LocationRepository,
    private val appraisalRepository: AppraisalRepository,
    private val profileRepository: ProfileRepository,
) : LiveCoroutinesViewModel() {
    /**
     * Holds null until getAppUser succeeds in getMe, and stays null when there is no stored user,
     * because that request is then skipped.
     */
    val me: MutableLiveData<AppUser?> = MutableLiveData(null)
    /**
     * Set only when the brand response and its results are non-null. The failure callback is
     * empty, so on error this keeps its earlier value, which starts unset.
     */
    val brands: MutableLiveData<List<Brand>> = MutableLiveData()
    val locations: MutableLiveData<List<Location2>> = MutableLiveData()
    /**
     * Filled only when loadCars actually runs the request, which needs a stored app user.
     * Otherwise it stays unset.
     */
    val cars: MutableLiveData<List<Car>> = MutableLiveData()
    /**
     * Each failed submission wraps its ErrorResponse in a new Event before posting it.
     */
    val requestError = MutableLiveData<Event<ErrorResponse>>()
    val brandsLoaded = MutableLiveData(false)
    val locationsLoading = MutableLiveData(false)

    /** flag that says whether entire form is valid or not */
    lateinit var isAllDataValidLiveData: MediatorLiveData<Boolean>

    /**
     * Each flag from here to yearValid is set from outside, except statusValid, and starts false.
     * Most are sources of isAllDataValidLiveData, but yearValid is not, so it never affects the
     * combined flag.
     */
    val carValid = MutableLiveData(false)
    val brandValid = MutableLiveData(false)
    val modelValid = MutableLiveData(false)
    val personalDataValid = MutableLiveData(false)
    val termsAccepted = MutableLiveData(false)
    val mileageValid = MutableLiveData(false)
    val conditionValid = MutableLiveData(false)
    val brandIntendedValid = MutableLiveData(false)
    /**
     * Private and starts true. Nothing in this class changes it, so it never blocks the combined
     * flag, although each validator still checks it.
     */
    private val statusValid: MutableLiveData<Boolean> = MutableLiveData(true)
    val fullNameValid = MutableLiveData(false)
    val phoneValid = MutableLiveData(false)
    val emailValid = MutableLiveData(false)
    val branchValid = MutableLiveData(false)
    val yearValid = MutableLiveData(false)

    // loading states
    val dataLoading = MutableLiveData(false)
    /**
     * Turns true while sendRequest waits for the repository, and back to false in both the error
     * and the success callbacks.
     */
    val requestLoading = MutableLiveData(false)

    /**
     * Becomes true only in the success callback of sendRequest. No code here resets it to false.
     */
    val formSubmitted = MutableLiveData(false)

    /**
     * observeValidity runs last, yet it still sees any carValid value set earlier. A
     * MediatorLiveData dispatches each source's current value when the source starts being
     * observed.
     */
    init {
        loadBrands()
        getMe()
        loadCars()
        observeValidity()
    }

    /**
     * Fire-and-forget: brand loading failures are swallowed by the empty error lambda.
     */
    private fun loadBrands() {
        viewModelScope.launch {
            brandRepository.loadBrands(
                { response: BrandResponse? ->
                    response?.results?.let {
                        brands.value = it
                    }

                },
                {})
        }
    }

    /**
     * Car fetching needs a stored app user. Without one, no car selection is possible, so the car
     * flag is marked valid straight away.
     */
    private fun loadCars() {
        if (hasBrandRepository()) {
            viewModelScope.launch {
                // The first callback ignores failures. The second receives CarDetailsAndCar and
                // publishes its cars list.
                profileRepository.getCars(
                    {

                    },
                    { response: CarDetailsAndCar ->
                        cars.value = response.cars
                    })
            }
        } else {
            carValid.value = true
        }
    }

    /**
     * Every flag gets its own validator, but each one ends up computing the AND of all thirteen
     * flags. For example, if twelve are true and termsAccepted is false, any change to any source
     * emits false. Once termsAccepted turns true, the next callback emits true.
     */
    private fun observeValidity() {
        isAllDataValidLiveData = MediatorLiveData<Boolean>()
        // The callback receives carValid's new value. The other twelve flags are read from their
        // current LiveData values.
        isAllDataValidLiveData.addSource(carValid) {
            validateCar(it)
        }
        isAllDataValidLiveData.addSource(brandValid) {
            validateBrand(it)
        }
        isAllDataValidLiveData.addSource(modelValid) {
            validateModel(it)
        }
        isAllDataValidLiveData.addSource(mileageValid) {
            validateMileage(it)
        }
        isAllDataValidLiveData.addSource(conditionValid) {
            validateCondition(it)
        }
        isAllDataValidLiveData.addSource(brandIntendedValid) {
            validateBrandIntended(it)
        }
        isAllDataValidLiveData.addSource(statusValid) {
            validateStatus(it)
        }
        isAllDataValidLiveData.addSource(fullNameValid) {
            validateFullName(it)
        }
        isAllDataValidLiveData.addSource(phoneValid) {
            validatePhone(it)
        }
        isAllDataValidLiveData.addSource(emailValid) {
            validateEmail(it)
        }
        isAllDataValidLiveData.addSource(branchValid) {
            validateBranch(it)
        }
        isAllDataValidLiveData.addSource(personalDataValid) {
            validatePersonalData(it)
        }
        isAllDataValidLiveData.addSource(termsAccepted) {
            validateTerms(it)
        }
    }

    /**
     * Uses the incoming car value in place of carValid.value and requires the other twelve flags
     * to be true as well. setValue matches the property assignment used by the other validators.
     */
    private fun validateCar(isCarValidLiveData: Boolean?) =
        if (isCarValidLiveData == true &&
            brandValid.value == true &&
            modelValid.value == true &&
            mileageValid.value == true &&
            conditionValid.value == true &&
            brandIntendedValid.value == true &&
            statusValid.value == true &&
            fullNameValid.value == true &&
            phoneValid.value == true &&
            emailValid.value == true &&
            branchValid.value == true &&
            termsAccepted.value == true &&
            personalDataValid.value == true
        )
            isAllDataValidLiveData.setValue(true)
        else
            isAllDataValidLiveData.setValue(false)


    /**
     * The outer check on carValid followed by the inner check gives the same result as one AND
     * over all flags. The else branch covers the case where carValid is not true.
     */
    private fun validateBrand(isBrandValid: Boolean?) {
        if (carValid.value == true) {
            if (isBrandValid == true &&
                modelValid.value == true &&
                mileageValid.value == true &&
                conditionValid.value == true &&
                brandIntendedValid.value == true &&
                statusValid.value == true &&
                fullNameValid.value == true &&
                phoneValid.value == true &&
                emailValid.value == true &&
                branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * Ten flags are checked first, then the incoming branch value together with the terms and
     * personal-data flags. Any false or null value gives false.
     */
    private fun validateBranch(isBranchValid: Boolean?) {
        if (carValid.value == true &&
            brandValid.value == true &&
            modelValid.value == true &&
            mileageValid.value == true &&
            conditionValid.value == true &&
            brandIntendedValid.value == true &&
            statusValid.value == true &&
            fullNameValid.value == true &&
            phoneValid.value == true &&
            emailValid.value == true
        ) {
            if (isBranchValid == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * Ignores its argument and reads personalDataValid.value. The mediator passes that same
     * current value, so the result matches the other validators.
     */
    private fun validatePersonalData(isPersonalDataValid: Boolean?) {
        if (carValid.value == true &&
            brandValid.value == true &&
            modelValid.value == true &&
            mileageValid.value == true &&
            conditionValid.value == true &&
            brandIntendedValid.value == true &&
            statusValid.value == true &&
            fullNameValid.value == true &&
            phoneValid.value == true &&
            emailValid.value == true && branchValid.value == true &&
            termsAccepted.value == true &&
            personalDataValid.value == true
        )
            isAllDataValidLiveData.value = true
        else
            isAllDataValidLiveData.value = false
    }

    /**
     * Like validatePersonalData, it reads termsAccepted.value in place of the argument it
     * receives. The result is the same, because the callback carries that same value.
     */
    private fun validateTerms(isTermsAccepted: Boolean?) {
        if (carValid.value == true &&
            brandValid.value == true &&
            modelValid.value == true &&
            mileageValid.value == true &&
            conditionValid.value == true &&
            brandIntendedValid.value == true &&
            statusValid.value == true &&
            fullNameValid.value == true &&
            phoneValid.value == true &&
            emailValid.value == true && branchValid.value == true &&
            termsAccepted.value == true &&
            personalDataValid.value == true
        )
            isAllDataValidLiveData.value = true
        else
            isAllDataValidLiveData.value = false
    }

    /**
     * The car and brand flags act as the outer gate. The incoming model value and the remaining
     * flags are checked inside.
     */
    private fun validateModel(isModelValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true) {
            if (isModelValid == true &&
                mileageValid.value == true &&
                conditionValid.value == true &&
                brandIntendedValid.value == true &&
                statusValid.value == true &&
                fullNameValid.value == true &&
                phoneValid.value == true &&
                emailValid.value == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * The outer gate covers car, brand and model. Null counts as invalid because every comparison
     * is against true.
     */
    private fun validateMileage(isMileageValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true && modelValid.value == true) {
            if (isMileageValid == true &&
                conditionValid.value == true &&
                brandIntendedValid.value == true &&
                statusValid.value == true &&
                fullNameValid.value == true &&
                phoneValid.value == true &&
                emailValid.value == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * The car, brand, model and mileage flags must already be true before the incoming condition
     * value is considered.
     */
    private fun validateCondition(isConditionValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true && modelValid.value == true && mileageValid.value == true) {
            if (isConditionValid == true &&
                brandIntendedValid.value == true &&
                statusValid.value == true &&
                fullNameValid.value == true &&
                phoneValid.value == true &&
                emailValid.value == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * The incoming brand-intended value is checked after the five flags before it and together
     * with the seven after it.
     */
    private fun validateBrandIntended(isBrandIntendedValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true && modelValid.value == true && mileageValid.value == true && conditionValid.value == true) {
            if (isBrandIntendedValid == true &&
                statusValid.value == true &&
                fullNameValid.value == true &&
                phoneValid.value == true &&
                emailValid.value == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * Still fed by statusValid even though that flag stays true. It therefore only re-evaluates
     * the combined result when the mediator first observes statusValid.
     */
    private fun validateStatus(isStatusValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true && modelValid.value == true && mileageValid.value == true && conditionValid.value == true && brandIntendedValid.value == true) {
            if (isStatusValid == true &&
                fullNameValid.value == true &&
                phoneValid.value == true &&
                emailValid.value == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * The first seven flags act as the gate, and the incoming full-name value joins the last five.
     */
    private fun validateFullName(isFullNameValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true && modelValid.value == true &&
            mileageValid.value == true && conditionValid.value == true && brandIntendedValid.value == true &&
            statusValid.value == true
        ) {
            if (isFullNameValid == true &&
                phoneValid.value == true &&
                emailValid.value == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * This is the same AND as the other validators, here split as eight gate flags plus the
     * incoming phone value and four others.
     */
    private fun validatePhone(isPhoneValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true && modelValid.value == true &&
            mileageValid.value == true && conditionValid.value == true && brandIntendedValid.value == true &&
            statusValid.value == true && fullNameValid.value == true
        ) {
            if (isPhoneValid == true &&
                emailValid.value == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * Nine flags are checked in the gate. The incoming email value is then combined with the
     * branch, terms and personal-data flags.
     */
    private fun validateEmail(isEmailAddressValid: Boolean?) {
        if (carValid.value == true && brandValid.value == true && modelValid.value == true && mileageValid.value == true && conditionValid.value == true && brandIntendedValid.value == true && statusValid.value == true && fullNameValid.value == true && phoneValid.value == true) {
            if (isEmailAddressValid == true && branchValid.value == true &&
                termsAccepted.value == true &&
                personalDataValid.value == true
            )
                isAllDataValidLiveData.value = true
            else
                isAllDataValidLiveData.value = false
        } else
            isAllDataValidLiveData.value = false
    }

    /**
     * Either path can set carValid to true. The one without a stored user does so at once, and the
     * fetch path does so only after a successful response when isProfileComplete returns false.
     */
    private fun getMe() {
        if (hasBrandRepository()) {
            viewModelScope.launch {
                brandRepository.getAppUser(
                    { error ->
                        System.out.print(error)
                    },
                    { response ->
                        me.value = response
                        // isProfileComplete returns false for users who are not regular, according
                        // to profileRepository.isRegularUser. For them the car requirement is
                        // dropped.
                        if (!isProfileComplete()) {
                            carValid.value = true
                        }
                    }
                )
            }
        } else {
            carValid.value = true
        }
    }

    /**
     * True when brandRepository holds a stored app user. getMe and loadCars use it to decide
     * whether to make network calls at all.
     */
    private fun hasBrandRepository(): Boolean =
        this.brandRepository.storedAppUser != null

    fun isProfileComplete(): Boolean =
        profileRepository.isRegularUser()

    fun getProfileSettings(): UserType = profileRepository.getUserType()

    /**
     * A brandId of -1 means no brand filter, so an empty list is passed. For example, brandId 7
     * filters by listOf(7). The search always asks for showroom locations whose car type matches
     * carType's filter key.
     */
    fun loadLocations(brandId: Int, carType: CarCondition) {
        viewModelScope.launch {
            // Set inside the coroutine before the search starts, and cleared in both callbacks, so
            // the loading indicator always finishes.
            locationsLoading.value = true
            locationRepository.searchLocations(
                null,
                null,
                if (brandId != -1) listOf(brandId) else listOf(),
                listOf(carType.getFilterKey()),
                listOf(PosLocationType.POS_SHOWROOM.getKey()),
                {
                    // On failure, observers receive null instead of an empty list and must handle
                    // that case.
                    locations.value = null
                    System.out.print(it)
                    locationsLoading.value = false
                },
                {
                    locations.value = it
                    locationsLoading.value = false
                }
            )
        }
    }

    /**
     * Builds the request synchronously on the caller's thread and only then launches the network
     * call. Nothing here checks isAllDataValidLiveData, so the caller must gate submission on it.
     */
    fun sendRequest(
        mileage: Int?,
        hasAccident: Boolean,
        brand: String?,
        model: String?,
        year: String?,
        trim: String?,
        color: String?,
        engine: String?,
        transmission: String?,
        fuelType: String?,
        bodyType: String?,
        vin: String?,
        status: String,
        condition: String?,
        images: ArrayList<String>,
        ownerName: String?,
        phone: String?,
        email: String?,
        branch: String?,
        extras: List<String>?,
    ) {
        // Some parameter names differ from the request fields. status becomes purpose, condition
        // becomes brandIntended, ownerName becomes contactPerson, branch becomes
        // locationPreference and extras becomes carFeatures.
        val request = AppraisalRequest(
            mileageInKm = mileage,
            hasAccident = hasAccident,
            make = brand,
            model = model,
            year = year,
            trim = trim,
            color = color,
            engine = engine,
            transmissionType = transmission,
            fuelType = fuelType,
            bodyType = bodyType,
            vin = vin,
            purpose = status,
            brandIntended = condition,
            imageUrls = images,
            contactPerson = ownerName,
            contactPhone = phone,
            contactEmail = email,
            locationPreference = branch,
            carFeatures = extras
        )
        viewModelScope.launch {
            requestLoading.value = true
            appraisalRepository.sendAppraisalRequest(
                request,
                {
                    // requestLoading is cleared after the error is posted. In the success callback
                    // it is cleared before formSubmitted is set.
                    requestError.value = Event(it)
                    requestLoading.value = false
                },
                {
                    requestLoading.value = false
                    formSubmitted.value = true
                }
            )
        }
    }
}
