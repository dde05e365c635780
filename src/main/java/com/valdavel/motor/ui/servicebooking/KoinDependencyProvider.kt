/*
 * Each invoke fetches the AnalyticsTracker from the Koin container reachable through the
 * component, applying the optional qualifier and parameters, and Koin throws if no matching
 * definition is registered.
 */
package com.valdavel.motor.ui.servicebooking

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import com.valdavel.motor.utils.AnalyticsTracker

class KoinDependencyProvider(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsTracker {
    override fun invoke(): AnalyticsTracker =
        component.getKoin().get(AnalyticsTracker::class, qualifier, parameters)
}
