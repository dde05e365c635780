package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import r.a.b.a.a

class FragmentScopeProvider(private val fragment: Fragment) : () -> a {
    /**
     * Both arguments are the host activity; throws if the fragment is detached.
     */
    override fun invoke(): a = a.c.a(
        fragment.requireActivity(),
        fragment.requireActivity()
    )
}
