/*
 * When invoked, sets the activity's content view to the given layout through data binding and
 * returns the binding; every call inflates the layout again.
 */
package com.valdavel.motor.ui.apprairsalform

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valdavel.motor.base.BaseActivity

class AppraisalFormBindingInitializer(
  private val activity: BaseActivity,
  private val layoutId: Int
) : () -> ViewDataBinding {

  override fun invoke(): ViewDataBinding = DataBindingUtil.setContentView(activity, layoutId)

}
