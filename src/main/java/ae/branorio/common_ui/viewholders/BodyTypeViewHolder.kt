/*
 * Shows one NamedImageItem in a list row and forwards clicks on it to a BodyTypeClickListener.
 * bindData caches the item and pushes it into the binding. onClick then hands that cached item and
 * the root view to the listener, so a click before any bind throws.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.AbstractFieldsBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.NamedImageItem
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class BodyTypeViewHolder(
    view: View,
    private val listener: BodyTypeClickListener,
    private val highlighted: Boolean
) : BaseViewHolder(view) {

    /**
     * Resolved on first access, so a view whose layout binding is not this type throws on the
     * first bind.
     */
    private val binding: AbstractFieldsBinding by lazy {
        DataBindingUtil.bind(view) as? AbstractFieldsBinding
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var bodyType: NamedImageItem

    override fun bindData(data: Any) {
        if (data is NamedImageItem) {
            this.bodyType = data
            binding.subtitle = data.name
            binding.title = data.imageUrl
            binding.visible = data.isSelected
            // The enabled flag comes from the constructor and is the same for every item this
            // holder shows.
            binding.enabled = this.highlighted
            binding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        listener.onBodyTypeClick(this.bodyType, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    interface BodyTypeClickListener {
        fun onBodyTypeClick(bodyType: NamedImageItem, root: View)
    }
}
