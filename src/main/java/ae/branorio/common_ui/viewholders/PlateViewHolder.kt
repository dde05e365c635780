/*
 * Shows a Car with a plate background chosen from its plate type and reports clicks to an
 * ItemActionListener. bindData stores the Car, binds it under BR.car, maps the plate type to one
 * of seven drawables and sets that drawable as the background. onClick passes the stored Car to
 * the delegate.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.BR
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.IconPairBinding
import ae.branorio.common_ui.util.ItemActionListener
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Car
import app.model.ServiceCategory
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class PlateViewHolder(view: View, private val delegate: ItemActionListener) : BaseViewHolder(view) {

    private val binding: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException(
            "cannot find the matched view to layout."
        )
    }

    private val dataBinding: IconPairBinding
        get() = binding as IconPairBinding

    /**
     * Nullable, so a click before any bind is ignored instead of throwing.
     */
    private var car: Car? = null

    override fun bindData(data: Any) {
        if (data is Car) {
            this.car = data

            with(dataBinding) {
                setVariable(BR.car, data)
                // Matched by equality; for example, a type equal to ServiceCategory.GENERAL.type
                // gives R.drawable.plateGeneral, and an unknown type gives null.
                var dRes = when (data.carPlate.plateType) {
                    ServiceCategory.SJ.type -> R.drawable.plateSj
                    ServiceCategory.AD.type -> R.drawable.plateAd
                    ServiceCategory.UQ.type -> R.drawable.plateUq
                    ServiceCategory.AJ.type -> R.drawable.plateAj
                    ServiceCategory.RK.type -> R.drawable.plateRk
                    ServiceCategory.FJ.type -> R.drawable.plateFj
                    ServiceCategory.GENERAL.type -> R.drawable.plateGeneral
                    else -> null
                }
                // With null, setBackground is skipped and the binding keeps the background it
                // already had.
                dRes?.let { setBackground(context().getDrawable(it)) }

                executePendingBindings()
            }
        }
    }

    override fun onClick(v: View?) {
        car?.let { delegate.onItemAction(it, itemView) }
    }

    override fun onLongClick(v: View?): Boolean = false

}
