/*
 * Shows a Car in a data-bound row and forwards taps on the row to an ItemActionListener. bindData
 * stores the car and writes it into the binding before flushing it. onClick passes that stored car
 * with the item view, so a click needs an earlier bind with a Car.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.BR
import ae.branorio.common_ui.binding2.ContentBinding
import ae.branorio.common_ui.util.ItemActionListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarViewHolder3(view: View, private val delegate: ItemActionListener) : BaseViewHolder(view) {

    private lateinit var car: Car

    private val bindingLazy: ViewDataBinding by lazy {
        // The binding is created on first use and then reused. A view without a data-binding
        // layout makes this throw.
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding get() = bindingLazy as ContentBinding

    override fun bindData(data: Any) {

        if (data is Car) {
            car = data
            binding.service = car
            binding.setVariable(BR.item, car)
            binding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        delegate.onItemAction(car, itemView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
