package com.valdavel.motor.ui.booktestdriveform

import android.content.ComponentCallbacks
import androidx.lifecycle.u0
import androidx.savedstate.c
import r.a.b.a.a

class ScopeOwnerProvider(val callbacks: ComponentCallbacks) : () -> a {
    override fun invoke(): a {
        // The u0 cast throws if callbacks is not one; the c cast yields null instead.
        return a.c.a(callbacks as u0, callbacks as? c)
    }
}
