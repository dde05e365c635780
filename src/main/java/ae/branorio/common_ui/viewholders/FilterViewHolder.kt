/*
 * Renders one selectable filter option as a title plus a selected state. It accepts Brand,
 * PosLocationType, PosCarType or CarCondition items. bindData remembers the item, derives the
 * title and flag from its type, and pushes both into BaseTitleToggleBinding. onClick hands the
 * remembered item back to the listener.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.BaseTitleToggleBinding
import app.model.Brand
import app.model.CarCondition
import app.model.PosCarType
import app.model.PosLocationType
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class FilterViewHolder(view: View, private val delegate: ItemClickListener) :
    BaseViewHolder(view) {

    interface ItemClickListener {
        fun onItemClick(item: Any, view: View)
    }

    private val bindingLazy: ViewDataBinding by lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * bindData sets this before its type check, so any bound value is what onClick reports, even
     * an unsupported one. A click before the first bind throws.
     */
    private lateinit var filter: Any
    private val binding: BaseTitleToggleBinding
        get() = bindingLazy as BaseTitleToggleBinding


    override fun bindData(data: Any) {
        filter = data
        val (title, isSelected) = when (data) {
            is Brand -> {
                // Brands show their raw name. The other three types resolve a display name through
                // the item view's context.
                Pair(data.name, data.isSelected)
            }

            is PosLocationType -> {
                Pair(data.getDisplayName(itemView.context), data.isSelected)
            }

            is PosCarType -> {
                Pair(data.getDisplayName(itemView.context), data.isSelected)
            }

            is CarCondition -> {
                Pair(data.getDisplayName(itemView.context), data.isSelected)
            }



            else -> return
        }

        // Reached only for supported types. For any other type the views keep whatever a previous
        // bind left in them.
        binding.run {
            setTitle(title)
            setSelected(isSelected)
            executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        delegate.onItemClick(filter, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
