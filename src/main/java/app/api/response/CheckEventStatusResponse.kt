/*
 * Wraps the single Event that Gson reads from the response's "data" key.
 */
package app.api.response

import app.model.Event
import com.google.gson.annotations.SerializedName

data class CheckEventStatusResponse(@SerializedName("data") val event: Event)
