/*
 * Vehicle condition enum that Gson reads and writes as "new" or "used". Each constant carries a
 * selection flag and maps to a display string and keys.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class CarCondition {
    @SerializedName("new") NEW,
    @SerializedName("used") USED;

    /**
     * Enum constants are singletons, so this flag is shared by every user of the constant.
     */
    var isSelected: Boolean = false

    fun getDisplayName(context: Context): String {
        // Looks up a string resource named by toString(), e.g. "used".
        return context.getString(context.resources.getIdentifier(this.toString(), "string", context.packageName))
    }

    fun getKey(): String {
        return when (this) {
            NEW -> "new"
            USED -> "used"
        }
    }

    fun getFilterKey(): String {
        return when (this) {
            NEW -> "new"
            // Filter requests send "preOwned" for USED, unlike its serialized "used".
            USED -> "preOwned"
        }
    }

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
