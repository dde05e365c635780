/*
 * Shows place autocomplete predictions in one section, each bound by a place holder that reports
 * to the delegate.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.PlaceViewHolder2
import android.view.View
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class GooglePlacesAdapter(private val delegate: PlaceViewHolder2.PlaceListener,
                          private val placesListener: FinishedBindingListener
):
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_google_place
    }

    override fun viewHolder(viewType: Int, viewGroup: View): PlaceViewHolder2 {
        return PlaceViewHolder2(viewGroup, delegate)
    }

    /**
     * Replaces every prediction and requests a full refresh, then calls onFinishedBinding in the
     * same call, straight after the refresh request.
     */
    fun updatePlaces(places: List<AutocompletePrediction>) {
        sections()[0].clear()
        sections()[0].addAll(places)
        notifyDataSetChanged()
        placesListener.onFinishedBinding()
    }

    interface FinishedBindingListener{
        fun onFinishedBinding()
    }
}
