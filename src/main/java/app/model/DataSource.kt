/*
 * Two-valued flag that Gson reads from the JSON strings app and migrated.
 */
package app.model

import com.google.gson.annotations.SerializedName

enum class DataSource {
    @SerializedName("app")
    APP,

    @SerializedName("migrated")
    MIGRATED;
}
