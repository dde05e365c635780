/*
 * Renders one support ContactDetail as an icon-and-text row and forwards clicks to
 * ContactClickListener. The icon is chosen from the SupportContactType given at construction.
 * bindData fills the IconTextBindingBase fields, then styles roadside entries differently from the
 * rest. onClick hands back the last bound detail, so bindData must first have run with a
 * ContactDetail.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.IconTextBindingBase
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.ContactDetail
import app.model.SupportContactType
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ContactViewHolder(
    private val view: View,
    private val type: SupportContactType,
    private val delegate: ContactClickListener
) :
    BaseViewHolder(view) {

    private lateinit var contactDetail: ContactDetail
    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding2: IconTextBindingBase
        get() = binding.value as IconTextBindingBase

    override fun bindData(data: Any) {
        if (data is ContactDetail) {
            contactDetail = data

            val itemBinding = binding2

            itemBinding.setSubtitle(contactDetail.label)
            // Formats the number with PhoneNumberUtils using "ARE" as the default country, and
            // shows the raw value when formatting returns null.
            itemBinding.setDescription(
                PhoneNumberUtils.formatNumber(
                    contactDetail.value,
                    "ARE"
                ) ?: contactDetail.value
            )
            itemBinding.setChecked(data.isRoadside)


            // As an expression, this when must cover every SupportContactType, so a new type won't
            // compile until handled here. Email rows get a null icon.
            itemBinding.setIcon(
                when (type) {
                    SupportContactType.SUPPORT_DETAILS_CALL_TITLE -> ContextCompat.getDrawable(
                        view.context,
                        R.drawable.ic_call
                    )
                    SupportContactType.SUPPORT_DETAILS_WHATSAPP_TITLE -> ContextCompat.getDrawable(
                        view.context,
                        R.drawable.ic_whatsapp
                    )
                    SupportContactType.SUPPORT_DETAILS_ROADSIDE_TITLE -> ContextCompat.getDrawable(
                        view.context,
                        R.drawable.ic_call
                    )
                    SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE -> null
                }
            )

            // Comparing with true treats a null isRoadside as not roadside. Roadside rows get 12sp
            // description text and the roadside_title style, while others get 14-pixel horizontal
            // padding on both texts.
            if (data.isRoadside == true) {
                binding2.descriptionView.setTextSize(12F)
                TextViewCompat.setTextAppearance(binding2.titleView, R.style.roadside_title)
            } else {
                itemBinding.titleView.setPadding(14, 0, 14, 0)
                itemBinding.descriptionView.setPadding(14, 0, 14, 0)
            }

            itemBinding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        delegate.onContactClick(contactDetail, itemView.rootView)
    }
    override fun onLongClick(view: View?): Boolean {
        return false
    }


    /**
     * Implemented by the list's owner to react to a tapped contact.
     */
    interface ContactClickListener {
        fun onContactClick(contactDetail: ContactDetail, view: View)
    }
}
