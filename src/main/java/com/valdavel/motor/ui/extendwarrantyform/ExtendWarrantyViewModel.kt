/*
 * Backs an extend-warranty form. The UI sets seven per-field validity flags, and a
 * MediatorLiveData combines them into one all-valid flag. sendRequest wraps the form values into
 * an ExtendWarrantyRequest and sends it through the repository, reporting progress through the
 * loading, success and error LiveData. Construction runs getMe before observeValidity. That order
 * still works: once the mediator becomes active, its sources deliver their current values, so a
 * car flag set early in getMe is still seen.
 */
package com.valdavel.motor.ui.extendwarrantyform

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.AppUser
import app.model.ExtendWarrantyRequest
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.ExtendWarrantyRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

class ExtendWarrantyViewModel(
    private val brandRepository: BrandRepository,
    private val extendWarrantyRepository: ExtendWarrantyRepository,
    private val profileRepository: ProfileRepository
) : LiveCoroutinesViewModel() {

    /**
     * Stays null until getMe's fetch completes, then holds the returned user.
     */
    val responseLiveData = MutableLiveData<AppUser?>(null)
    val errorLiveData = MutableLiveData<Event<ErrorResponse>>()
    /**
     * Starts false. getMe sets it true when no user is stored, or when a user is fetched but
     * isLoggedIn is false. Otherwise the UI must set it.
     */
    var carValidLiveData = MutableLiveData<Boolean>(false)
    var brandValidLiveData = MutableLiveData<Boolean>(false)
    var modelValidLiveData = MutableLiveData<Boolean>(false)
    var mileageValidLiveData = MutableLiveData<Boolean>(false)
    var fullNameValidLiveData = MutableLiveData<Boolean>(false)
    var phoneValidLiveData = MutableLiveData<Boolean>(false)
    var emailAddressValidLiveData = MutableLiveData<Boolean>(false)
    var submitEnabledLiveData = MutableLiveData<Boolean>(false)

    var loadingLiveData = MutableLiveData<Boolean>(false)
    var successLiveData = MutableLiveData<Boolean>(false)
    /**
     * Assigned only inside observeValidity, which init calls. Any read after construction
     * therefore finds it initialised.
     */
    lateinit var isAllDataValidLiveData: MediatorLiveData<Boolean>

    init {
        getMe()
        observeValidity()
    }

    /**
     * Each source's callback recomputes the whole result from that source's fresh value and the
     * stored values of the other six. The other flags are compared with == true, so a null counts
     * as invalid. Example: with six flags true and the phone flag changing to false, validatePhone
     * writes false; changing it back to true writes true.
     */
    private fun observeValidity() {
        isAllDataValidLiveData = MediatorLiveData()
        isAllDataValidLiveData.addSource(carValidLiveData) {
            validateCar(it)
        }
        isAllDataValidLiveData.addSource(brandValidLiveData) {
            validateBrand(it)
        }
        isAllDataValidLiveData.addSource(modelValidLiveData) {
            validateModel(it)
        }
        isAllDataValidLiveData.addSource(mileageValidLiveData) {
            validateMileage(it)
        }
        isAllDataValidLiveData.addSource(fullNameValidLiveData) {
            validateFullName(it)
        }
        isAllDataValidLiveData.addSource(phoneValidLiveData) {
            validatePhone(it)
        }
        isAllDataValidLiveData.addSource(emailAddressValidLiveData) {
            validateEmailAddress(it)
        }
    }

    /**
     * This method and the six after it share one rule: the result is true only when all seven
     * flags are true. Each one differs only in which flag arrives as the parameter instead of
     * being read from its LiveData. A new field would need a new source here and an extra term in
     * every one of these conditions.
     */
    private fun validateCar(isCarValidLiveData: Boolean) {
        if (isCarValidLiveData && brandValidLiveData.value == true && modelValidLiveData.value == true
            && mileageValidLiveData.value == true && fullNameValidLiveData.value == true && phoneValidLiveData.value == true && emailAddressValidLiveData.value == true) {
            isAllDataValidLiveData.value = true
        }else {
            isAllDataValidLiveData.value = false
        }
    }

    private fun validateBrand(isBrandValid : Boolean) {
        if (carValidLiveData.value == true && isBrandValid && modelValidLiveData.value == true
            && mileageValidLiveData.value == true && fullNameValidLiveData.value == true && phoneValidLiveData.value == true && emailAddressValidLiveData.value == true) {
            isAllDataValidLiveData.value = true
        }else {
            isAllDataValidLiveData.value = false
        }
    }

    private fun validateModel(isModelValid : Boolean) {
        if (carValidLiveData.value == true && brandValidLiveData.value == true &&  isModelValid
            && mileageValidLiveData.value == true && fullNameValidLiveData.value == true && phoneValidLiveData.value == true && emailAddressValidLiveData.value == true) {
            isAllDataValidLiveData.value = true
        }else {
            isAllDataValidLiveData.value = false
        }
    }

    private fun validateMileage(isMileageValid: Boolean) {
        if (carValidLiveData.value == true && brandValidLiveData.value == true && modelValidLiveData.value == true
            && isMileageValid && fullNameValidLiveData.value == true && phoneValidLiveData.value == true && emailAddressValidLiveData.value == true) {
            isAllDataValidLiveData.value = true
        }else {
            isAllDataValidLiveData.value = false
        }
    }

    private fun validateFullName(isFullNameValid: Boolean) {
        if (carValidLiveData.value == true && brandValidLiveData.value == true && modelValidLiveData.value == true
            && mileageValidLiveData.value == true && isFullNameValid && phoneValidLiveData.value == true && emailAddressValidLiveData.value == true) {
            isAllDataValidLiveData.value = true
        }else {
            isAllDataValidLiveData.value = false
        }
    }

    private fun validatePhone(isPhoneValid: Boolean) {
        if (carValidLiveData.value == true && brandValidLiveData.value == true && modelValidLiveData.value == true
            && mileageValidLiveData.value == true && fullNameValidLiveData.value == true && isPhoneValid && emailAddressValidLiveData.value == true) {
            isAllDataValidLiveData.value = true
        }else {
            isAllDataValidLiveData.value = false
        }
    }

    private fun validateEmailAddress(isEmailAddressValid: Boolean) {
        if (carValidLiveData.value == true && brandValidLiveData.value == true && modelValidLiveData.value == true
            && mileageValidLiveData.value == true && fullNameValidLiveData.value == true && phoneValidLiveData.value == true && isEmailAddressValid) {
            isAllDataValidLiveData.value = true
        }else {
            isAllDataValidLiveData.value = false
        }
    }

    /**
     * When a user is stored, it fetches the app user on viewModelScope. The first callback only
     * prints its argument; the trailing callback publishes the user. When no user is stored, the
     * car flag is marked valid at once, with no request.
     */
    private fun getMe() {
        if (hasCachedBrand()) {
            viewModelScope.launch {
                brandRepository.getAppUser(
                    {
                       System.out.print(it)
                    }
                ) {
                        //Update the value to trigger ui change
                        responseLiveData.value = it
                        // For a regular user the car flag is left as it is, so the form stays
                        // invalid until the UI marks a car valid.
                        if (!isLoggedIn()) carValidLiveData.value = true
                    }
            }
        }else {
            carValidLiveData.value = true
        }
    }

    /**
     * Despite its name, this is true only when brandRepository holds a stored app user.
     */
    private fun hasCachedBrand(): Boolean {
        return brandRepository.storedAppUser != null
    }

    /**
     * Every argument may be null and is copied into the request unchanged. Nothing here reads
     * isAllDataValidLiveData, so any gating on validity must happen before this call.
     */
    fun sendRequest(
        carId: Int?,
        vin: String?,
        plateNumber: String?,
        brand: Int?,
        model: Int?,
        milage: String?,
        fullName: String?,
        phoneNumber: String?,
        email: String?,
        message: String?,
        preferredContactMethod: List<String>?
    ) {

        val request = ExtendWarrantyRequest(
            carId = carId,
            vin = vin,
            plateNumber = plateNumber,
            brand = brand,
            model = model,
            milage = milage,
            fullName = fullName,
            phoneNumber = phoneNumber,
            email = email ,
            message = message,
            preferredContactMethod = preferredContactMethod
        )

        viewModelScope.launch {
           // Set on the main dispatcher before the request starts. Both callbacks set it back to
           // false, so the loading state ends whichever path runs.
           loadingLiveData.value = true
            extendWarrantyRepository.sendExtendWarrantyRequest(
                request,
                {
                    // Only the first callback publishes an error; only the second marks success.
                    errorLiveData.value = Event(it)
                    loadingLiveData.value = false
                }
                , {
                    loadingLiveData.value = false
                    successLiveData.value = true
                }
            )
        }
    }

    /**
     * Reports profileRepository.isRegularUser(). getMe uses it to decide whether the car flag is
     * granted automatically.
     */
    fun isLoggedIn(): Boolean {
        return profileRepository.isRegularUser()
    }



}
