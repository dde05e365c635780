/*
 * On an autocomplete error, empties the place predictions list and prints the message to standard
 * output.
 */
package com.valdavel.motor.ui.main

class AutocompleteErrorHandler(val viewModel: MainActivityViewModel) {

    fun onError(errorMessage: String) {
        viewModel.placePredictions.value = listOf()
        print(errorMessage)
    }
}
