/*
 * Describes a selectable location that can be passed through a Parcel and stored as JSON text. The
 * companion turns single locations and lists into JSON and back with a Gson the caller supplies.
 * Latitude and longitude are read from and written to the JSON keys lat and long.
 */
package app.model

import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location2(
    val id: Int,
    val name: String = "",
    val image: String?,
    val nearBy: String?,
    val hasSimilarPos: Boolean?,
    val fullLine: String = "",
    @SerializedName("lat")
    val latitude: Double = 0.0,
    @SerializedName("long")
    val longitude: Double = 0.0,
    val googlePlaceId: String?,
    val distance: Double = 0.0,
    var isSelected: Boolean = false,
    val altayerId: String? = "",
    val emirate: String? = null,
    val phoneNumber: String?,
    val warningTitle: String?,
    val warningBody: String?,
    val nameEn: String?,
    val app: String?,
    val isPreselected: Boolean? = null
) : Parcelable {
    /**
     * Declared outside the constructor, so Parcelize skips it and an unparceled copy holds the
     * empty list.
     */
    @IgnoredOnParcel
    val pointOfServices: List<Pos> = emptyList()

    // A location without an app is treated as an ATM
    fun isAtmLocation(): Boolean {
        // Any other value, including an empty string, counts as a non-ATM location.
        return app == null || app == "atm"
    }

    companion object {
        fun toGsonString(gson: Gson, location: Location2): String {
            return gson.toJson(location)
        }

        fun fromString(gson: Gson, value: String): Location2 {
            return gson.fromJson(value, object : TypeToken<Location2>() {}.type)
        }

        /**
         * A null list is written as the JSON text null.
         */
        fun toGsonListString(gson: Gson, list: List<Location2>?): String {
            return gson.toJson(list)
        }

        fun fromListString(gson: Gson, value: String): List<Location2> {
            // The anonymous TypeToken subclass keeps the List<Location2> element type, so Gson
            // builds Location2 objects rather than maps.
            return gson.fromJson(value, object : TypeToken<List<Location2>>() {}.type)
        }
    }
}
