/*
 * Custom view that shows a car's number plate. It inflates R.layout.car_plate_view into itself,
 * reads car.carPlate.plateType and inflates one plate layout with data binding into the
 * plateContainer LinearLayout. The codes CD, DU and general each have their own layout and
 * binding. Every other code, null included, uses R.layout.plate_icon_center, and an icon is set
 * only for the six codes listed there.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.BaseProfileHeaderBinding
import ae.branorio.common_ui.binding2.CarPlateBindingBase
import ae.branorio.common_ui.binding2.HeaderBinding
import ae.branorio.common_ui.binding2.ThumbnailBinding
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.Car

class CarPlateView : ConstraintLayout {
    private var plateType: String? = null

    /**
     * This is the only declared constructor, so the view can be created in code with a Car but not
     * inflated from XML.
     */
    constructor(context: Context, car: Car) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated layout becomes a child of this view.
        val rootView = inflater.inflate(R.layout.car_plate_view, this, true)
        plateType = car.carPlate.plateType
        car.carPlate.prefix
        car.carPlate.suffix

        val walletLinear = rootView.findViewById<LinearLayout>(R.id.plateContainer)
        when (plateType) {
            "CD" -> {
                // Each plate layout is inflated with attachToRoot false, so its binding root is
                // added to the container explicitly with addView.
                val headerBinding = DataBindingUtil.inflate<BaseProfileHeaderBinding>(inflater, R.layout.plate_uae, walletLinear, false)
                headerBinding.setViewModel(car)
                val childView = headerBinding.root
                walletLinear.addView(childView)
            }
            "DU" -> {
                val headerBinding = DataBindingUtil.inflate<CarPlateBindingBase>(inflater, R.layout.plate_dubai, walletLinear, false)
                headerBinding.setVehicle(car)
                val childView = headerBinding.root
                walletLinear.addView(childView)
            }
            "general" -> {
                val headerBinding = DataBindingUtil.inflate<HeaderBinding>(inflater, R.layout.plate_general, walletLinear, false)
                headerBinding.setModel(car)
                val childView = headerBinding.root
                walletLinear.addView(childView)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ThumbnailBinding>(inflater, R.layout.plate_icon_center, walletLinear, false)
                binding.setService(car)

                // Codes not listed here leave the icon unset on the binding.
                when (plateType) {
                    "UQ" -> binding.setIcon(ContextCompat.getDrawable(context, R.drawable.n0))
                    "SJ" -> binding.setIcon(ContextCompat.getDrawable(context, R.drawable.m0))
                    "RK" -> binding.setIcon(ContextCompat.getDrawable(context, R.drawable.l0))
                    "FJ" -> binding.setIcon(ContextCompat.getDrawable(context, R.drawable.j0))
                    "AJ" -> binding.setIcon(ContextCompat.getDrawable(context, R.drawable.i0))
                    "AD" -> binding.setIcon(ContextCompat.getDrawable(context, R.drawable.h0))
                }

                val childView = binding.root
                walletLinear.addView(childView)
            }
        }
    }
}
