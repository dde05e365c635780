/*
 * Each call resolves an UploadImgViewModel with a plain Koin get, not through a ViewModelStore, so
 * its lifetime follows the Koin definition.
 */
package com.valdavel.motor.ui.apprairsalform

import android.content.ComponentCallbacks
import com.valdavel.motor.ui.upload.UploadImgViewModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class UploadImgViewModelProvider(
  private val callbacks: ComponentCallbacks,
  private val qualifier: Qualifier?,
  private val parameters: (() -> ParametersHolder)?
) : () -> UploadImgViewModel {

  override fun invoke(): UploadImgViewModel = callbacks.get(qualifier, parameters)

}
