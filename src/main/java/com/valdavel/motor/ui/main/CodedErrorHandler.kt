/*
 * On any error, turns the empty state off and sets the loading flag to the code given at
 * construction.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

class CodedErrorHandler(val viewModel: MainActivityViewModel, val code: Int) {

    fun onError(errorResponse: ErrorResponse) {
        viewModel.emptyStateLive.value = false
        viewModel.loadingFlagLive.value = code
    }
}
