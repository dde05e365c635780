/*
 * Binds a CarModel to an ItemBindingBase row and reports clicks on either the row or its icon to a
 * ResultClickListener. Both paths pass the holder's own view rather than the root view.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.ItemBindingBase
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.CarModel
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ResultViewHolder(private val view: View, private val delegate: ResultClickListener) : BaseViewHolder(view) {

    private val binding: ItemBindingBase by lazy {
        DataBindingUtil.bind<ItemBindingBase>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var result: CarModel


    override fun bindData(data: Any) {
        if (data is CarModel) {
            result = data
            binding.tag = result
            binding.executePendingBindings()
            val icon = binding.iconView
            // The lambda reads the result property at click time, so after a rebind the icon
            // reports the newest CarModel. The listener is set again on every bind.
            icon.setDebouncedClickListener { delegate.onResultClick(result, view) }
        }

    }

    override fun onClick(v: View?) {
        delegate.onResultClick(result, view)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    interface ResultClickListener {
        fun onResultClick(result: CarModel?, view1: View?)
    }
}
