/*
 * A placeholder row shown while content loads. It binds a fixed layout and ignores both the data
 * it is given and clicks.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.QuadPanelBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class LoadingViewHolder(private val view: View) : BaseViewHolder(view) {
    private val binding: QuadPanelBinding by lazy {
        DataBindingUtil.bind<QuadPanelBinding>(view)
                ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    /**
     * data is unused. Only pending binding changes are flushed.
     */
    override fun bindData(data: Any) {
        with(binding) {
            executePendingBindings()
        }
    }

    override fun onClick(view: View) {
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }
}
