/*
 * Holds one Contact read from the JSON key "data" into the results property.
 */
package app.api.response

import app.model.Contact
import com.google.gson.annotations.SerializedName

data class ContactResponse(
        @SerializedName("data")
        val results: Contact
)
