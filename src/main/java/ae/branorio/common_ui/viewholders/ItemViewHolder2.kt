/*
 * Shows a BrandService as title, caption and image-backed subtitle, and reports taps on the row to
 * the ItemListener declared here. The tap handler is attached in bindData rather than onClick, and
 * it passes the stored item with the root view.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.GuidedTextBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.BrandService
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ItemViewHolder2(private val view: View, private val delegate: ItemListener) : BaseViewHolder(view) {
    private lateinit var item: BrandService

    private val bindingLazy: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }



    private val binding get() = bindingLazy as GuidedTextBinding

    override fun bindData(data: Any) {

        if (data is BrandService) {
            item = data
            binding.apply {
                this.subtitle = item.image
                this.title = item.title
                this.caption = item.shortDescription
                executePendingBindings()
            }

        }

        // This runs for any data type, so a tap relies on an earlier bind having stored a
        // BrandService in item.
        view.setDebouncedClickListener {
            delegate.onItemClick(item, itemView.rootView)
        }

    }

    override fun onClick(view: View?) {
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    interface ItemListener {

        /**
         * Receives the bound item as Any, along with the row's root view.
         */
        fun onItemClick(any: Any, view: View)
    }
}
