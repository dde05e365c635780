/*
 * Forwards the received user response unchanged as car details.
 */
package com.valdavel.motor.ui.main

import app.model.AppUser

class ResponseForwardHandler(val viewModel: MainActivityViewModel) {

    fun onResponse(response: AppUser) {
        viewModel.carDetailsLive.value = response
    }
}
