/*
 * Serialises a LatLng to JSON with the given Gson instance.
 */
package ae.branorio.common_ui.extensions

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

fun LatLng.toJson(gson: Gson): String {
    return gson.toJson(this)
}
