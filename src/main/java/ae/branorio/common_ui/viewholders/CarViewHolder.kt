/*
 * Binds a Car into an image-and-text row and reports clicks on the row to an ItemActionListener,
 * together with the binding's leadingIcon view. The click lambda reads the car field only when it
 * fires, so a recycled holder reports whichever car was bound last.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.BR
import ae.branorio.common_ui.binding2.ImageTextBinding3
import ae.branorio.common_ui.util.ItemActionListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarViewHolder(private val view: View, private val delegate: ItemActionListener) : BaseViewHolder(view) {

    private val bindingLazy = lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * Stays null until a Car is bound; while it is null the click lambda skips the listener call.
     */
    private var car: Car? = null
    private val binding get() = (bindingLazy.value as ImageTextBinding3)

    override fun bindData(data: Any) {
        if (data is Car) {
            car = data
            binding.setViewModel(data)
            // The same Car is given both as the view model and as the BR.car variable.
            binding.setVariable(BR.car, data)
            binding.executePendingBindings()
            view.setDebouncedClickListener {
                car?.let { selectedCar ->
                    delegate.onItemAction(selectedCar, binding.leadingIcon)
                }
            }
        }
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
