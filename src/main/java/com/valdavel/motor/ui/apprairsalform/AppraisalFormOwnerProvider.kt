/*
 * Wraps the component as a Koin ViewModelOwner; the cast to ViewModelStoreOwner throws if the
 * component is not one, while a missing SavedStateRegistryOwner just becomes null.
 */
package com.valdavel.motor.ui.apprairsalform

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistryOwner
import org.koin.androidx.viewmodel.ViewModelOwner

class AppraisalFormOwnerProvider(
  private val callbacks: ComponentCallbacks
) : () -> ViewModelOwner {

  override fun invoke() = ViewModelOwner.from(callbacks as ViewModelStoreOwner, callbacks as? SavedStateRegistryOwner)

}
