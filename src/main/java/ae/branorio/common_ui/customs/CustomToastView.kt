/*
 * Builds a ConstraintLayout whose content is inflated from custom_toast with data binding and
 * given the CustomToastObject once, during construction.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ToastLayoutBinding
import app.model.CustomToastObject
import android.content.Context
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class CustomToastView(context: Context, customToastObject: CustomToastObject) : ConstraintLayout(context) {

    /**
     * attachToParent is false, so the inflated root is not added to this layout here; it stays
     * detached unless mBinding.root is added elsewhere.
     */
    val mBinding: ToastLayoutBinding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.custom_toast,
            this,
            false
    )

    init {
        mBinding.toastData = customToastObject
    }
}
