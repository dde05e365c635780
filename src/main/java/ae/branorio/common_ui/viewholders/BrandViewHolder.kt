/*
 * Shows one Car in a recycler row and forwards row clicks to an ItemActionListener. The adapter
 * calls bindData, which stores the car and pushes it into the CarPlaceBinding. onClick later reads
 * that stored car, so a click before any Car was bound does nothing.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.BR
import ae.branorio.common_ui.binding2.CarPlaceBinding
import ae.branorio.common_ui.util.ItemActionListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class BrandViewHolder(view: View, private val delegate: ItemActionListener) : BaseViewHolder(view) {

    private var brand: Car? = null
    /**
     * Binds lazily on first use, and a view without a data-binding layout makes bind return null
     * and throws here.
     */
    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding2: CarPlaceBinding
        get() = binding.value as CarPlaceBinding

    override fun bindData(data: Any) {
        if (data is Car) {
            brand = data
            binding2.run {
                setCar(data)
                // Sets the same Car a second time, through the BR.item variable as well
                // as the typed setter.
                setVariable(BR.item, data)

                // Applies the bindings now so the row shows this car immediately, not on a later
                // frame.
                executePendingBindings()
            }
        }
    }

    override fun onClick(view: View?) {
        brand?.let {
            delegate.onItemAction(it, itemView)
        }
    }
    override fun onLongClick(view: View?): Boolean {
        return false
    }

}
