/*
 * Publishes received locations as filtered brands, then clears the brands loading flag.
 */
package com.valdavel.motor.ui.main

import app.model.Location2

class ListSuccessHandler(val viewModel: MainActivityViewModel) {

    fun onResults(result: List<Location2>) {
        viewModel.filteredBrandsLive.value = result
        viewModel.loadingBrandsLive.value = false
    }
}
