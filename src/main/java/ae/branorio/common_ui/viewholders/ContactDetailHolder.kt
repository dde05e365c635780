/*
 * Shows a contact detail by its label and forwards taps to a listener. bindData remembers the
 * bound ContactDetail so that onClick can hand it back. Data of any other type leaves both the
 * binding and the stored item unchanged.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.BaseTitleBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.ContactDetail
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ContactDetailHolder(view: View, private val delegate: ContactDetailListener) :
    BaseViewHolder(view) {

    private val binding: BaseTitleBinding by lazy {
        DataBindingUtil.bind<BaseTitleBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * Must be set by bindData before the first click, or onClick throws.
     */
    private lateinit var contactDetail: ContactDetail

    override fun bindData(data: Any) {
        if (data is ContactDetail) {
            contactDetail = data
            binding.title = data.label
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
        // The listener gets the root of the row's view tree along with the remembered contact.
        delegate.onContactClick(contactDetail, itemView.rootView)
    }

    override fun onLongClick(v: View): Boolean = false

    interface ContactDetailListener {
        fun onContactClick(contact: ContactDetail, view: View)
    }


}
