/*
 * Copies a loaded buy-online configuration into the view model: carousel items and body types as
 * given, and the maximum price into both the result limit and the price value.
 */
package com.valdavel.motor.ui.main

import app.model.BuyOnlineTabModel

class ConfigLoadedHandler(val viewModel: MainActivityViewModel) {

    fun onConfig(config: BuyOnlineTabModel) {
        viewModel.filterCarOptionsLive.value = config.buyCarTabCarouselItems
        viewModel.bodyTypesLive.value = config.bodyTypes
        // toInt truncates the fraction for the limit, so a max price of 45999.9 gives 45999, while
        // the price keeps 45999.9.
        config.maxPrice?.also { maxPrice ->
            viewModel.resultLimitLive.value = maxPrice.toInt()
            viewModel.priceLiveData.value = maxPrice
        } ?: run {
            viewModel.resultLimitLive.value = Int.MAX_VALUE
            viewModel.priceLiveData.value = Int.MAX_VALUE.toDouble()
        }
    }
}
