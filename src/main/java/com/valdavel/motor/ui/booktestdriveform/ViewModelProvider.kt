package com.valdavel.motor.ui.booktestdriveform

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import r.a.b.a.d.a.a

class ViewModelProvider(
    val callbacks: ComponentCallbacks,
    val qualifier: r.a.c.k.a?,
    val owner: () -> r.a.b.a.a,
    val parameters: () -> Any?
) : () -> ViewModel {
    /**
     * Always requests BookTestDriveFormViewModel; qualifier, owner and parameters are forwarded
     * unchanged.
     */
    override fun invoke(): ViewModel {
        return callbacks.a(qualifier, BookTestDriveFormViewModel::class, owner, parameters)
    }
}
