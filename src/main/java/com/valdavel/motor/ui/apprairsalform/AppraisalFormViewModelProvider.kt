/*
 * Gets AppraisalFormViewModel from an AndroidX ViewModelProvider built on the owner's store and a
 * Koin factory from the root scope, using the qualifier and parameters. Because the store caches
 * by class, repeated calls for the same owner return the same instance while that store is alive.
 */
package com.valdavel.motor.ui.apprairsalform

import android.content.ComponentCallbacks
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AppraisalFormViewModelProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val owner: () -> ViewModelOwner,
  private val parameters: (() -> ParametersHolder)?
) : () -> AppraisalFormViewModel {

  @OptIn(org.koin.core.annotation.KoinInternalApi::class)
  override fun invoke(): AppraisalFormViewModel = androidx.lifecycle.ViewModelProvider(
    owner().storeOwner,
    org.koin.androidx.viewmodel.ext.android.getViewModelFactory(owner, AppraisalFormViewModel::class, qualifier, parameters, null, callbacks.getKoin().scopeRegistry.rootScope)
  ).get(AppraisalFormViewModel::class.java)

}
