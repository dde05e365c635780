/*
 * Accepts an error response and does nothing with it.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

object ConfigErrorIgnoreHandler {

    fun ignore(error: ErrorResponse) {

    }
}
