/*
 * Lazy initializer for the coupon dialog's view model: each invoke asks Koin for
 * ServiceBookingViewModel under the given owner supplier, qualifier and parameters, and returns
 * the existing instance when that owner already holds one.
 */
package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class EnterCouponViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val scope: () -> ViewModelOwner,
    private val parameters: (() -> ParametersHolder)?
) : () -> ServiceBookingViewModel {
    override fun invoke(): ServiceBookingViewModel = fragment.getViewModel<ServiceBookingViewModel>(
        qualifier,
        scope,
        parameters
    )
}
