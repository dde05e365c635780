/*
 * Shows one string as a row title, with an alternating background colour taken from the adapter
 * position. Items that are not strings are ignored, and clicks and long presses are not handled.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.TitleBinding4
import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class TextViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Bound on first use; a view not inflated from a data-binding layout throws here on the first
     * bindData.
     */
    private val bindingLazy: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private val binding: TitleBinding4
        get() = bindingLazy.value as TitleBinding4
    private lateinit var item: String

    override fun bindData(data: Any) {
        if (data is String) with(binding) {
            // Inside with, binding is the same object as the receiver; position 1 gets the
            // alternate colour and position 0 gets white.
            binding.container.setBackgroundColor(if (adapterPosition % 2 == 1) itemView.context.getColor(R.color.alternate_row_background
            ) else Color.WHITE)

            item = data
            title = item
            // Applies the title at once, so a recycled row does not briefly show its old text.
            executePendingBindings()
        }

    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
