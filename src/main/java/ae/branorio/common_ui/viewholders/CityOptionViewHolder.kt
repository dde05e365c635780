/*
 * Shows a City's name as a framed, optionally highlighted option and reports clicks through
 * FilterViewHolder.ItemClickListener.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.FramedTextBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.City
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

internal class CityOptionViewHolder (view: View, private val delegate: FilterViewHolder.ItemClickListener) : BaseViewHolder(view) {

    private lateinit var filter: Any

    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding2: FramedTextBinding
        get() = this.binding.value as FramedTextBinding

    override fun bindData(data: Any) {
        // Stored before the type check, so any item, City or not, becomes what a click reports.
        // Clicking before any bindData throws because filter is lateinit.
        filter = data
        if (data is City) {
            val itemBinding = binding2
            itemBinding.setTitle(data.cityName)
            binding2.setHighlighted(data.isSelected)
            itemBinding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        // Passes the topmost view of the row's hierarchy, not the row itself.
        delegate.onItemClick(filter, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
