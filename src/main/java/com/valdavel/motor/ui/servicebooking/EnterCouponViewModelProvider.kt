package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import r.a.b.a.d.a.b

class EnterCouponViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: r.a.c.k.a?,
    private val scope: () -> r.a.b.a.a,
    private val parameters: (() -> r.a.c.j.a)?
) : () -> ServiceBookingViewModel {
    /**
     * Returns the concrete ServiceBookingViewModel so it can back a typed lazy delegate without a
     * cast.
     */
    override fun invoke(): ServiceBookingViewModel = b.a(
        fragment,
        qualifier,
        ServiceBookingViewModel::class,
        scope,
        parameters
    )
}
