/*
 * Holds the event list Gson reads from the JSON "data" key; the list itself may be null.
 */
package app.api.response

import app.model.Event
import com.google.gson.annotations.SerializedName

data class EventsResponse(@SerializedName("data") val events: List<Event>?)
