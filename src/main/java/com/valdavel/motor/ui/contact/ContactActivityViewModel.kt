/*
 * Holds the state of a contact form and sends its email through ContactRepository. Four validity
 * flags plus isLoading feed one MediatorLiveData, and every change to any of them recomputes
 * isFormValid as their combined AND. Brands, the profile and cached cars come from the brand and
 * profile repositories. sendEmail reads the currently selected brand, toggles isSending around the
 * repository call, and reports either a one-shot error Event or isEmailSent.
 */
package com.valdavel.motor.ui.contact

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.Brand
import app.model.FinanceEmailRequest
import app.model.InsuranceEnquiryRequest
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.ContactRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

class ContactActivityViewModel constructor(
    private val contactRepository: ContactRepository,
    private val profileRepository: ProfileRepository,
    private val brandRepository: BrandRepository
) : LiveCoroutinesViewModel() {
    private val sendEmailResult: MutableLiveData<Event<ErrorResponse>> = MutableLiveData()
    private val isLoading = MutableLiveData(false)
    /**
     * Receives values only while it has an active observer; once one attaches, each source that
     * holds a value dispatches and recomputes it, so it stays null until then.
     */
    private val isFormValid: MediatorLiveData<Boolean> = MediatorLiveData()
    private val isRecipientsValid: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isEmailMessageValid: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isFullNameValid: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isEmailAddressValid: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * This flag is not a source of isFormValid, so sending does not change that result.
     */
    private val isSending: MutableLiveData<Boolean> = MutableLiveData(false)
    private val isEmailSent: MutableLiveData<Boolean> = MutableLiveData(false)
    private val selectedRecipient: MutableLiveData<String> = MutableLiveData("")
    private val brands: MutableLiveData<List<Brand>> = MutableLiveData()
    private val selectedBrand: MutableLiveData<FinanceEmailRequest> = MutableLiveData()
    private val phoneError: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        observeValidations()
    }

    private fun observeValidations() {
        isFormValid.addSource(isLoading, this::onLoadingChanged)
        isFormValid.addSource(isRecipientsValid, this::onRecipientsValidChanged)
        isFormValid.addSource(isEmailMessageValid, this::onEmailMessageChanged)
        isFormValid.addSource(isFullNameValid, this::onFullNameChanged)
        isFormValid.addSource(isEmailAddressValid, this::onEmailAddressChanged)
    }

    /**
     * Recomputes from the changed value plus the other four current values. For example, with all
     * four validity flags true and loading false, the result is true; loading true, or any flag
     * false or null, gives false.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading ||
            isRecipientsValid.value != true ||
            isEmailMessageValid.value != true ||
            isFullNameValid.value != true ||
            isEmailAddressValid.value != true
        ) {
            isFormValid.value = false
        } else {
            isFormValid.value = true
        }
    }

    /**
     * As in the other handlers, isLoading must be exactly false. It starts as false, so a null
     * value never occurs unless something external sets one.
     */
    private fun onRecipientsValidChanged(isValid: Boolean) {
        if (isValid &&
            isLoading.value == false &&
            isEmailMessageValid.value == true &&
            isFullNameValid.value == true &&
            isEmailAddressValid.value == true
        ) {
            isFormValid.value = true
        } else {
            isFormValid.value = false
        }
    }

    private fun onEmailMessageChanged(isValid: Boolean) {
        if (isValid
            && isLoading.value == false
            && isRecipientsValid.value == true &&
            isFullNameValid.value == true &&
            isEmailAddressValid.value == true
        ) {
            isFormValid.value = true
        } else {
            isFormValid.value = false
        }
    }

    private fun onFullNameChanged(isValid: Boolean) {
        if (isValid &&
            isLoading.value == false
            && isRecipientsValid.value == true &&
            isEmailMessageValid.value == true &&
            isEmailAddressValid.value == true
        ) {
            isFormValid.value = true
        } else {
            isFormValid.value = false
        }
    }

    private fun onEmailAddressChanged(isValid: Boolean) {
        if (isValid &&
            isLoading.value == false &&
            isRecipientsValid.value == true &&
            isFullNameValid.value == true &&
            isEmailMessageValid.value == true
        ) {
            isFormValid.value = true
        } else {
            isFormValid.value = false
        }
    }

    /**
     * May return null when no user is stored; hasProfile relies on that.
     */
    fun getProfile() = profileRepository.getStoredAppUser()

    fun getBrands(): MutableLiveData<List<Brand>> {
        return brands
    }

    fun getSendEmailResult(): MutableLiveData<Event<ErrorResponse>> {
        return sendEmailResult
    }

    fun isLoading(): MutableLiveData<Boolean> = isLoading

    fun getSelectedBrand(): MutableLiveData<FinanceEmailRequest> {
        return selectedBrand
    }

    fun isEmailSent(): MutableLiveData<Boolean> = isEmailSent

    fun getSelectedRecipient(): MutableLiveData<String> {
        return selectedRecipient
    }

    fun isFormValid(): MediatorLiveData<Boolean> = isFormValid

    fun isEmailAddressValid(): MutableLiveData<Boolean> = isEmailAddressValid

    fun isEmailMessageValid(): MutableLiveData<Boolean> = isEmailMessageValid

    fun isFullNameValid(): MutableLiveData<Boolean> = isFullNameValid

    fun hasProfile(): Boolean = profileRepository.getStoredAppUser() != null

    fun isRecipientsValid(): MutableLiveData<Boolean> = isRecipientsValid

    fun isSending(): MutableLiveData<Boolean> = isSending

    fun getPhoneError(): MutableLiveData<Boolean> = phoneError

    fun isLoggedIn(): Boolean = profileRepository.isRegularUser()

    fun loadBrands() {
        viewModelScope.launch {
            // On success, brands takes the results list, which is null if the response is null.
            // The empty failure lambda leaves brands unchanged.
            brandRepository.loadBrands({
                brands.value = it?.results
            }, { })
        }
    }

    fun getContactOptions() = profileRepository.getCachedCars()

    fun sendEmail(
        name: String,
        email: String,
        phoneNumber: String,
        message: String,
        recipient: String,
        insuranceEnquiryRequest: InsuranceEnquiryRequest?
    ) {
        viewModelScope.launch {
            isSending.value = true
            // This reads the brand selected at call time, which may be null if nothing set it;
            // later selections do not affect this request.
            val financeEmailRequest = selectedBrand.value
            contactRepository.sendEmail(
                name,
                email,
                phoneNumber,
                message,
                recipient,
                financeEmailRequest,
                insuranceEnquiryRequest,
                {
                    // Wrapping the error in Event lets it be handled once even though LiveData
                    // replays the last value to new observers.
                    sendEmailResult.value = Event(it)
                    isSending.value = false
                },
                {
                    // Success also sets isEmailSent, which stays true afterwards because nothing
                    // here resets it.
                    System.out.print("email sent")
                    isSending.value = false
                    isEmailSent.value = true
                })
        }
    }
}
