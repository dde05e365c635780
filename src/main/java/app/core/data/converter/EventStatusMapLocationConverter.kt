/*
 * Writes an InviteStatus and an EventMapLocation to JSON with Gson and reads each back. The two
 * pairs share no state, since each call makes its own Gson. Unlike the other converters here, the
 * class is not open. Neither parser catches errors.
 */
package app.core.data.converter

import app.model.EventMapLocation
import app.model.InviteStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts complex objects to and from JSON strings
 */
class EventStatusMapLocationConverter {

    fun fromObject(eventStatus: InviteStatus?): String {
        return Gson().toJson(eventStatus)
    }

    fun fromString(value: String): InviteStatus? {
        val objectType = object : TypeToken<InviteStatus>() {}.type
        return Gson().fromJson(value, objectType)
    }

    fun fromMapLocationToString(mapLocation: EventMapLocation?): String {
        return Gson().toJson(mapLocation)
    }

    /**
     * Reads text from fromMapLocationToString; the text null gives back null.
     */
    fun fromStringToMapLocation(value: String): EventMapLocation? {
        val objectType = object : TypeToken<EventMapLocation>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
