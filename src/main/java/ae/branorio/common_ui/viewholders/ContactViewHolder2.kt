/*
 * Shows one BrandServiceContact in a list row and passes taps to a ContactDelegate. bindData
 * stores the contact and fills the binding with a fixed icon, the contact's title and its number
 * formatted for the "ARE" region. onClick then sends that stored contact and the item's root view
 * to the delegate, so it relies on bindData having stored a contact first.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.IconTextBindingBase
import android.telephony.PhoneNumberUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.BrandServiceContact
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ContactViewHolder2(private val view: View,
                         private val delegate: ContactDelegate) :
        BaseViewHolder(view) {

    interface ContactDelegate {
        fun onContactClick(brandServiceContact: BrandServiceContact, rootView: View)
    }

    /**
     * Bound lazily on first use. If the view has no generated binding, the getter throws instead
     * of returning null.
     */
    private val binding: IconTextBindingBase by lazy {
        DataBindingUtil.bind<IconTextBindingBase>(view)
                ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var brandServiceContact: BrandServiceContact

    override fun bindData(data: Any) {
        if (data is BrandServiceContact) {
            brandServiceContact = data
            with(binding) {
                icon = itemView.context.getDrawable(R.drawable.ic_event_available_24px)
                subtitle = data.title
                // formatNumber returns null when it cannot format the number, and then the raw
                // number is shown as is.
                description = PhoneNumberUtils.formatNumber(data.number, "ARE")
                        ?: data.number
                executePendingBindings()
            }
        }
    }

    override fun onClick(view: View) {
        delegate.onContactClick(brandServiceContact, itemView.rootView)
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    override fun onLongClick(view: View): Boolean {
        return false
    }
}
