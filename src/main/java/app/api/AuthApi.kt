/*
 * Declares the authentication endpoints as Retrofit calls: sign-in, number validation, OTP resend,
 * validation and voice call, conflict reports, PIN reset and help center. Every method is a POST
 * that sends a request model as its body. Each returns an unexecuted Call, so nothing is sent
 * until the caller runs execute() or enqueue(). Only signIn and resetPin reply with a
 * SigninResponse.
 */
package app.api

import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import app.model.ConflictRequest
import app.model.HelpCenterRequest
import app.model.NumberValidateRequest
import app.model.OtpCallRequest
import app.model.OtpResendRequest
import app.model.OtpValidateRequest
import app.model.PinResetRequest
import app.model.SignInRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    @POST("/auth/signin")
    fun signIn(@Body request: SignInRequest): Call<SigninResponse>

    @POST("/auth/validate-number")
    fun validateNumber(@Body request: NumberValidateRequest): Call<PhoneValidityResponse>

    @POST("/auth/resend-otp")
    fun resendOtp(@Body request: OtpResendRequest): Call<ErrorResponse>

    @POST("/auth/conflict")
    fun reportConflict(@Body request: ConflictRequest): Call<ErrorResponse>

    @POST("/auth/validate-otp")
    fun validateOtp(@Body request: OtpValidateRequest): Call<ErrorResponse>

    @POST("/auth/call-otp")
    fun callOtp(@Body request: OtpCallRequest): Call<ErrorResponse>

    @POST("/auth/reset-pin")
    fun resetPin(@Body request: PinResetRequest): Call<SigninResponse>

    /**
     * Despite its get prefix, this is a POST that sends a HelpCenterRequest body.
     */
    @POST("/auth/help-center")
    fun getHelpCenter(@Body request: HelpCenterRequest): Call<ErrorResponse>
}
