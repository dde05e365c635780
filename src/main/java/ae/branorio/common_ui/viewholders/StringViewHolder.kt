/*
 * Shows a plain String in a label row. Data that is not a String leaves the row unchanged, and
 * clicks and long clicks are ignored.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.LabelBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class StringViewHolder(view: View) : BaseViewHolder(view) {
    private val binding: LabelBinding by lazy {
        // Bound lazily on first bindData. It throws if the view has no generated LabelBinding.
        DataBindingUtil.bind<LabelBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        if (data is String) {
            with(binding) {
                labelText = data
                executePendingBindings()
            }
        }
    }

    override fun onClick(view: View) {
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }
}
