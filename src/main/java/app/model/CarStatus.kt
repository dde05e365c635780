/*
 * Listing status enum that Gson reads and writes as sold, reserved, published or unpublished. Each
 * constant has a shared, mutable selection flag and maps to a display string and a key.
 */
package app.model

import android.content.Context
import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class CarStatus {
    @SerializedName("sold") CAR_STATUS_SOLD,
    @SerializedName("reserved") CAR_STATUS_RESERVED,
    @SerializedName("published") CAR_STATUS_PUBLISHED,
    @SerializedName("unpublished") CAR_STATUS_UNPUBLISHED;

    var isSelected: Boolean = false

    fun getDisplayName(context: Context): String {
        // The resource name comes from toString(), so CAR_STATUS_SOLD looks up "car_status_sold",
        // not the "sold" key.
        return context.getString(context.resources.getIdentifier(toString(), "string", context.packageName))
    }

    fun getKey(): String {
        return when (this) {
            CAR_STATUS_SOLD -> "sold"
            CAR_STATUS_RESERVED -> "reserved"
            CAR_STATUS_PUBLISHED -> "published"
            CAR_STATUS_UNPUBLISHED -> "unpublished"
        }
    }

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
