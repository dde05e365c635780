/*
 * Publishes each received prediction list unchanged as the view model's place predictions.
 */
package com.valdavel.motor.ui.main

import com.google.android.libraries.places.api.model.AutocompletePrediction

class AutocompleteResultHandler(val viewModel: MainActivityViewModel) {

    fun onPredictions(result: List<AutocompletePrediction>) {
        viewModel.placePredictions.value = result
    }
}
