/*
 * Sort order that Gson serializes as asc or desc, with localized display names.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class SortDirection {
    @SerializedName("asc") SORT_DIRECTION_ASC,
    @SerializedName("desc") SORT_DIRECTION_DESC;

    // Looks up a string resource named after the lowercased constant
    fun getDisplayName(context: Context): String =
        context.getString(context.resources.getIdentifier(toString(), "string", context.packageName))

    fun getKey() = when (this) {
        SORT_DIRECTION_ASC -> "asc"
        SORT_DIRECTION_DESC -> "desc"
    }

    /**
     * SORT_DIRECTION_ASC becomes sort_direction_asc, the resource name getDisplayName resolves; if
     * no such resource exists, getIdentifier returns 0 and getString throws.
     */
    override fun toString() = super.toString().lowercase()
}
