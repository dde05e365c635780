/*
 * Wraps the received contact in an Event and publishes it as support details.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.util.Event
import app.model.Contact

class WrapSuccessHandler(val viewModel: MainActivityViewModel) {

    fun onItem(item: Contact) {
        viewModel.supportDetails.value = Event(item)
    }
}
