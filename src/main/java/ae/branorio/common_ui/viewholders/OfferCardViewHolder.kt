/*
 * Holds an Offer for a card row and sends clicks to the same OfferDelegate type that
 * OfferViewHolder declares. bindData writes no offer values into the ViewBaseBinding. It only
 * stores the offer, flushes pending bindings and attaches a click listener that passes the stored
 * offer and the item's root view.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.ViewBaseBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Offer
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class OfferCardViewHolder(
    private val view: View,
    private val delegate: OfferViewHolder.OfferDelegate
) : BaseViewHolder(view) {

    private val bindingLazy = lazy { DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.") }
    private lateinit var offer: Offer
    private val binding get() = (bindingLazy.value as ViewBaseBinding)

    override fun bindData(data: Any) {
        if (data is Offer) {
            offer = data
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
