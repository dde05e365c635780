package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import r.a.b.a.a

class ActivityScopeProvider(private val fragment: Fragment) : () -> a {
    /**
     * requireActivity throws when the fragment is detached, so invoke only after attach.
     */
    override fun invoke(): a = a.c.a(
        fragment.requireActivity(),
        fragment.requireActivity()
    )
}
