/*
 * Two delivery methods that Gson maps from their uppercase names, with a lowercase form used to
 * look up a localized label.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class DeliveryMethod {
    @SerializedName("SHUTTLE")
    SHUTTLE,
    @SerializedName("COLLECT_DELIVER")
    COLLECT_DELIVER;

    /**
     * getDisplayName relies on this lowercase form, e.g. COLLECT_DELIVER becomes collect_deliver.
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }

    // Resolves the string resource named after the lowercased constant
    fun getDisplayName(context: Context): String {
        // If no resource has that name, getIdentifier returns 0 and getString throws.
        return context.getString(
            context.resources.getIdentifier(toString(), "string", context.packageName)
        )
    }

    fun getKey(): String {
        return when(this) {
            SHUTTLE -> "SHUTTLE"
            COLLECT_DELIVER -> "COLLECT_DELIVER"
        }

    }

}
