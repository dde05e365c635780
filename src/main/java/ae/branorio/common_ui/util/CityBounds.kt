/*
 * Holds one fixed LatLngBounds built from two corner points and returns that same instance on
 * every call.
 */
package ae.branorio.common_ui.util

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

object CityBounds {

    private val bounds = LatLngBounds(
        LatLng(24.466667, 54.366669), // Southwest
        LatLng(24.466667, 54.366669)  // Northeast
    )

    fun getBounds(): LatLngBounds = bounds
}
