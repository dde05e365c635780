/*
 * Shows a Car in a data-bound list row and passes row clicks, with the bound car and the row view,
 * to the supplied ItemActionListener. bindData must run with a Car before any click is handled.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.BR
import ae.branorio.common_ui.binding2.PlateItemBinding
import ae.branorio.common_ui.util.ItemActionListener
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarViewHolder5(view: View, private val delegate: ItemActionListener) :
    BaseViewHolder(view) {

    private val binding: PlateItemBinding by lazy {
        // The binding is created on first access; if the view has no matching data-binding layout,
        // this throws instead of returning null.
        DataBindingUtil.bind<PlateItemBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    /**
     * Only bindData sets this, so a click before a Car is bound throws because the lateinit is
     * still uninitialized.
     */
    private lateinit var car :Car


    override fun onClick(v: View?) {
        delegate.onItemAction(car, itemView)
    }

    override fun onLongClick(v: View?) = false

    /**
     * Data that is not a Car is ignored, which leaves the previous car and its binding in place.
     */
    override fun bindData(data: Any) {
        (data as? Car)?.run {
            car  = this
            binding.apply {
                item = car
                // executePendingBindings applies both variables now rather than on the next frame,
                // so a recycled row never briefly shows the previous car.
                setVariable(BR.data, this@run)
            }.executePendingBindings()
        }
    }

}
