package com.valdavel.motor.ui.main

import ae.branorio.common_ui.util.Event
import app.api.response.ErrorResponse

class SearchErrorHandler(val viewModel: MainActivityViewModel) {

    fun onError(error: ErrorResponse) {
        // The error is delivered as an Event before loading turns off.
        viewModel.buyOnlineStateLive.value = Event(error)
        viewModel.loadingLive.value = false
    }
}
