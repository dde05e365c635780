/*
 * A parameterless action that sets the view model's carsFilterLive to true.
 */
package com.valdavel.motor.ui.main

class SetFlagTrueAction(
    private val viewModel: MainActivityViewModel
) : () -> Unit {
     override fun invoke() {
        viewModel.carsFilterLive.value = true
    }
}
