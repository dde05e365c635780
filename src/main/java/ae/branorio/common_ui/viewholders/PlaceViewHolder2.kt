/*
 * Displays a Places AutocompletePrediction in a data-bound row and reports a tap to a
 * PlaceListener with the prediction last bound. bindData must have run with a prediction before
 * onClick, since place is lateinit.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.PredictionBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class PlaceViewHolder2(view: View, private val delegate: PlaceListener) : BaseViewHolder(view) {
    private lateinit var place: AutocompletePrediction

    private val bindingLazy: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding get() = bindingLazy as PredictionBinding

    override fun bindData(data: Any) {

        if (data is AutocompletePrediction) {
            place = data
            binding.apply {
                this.prediction = data
                executePendingBindings()
            }
        }
    }

    override fun onClick(view: View?) {
        delegate.onPlaceSelected(place,itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    /**
     * Implemented by the list's owner to receive the chosen prediction together with the row's
     * root view.
     */
    interface PlaceListener{
        fun onPlaceSelected(place: AutocompletePrediction, view: View)
    }

}
