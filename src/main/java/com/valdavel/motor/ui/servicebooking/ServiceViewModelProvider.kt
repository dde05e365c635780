/*
 * Factory lambda that resolves ServiceBookingViewModel through Koin for the fragment, with an
 * optional qualifier and parameters and an owner supplier that decides which store holds the
 * instance, returned as plain ViewModel.
 */
package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ServiceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val scope: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = fragment.getViewModel<ServiceBookingViewModel>(
        qualifier,
        scope,
        parameters
    )
}
