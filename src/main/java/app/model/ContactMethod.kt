/*
 * Lists the contact channels, which Gson reads from lowercase JSON keys; the lowercase toString
 * picks the string resource used for display.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class ContactMethod {
    @SerializedName("phone")
    Phone,

    @SerializedName("sms")
    SMS,

    @SerializedName("email")
    Email;

    /**
     * Looks up a string resource named after the lowercase constant, for example SMS looks up sms;
     * getIdentifier returns 0 when none exists, and getString then throws.
     */
    fun getDisplayName(context: Context): String {
        return context.getString(
            context.resources.getIdentifier(
                this.toString(),
                "string",
                context.packageName
            )
        )
    }

    fun getKey(): String {
        return if (this == Phone) {
            "phone"
        } else if (this == SMS) {
            "sms"
        } else {
            "email"
        }
    }

    override fun toString(): String {
        return super.toString().lowercase()
    }
}
