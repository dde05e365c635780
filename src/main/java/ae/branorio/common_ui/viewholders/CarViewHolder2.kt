/*
 * Shows one Car with its brand image, model, colour, year and next-service details, and passes
 * taps to a CarClickListener. bindData stores the car and fills the binding. onClick reports the
 * stored car with the root view, so it requires an earlier bind.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.getStringWithArgs
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.BaseVehicleInfoBinding
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.DateUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarViewHolder2(view: View, private val listener: CarClickListener) : BaseViewHolder(view) {

    private val binding: BaseVehicleInfoBinding by lazy {
        DataBindingUtil.bind(view) as? BaseVehicleInfoBinding
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var car: Car

    override fun bindData(data: Any) {
        if (data is Car) {
            this.car = data
            // The whole car goes to the binding as vehicle, alongside the separate fields set
            // below.
            binding.vehicle = data
            binding.title = data.brand?.image
            binding.suffix = data.model?.name
            binding.prefix = data.colorDescription
            binding.modelYear = data.modelYear
            // The next-service date text is placed in colorName and the odometer text in
            // brandImage. Each missing value is shown as "-", so a car with no nextServiceOdometer
            // shows the next_service_odometer string with "-" as its argument.
            binding.colorName = getStringWithArgs(
                R.string.next_service_date,
                data.nextServiceDate?.let { DateUtils.formatDateDubai(it) } ?: "-"
            )
            binding.brandImage = getStringWithArgs(
                R.string.next_service_odometer,
                data.nextServiceOdometer?.let { CommonUtils.formatAmount(it) } ?: "-"
            )
            binding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        this.listener.onCarClick(this.car, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    interface CarClickListener {
        fun onCarClick(car: Car, root: View)
    }
}
