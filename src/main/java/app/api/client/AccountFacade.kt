/*
 * Wraps each account and sign-in request of AuthApi in one method. The method builds the request
 * model from its plain string arguments, issues the matching service call and hands the outcome to
 * onResult through enqueueCall. No state is kept between calls. Every method returns Unit, so the
 * caller sees results only in the callback. The link from method to service call is fixed in each
 * body, so renaming a method does not change which call it issues.
 */
package app.api.client

import app.api.AuthApi
import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.ConflictRequest
import app.model.HelpCenterRequest
import app.model.NumberValidateRequest
import app.model.OtpCallRequest
import app.model.OtpResendRequest
import app.model.OtpValidateRequest
import app.model.PinResetRequest
import app.model.SignInRequest

class AccountFacade(private val service: AuthApi) {

    fun sendVerificationCode(phoneNumber: String, onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        service.callOtp(OtpCallRequest(phoneNumber)).enqueueCall(onResult)
    }

    fun getAccountInfo(
        phoneNumber: String,
        onResult: (ApiResponse<PhoneValidityResponse>) -> Unit
    ) {
        service.validateNumber(NumberValidateRequest(phoneNumber)).enqueueCall(onResult)
    }

    fun registerAccount(
        requesterName: String,
        phoneNumber: String,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        // requesterName and phoneNumber go into ConflictRequest by position, so swapping the two
        // arguments would silently swap them in the request body.
        service.reportConflict(ConflictRequest(requesterName, phoneNumber))
            .enqueueCall(onResult)
    }

    fun addVehicle(
        phoneNumber: String,
        plateNumber: String,
        name: String,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        // The three strings go into HelpCenterRequest by position in the order phone, plate, name,
        // and the reply is typed as ErrorResponse.
        service.getHelpCenter(HelpCenterRequest(phoneNumber, plateNumber, name))
            .enqueueCall(onResult)
    }

    /**
     * Issues resendOtp with only the phone number, so it takes no code or new PIN.
     */
    fun resetPassword(phoneNumber: String, onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        service.resendOtp(OtpResendRequest(phoneNumber))
            .enqueueCall(onResult)
    }

    /**
     * Sends phoneNumber, code and pin together in one PinResetRequest to resetPin, and reports the
     * result as SigninResponse rather than ErrorResponse.
     */
    fun loginWithPin(
        phoneNumber: String,
        code: String,
        pin: String,
        onResult: (ApiResponse<SigninResponse>) -> Unit
    ) {
        service.resetPin(PinResetRequest(phoneNumber, code, pin))
            .enqueueCall(onResult)

    }


    fun checkPin(
        phoneNumber: String,
        pin: String,
        onResult: (ApiResponse<SigninResponse>) -> Unit
    ) {
        service.signIn(SignInRequest(phoneNumber, pin))
            .enqueueCall(onResult)
    }

    fun confirmPhoneNumber(
        phoneNumber: String,
        code: String,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.validateOtp(OtpValidateRequest(phoneNumber, code))
            .enqueueCall(onResult)
    }

}
