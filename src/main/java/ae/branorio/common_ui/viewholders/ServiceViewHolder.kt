/*
 * Shows one service line. The title is the service description, and the subtitle is a warranty
 * note, a gross upsell price, or empty, depending on the booking type and the warranty flags. Rows
 * take an alternating background colour from their adapter position. Normal and quick services
 * covered by warranty also get a warranty text style at 13sp on the subtitle view.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.formatFloatPrice
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.TitleSubtitleBindingBase
import android.graphics.Color
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.model.Service
import app.model.ServiceBookingType
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ServiceViewHolder(view: View) : BaseViewHolder(view) {


    private val bindingLazy: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private val binding: TitleSubtitleBindingBase
        get() = bindingLazy.value as TitleSubtitleBindingBase
    private lateinit var service: Service

    override fun bindData(data: Any) {
        if (data is Service) {
            binding.rootLayout.setBackgroundColor(if (adapterPosition % 2 == 1) itemView.context.getColor(R.color.alternate_row_background
            ) else Color.WHITE)
            service = data

            // The same warranty test chooses the subtitle text below, so both copies must change
            // together to keep the style and the text in step.
            if (service.excludeWarranty == false && service.isCoveredByWarranty && (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL || service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK)) {
                binding.subtitleView.setTextAppearance(itemView.context,
                    R.style.warranty_text_appearance)
                // Set after the text appearance so this size replaces the style's size; the value
                // is in sp.
                binding.subtitleView.textSize = 13f
            }

            // For example, a covered NORMAL service shows the warranty note, a NORMAL_UPSELL shows
            // its gross price, and a plain BODYSHOP gets an empty subtitle.
            binding.subtitle =
                if (service.excludeWarranty == false && service.isCoveredByWarranty && (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL || service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK)) {
                    itemView.context.getString(R.string.covered_by_warranty)
                } else if (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP_UPSELL || service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK_UPSELL || service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL_UPSELL) {
                    // The gross value is formatted with the view's context.
                    formatFloatPrice(service.grossValue,
                        itemView.context)
                } else {
                    ""
                }

            // Bodyshop services are marked with a leading asterisk, so "Paint" shows as "*Paint".
            binding.title = if (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP) {
                "*" + service.description
            } else {
                service.description
            }
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
