/*
 * A notification handler that refetches car details on every notification and ignores the
 * NotificationObject's contents.
 */
package com.valdavel.motor.ui.main

import app.model.NotificationObject

class ReloadOnEventHandler(
    private val viewModel: MainActivityViewModel
) : (NotificationObject) -> Unit {

    override fun invoke(notificationObject: NotificationObject) {
        viewModel.getCarDetails()
    }
}
