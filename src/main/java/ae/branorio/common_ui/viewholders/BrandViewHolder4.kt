/*
 * Binds a Brand's image into a LabelBinding2 layout and reports taps on the whole row to an
 * optional adapter listener. bindData stores the brand, pushes the image into the binding and
 * flushes it, then installs a debounced click listener. The inherited click callbacks stay inert.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.binding2.LabelBinding2
import app.model.Brand
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class BrandViewHolder4(private val anchor: View, private val delegate: BrandsAdapter.ItemClickListener?) :
    BaseViewHolder(anchor) {

    /**
     * Bound on first access. It throws IllegalAccessException when the item view was not inflated
     * from a data binding layout.
     */
    private val bindingLazy: ViewDataBinding by lazy {
        DataBindingUtil.bind(anchor)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var brand: Brand

    private val binding: LabelBinding2
        get() = bindingLazy as LabelBinding2


    override fun bindData(data: Any) {
        if (data is Brand) {
            brand = data
            binding.run {
                setLabel(data.image)
                executePendingBindings()
            }


            anchor.setDebouncedClickListener {
                // Reads the brand field at tap time, so the tap reports the most recently bound
                // brand. With a null delegate the tap is ignored.
                delegate?.onItemClick(brand, itemView.rootView)
            }

        }
    }

    override fun onClick(view: View?) {
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
