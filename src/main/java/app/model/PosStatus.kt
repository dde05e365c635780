/*
 * Lists point-of-sale opening states, which Gson parses from JSON keys such as opening_soon;
 * display text comes from string resources.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class PosStatus {
    @SerializedName("open")
    POS_STATUS_OPEN,

    @SerializedName("closed")
    POS_STATUS_CLOSE,

    @SerializedName("opening_soon")
    POS_STATUS_OPENING_SOON,

    @SerializedName("closing_soon")
    POS_STATUS_CLOSING_SOON;

    fun getDisplayName(context: Context): String {
        // Looks up a resource named after the lowercase constant, for example POS_STATUS_CLOSE
        // uses pos_status_close; if the resource is missing, an empty string is returned.
        return try {
            context.getString(
                context.resources.getIdentifier(
                    this.toString(),
                    "string",
                    context.packageName
                )
            )
        } catch (e: Exception) {
            ""
        }
    }

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
