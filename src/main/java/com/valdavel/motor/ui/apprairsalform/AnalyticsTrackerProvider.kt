/*
 * Each call resolves an AnalyticsTracker from Koin through the given component, using the optional
 * qualifier and the optional parameter supplier.
 */
package com.valdavel.motor.ui.apprairsalform

import android.content.ComponentCallbacks
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AnalyticsTrackerProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> AnalyticsTracker {

  override fun invoke(): AnalyticsTracker = callbacks.get(qualifier, parameters)

}
