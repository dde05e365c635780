/*
 * Takes a list of notification objects and discards it.
 */
package com.valdavel.motor.ui.main

import app.model.NotificationObject

object ItemsIgnoreHandler {

    fun ignore(items: List<NotificationObject>) {}
}
