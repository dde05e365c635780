/*
 * Shows a brand service action as an icon and a title, and reports taps on it. bindData stores the
 * action, and onClick returns that same action to the listener with the root view. Non-matching
 * data is ignored.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.ImageTextBinding4
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.BrandServiceAction
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class EnquiryHolder(view: View, private val delegate: EnquiryListener) : BaseViewHolder(view) {

    private val binding: ImageTextBinding4 by lazy {
        DataBindingUtil.bind<ImageTextBinding4>(view)
                ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var enquiry: BrandServiceAction

    override fun bindData(data: Any) {
        if (data is BrandServiceAction) {
            enquiry = data
            // The layout's title slot holds the icon, and the subtitle slot holds the action's
            // title.
            binding.title = data.icon
            binding.subtitle = data.title
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
        // Throws if no BrandServiceAction has been bound yet, because enquiry is lateinit.
        delegate.onEnquiryClick(enquiry, itemView.rootView)
    }

    override fun onLongClick(v: View): Boolean = false

    interface EnquiryListener {
        fun onEnquiryClick(enquiry: BrandServiceAction, view: View)
    }

}
