/*
 * Logs received coupon codes, then saves them to preferences as a hash set, which drops duplicates
 * and order.
 */
package com.valdavel.motor.ui.main

import timber.log.Timber

class AvailableCouponsHandler(val viewModel: MainActivityViewModel) {

    fun onCodes(codes: List<String>) {
        Timber.d("NEW_AVAILABLE_CODES_ARE: $codes")
        viewModel.prefsHelper.setAvailableCoupons(codes.toHashSet())
    }
}
