package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.ColorRes
import ae.branorio.common_ui.binding2.TitleBinding4
import ae.branorio.common_ui.utils.ColorUtils
import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.e_2
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

/**
 * Shows a single String as a title row. Any other data type leaves the row as it was.
 */
class TextViewHolder(view: View) : BaseViewHolder(view) {

    private val bindingLazy: Lazy<ViewDataBinding> = lazy {
        e_2.a<ViewDataBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private val binding: TitleBinding4
        get() = bindingLazy.value as TitleBinding4
    private lateinit var item: String

    override fun bindData(data: Any) {
        if (data is String) with(binding) {
            // Same striping as the other lists: odd positions get the alternate background, even
            // positions white.
            binding.rootLayout.setBackgroundColor(if (adapterPosition % 2 == 1) ColorUtils.getColor(itemView.context,
                ColorRes.alternate_row_background
            ) else Color.WHITE)

            item = data
            title = item
            p()
        }

    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
