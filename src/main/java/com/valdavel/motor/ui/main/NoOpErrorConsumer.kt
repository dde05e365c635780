/*
 * An error consumer whose invoke discards every ErrorResponse it is given.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

object NoOpErrorConsumer : (ErrorResponse) -> Unit {
     override fun invoke(response: ErrorResponse) {
    }
}
