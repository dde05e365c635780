/*
 * Binds a CarDetails item into a card row and reports clicks on it. bindData keeps the item,
 * copies fields of its car into the data binding and flushes them at once. onClick later hands
 * that kept item and the root view to the CarDetailsListener, which the status header row in
 * CarStatusViewHolder also uses.
 */
package ae.branorio.common_ui.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.binding2.InfoCardBinding
import app.api.response.CarDetails
import app.model.ActionStatus
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarDetailsViewHolder2(view: View,private val bookDelegate: CarDetailsListener) : BaseViewHolder(view){
    private lateinit var carDetails: CarDetails
    /**
     * Bound lazily on first use; a view whose layout has no matching binding throws here.
     */
    private val binding: InfoCardBinding by lazy {
        DataBindingUtil.bind<InfoCardBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        if (data is CarDetails){
            carDetails = data
            binding.location = data.car
            binding.name = data.car.brand?.image
            // Brand and model names are joined with a space, e.g. "A" and "B" give "A B".
            binding.phone = "" + data.car.brand?.name + " " + data.car.model?.name
            binding.address = data.car.colorDescription
            binding.website = data.car.modelYear
            binding.category = data.car.ferrariServiceInfo
            binding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        val view:View = itemView.rootView
        // Relies on bindData having run first, since carDetails is lateinit.
        bookDelegate.onCarDetailsClick(carDetails,view)

    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    interface CarDetailsListener{
        fun onStatusClick(status: ActionStatus, view: View)
        fun onCarDetailsClick(carDetails: CarDetails,view: View)
    }
}
