/*
 * The two point-of-service car filters, each labelled by the string resource named after it.
 */
package app.model

import android.content.Context

/**
 * The car filters of the find-us map: points of service with new or with pre-owned cars.
 */
enum class PosCarType {
    POS_NEW_CARS, POS_PRE_OWNED_CARS;

    /**
     * Enum constants are single instances, so this flag is shared by every screen that reads it
     * and lasts for the whole process.
     */
    var isSelected = false

    // The resource name is the lowercased constant, e.g. "pos_new_cars".
    fun getDisplayName(context: Context): String {
        // getIdentifier returns 0 when no string has that name, and getString(0) then throws
        // Resources.NotFoundException.
        val res = context.resources.getIdentifier(toString(), "string", context.packageName)
        return context.getString(res)
    }

    override fun toString() = super.toString().lowercase()
}
