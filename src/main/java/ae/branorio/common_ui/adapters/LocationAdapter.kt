/*
 * Shows locations in one section and tracks the selected one through the isSelected flag on each
 * location. findLocationIndex turns a map coordinate into a row index, and selectLocation takes an
 * index like that and marks that row as the only selected one.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.LocationViewHolder
import android.view.View
import app.model.Location2
import com.google.android.gms.maps.model.LatLng
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class LocationAdapter(private val delegate: LocationViewHolder.LocationDelegate): BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun viewHolder(viewType: Int, viewGroup: View): LocationViewHolder {
        return LocationViewHolder(viewGroup, delegate)
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_location
    }

    fun updateLocations(locations: List<Location2>) {
        sections()[0].clear()
        sections()[0].addAll(locations)
        notifyDataSetChanged()
    }

    /**
     * Matches only on exact equality of latitude and longitude, so a coordinate that differs by
     * any rounding finds nothing and returns null. If several locations match, the first one wins.
     */
    fun findLocationIndex(latLng: LatLng): Int? {
        val location = (sections()[0] as? MutableList<Location2?>)?.find {
            it?.latitude == latLng.latitude && it?.longitude == latLng.longitude
        } ?: return null
        return sections()[0].indexOf(location)
    }

    /**
     * Clears the flag on every location before setting the one at index, so at most one stays
     * selected; an index outside the section throws.
     */
    fun selectLocation(index: Int) {
        sections()[0].filterIsInstance<Location2>().forEach {
            it.isSelected = false
        }
        (sections()[0][index] as? Location2)?.let {
            it.isSelected = true
        }
        notifyDataSetChanged()
    }
}
