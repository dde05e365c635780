/*
 * Binds a Brand into a FormBinding row and forwards row clicks to a BrandClickListener. bindData
 * must run before onClick, since onClick reads the brand that bindData stores. The highlight flag
 * is fixed at construction and copied into the binding on every bind.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.binding2.FormBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class BrandViewHolder3(view: View, private val delegate: BrandClickListener, private val isHighlighted: Boolean) : BaseViewHolder(view) {

    /**
     * Bound lazily on the first bindData call; a view with no matching binding throws.
     */
    private val binding: FormBinding by lazy {
        DataBindingUtil.bind<FormBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var brand: Brand

    override fun bindData(data: Any) {
        if (data is Brand) {
            this.brand = data
            binding.title = data.image
            binding.selected = data.isSelected
            // Only the entry whose id is -1 is enabled.
            binding.enabled = data.id == -1
            binding.visible = isHighlighted
            binding.scale = dpToPxInt(64).toFloat()
            binding.executePendingBindings()
        }
    }

    fun isHighlighted(): Boolean {
        return isHighlighted
    }

    override fun onClick(v: View?) {
        delegate.onBrandClick(brand, itemView.rootView)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    interface BrandClickListener {
        fun onBrandClick(brand: Brand?, view: View?)
    }
}
