/*
 * Each call sets the activity's content view to layoutId and returns the data binding for it.
 */
package com.valdavel.motor.ui.booktestdriveform

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valdavel.motor.base.BaseActivity

class ViewBindingProvider(val activity: BaseActivity, val layoutId: Int) : () -> ViewDataBinding? {
    override fun invoke(): ViewDataBinding? {
        return DataBindingUtil.setContentView(activity, layoutId)
    }
}
