package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import androidx.lifecycle.q0
import com.valdavel.motor.ui.booking.ServiceStatusViewModel
import r.a.b.a.d.a.b

/**
 * Nothing is cached here; every invoke repeats the resolution of ServiceStatusViewModel for this
 * fragment.
 */
class BookingViewModelInitializer(
    private val fragment: Fragment,
    private val qualifier: r.a.c.k.a?,
    private val scope: () -> r.a.b.a.a,
    private val parameters: (() -> r.a.c.j.a)?
) : () -> q0 {
    override fun invoke(): q0 = b.a(
        fragment,
        qualifier,
        ServiceStatusViewModel::class,
        scope,
        parameters
    )
}
