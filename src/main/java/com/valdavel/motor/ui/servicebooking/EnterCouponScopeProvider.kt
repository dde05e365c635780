/*
 * Supplies the fragment's host activity as Koin ViewModel owner, so the coupon dialog shares the
 * activity-level ServiceBookingViewModel.
 */
package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class EnterCouponScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        fragment.requireActivity(),
        fragment.requireActivity()
    )
}
