/*
 * Supplies the BookTestDriveFormViewModel: it builds a Koin factory from the owner, qualifier,
 * parameters and root scope. It then asks a ViewModelProvider on the owner's store for that class.
 */
package com.valdavel.motor.ui.booktestdriveform

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModelFactory
import org.koin.core.parameter.ParametersDefinition

class ViewModelProvider(
    val callbacks: ComponentCallbacks,
    val qualifier: org.koin.core.qualifier.Qualifier?,
    val owner: () -> org.koin.androidx.viewmodel.ViewModelOwner,
    val parameters: ParametersDefinition?
) : () -> ViewModel {
    @OptIn(org.koin.core.annotation.KoinInternalApi::class)
    override fun invoke(): ViewModel {
        val factory = getViewModelFactory(owner, BookTestDriveFormViewModel::class, qualifier, parameters, null, callbacks.getKoin().scopeRegistry.rootScope)
        // The store keys instances by class, so repeated calls for the same owner return the
        // stored instance.
        return androidx.lifecycle.ViewModelProvider(owner().storeOwner, factory).get(BookTestDriveFormViewModel::class.java)
    }
}
