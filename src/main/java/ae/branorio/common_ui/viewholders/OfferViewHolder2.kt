/*
 * Binds an Offer to an image card and passes the tapped offer, with the root view, to an
 * OfferListener. bindData must run before onClick, because the offer is kept in a lateinit field.
 */
package ae.branorio.common_ui.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.binding2.ImageCardBinding
import app.model.Offer
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class OfferViewHolder2(view: View,private val delegate: OfferListener):BaseViewHolder(view) {
    private lateinit var offer: Offer
    private val binding: ImageCardBinding by lazy {
        DataBindingUtil.bind<ImageCardBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        if (data is Offer){
            offer = data
            // The binding's title receives the offer's image, and its imageUrl receives the
            // description.
            binding.title = data.image
            binding.imageUrl = data.description
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {

        val view = itemView.rootView
        delegate.onOfferClick(offer,view)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    interface OfferListener{
        fun onOfferClick(offer: Offer,view: View)
    }
}
