package com.valdavel.motor.ui.servicebooking

import android.content.ComponentCallbacks
import com.valdavel.motor.utils.AnalyticsTracker

class KoinDependencyProvider(
    private val component: ComponentCallbacks,
    private val qualifier: r.a.c.k.a?,
    private val parameters: (() -> r.a.c.j.a)?
) : () -> AnalyticsTracker {
    /**
     * Resolves AnalyticsTracker on every invoke; qualifier and parameters may both be null.
     */
    override fun invoke(): AnalyticsTracker =
        r.a.a.b.a.a.a(component).c(AnalyticsTracker::class, qualifier, parameters)
}
