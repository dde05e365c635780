/*
 * Always clears the cars success flag; with non-null totals it publishes stock cars, and a present
 * total sets the result count and the buy-online and filter flags.
 */
package com.valdavel.motor.ui.main

import app.model.ModelStockCars

class TotalsHandler(val viewModel: MainActivityViewModel) {

    fun onTotals(totals: ModelStockCars?) {
        viewModel.carsSuccessLive.value = false
        totals?.apply {
            total?.also {
                viewModel.resultCountLive.value = it
                // Buy-online is on only for a positive total; zero or negative turns it off.
                when {
                    it > 0 -> {
                        viewModel.buyOnlineFlagLive.value = true
                    }
                    else -> {
                        viewModel.buyOnlineFlagLive.value = false
                    }
                }
                // Filter is enabled when the total exceeds count, such as total 40 and count 25; a
                // missing count disables it.
                count?.also { filterCount ->
                    viewModel.filterEnabledLive.value = it > filterCount
                } ?: run {
                    viewModel.filterEnabledLive.value = false
                }
            }
            viewModel.couponsLive.value = stockCars
        }
    }
}
