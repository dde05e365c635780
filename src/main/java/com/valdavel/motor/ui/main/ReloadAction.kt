/*
 * A parameterless action that reloads car details through the view model.
 */
package com.valdavel.motor.ui.main

class ReloadAction(
    private val viewModel: MainActivityViewModel
) : () -> Unit {
    override fun invoke() {
        viewModel.getCarDetails()
    }
}
