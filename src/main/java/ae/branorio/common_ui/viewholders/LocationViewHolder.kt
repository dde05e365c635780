/*
 * Shows a Location2 row. Its inner controls reach the LocationDelegate through the data binding,
 * and the row itself reports taps. bindData stores the location, passes it and the delegate to the
 * binding, then sets a debounced click listener on the whole row. A tap on the row reports
 * onLocationLongClick, while the BaseViewHolder onClick and onLongClick hooks do nothing.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.AtmItemBinding
import app.model.Location2
import app.model.Pos
import android.view.View
import androidx.databinding.DataBindingUtil
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class LocationViewHolder(private val view: View,
                         private val delegate: LocationDelegate) :
        BaseViewHolder(view) {

    /**
     * onMapClick is overloaded: one form takes a Pos, the other a whole Location2.
     */
    interface LocationDelegate {
        fun onLocationFavourite(location: Location2, rootView: View)
        fun onLocationLongClick(location: Location2, rootView: View)
        fun onLocationShare(location: Location2, rootView: View)
        fun onMapClick(location: Pos, rootView: View)
        fun onLocationClick(location: Location2, rootView: View)
        fun onMapClick(location: Location2, rootView: View)
    }

    private val binding: AtmItemBinding by lazy {
        DataBindingUtil.bind<AtmItemBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var location: Location2

    override fun bindData(data: Any) {
        if (data is Location2) {
            location = data
            with(binding) {
                atmLocation = data
                // Gives the delegate to the layout so its binding expressions can call it.
                listener = delegate
                executePendingBindings()
            }

            // The location field is read at tap time, so the listener uses the location bound most
            // recently.
            view.setDebouncedClickListener {
                delegate.onLocationLongClick(location, itemView.rootView)
            }
        }
    }

    override fun onClick(view: View) {
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }

}
