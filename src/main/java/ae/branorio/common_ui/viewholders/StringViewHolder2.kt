/*
 * Shows a String title and hands the last bound text to a Listener when the row is clicked. Only
 * String data is bound; any other value leaves the stored text and the binding unchanged.
 */
package ae.branorio.common_ui.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ae.branorio.common_ui.BR
import ae.branorio.common_ui.binding2.AbstractTitleBinding
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class StringViewHolder2(view: View, private val delegate: Listener) : BaseViewHolder(view) {

    private val binding: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException(
                "cannot find the matched view to layout.")
    }

    private val dataBinding: AbstractTitleBinding
        get() = binding as AbstractTitleBinding

    /**
     * Starts empty, so a click before any String is bound reports an empty string.
     */
    private var text: String = ""

    override fun bindData(data: Any) {
        if (data is String) {
            text = data

            dataBinding.apply {
                setTitle(data)
                // Applies the title a second time, under the BR._all id, before the flush.
                setVariable(BR._all, data)

                executePendingBindings()
            }
        }
    }

    override fun onClick(v: View?) {
        delegate.onTextSelected(text)
    }

    override fun onLongClick(v: View?): Boolean = false

    interface Listener {
        fun onTextSelected(text:String)
    }

}
