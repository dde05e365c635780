package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.AttrIndexes
import ae.branorio.common_ui.binding2.ImageTextBinding3
import ae.branorio.common_ui.util.ItemActionListener
import ae.branorio.common_ui.utils.ViewUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarViewHolder(private val view: View, private val delegate: ItemActionListener) : BaseViewHolder(view) {

    private val bindingLazy = lazy {
        DataBindingUtil.a(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * Nullable instead of lateinit, so a click before any bind is skipped by the let below instead
     * of throwing.
     */
    private var car: Car? = null
    private val binding get() = (bindingLazy.value as ImageTextBinding3)

    override fun c(data: Any) {
        if (data is Car) {
            car = data
            binding.setViewModel(data)
            // The same Car is given both as the view model and as the AttrIndexes.car variable.
            binding.setVariable(AttrIndexes.car, data)
            binding.p()
            ViewUtils.onDebouncedClick(view) {
                // isCarChecked is read from the binding when the click happens, so it gives the
                // checked state at that moment.
                car?.let { selectedCar ->
                    delegate.onItemAction(selectedCar, binding.isCarChecked)
                }
            }
        }
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }
}
