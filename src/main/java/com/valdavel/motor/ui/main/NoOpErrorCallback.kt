/*
 * An error callback that does nothing with the ErrorResponse it receives.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

object NoOpErrorCallback : (ErrorResponse) -> Unit {
    override fun invoke(response: ErrorResponse) {

    }
}
