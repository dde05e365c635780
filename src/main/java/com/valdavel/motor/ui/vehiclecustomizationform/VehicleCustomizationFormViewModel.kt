/*
 * Backs a vehicle customisation form. On creation it loads the current user from the profile
 * repository if one is stored, and it combines three per-field validity flags that the screen sets
 * into one flag. Submitting builds a request from the given fields and sends it through the
 * customisation repository in viewModelScope. isLoading is toggled around the call, and the
 * outcome is reported through isRequestSuccess or errorEvent.
 */
package com.valdavel.motor.ui.vehiclecustomizationform

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.AppUser
import app.model.VehicleCustomisationRequest
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.ProfileRepository
import com.valdavel.motor.repository.VehicleCustomisationRepository
import kotlinx.coroutines.launch

class VehicleCustomizationFormViewModel(
    private val profileRepository: ProfileRepository,
    private val vehicleCustomisationRepository: VehicleCustomisationRepository
) : LiveCoroutinesViewModel() {

    // observing values
    val vehicleResponse = MutableLiveData<AppUser?>(null)
    /**
     * Each failed send sets a new Event wrapping that call's ErrorResponse.
     */
    val errorEvent = MutableLiveData<Event<ErrorResponse>>()

    /**
     * Assigned by observeEmailValidity during init, so it is set once construction finishes.
     */
    lateinit var isAllDataValidLiveData: MediatorLiveData<Boolean>
    val isFieldOneValid = MutableLiveData<Boolean>(false)
    val isFieldTwoValid = MutableLiveData<Boolean>(false)
    val isEmailAddressValid = MutableLiveData<Boolean>(false)
    val isProfileFetched = MutableLiveData<Boolean>(false)
    val isLoading = MutableLiveData<Boolean>(false)
    val isRequestSuccess = MutableLiveData<Boolean>(false)

    /**
     * Runs after the property initializers above it, so the three source flags already exist when
     * the mediator attaches to them.
     */
    init {
        fetchMe()
        observeEmailValidity()
    }

    /** User Apis calls */
    private fun fetchMe() {

        // When no user is stored locally, nothing is fetched and vehicleResponse stays null.
        val hasProfile = hasProfile()
        if (hasProfile) {
            viewModelScope.launch {
                // Errors are only printed and leave vehicleResponse as it was; on success it
                // receives the fetched AppUser.
                profileRepository.getAppUser(onError = { error ->
                    System.out.print(error)
                }, {
                    // on success
                    vehicleResponse.value = it
                })
            }
        }
    }

    private fun hasProfile() = profileRepository.getStoredAppUser() != null

    fun isLoggedIn() = profileRepository.isRegularUser()

    /**
     * No checks are made here: every argument, null or not, goes into the request unchanged.
     */
    fun sendVehicleCustomisationRequest(
        fullName: String?,
        phoneNumber: String?,
        email: String?,
        message: String?,
        preferredContactMethod: List<String>?
    ) {
// region 1. create request body
        val requestBody: VehicleCustomisationRequest =
            VehicleCustomisationRequest(
                fullName = fullName,
                phoneNumber = phoneNumber,
                email = email,
                message = message,
                preferredContactMethod = preferredContactMethod
            )
// endregion

// region 2. use ViewModel to emit our call
        viewModelScope.launch {
            // Set inside the coroutine just before the call; both the error and success callbacks
            // set it back to false.
            isLoading.value = true
            vehicleCustomisationRepository.sendCustomisationRequest(requestBody, onError = {
                errorEvent.value =
                    Event(it)
                isLoading.value = false
            }) {
                // on success
                isLoading.value = false
                // Nothing in this class sets it back to false, so it stays true after the first
                // success.
                isRequestSuccess.value = true
            }// end of onSuccess
        }// end of viewModelScope
    }

    /** Observe */
    private fun observeEmailValidity() {
        // Source changes only reach the mediator while the mediator itself has an active observer.
        isAllDataValidLiveData = MediatorLiveData()
        // Recomputed whenever isEmailAddressValid, isFieldOneValid or isFieldTwoValid emits, reading
        // the other flags as they are at that moment.
        isAllDataValidLiveData.addSource(isEmailAddressValid) { isEmailValid ->
            if (isFieldOneValid.value == true && isFieldTwoValid.value == true && isEmailValid) {
                isAllDataValidLiveData.value = true
            } else {
                isAllDataValidLiveData.value = false
            }
        }
        isAllDataValidLiveData.addSource(isFieldOneValid) {
            // Example: field one true, field two true and email true gives true; if field two then
            // emits false, its own source yields false.
            isAllDataValidLiveData.value = it == true && isFieldTwoValid.value == true && isEmailAddressValid.value == true
        }
        isAllDataValidLiveData.addSource(isFieldTwoValid) {
            isAllDataValidLiveData.value = isFieldOneValid.value == true && it == true && isEmailAddressValid.value == true
        }
    }
}
