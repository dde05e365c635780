/*
 * Shows a single String as a title row, with no click handling.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.TitleBinding3
import android.view.View
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class TextViewHolder2(view: View) : BaseViewHolder(view) {

    private val binding: TitleBinding3 by lazy {
        DataBindingUtil.bind(view) as? TitleBinding3
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        // Data that is not a String is ignored, leaving the previous title in place.
        if (data is String) {
            binding.title = data
            binding.executePendingBindings()
        }
    }

    /**
     * Clicks are ignored.
     */
    override fun onClick(view: View?) {
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
