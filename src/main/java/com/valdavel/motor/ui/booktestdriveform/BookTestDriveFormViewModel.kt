/*
 * Backs a test-drive booking form. At construction it loads brands and the current user. On demand
 * it fetches models and showroom branches for a chosen brand, uploads attached images and submits
 * the filled request. Results reach the screen through MutableLiveData fields that repository
 * callbacks set inside viewModelScope; each loading flag is raised before its call and lowered in
 * both callbacks. Form validity is wired separately: the view sets the per-field flags and texts,
 * then calls observeValidity once rfidRequired is known, and MediatorLiveData recomputes
 * isAllDataValidLiveData on every change.
 */
package com.valdavel.motor.ui.booktestdriveform

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.AppUser
import app.model.BookTestDriveRequest
import app.model.Brand
import app.model.CarCondition
import app.model.CarFilter
import app.model.CarModel
import app.model.Location2
import app.model.PosLocationType
import app.model.StockCarsRequest
import app.api.response.ErrorResponse
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.BuyCarRepository
import com.valdavel.motor.repository.LocationRepository
import com.valdavel.motor.repository.ProfileRepository
import com.valdavel.motor.repository.UploadFileRepository
import com.valdavel.motor.utils.FinishListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

internal class BookTestDriveFormViewModel(
    private val brandRepository: BrandRepository,
    private val uploadFileRepository: UploadFileRepository,
    private val locationRepository: LocationRepository,
    private val profileRepository: ProfileRepository,
    private val buyCarRepository: BuyCarRepository
) :
    LiveCoroutinesViewModel() {

    /**
     * Created only by observeValidity, so reading it before that call throws
     * UninitializedPropertyAccessException. It is true only when every flag of the active
     * validation branch passes.
     */
    lateinit var isAllDataValidLiveData: MediatorLiveData<Boolean>
    /**
     * True exactly when both primaryText and secondaryText are non-null and non-empty. In the RFID
     * branch it feeds isAllDataValidLiveData alongside rfidValid.
     */
    private lateinit var isSharedDataValidLiveData: MediatorLiveData<Boolean>

    val brands = MutableLiveData<List<Brand>>()
    val models = MutableLiveData<List<CarModel>>()
    val branches = MutableLiveData<List<Location2>>()

    /**
     * Stays null unless getMe's second callback fires.
     */
    val me = MutableLiveData<AppUser?>(null)

    val errorEvent = MutableLiveData<Event<ErrorResponse>>()
    /**
     * Must be false, not null, for the full-form check to pass. A null value is ignored by
     * onErrorFlagChanged but still fails the hasError == false test in the other handlers.
     */
    val hasError = MutableLiveData(false)

    val isModelsLoading = MutableLiveData(false)
    val isBranchesLoading = MutableLiveData(false)
    /**
     * Per-field flags are set by the view. Each starts false, so the form stays invalid until
     * every check reports in.
     */
    val brandValid = MutableLiveData(false)
    val modelValid = MutableLiveData(false)
    val fullNameValid = MutableLiveData(false)
    val emailValid = MutableLiveData(false)
    val contactTimeValid = MutableLiveData(false)
    val driveDateValid = MutableLiveData(false)
    /**
     * Location and address start true, so they count as valid until the view sets them false.
     */
    val locationValid = MutableLiveData(true)
    val addressValid = MutableLiveData(true)
    val branchValid = MutableLiveData(false)
    val phoneValid = MutableLiveData(false)
    val rfidValid = MutableLiveData(false)
    /**
     * Null until the view decides. observeValidity reads it once, so it must be set beforehand,
     * and later changes do not rewire the sources.
     */
    val rfidRequired = MutableLiveData<Boolean?>(null)
    val isSending = MutableLiveData(false)
    val termsAccepted = MutableLiveData(false)
    val bookingSent = MutableLiveData(false)

    /**
     * The two texts checked in the RFID path; both must be non-empty.
     */
    val primaryText = MutableLiveData("")
    val secondaryText = MutableLiveData("")
    val carRegistrationFrontLoading = MutableLiveData(false)
    val carRegistrationBackLoading = MutableLiveData(false)
    val dataReady = MutableLiveData<Boolean>(false)
    val formReady = MutableLiveData<Boolean>(false)

    /**
     * Both loads start on construction, before any observer attaches. Their results stay in
     * LiveData and reach observers that subscribe later.
     */
    init {
        loadBrands()
        getMe()
    }

    /**
     * Any user type other than GUEST counts as logged in; the type is read fresh from the
     * repository on each access.
     */
    val isLoggedIn: Boolean get() = profileRepository.getUserType() != app.api.response.UserType.GUEST

    private fun hasBrandData(): Boolean {
        // The user fetch is gated on storedAppUser being present in the brand repository.
        return brandRepository.storedAppUser != null
    }

    private fun loadBrands() {
        viewModelScope.launch {
            brandRepository.loadBrands({
                // A null response leaves brands null. The error callback is empty, so a failed
                // load leaves brands without a value.
                brands.value = it?.results
            }, {
            })
        }
    }

    private fun getMe() {
        // When hasBrandData is false, no request is made and me stays null.
        if (hasBrandData()) {
            viewModelScope.launch {

                brandRepository.getAppUser({
                    print(it)
                }, {
                    // me is filled only from this second callback; the first one only prints its
                    // argument.
                    me.value = it
                })
            }
        }
    }


    fun loadBranches(brandId: Int, carType: CarCondition) {
        viewModelScope.launch {
            isBranchesLoading.value = true
            // The brand id goes in posTypes, the car type's filter key in country and the showroom
            // key in city, each as a one-element list. The two leading arguments are passed as
            // null.
            locationRepository.searchLocations(null, null, posTypes = listOf(brandId),
                country = listOf(carType.getFilterKey()),
                city = listOf(PosLocationType.POS_SHOWROOM.getKey()), onError =
                {
                    branches.value = null
                    print(it)
                    isBranchesLoading.value = false
                }) {
                // Both paths clear isBranchesLoading. On error, branches is set to null rather
                // than keeping the previous brand's list.
                branches.value = it
                isBranchesLoading.value = false
            }

        }
    }

    fun loadModels(brandId: Int) {
        val brands = listOf(brandId)

        // Only the brand filter is set and every other criterion is null; the request also passes
        // all = true.
        val filter = CarFilter(
            brands = brands,
            models = null,
            budget = null,
            type = null,
            vin = null,
            bodyTypes = null,
            modelYear = null
        )

        val request = StockCarsRequest(filters = filter, null, all = true)
        viewModelScope.launch {
            isModelsLoading.value = true
            // isModelsLoading is cleared on both paths. models is updated with postValue, which
            // delivers later on the main thread, so the loading flag can turn false before the new
            // list arrives.
            buyCarRepository.getModels(
                request,
                onError = {
                    print(it)
                    isModelsLoading.value = false
                }, onSuccess = {
                    isModelsLoading.value = false
                    models.postValue(it.results.filter {
                        // Only models whose isActive is true are posted; for example, three
                        // results with one inactive post a two-item list.
                        it.isActive
                    })
                })
        }
    }

    fun bookTestDrive(
        carType: CarCondition,
        brand: String?,
        model: String?,
        vin: String?,
        branch: String?,
        fullName: String?,
        email: String?,
        phoneNumber: String?,
        lat: Double?,
        long: Double?,
        address: String?,
        preferredContactTime: String?,
        preferredDriveDate: String?,
        message: String?,
        preferredContactMethod: String?,
        rfid: String?,
        images: Array<String>?
    ) {
        // Every argument passes through unchanged except the type, which is derived from
        // carType.getKey().
        val request = BookTestDriveRequest(
            type = carType.getKey(),
            brand = brand,
            model = model,
            vin = vin,
            branch = branch,
            fullName = fullName,
            email = email,
            phoneNumber = phoneNumber,
            lat = lat,
            long = long,
            address = address,
            preferredContactTime = preferredContactTime,
            preferredDriveDate = preferredDriveDate,
            message = message,
            preferredContactMethod = preferredContactMethod,
            rfid = rfid,
            images = images
        )
        viewModelScope.launch {
            // isSending stays true while the request is in flight and is cleared on both paths. A
            // second call made while sending launches another request.
            isSending.value = true
            brandRepository.sendTestDriveRequest(request, {
                // The failure is wrapped in an Event before it is posted to errorEvent.
                errorEvent.value = Event(it)
                isSending.value = false
            }, {
                print("booking sent")
                isSending.value = false
                // bookingSent is only ever set to true here; nothing in this class resets it.
                bookingSent.value = true
            })
        }
    }

    /**
     * Call once, after rfidRequired is set. Each call replaces both mediators, so observers of the
     * old isAllDataValidLiveData stop receiving updates. If rfidRequired is still null, neither
     * branch adds sources and isAllDataValidLiveData never gets a value.
     */
    fun observeValidity() {
        isAllDataValidLiveData = MediatorLiveData()
        isSharedDataValidLiveData = MediatorLiveData()

        // Both text sources recompute the shared flag. The mediator only listens to them while it
        // has an active observer, which in the RFID branch is isAllDataValidLiveData itself.
        isSharedDataValidLiveData.addSource(primaryText) { onPrimaryTextChanged(it) }
        isSharedDataValidLiveData.addSource(secondaryText) { onSecondaryTextChanged(it) }

        // Without RFID the whole form is validated, with RFID only the RFID and the shared texts
        if (rfidRequired.value == false) {

            // Each handler ANDs the changed flag with the other nine, so a null or false in any of
            // them yields false. For example, with every flag true except emailValid, setting
            // emailValid true makes the result true.
            isAllDataValidLiveData.addSource(brandValid) { isBrandValid -> onBrandValidChanged(isBrandValid) }
            isAllDataValidLiveData.addSource(modelValid) { isModelValid -> onModelValidChanged(isModelValid) }
            isAllDataValidLiveData.addSource(fullNameValid) { isFullNameValid -> onFullNameValidChanged(isFullNameValid) }
            isAllDataValidLiveData.addSource(hasError) { onErrorFlagChanged(it) }
            isAllDataValidLiveData.addSource(emailValid) { isEmailAddressValid -> onEmailValidChanged(isEmailAddressValid) }
            isAllDataValidLiveData.addSource(contactTimeValid) { isContactTimeValid -> onContactTimeValidChanged(isContactTimeValid) }
            isAllDataValidLiveData.addSource(driveDateValid) { isDriveDateValid -> onDriveDateValidChanged(isDriveDateValid) }
            isAllDataValidLiveData.addSource(locationValid) { isLocationValid -> onLocationValidChanged(isLocationValid) }
            isAllDataValidLiveData.addSource(addressValid) { isAddressValid -> onAddressValidChanged(isAddressValid) }
            isAllDataValidLiveData.addSource(branchValid) { isBranchValid -> onBranchValidChanged(isBranchValid) }

        } else if (rfidRequired.value == true) {
            // rfidValid and the shared-text flag must both be true. For example, primaryText "A"
            // with secondaryText "" gives false; setting secondaryText to "B" then flips the
            // shared flag, and with rfidValid true the result becomes true.
            isAllDataValidLiveData.addSource(rfidValid) { isRFIDValid -> onRfidValidChanged(isRFIDValid) }
            isAllDataValidLiveData.addSource(isSharedDataValidLiveData) { isSharedDataValid -> onSharedDataValidChanged(isSharedDataValid) }
        }
    }

    /**
     * Each text handler reads the other text's current value, so a change to either text
     * recomputes the pair the same way.
     */
    private fun onPrimaryTextChanged(text: String?) {
        if (!text.isNullOrEmpty() && !secondaryText.value.isNullOrEmpty()) {
            isSharedDataValidLiveData.value = true
        } else {
            isSharedDataValidLiveData.value = false
        }
    }

    private fun onSecondaryTextChanged(text: String?) {
        if (!text.isNullOrEmpty() && !primaryText.value.isNullOrEmpty()) {
            isSharedDataValidLiveData.value = true
        } else {
            isSharedDataValidLiveData.value = false
        }
    }


    /**
     * isPasswordValid holds addressValid's new value. The other full-form handlers follow the same
     * pattern with their own source.
     */
    private fun onAddressValidChanged(isPasswordValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isPasswordValid && contactTimeValid.value == true && driveDateValid.value == true && brandValid.value == true && modelValid.value == true && hasError.value == false && fullNameValid.value == true && emailValid.value == true && locationValid.value == true && branchValid.value == true) true else false
    }


    private fun onBranchValidChanged(isPasswordValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isPasswordValid && addressValid.value == true && contactTimeValid.value == true && driveDateValid.value == true && brandValid.value == true && modelValid.value == true && hasError.value == false && fullNameValid.value == true && emailValid.value == true && locationValid.value == true) true else false
    }

    /**
     * In the RFID branch the result needs both this new value and the shared-text flag.
     */
    private fun onRfidValidChanged(isPasswordValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isPasswordValid && isSharedDataValidLiveData.value == true) true else false
    }

    private fun onSharedDataValidChanged(isPasswordValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isPasswordValid && rfidValid.value == true) true else false
    }

    private fun onBrandValidChanged(isPasswordValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isPasswordValid && contactTimeValid.value == true && modelValid.value == true && driveDateValid.value == true && locationValid.value == true && hasError.value == false && fullNameValid.value == true && emailValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }


    private fun onModelValidChanged(isPasswordValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isPasswordValid && contactTimeValid.value == true && brandValid.value == true && driveDateValid.value == true && locationValid.value == true && hasError.value == false && fullNameValid.value == true && emailValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }

    private fun onFullNameValidChanged(isPasswordValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isPasswordValid && contactTimeValid.value == true && driveDateValid.value == true && locationValid.value == true && hasError.value == false && brandValid.value == true && modelValid.value == true && emailValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }

    private fun onErrorFlagChanged(isPasswordValid: Boolean?) {
        // A null hasError emission is ignored, keeping the previous result. Otherwise the form
        // passes only when the flag is false and all nine field flags are true.
        isPasswordValid ?: return
        isAllDataValidLiveData.value =
            if (!isPasswordValid && contactTimeValid.value == true && driveDateValid.value == true && locationValid.value == true && brandValid.value == true && modelValid.value == true && fullNameValid.value == true && emailValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }

    private fun onEmailValidChanged(isEmailAddressValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isEmailAddressValid && contactTimeValid.value == true && driveDateValid.value == true && locationValid.value == true && hasError.value == false && brandValid.value == true && modelValid.value == true && fullNameValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }

    private fun onContactTimeValidChanged(isEmailAddressValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isEmailAddressValid && driveDateValid.value == true && locationValid.value == true && brandValid.value == true && modelValid.value == true && hasError.value == false && fullNameValid.value == true && emailValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }

    private fun onDriveDateValidChanged(isEmailAddressValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isEmailAddressValid && contactTimeValid.value == true && locationValid.value == true && brandValid.value == true && modelValid.value == true && hasError.value == false && fullNameValid.value == true && emailValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }


    private fun onLocationValidChanged(isEmailAddressValid: Boolean) {
        isAllDataValidLiveData.value =
            if (isEmailAddressValid && contactTimeValid.value == true && driveDateValid.value == true && brandValid.value == true && modelValid.value == true && hasError.value == false && fullNameValid.value == true && emailValid.value == true && addressValid.value == true && branchValid.value == true) true else false
    }

    fun uploadImage(
        file: File,
        fileUploaderCallback: FinishListener
    ): Job {
        // Returns the Job so the caller can cancel the upload. The outcome is reported through
        // fileUploaderCallback, not through the Job.
        return this.viewModelScope.launch {
            uploadFileRepository.uploadFile(file, fileUploaderCallback)
        }
    }



}
