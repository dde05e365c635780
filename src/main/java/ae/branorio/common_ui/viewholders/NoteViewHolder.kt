/*
 * Shows a plain string as the title of a TitledTextBinding row; the row has no click behaviour and
 * does not consume long clicks.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.TitledTextBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class NoteViewHolder(view: View) : BaseViewHolder(view) {

    private val binding: TitledTextBinding by lazy {
        DataBindingUtil.bind<TitledTextBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }


    /**
     * Anything other than a String leaves the previous row content in place.
     */
    override fun bindData(data: Any) {
        if (data is String) {
            binding.title = data
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
