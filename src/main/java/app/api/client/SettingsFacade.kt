/*
 * Wraps two SettingsApi calls that take no arguments. Each method hands its outcome to onResult
 * through enqueueCall, and only its body decides which service call it issues.
 */
package app.api.client

import app.api.SettingsApi
import app.api.response.ErrorResponse
import app.api.response.SessionResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall

class SettingsFacade(private val service: SettingsApi) {

    fun getSettings(onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        // Issues deleteUser.
        service.deleteUser().enqueueCall(onResult)
    }

    fun getAppConfig(onResult: (ApiResponse<SessionResponse>) -> Unit) {
        // Issues checkVersion and reports the result as SessionResponse.
        service.checkVersion().enqueueCall(onResult)
    }

}
