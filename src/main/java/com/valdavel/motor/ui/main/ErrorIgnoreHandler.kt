/*
 * Receives an error response and discards it without any effect.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

object ErrorIgnoreHandler {

    fun ignore(error: ErrorResponse) {

    }
}
