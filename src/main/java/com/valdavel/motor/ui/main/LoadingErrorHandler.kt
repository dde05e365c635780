/*
 * On any error response, sets the cars success flag to false.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

class LoadingErrorHandler(val viewModel: MainActivityViewModel) {

    fun onError(error: ErrorResponse) {
        viewModel.carsSuccessLive.value = false
    }
}
