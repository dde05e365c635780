/*
 * Support contact kinds with resource-based labels and Gson helpers. With no SerializedName, the
 * JSON holds the uppercase constant name.
 */
package app.model

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

enum class SupportContactType {
    SUPPORT_DETAILS_CALL_TITLE, SUPPORT_DETAILS_WHATSAPP_TITLE,
    SUPPORT_DETAILS_ROADSIDE_TITLE, SUPPORT_DETAILS_EMAIL_TITLE;

    fun getDisplayName(context: Context): String {
        val res = context.resources.getIdentifier(this.toString(), "string", context.packageName)
        return context.getString(res)
    }

    override fun toString(): String {
        return super.toString().lowercase()
    }

    companion object {
        private class ContactTypeToken : TypeToken<SupportContactType>()

        fun fromJsonString(gson: Gson, value: String): SupportContactType? {
            /**
             * Expects a JSON string literal, for example "SUPPORT_DETAILS_CALL_TITLE" with the
             * quotes; the token gives Gson the enum type to build.
             */
            return gson.fromJson(value, ContactTypeToken().type)
        }

        fun toJsonString(gson: Gson, contactType: SupportContactType?): String {
            // A null contact type becomes the text null.
            return gson.toJson(contactType)
        }
    }
}
