/*
 * Enumerates brand service actions, and Gson maps each JSON name such as "web" to its constant.
 * toString lowercases the constant name, and getDisplayName uses that as a string resource name.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class BrandServiceAction2 {
    @SerializedName("email") BRAND_SERVICE_ACTION_EMAIL,
    @SerializedName("web") BRAND_SERVICE_ACTION_WEB,
    @SerializedName("support") BRAND_SERVICE_ACTION_SUPPORT,
    @SerializedName("finance_calculator") BRAND_SERVICE_ACTION_FINANCE_CALCULATOR;

    // The display text is the string resource named after the lowercase constant.
    fun getDisplayName(context: Context): String {
        // getIdentifier returns 0 when no resource has that name, and getString(0) then throws
        // Resources.NotFoundException.
        return context.getString(
            context.resources.getIdentifier(this.toString(), "string", context.packageName)
        )
    }

    override fun toString(): String {
        // BRAND_SERVICE_ACTION_WEB becomes brand_service_action_web, and Locale.ROOT keeps this
        // the same whatever the device language.
        return super.toString().lowercase(Locale.ROOT)
    }
}
