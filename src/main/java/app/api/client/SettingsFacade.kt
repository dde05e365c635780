package app.api.client

import app.api.SettingsApi
import app.api.response.ErrorResponse
import app.api.response.SessionResponse
import app.api.response2.ApiResponse
import app.api.response2.handleResult

class SettingsFacade(private val service: SettingsApi) {

    fun getSettings(onResult: (ApiResponse<ErrorResponse>) -> Unit) {
        // Issues checkVersion.
        service.checkVersion().handleResult(onResult)
    }

    fun getAppConfig(onResult: (ApiResponse<SessionResponse>) -> Unit) {
        // Issues deleteUser and reports the result as SessionResponse.
        service.deleteUser().handleResult(onResult)
    }

}
