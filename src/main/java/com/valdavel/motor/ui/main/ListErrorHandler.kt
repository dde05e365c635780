/*
 * On failure, empties the filtered brands, prints the message, then clears the brands loading
 * flag.
 */
package com.valdavel.motor.ui.main

class ListErrorHandler(val viewModel: MainActivityViewModel) {

    fun onError(errorMessage: String) {
        viewModel.filteredBrandsLive.value = listOf()
        System.out.print(errorMessage)
        viewModel.loadingBrandsLive.value = false
    }
}
