/*
 * Factory lambda that asks Koin for ServiceStatusViewModel on behalf of the fragment, passing the
 * optional qualifier, owner supplier and parameters through unchanged; the result is typed as
 * plain ViewModel, so callers must cast it.
 */
package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.valdavel.motor.ui.booking.ServiceStatusViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class BookingViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val scope: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel = fragment.getViewModel<ServiceStatusViewModel>(
        qualifier,
        scope,
        parameters
    )
}
