package ae.branorio.common_ui.customs

import ae.branorio.common_ui.DrawableRes
import ae.branorio.common_ui.IdRes
import ae.branorio.common_ui.LayoutResourceIds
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

/**
 * Shows a car plate by inflating a layout chosen by the plate type into the b0 container.
 */
class CarPlateView : ConstraintLayout {
    private var plateType: String? = null

    constructor(context: Context, car: Car) : super(context) {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the inflated views become children of this view.
        val rootView = inflater.inflate(LayoutResourceIds.b1, this, true)
        plateType = car.carPlate.plateType
        car.carPlate.prefix
        car.carPlate.suffix

        val walletLinear = rootView.findViewById<LinearLayout>(IdRes.b0)
        // "CD", "DU" and "general" each have their own layout. Any other type, including null,
        // uses the thumbnail layout.
        when (plateType) {
            "CD" -> {
                // Inflated with attachToRoot false and added explicitly, so the binding keeps its
                // root.
                val headerBinding = DataBindingUtil.inflate<BaseProfileHeaderBinding>(inflater, LayoutResourceIds.f1, walletLinear, false)
                headerBinding.setViewModel(car)
                val childView = headerBinding.root
                walletLinear.addView(childView)
            }
            "DU" -> {
                val headerBinding = DataBindingUtil.inflate<CarPlateBindingBase>(inflater, LayoutResourceIds.c1, walletLinear, false)
                headerBinding.setVehicle(car)
                val childView = headerBinding.root
                walletLinear.addView(childView)
            }
            "general" -> {
                val headerBinding = DataBindingUtil.inflate<HeaderBinding>(inflater, LayoutResourceIds.d1, walletLinear, false)
                headerBinding.setModel(car)
                val childView = headerBinding.root
                walletLinear.addView(childView)
            }
            else -> {
                val binding = DataBindingUtil.inflate<ThumbnailBinding>(inflater, LayoutResourceIds.e1, walletLinear, false)
                binding.setService(car)

                // Only these types get a specific icon. Others leave the binding's icon unset.
                when (plateType) {
                    "UQ" -> binding.setIcon(ContextCompat.getDrawable(context, DrawableRes.n0))
                    "SJ" -> binding.setIcon(ContextCompat.getDrawable(context, DrawableRes.m0))
                    "RK" -> binding.setIcon(ContextCompat.getDrawable(context, DrawableRes.l0))
                    "FJ" -> binding.setIcon(ContextCompat.getDrawable(context, DrawableRes.j0))
                    "AJ" -> binding.setIcon(ContextCompat.getDrawable(context, DrawableRes.i0))
                    "AD" -> binding.setIcon(ContextCompat.getDrawable(context, DrawableRes.h0))
                }

                val childView = binding.root
                walletLinear.addView(childView)
            }
        }
    }
}
