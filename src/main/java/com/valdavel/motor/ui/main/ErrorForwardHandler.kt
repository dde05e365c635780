/*
 * Passes each error response straight to the view model's buy-online data.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

class ErrorForwardHandler(val viewModel: MainActivityViewModel) {

    fun onError(error: ErrorResponse) {
        viewModel.buyOnlineDataLive.value = error
    }
}
