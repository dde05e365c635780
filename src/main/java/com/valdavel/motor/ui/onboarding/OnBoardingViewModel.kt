/*
 * Drives a phone-number and PIN login flow. Screen input such as the phone number, name, help
 * email, OTP and keypad PIN is held in LiveData. Each action launches a coroutine in
 * viewModelScope that calls OnBoardingRepository with onError and onSuccess callbacks, and the
 * results are posted back as LiveData, mostly wrapped in Event. The phone number must be set
 * before validity, OTP, conflict, reset or sign-in calls do anything. resetPin also needs the OTP
 * stored by verifyOtp and the PIN built by onKeyPressed. A successful sign-in or PIN reset saves
 * the session and coupon flag before the user response is posted.
 */
package com.valdavel.motor.ui.onboarding

import ae.branorio.common_ui.customs.CharInputListener
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.PinFlowStatus
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import app.api.response.UserType
import app.model.OnboardingItem
import app.storage.AppPreferences
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.OnBoardingRepository
import com.valdavel.motor.repository.PaymentRepository
import com.valdavel.motor.utils.AnalyticsTracker
import kotlinx.coroutines.launch

class OnBoardingViewModel constructor(
    private val onBoardingRepository: OnBoardingRepository,
    private val analytics: AnalyticsTracker,
    private val prefsHelper: AppPreferences,
    private val paymentRepo: PaymentRepository
) : LiveCoroutinesViewModel() {

    /**
     * Backing fields for the public getters below. Those getters hand out these same mutable
     * objects, not read-only views.
     */
    private val _plansResult = MutableLiveData<Event<List<OnboardingItem>>>()
    private val _screenState = MutableLiveData<PinFlowStatus>()
    private val _phoneNumber = MutableLiveData<String>()
    private val _userName = MutableLiveData<String>()
    private val _helpEmail = MutableLiveData<String>()
    private val _otpCode = MutableLiveData<String>()
    private val _pinCode = MutableLiveData<String>()
    private val _phoneValidation = MutableLiveData<Event<PhoneValidityResponse>>()
    private val _userResponse = MutableLiveData<SigninResponse>()
    private val _helpSuccess = MutableLiveData<Event<Boolean>>()
    private val _helpError = MutableLiveData<Event<ErrorResponse>>()
    private val _conflictSuccess = MutableLiveData<Event<Boolean>>()
    private val _conflictError = MutableLiveData<Event<ErrorResponse>>()
    private val _otpSentFlag = MutableLiveData<Boolean>()
    private val _otpVerified = MutableLiveData<Event<Boolean>>()
    private val _phoneValidSuccess = MutableLiveData<Event<Boolean>>()
    private val _genericError = MutableLiveData<Event<ErrorResponse>>()

    /**
     * Because each getter returns the MutableLiveData itself, outside code can write these values.
     * userName and helpEmail are never set in this class, so contactHelpCenter depends on such
     * outside writes.
     */
    val plansResult: MutableLiveData<Event<List<OnboardingItem>>>
        get() = _plansResult
    val screenState: MutableLiveData<PinFlowStatus>
        get() = _screenState
    val phoneNumber: MutableLiveData<String>
        get() = _phoneNumber
    val userName: MutableLiveData<String>
        get() = _userName
    val helpEmail: MutableLiveData<String>
        get() = _helpEmail
    val otpCode: MutableLiveData<String>
        get() = _otpCode
    val pinCode: MutableLiveData<String>
        get() = _pinCode
    val phoneValidation: MutableLiveData<Event<PhoneValidityResponse>>
        get() = _phoneValidation
    val userResponse: MutableLiveData<SigninResponse>
        get() = _userResponse
    val helpSuccess: MutableLiveData<Event<Boolean>>
        get() = _helpSuccess
    val helpError: MutableLiveData<Event<ErrorResponse>>
        get() = _helpError
    val conflictSuccess: MutableLiveData<Event<Boolean>>
        get() = _conflictSuccess
    val conflictError: MutableLiveData<Event<ErrorResponse>>
        get() = _conflictError
    val otpSentFlag: MutableLiveData<Boolean>
        get() = _otpSentFlag
    val otpVerified: MutableLiveData<Event<Boolean>>
        get() = _otpVerified
    val phoneValidSuccess: MutableLiveData<Event<Boolean>>
        get() = _phoneValidSuccess
    val genericError: MutableLiveData<Event<ErrorResponse>>
        get() = _genericError

    /**
     * Forwards each typed character to onKeyPressed as a one-character string, so deletion and
     * digits share one path.
     */
    val keypadListener = object : CharInputListener {
        override fun onCharTyped(c: Char) {
            onKeyPressed(c.toString())
        }
    }

    init {
        // Starts on the PIN-login state. No method here changes screenState afterwards.
        _screenState.value = PinFlowStatus.ENTER_PIN_LOGIN
    }

    /**
     * True only when the stored user type is exactly UserType.USER.
     */
    fun isRegularUser() = prefsHelper.userType == UserType.USER

    private fun saveCoupons(hasCoupons: Boolean) {
        prefsHelper.setIsHasCoupons(hasCoupons)
    }

    fun contactHelpCenter() {
        viewModelScope.launch {
            // If the name, phone or email is missing, the coroutine ends silently and neither
            // helpError nor helpSuccess is posted.
            val userNameValue = userName.value ?: return@launch
            val phoneNumberValue = phoneNumber.value ?: return@launch
            val helpEmailValue = helpEmail.value ?: return@launch
            onBoardingRepository.helpCenter(phoneNumberValue,
                userNameValue,
                helpEmailValue,
                onError = {
                    _helpError.postValue(Event(it))
                },
                onSuccess = {
                    _helpSuccess.postValue(Event(true))
                }
            )
        }
    }

    fun awaitPending() {
        // Only clears the payment repository's user details. Nothing is launched or awaited here.
        paymentRepo.clearUserDetails()
    }

    /**
     * text.single() throws unless text has exactly one character, so callers must pass single
     * characters. Example: the PIN "12" followed by "a" posts "1".
     */
    fun onKeyPressed(text: String) {
        // 'a' removes the last entered digit
        if (text.single() == 'a') {
            val currentPin = _pinCode.value
            if (currentPin != null) {
                if (currentPin.isNotBlank())
                    _pinCode.postValue(_pinCode.value?.substring(0, currentPin.length - 1))
                else _pinCode.postValue("")
            }
        } else {
            // a missing value or one containing "x" is replaced, any other is appended to
            if (!_pinCode.value.toString().contains("x") && _pinCode.value != null) {
                // Caps the PIN at four characters. "123" plus "4" gives "1234", and a fifth key
                // press on "1234" posts nothing.
                if (
                    _pinCode.value.toString().length < 4
                )
                    _pinCode.postValue(_pinCode.value.plus(text))
            } else {
                _pinCode.postValue(text)
            }
        }
    }

    fun checkPhoneValidity() {
        analytics.trackOnboardingEnterMobile()
        // Analytics is tracked even when no phone number is set, in which case no request is made.
        phoneNumber.value?.let {
            viewModelScope.launch {
                onBoardingRepository.checkPhoneValidity(it,
                    onError = {
                        _genericError.postValue(Event(it))
                    },
                    onSuccess = {
                        _phoneValidation.postValue(Event(it))
                    })
            }
        }
    }

    fun callForOtp() {
        phoneNumber.value?.let { phoneNumberValue ->
            viewModelScope.launch {
                onBoardingRepository.callOtp(phoneNumberValue,
                    onError = {
                        _genericError.postValue(Event(it))
                    },
                    onSuccess = { _otpSentFlag.postValue(true) })
            }
        }
    }

    fun verifyOtp(otp: String) {
        phoneNumber.value?.let { phoneNumberValue ->
            _otpCode.postValue(otp)
            viewModelScope.launch {
                onBoardingRepository.validateOTP(phoneNumberValue,
                    otp,
                    onSuccess = {
                        _otpVerified.postValue(Event(true))
                    },
                    onError = {
                        _genericError.postValue(Event(it))
                    })
            }
        }
    }

    fun resendOtp() {
        phoneNumber.value?.let { phoneNumberValue ->
            viewModelScope.launch {
                onBoardingRepository.resendOTP(phoneNumberValue,
                    onSuccess = { _phoneValidSuccess.postValue(Event(true)) },
                    onError = {
                        _genericError.postValue(Event(it))
                    })

            }
        }
    }

    fun setPhoneNumber(phone: String) {
        // Uses setValue rather than postValue, so it must run on the main thread. The value is
        // readable at once by the methods that follow.
        _phoneNumber.value = phone
    }

    fun sendConflictRequest(name: String) {
        viewModelScope.launch {
            val phoneNumberValue = phoneNumber.value ?: return@launch
            // Conflict failures go to conflictError rather than genericError, so screens must
            // observe both streams.
            onBoardingRepository.conflictRequest(
                name,
                phoneNumberValue,
                onError = {
                    _conflictError.postValue(
                        Event(it))
                },
                onSuccess = { _conflictSuccess.postValue(Event(true)) })
        }
    }

    fun resetPin() {
        // Login analytics fires before the null checks. A missing phone, OTP or PIN launches
        // nothing and posts no error.
        analytics.trackLogin()
        phoneNumber.value?.let { phoneNumberValue ->
            otpCode.value?.let { otpValue ->
                pinCode.value?.let { pinValue ->
                    viewModelScope.launch {
                        // The trailing lambda is the success callback and receives the
                        // SigninResponse.
                        onBoardingRepository.resetPin(phoneNumberValue,
                            otpValue,
                            pinValue,
                            onError = {
                                _genericError.postValue(Event(it))
                            }) {
                            // The session and the coupon flag are stored before userResponse is
                            // posted, so observers of that response run after both calls.
                            onBoardingRepository.saveLoginSession(it)
                            saveCoupons(it.hasCoupon)
                            _userResponse.postValue(it)
                        }
                    }
                }
            }
        }
    }

    fun markNotFirstLogin() {
        // Persists that the first login has passed, through AppPreferences.
        prefsHelper.setIsFirstLogin(false)
    }

    /**
     * Sends whatever pinCode currently holds. Its four-character length is not checked here.
     */
    fun signIn() {
        analytics.trackLogin()
        phoneNumber.value?.let { phoneNumberValue ->
            pinCode.value?.let { pinValue ->
                viewModelScope.launch {
                    // Same callback shape as resetPin: errors go to genericError, and the trailing
                    // success lambda stores the session and then posts the response.
                    onBoardingRepository.doSignIn(
                        phoneNumberValue,
                        pinValue,
                        onError = {
                            _genericError.postValue(Event(it))
                        }
                    ) {
                        onBoardingRepository.saveLoginSession(it)
                        // Like resetPin, sign-in stores the coupon flag from the response.
                        saveCoupons(it.hasCoupon)
                        _userResponse.postValue(it)
                    }
                }
            }
        }
    }
}
