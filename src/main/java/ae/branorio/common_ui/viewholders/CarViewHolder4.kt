/*
 * Displays a Car in a plate header layout and sends row clicks to an ItemActionListener through
 * onClick. bindData stores the Car and binds it. onClick reads that stored Car, so a Car must be
 * bound before any click arrives.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.BR
import ae.branorio.common_ui.binding2.PlateHeaderBinding
import ae.branorio.common_ui.util.ItemActionListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarViewHolder4(view: View, private val delegate: ItemActionListener) : BaseViewHolder(view) {

    private val binding: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException(
                "cannot find the matched view to layout.")
    }

    private val dataBinding: PlateHeaderBinding
        get() = binding as PlateHeaderBinding

    /**
     * lateinit: a click before the first Car bind throws UninitializedPropertyAccessException.
     */
    private lateinit var car: Car

    override fun bindData(data: Any) {
        if (data is Car) {
            car = data

            with(dataBinding) {
                setCarPlate(data)
                // The car is bound twice, through the typed setter and under the BR.car
                // id.
                setVariable(BR.car, data)

                // Applies both variables now rather than on the next frame, so a recycled row
                // never shows the old car.
                executePendingBindings()
            }
        }
    }

    override fun onClick(v: View?) {
        delegate.onItemAction(car, itemView)
    }

    override fun onLongClick(v: View?): Boolean = false

}
