/*
 * Shows place search predictions under a title in one section. Row 0 uses the header layout with
 * TextViewHolder2, and each later row uses the place layout with a PlaceViewHolder wired to the
 * delegate. Each time setPlaces loads new rows, it tells the PlacesBindingListener.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.PlaceViewHolder
import ae.branorio.common_ui.viewholders.TextViewHolder2
import android.content.res.Resources
import android.view.View
import app.api.response.LocationPrediction
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class TestDriveLocationAdapter(
    private val delegate: PlaceViewHolder.PlaceDelegate,
    private val finishedBindingPlacesListener: PlacesBindingListener
) : BaseAdapter() {

    /**
     * The title row is always inserted first by setPlaces, so row 0 is the header and the rest are
     * places.
     */
    override fun layout(sectionRow: SectionRow): Int {
        return when (sectionRow.row()) {
            0 -> R.layout.item_search_location_header
            else -> R.layout.item_test_drive_location
        }
    }

    init {
        addSection(arrayListOf<LocationPrediction>())
    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            R.layout.item_search_location_header -> {
                TextViewHolder2(view)
            }
            R.layout.item_test_drive_location -> {
                PlaceViewHolder(view, delegate)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    /**
     * Clears section 0, puts the title first so it lands on row 0, then appends the places. With
     * no places, only the title row is shown. onPlacesBound runs right after notifyDataSetChanged
     * returns, which only schedules a redraw, so rows may not be bound yet.
     */
    fun setPlaces(places: List<LocationPrediction>, title: String) {
        sections()[0].clear()
        addItemOnSection(0, title)
        sections()[0].addAll(places)
        notifyDataSetChanged()
        finishedBindingPlacesListener.onPlacesBound()
    }

    /**
     * Lets the screen react each time a new set of places has been handed to the list.
     */
    interface PlacesBindingListener {
        fun onPlacesBound()
    }
}
