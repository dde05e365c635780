/*
 * Binds a CarInfo into a station layout and nothing else: clicks and long clicks do nothing, and
 * data that is not a CarInfo is skipped. The binding is created lazily on first use and is cast to
 * StationBinding on each access.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.BR
import ae.branorio.common_ui.binding2.StationBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.CarInfo
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class GenericViewHolder(view: View) : BaseViewHolder(view) {

    private val binding: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException(
                "cannot find the matched view to layout.")
    }

    private val dataBinding: StationBinding
        get() = binding as StationBinding

    override fun bindData(data: Any) {
        if (data is CarInfo) {
            with(dataBinding) {
                setStation(data)
                // The info is bound twice, through the typed setter and under the
                // BR.carInfo id.
                setVariable(BR.carInfo, data)

                // Flushing here makes a recycled row show the new CarInfo before it is drawn.
                executePendingBindings()
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onLongClick(v: View?): Boolean = false
}
