package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class Rating {

    @SerializedName("poor")
    POOR,
    @SerializedName("average")
    AVERAGE,
    @SerializedName("good")
    GOOD;

    override fun toString(): String {
        // Lowercased names match the @SerializedName values and the string resource names looked
        // up below.
        return super.toString().lowercase()
    }

    /**
     * Provides the localized display name for the enum value, looked up as a string
     * resource named after [toString].
     *
     * @param context The context used to access the string resources.
     * @return The localized display name as a String.
     */
    fun getDisplayName(context: Context): String {
        // getIdentifier returns 0 when no such resource exists, and getString then throws.
        val stringRes = context.resources.getIdentifier(toString(), "string", context.packageName)
        return context.getString(stringRes)
    }
}
