package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import androidx.lifecycle.q0
import r.a.b.a.d.a.b

class ServiceViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: r.a.c.k.a?,
    private val scope: () -> r.a.b.a.a,
    private val parameters: (() -> r.a.c.j.a)?
) : () -> q0 {
    /**
     * Nothing is held here; each invoke repeats the resolution of ServiceBookingViewModel for this
     * fragment.
     */
    override fun invoke(): q0 = b.a(
        fragment,
        qualifier,
        ServiceBookingViewModel::class,
        scope,
        parameters
    )
}
