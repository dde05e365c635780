/*
 * Binds an Offer's image and description into an image-and-text row and sends clicks to an
 * OfferDelegate with the item's root view. Each bind replaces the click listener, and the lambda
 * reads the offer field only when it runs, so it reports the offer bound most recently.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.ImageTextBinding5
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Offer
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class OfferViewHolder(
    private val view: View,
    private val delegate: OfferDelegate
) : BaseViewHolder(view) {

    /**
     * Shared with OfferCardViewHolder, which takes this same delegate type.
     */
    interface OfferDelegate {
        fun onOfferClick(offer: Offer, view: View)
    }

    private val bindingLazy = lazy { DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.") }
    private lateinit var offer: Offer
    private val binding get() = (bindingLazy.value as ImageTextBinding5)

    override fun bindData(data: Any) {
        if (data is Offer) {
            offer = data
            binding.setTitle(data.image)
            binding.setSubtitle(data.description)
            binding.executePendingBindings()
            view.setDebouncedClickListener {
                delegate.onOfferClick(offer, itemView.rootView)
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
