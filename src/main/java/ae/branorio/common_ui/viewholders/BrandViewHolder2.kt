/*
 * Shows one Brand's image and selection state and reports taps to an optional
 * BrandsAdapter.ItemClickListener. bindData stores the brand and refreshes the binding. It also
 * attaches a debounced click listener, and onClick makes the same listener call.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.binding2.StringBooleanBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class BrandViewHolder2(private val view: View, private val listener: BrandsAdapter.ItemClickListener?) :
    BaseViewHolder(view) {

    private val binding: StringBooleanBinding by lazy {
        DataBindingUtil.bind(view) as? StringBooleanBinding
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var brand: Brand

    override fun bindData(data: Any) {
        if (data is Brand) {
            this.brand = data
            binding.label = data.image
            binding.enabled = data.isSelected
            binding.executePendingBindings()

            // Re-attached on every bind. It reads this.brand when tapped, so it reports the brand
            // most recently bound. With a null listener a tap does nothing.
            view.setDebouncedClickListener {
                listener?.onItemClick(this.brand, itemView.rootView)
            }
        }
    }


    /**
     * Does nothing when the listener is null, and throws if no brand has been bound yet.
     */
    override fun onClick(view: View?) {
        this.listener?.onItemClick(this.brand, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
