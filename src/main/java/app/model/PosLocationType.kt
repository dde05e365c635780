/*
 * Point-of-sale location kinds that Gson maps from JSON keys, with resource-based labels and a
 * selection flag.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName

enum class PosLocationType {
    @SerializedName("showroom") POS_SHOWROOM,
    @SerializedName("service_center") POS_SERVICE_CENTER,
    @SerializedName("body_and_paint") POS_BODYSHOP;

    /**
     * Each constant is a single shared instance, so this flag is shared by every holder of that
     * constant in the process.
     */
    var isSelected = false

    fun getDisplayName(context: Context): String {
        val res = context.resources.getIdentifier(toString(), "string", context.packageName)
        return context.getString(res)
    }

    fun getKey() = when (this) {
        POS_SHOWROOM -> "showroom"
        POS_SERVICE_CENTER -> "service_center"
        POS_BODYSHOP -> "body_and_paint"
    }

    override fun toString() = super.toString().lowercase()
}
