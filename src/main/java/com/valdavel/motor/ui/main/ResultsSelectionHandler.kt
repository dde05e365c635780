/*
 * Publishes location results as filtered brands, ends loading, and selects a pending country if it
 * appears in the results.
 */
package com.valdavel.motor.ui.main

import app.model.Location2

class ResultsSelectionHandler(val viewModel: MainActivityViewModel) {

    fun onResults(result: List<Location2>) {
        viewModel.filteredBrandsLive.value = result
        viewModel.loadingBrandsLive.value = false
        // The first result whose id matches as a string wins, so id 12 matches "12".
        viewModel.selectedCountryName?.also { countryCode ->
            val selectedItem = result.find { it.id.toString() == countryCode }
            selectedItem?.also {
                viewModel.notificationsLive.value = it
                viewModel.brandsCheckedLive.value = true
                // Clearing the pending selection stops later result lists from reselecting it;
                // with no match it stays pending.
                viewModel.setSelectedCountry(null)
            }
        }
    }
}
