package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.FramedTextBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

internal class FilterOptionViewHolder (view: View, private val delegate: FilterViewHolder.ItemClickListener) : BaseViewHolder(view) {

    private lateinit var filter: Any

    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding2: FramedTextBinding
        get() = this.binding.value as FramedTextBinding

    override fun bindData(data: Any) {
        // Stored before the type check, so a click forwards whatever was bound, even a non-Brand
        // item that set no title.
        filter = data
        if (data is Brand) {
            val itemBinding = binding2
            itemBinding.setTitle(data.name)
            binding2.setHighlighted(data.isSelected)
            itemBinding.executePendingBindings()
        }
    }

    /**
     * Throws if clicked before any bindData, since filter is lateinit.
     */
    override fun onClick(view: View?) {
        delegate.onItemClick(filter, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
