/*
 * Binds a place prediction into a title row and sends clicks to a PlaceDelegate with the item's
 * root view. The binding's enabled variable is set for each item, but the click listener is
 * attached for every bound prediction, so the delegate is called whatever that value is.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.TitleBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.api.response.LocationPrediction
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class PlaceViewHolder(
    private val view: View,
    private val delegate: PlaceDelegate
) : BaseViewHolder(view) {

    interface PlaceDelegate {
        fun onPlaceClick(place: LocationPrediction, view: View)
    }

    private val bindingLazy = lazy { DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.") }
    private lateinit var place: LocationPrediction
    private val binding get() = (bindingLazy.value as TitleBinding)

    override fun bindData(data: Any) {
        if (data is LocationPrediction) {
            place = data
            // Enabled is true only when the prediction has no placeId; a prediction that carries a
            // placeId binds as disabled.
            binding.setEnabled(data.placeId == null)
            binding.setTitle(data.placeName)
            binding.executePendingBindings()
            view.setDebouncedClickListener {
                delegate.onPlaceClick(place, itemView.rootView)
            }
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
