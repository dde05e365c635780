/*
 * Shows a placeholder row exactly as its layout was inflated; bindData ignores the item.
 */
package ae.branorio.common_ui.viewholders

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class EmptyViewHolder(view: View) : BaseViewHolder(view) {

    private val bindingLazy: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        //nothing to bind
    }

    override fun onClick(v: View?) {
    }

    /**
     * Returning false leaves long presses unconsumed, and clicks on the row do nothing.
     */
    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
