/*
 * On an error, stores it as buy-online data and resets the coupon and loading flags to false.
 */
package com.valdavel.motor.ui.main

import app.api.response.ErrorResponse

class ErrorStateHandler(val viewModel: MainActivityViewModel) {

    fun onError(error: ErrorResponse) {
        viewModel.buyOnlineDataLive.value = error
        // The online flag is raised only when the brand filter is null or empty.
        if (viewModel.brandsFilterLive.value.isNullOrEmpty()) {
            viewModel.onlineFlagLive.value = true
        }
        viewModel.hasCouponsLive.value = false
        viewModel.couponsTriggerLive.value = false
        viewModel.loadingFlagLiveData.value = false
    }
}
