/*
 * Holds a titled map link for an event. It converts to and from JSON with Gson and parcels its two
 * strings in order so that Event can embed it.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class EventMapLocation(
    val locationTitle: String,
    val locationUrl: String
) : Parcelable {
    companion object {
        fun fromJsonString(value: String): EventMapLocation? {
            // The TypeToken supplies the full target type for Gson's generic fromJson.
            val type = object : TypeToken<EventMapLocation>() {}.type
            return Gson().fromJson<EventMapLocation>(value, type)
        }

        fun toJsonString(mapLocation: EventMapLocation?): String {
            // Gson's toJson writes a null location as the text "null".
            return Gson().toJson(mapLocation)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<EventMapLocation> {
            override fun createFromParcel(parcel: Parcel) =
                EventMapLocation(
                    locationTitle = parcel.readString()!!,
                    locationUrl = parcel.readString()!!
                )

            override fun newArray(size: Int): Array<EventMapLocation?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationTitle)
        parcel.writeString(locationUrl)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMapLocation) return false

        if (locationTitle != other.locationTitle) return false
        if (locationUrl != other.locationUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines both fields with the multiplier 31, and equal locations give equal hashes.
        var result = locationTitle.hashCode()
        result = 31 * result + locationUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventMapLocation(locationTitle=$locationTitle, locationUrl=$locationUrl)"
    }
}
