/*
 * Renders a Car through a selected-vehicle binding and forwards taps to an ItemActionListener.
 * bindData keeps the latest Car and hands it to the binding. It flushes pending bindings so the
 * row is correct before it is drawn, and registers a debounced click handler on each call. onClick
 * and onLongClick do no work here.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.BaseSelectedVehicleBinding
import ae.branorio.common_ui.util.ItemActionListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarDetailViewHolder(private val view: View,private val delegate: ItemActionListener) : BaseViewHolder(view) {

    private val binding: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException(
                "cannot find the matched view to layout.")
    }

    /**
     * Cast on every access, so a layout whose binding is another class fails with
     * ClassCastException.
     */
    private val dataBinding: BaseSelectedVehicleBinding
        get() = binding as BaseSelectedVehicleBinding

    private lateinit var car: Car

    override fun bindData(data: Any) {
        if (data is Car) {
            car=data
            with(dataBinding) {
                setVehicle(data)
                executePendingBindings()
            }
            view.setDebouncedClickListener {
                delegate.onItemAction(car, itemView)
            }
        }
    }

    override fun onClick(v: View?) {

    }


    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
