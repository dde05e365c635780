/*
 * Renders a ServiceProduct as a title and subtitle row with alternating background colours. The
 * subtitle carries a formatted gross price only for the storage options, and the row ignores
 * clicks.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.formatFloatPrice
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.TitleSubtitleBindingBase
import android.graphics.Color
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.FerStorageOption
import app.model.ServiceProduct
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ServiceViewHolder2(view: View) : BaseViewHolder(view) {

    private val binding: TitleSubtitleBindingBase by lazy {
        DataBindingUtil.bind<TitleSubtitleBindingBase>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var service: ServiceProduct

    override fun bindData(data: Any) {

        // The colour is reset on every bind because holders are recycled. Position 3 gives 3 % 2
        // == 1 and the alternate colour, and position 4 gives white. An unattached position of -1
        // gives -1 in Kotlin, so it is also white.
        if (data is ServiceProduct) {
            // Odd rows get the alternate background, even rows stay white
            binding.rootLayout.setBackgroundColor(if (adapterPosition % 2 == 1) itemView.context.getColor(R.color.alternateRowBackground) else Color.WHITE)
            this.service = data
            // Every other service type shows an empty subtitle.
            binding.subtitle = when (data.serviceType) {
                FerStorageOption.FER_STORAGE,
                FerStorageOption.FER_STORAGE_UPSELL -> formatFloatPrice(data.grossValue, itemView.context)
                else -> ""
            }
            binding.title = service.description
            binding.executePendingBindings()
        }

    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
