/*
 * Turns the empty-state flag off and changes nothing else.
 */
package com.valdavel.motor.ui.main

class HideLoadingAction(val viewModel: MainActivityViewModel) {

    fun hideLoading() {
        viewModel.emptyStateLive.value = false
    }
}
