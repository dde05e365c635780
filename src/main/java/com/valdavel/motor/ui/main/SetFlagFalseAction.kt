/*
 * An error handler that sets carsFilterLive to false and ignores the ErrorResponse. It is the
 * counterpart of SetFlagTrueAction.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

class SetFlagFalseAction(
    private val viewModel: MainActivityViewModel
) : (ErrorResponse) -> Unit {
     override fun invoke(response: ErrorResponse) {
        viewModel.carsFilterLive.value = false
    }
}
