/*
 * Shows a plain string in an AbstractTextBinding row with no click action; long clicks return
 * false, so they are not consumed.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.AbstractTextBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class TextViewHolder3(view: View) : BaseViewHolder(view) {

    private val binding: AbstractTextBinding by lazy {
        DataBindingUtil.bind<AbstractTextBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    /**
     * Non-String data is ignored, so the row keeps whatever text it showed before.
     */
    override fun bindData(data: Any) {
        if (data is String) {
            binding.text = data
            binding.executePendingBindings()
        }

    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
