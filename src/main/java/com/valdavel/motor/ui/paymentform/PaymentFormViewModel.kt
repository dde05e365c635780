/*
 * Holds the state of a booking payment form as observable values and sends it to the payment
 * repository. Field validity flags set from outside feed two mediators: addressValid combines the
 * three address flags, and formValid combines the name, phone, email, nationality and Emirates ID
 * flags. On creation it wires those mediators and, if the repository reports a user, loads that
 * user into me. The current field values are built into a PaymentFormRequest in two places: once
 * to fetch pre-scoring providers, which toggles loading, and once to submit the form, whose
 * returned URL is stored in merchantReference when it is valid.
 */
package com.valdavel.motor.ui.paymentform

import ae.branorio.common_ui.util.BookingStep
import ae.branorio.common_ui.util.Event
import android.webkit.URLUtil
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.AppUser
import app.model.BookingType
import app.model.PaymentFormRequest
import app.model.PreScoringPaymentProvider
import app.model.RoutingOption
import app.model.StockCar
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.PaymentRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

class PaymentFormViewModel(paymentRepo: PaymentRepository,
                           profileRepository: ProfileRepository) : LiveCoroutinesViewModel(){

    private val paymentRepository: PaymentRepository = paymentRepo
    private val profileRepository: ProfileRepository = profileRepository

    /**
     * Stays null until the success callback in loadProfile delivers the user; this class sets it
     * nowhere else.
     */
    val me = MutableLiveData<AppUser>(null)

    /**
     * Sent as paymentProvider when the form is submitted, while the pre-scoring request sends null
     * in that slot.
     */
    val paymentResult = MutableLiveData<RoutingOption>(null)

    /**
     * Starts as PAY_FULL and is sent as the request type in both requests.
     */
    val paymentType = MutableLiveData<BookingType>(BookingType.PAY_FULL)

    val selectedProduct = MutableLiveData<StockCar>()

    val preScoringProviders = MutableLiveData<PreScoringPaymentProvider?>()

    val currentStep = MutableLiveData(BookingStep.CAR_INFO)
    /**
     * Recomputed only while something observes it, because MediatorLiveData listens to its sources
     * only when it is active; until then it has no value.
     */
    val formValid = MediatorLiveData<Boolean>()
    /**
     * Nullable so that a null value can mean "unknown" and be skipped by onPhoneErrorChanged.
     */
    val phoneError = MutableLiveData<Boolean?>(false)
    val providersLoaded = MutableLiveData<Boolean?>(false)

    /**
     * Set directly by loadPreScoringProviders; no sources are added to it in this class.
     */
    val loading = MediatorLiveData<Boolean>()

    val fullNameValid = MutableLiveData(false)
    val emailValid = MutableLiveData(false)
    val nationalityValid = MutableLiveData(false)
    val emiratesIdValid = MutableLiveData(false)
    val addressValid = MediatorLiveData<Boolean>()
    val address1Valid = MutableLiveData(false)
    val address2Valid = MutableLiveData(false)
    val emirateValid = MutableLiveData(false)


    val emirate = MutableLiveData<String>(null)
    val address1 = MutableLiveData<String>(null)
    val address2 = MutableLiveData<String>(null)
    val fullName = MutableLiveData<String>(null)
    val phoneNumber = MutableLiveData<String>(null)
    val email = MutableLiveData<String>(null)
    val nationality = MutableLiveData<String>(null)
    val emiratesIdNumber = MutableLiveData<String>(null)
    val formattedPhoneNumber = MutableLiveData<String>(null)


    val cardDetailsValid = MutableLiveData<Boolean>(false)

    /**
     * Receives the URL from a successful postPaymentForm response, and only if URLUtil.isValidUrl
     * accepts it.
     */
    val merchantReference = MutableLiveData<String>()
    val paymentError = MutableLiveData<Event<ErrorResponse>>()


    val tokenId = MutableLiveData<String>(null)

    val paymentRequest = MutableLiveData<Event<Boolean>>()
    val submitRequest = MutableLiveData<Event<Boolean>>()
    val preScoringRequest = MutableLiveData<Event<Boolean>>()
    val sessionRequest = MutableLiveData<Event<Boolean>>()

    val payNowVisible = MutableLiveData(true)
    val payNowEnabled = MutableLiveData(true)



    /**
     * Runs once per ViewModel instance, so the mediator sources are added exactly once.
     */
    init {
        observeValidity()
        loadProfile()
    }

    /**
     * Any non-null result from getAppUser3 counts as logged in.
     */
    private fun isLoggedIn() = paymentRepository.getAppUser3() != null

    /**
     * On failure the error is only printed, and me keeps its current value.
     */
    private fun loadProfile() {
        if (isLoggedIn()) {
            viewModelScope.launch {
                paymentRepository.getAppUser({ error -> (
                        print(error)
                        ) },
                    {
                            response -> me.value = response
                    })

            }
        }
    }

    /**
     * Each handler recomputes the whole conjunction, taking the changed flag from the callback and
     * reading the other flags from their current LiveData values.
     */
    private fun observeValidity() {
        addressValid.addSource(address1Valid) { onAddress1Changed(it) }
        addressValid.addSource(address2Valid) { onAddress2Changed(it) }
        addressValid.addSource(emirateValid) { onEmirateChanged(it) }

        formValid.addSource(fullNameValid) { onFullNameChanged(it) }
        formValid.addSource(phoneError) { onPhoneErrorChanged(it) }
        formValid.addSource(emailValid) { onEmailChanged(it) }
        formValid.addSource(nationalityValid) { onNationalityChanged(it) }
        formValid.addSource(emiratesIdValid) { onEmiratesIdChanged(it) }
    }


    /**
     * Example: with address1Valid and address2Valid true but emirateValid still false, this yields
     * false. Once emirateValid turns true, onEmirateChanged yields true.
     */
    private fun onAddress1Changed(isAddressLine1Valid: Boolean) {
        addressValid.value =
                ((isAddressLine1Valid)
                        && (address2Valid.value == true)
                        && (emirateValid.value == true))
    }

    private fun onAddress2Changed(isAddressLine2Valid: Boolean) {
        addressValid.value =
                ((address1Valid.value == true)
                        && (isAddressLine2Valid)
                        && (emirateValid.value == true))
    }

    private fun onEmirateChanged(isEmirateValid: Boolean) {
        addressValid.value =
                ((address1Valid.value == true)
                        && (address2Valid.value == true)
                        && (isEmirateValid))
    }


    /**
     * formValid is true only when all four field flags are true and phoneError is exactly false; a
     * null phoneError counts as an error here and in the other field handlers.
     */
    private fun onFullNameChanged(isFullNameValid: Boolean) {
        formValid.value =
                (isFullNameValid && phoneError.value == false
                        && emailValid.value == true && nationalityValid.value == true && emiratesIdValid.value == true)
    }

    /**
     * A null phoneError leaves formValid as it was rather than recomputing it.
     */
    private fun onPhoneErrorChanged(hasPhoneError: Boolean?) {
        if (hasPhoneError == null) return
        formValid.value =
                (!hasPhoneError
                        && fullNameValid.value == true
                        && emailValid.value == true
                        && nationalityValid.value == true
                        && emiratesIdValid.value == true)
    }

    /**
     * Same rule as onFullNameChanged, with the email flag taken from the callback.
     */
    private fun onEmailChanged(isEmailValid: Boolean) {
        formValid.value =
                (isEmailValid && phoneError.value == false
                        && fullNameValid.value == true && nationalityValid.value == true && emiratesIdValid.value == true)

    }

    private fun onNationalityChanged(isNationalityValid: Boolean) {
        formValid.value =
                (isNationalityValid && phoneError.value == false
                        && fullNameValid.value == true && emailValid.value == true && emiratesIdValid.value == true)

    }

    private fun onEmiratesIdChanged(isEmiratesIDValid: Boolean) {
        formValid.value =
                (isEmiratesIDValid && phoneError.value == false
                        && fullNameValid.value == true && emailValid.value == true && nationalityValid.value == true)
    }


    /**
     * Purchase Form
     */

    val cardHolderName: String get() = paymentRepository.address1
    /**
     * Returns the repository's address2, the field that setAddressLine2 writes.
     */
    fun getCardExpiry(): String?{
        return paymentRepository.address2
    }
    /**
     * Returns the repository's emirate, the field that setEmirate writes.
     */
    fun getAccessToken(): String?{
        return paymentRepository.emirate

    }
    /**
     * Returns the repository's emiratesId, the field that setEmiratesId writes.
     */
    fun getPaymentOrderId(): String?{
        return paymentRepository.emiratesId
    }
    /**
     * Returns the repository's nationality, the field that setNationality writes.
     */
    fun getPaymentMethod(): String?{
        return paymentRepository.nationality
    }

    fun isProfileComplete() = profileRepository.isRegularUser()

    /**
     * Clears stored user details only when no user is present; for a logged-in user it does
     * nothing.
     */
    fun refreshSession () {
        if (!isLoggedIn()) {
            paymentRepository.clearUserDetails()
        }
    }

    /**
     * Writes to the repository field, not to the address1 LiveData that the submit request reads,
     * so the two can differ.
     */
    fun setAddressLine1(address1: String) {
        paymentRepository.address1 = address1
    }

    fun setAddressLine2(address2: String) {
        paymentRepository.address2 = address2
    }

    fun setEmirate(emirate: String) {
        paymentRepository.emirate = emirate
    }

    fun setEmiratesId(emiratesID: String) {
        paymentRepository.emiratesId = emiratesID
    }

    fun setNationality(nationality: String) {
        paymentRepository.nationality = nationality
    }

    /**
     * Builds the request from the LiveData values at the moment the coroutine runs. The two
     * address lines are joined with no separator, so "Unit 4" and "Main St" become "Unit 4Main
     * St".
     */
    fun submitPurchaseForm() {
        viewModelScope.launch {
            val purchaseFormRequest = PaymentFormRequest(
                    "tile",
                    fullName = fullName.value,
                    carId = selectedProduct.value?.id.toString(),
                    contactNumber = phoneNumber.value,
                    email = email.value,
                    emiratesId = emiratesIdNumber.value,
                    address = address1.value + address2.value,
                    city = emirate.value,
                    nationality = nationality.value,
                    type = paymentType.value,
                    paymentProvider = paymentResult.value
            )

            // Errors are wrapped in an Event so each one is handled once. On success, a null or
            // invalid URL leaves merchantReference unchanged.
            paymentRepository.postPaymentForm(
                    purchaseFormRequest,
                    { paymentError.value = Event(it) },
                    {
                        val url = it.url ?: return@postPaymentForm
                        if (URLUtil.isValidUrl(url))
                            merchantReference.value = url
                    })
        }
    }

    fun loadPreScoringProviders() {
        // Set before launching so the loading state shows at once; each callback resets it to
        // false.
        loading.value = true
        viewModelScope.launch {
            // Uses the same fields as submitPurchaseForm but leaves paymentProvider null, because
            // providers are what this call fetches.
            val purchaseFormRequest = PaymentFormRequest(
                    "tile",
                    fullName = fullName.value,
                    carId = selectedProduct.value?.id.toString(),
                    contactNumber = phoneNumber.value,
                    email = email.value,
                    emiratesId = emiratesIdNumber.value,
                    address = address1.value + address2.value,
                    city = emirate.value,
                    nationality = nationality.value,
                    type = paymentType.value,
                    paymentProvider = null
            )

            paymentRepository.getPreScoringPaymentProviders(
                    purchaseFormRequest,
                    {
                        loading.value = false
                        paymentError.value = Event(it)
                    },
                    {
                        // providersLoaded is set after the list, so an observer of providersLoaded
                        // already finds preScoringProviders filled in.
                        preScoringProviders.value = it
                        providersLoaded.value = true
                        loading.value = false
                    })
        }
    }
}
