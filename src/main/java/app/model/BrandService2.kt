/*
 * Brand service values with Gson wire names, whose display text comes from a string resource named
 * by toString.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class BrandService2 {
    @SerializedName("other")
    BRAND_SERVICE_OTHER,

    @SerializedName("finance_and_insurance")
    BRAND_SERVICE_INSURANCE;

    fun getDisplayName(context: Context): String {
        val identifier = context.resources.getIdentifier(
            toString(),
            "string",
            context.packageName
        )

        return context.getString(identifier)
    }

    override fun toString(): String {
        // BRAND_SERVICE_OTHER becomes brand_service_other, the resource name looked up.
        return super.toString().lowercase()
    }
}
