package com.valdavel.motor.ui.booktestdriveform

import android.content.ComponentCallbacks
import com.valdavel.motor.utils.AnalyticsTracker
import r.a.a.b.a.a

class UtilsProvider(val callbacks: ComponentCallbacks, val qualifier: r.a.c.k.a?, val parameters: () -> Any?) : () -> Any {
    override fun invoke(): Any {
        // The result is typed Any, so callers cast it; qualifier and parameters pass through as
        // given.
        return callbacks.a().c(AnalyticsTracker::class, qualifier, parameters)
    }
}
