/*
 * Publishes the received contact as the view model's coupon detail.
 */
package com.valdavel.motor.ui.main

import app.model.Contact

class ItemValueHandler(val viewModel: MainActivityViewModel) {

    fun onItem(item: Contact) {
        viewModel.couponDetailLive.value = item
    }
}
