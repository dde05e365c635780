/*
 * On each call, it resolves an AnalyticsTracker from Koin through callbacks, passing on the stored
 * qualifier and parameters.
 */
package com.valdavel.motor.ui.booktestdriveform

import android.content.ComponentCallbacks
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition

class UtilsProvider(val callbacks: ComponentCallbacks, val qualifier: org.koin.core.qualifier.Qualifier?, val parameters: ParametersDefinition?) : () -> Any {
    override fun invoke(): Any {
        return callbacks.getKoin().get<AnalyticsTracker>(AnalyticsTracker::class, qualifier, parameters)
    }
}
