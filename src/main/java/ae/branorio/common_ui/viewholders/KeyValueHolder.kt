/*
 * Shows a key and its value as two texts, plus two style flags. There is no click behaviour. Data
 * that is not a KeyValue is ignored, and the lazy binding throws if the view lacks a data-binding
 * layout.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.TwoTextBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.KeyValue
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class KeyValueHolder(view: View) : BaseViewHolder(view) {

    private val binding: TwoTextBinding by lazy {
        DataBindingUtil.bind<TwoTextBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        if (data is KeyValue) {
            binding.title = data.key
            binding.subtitle = data.value
            // The first flag comes from isBold and the second from isWhiteSpace. How each flag
            // changes the look is decided by the layout.
            binding.firstFlag = data.isBold
            binding.secondFlag = data.isWhiteSpace
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean = false

}
