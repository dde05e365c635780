/*
 * Gson maps the JSON strings "fer_storage" and "fer_storage_upsell" to these constants through
 * their SerializedName.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The storage kinds of a Ferrari service product; other product types read as null.
 */
enum class FerStorageOption {
    @SerializedName("fer_storage")
    FER_STORAGE,
    @SerializedName("fer_storage_upsell")
    FER_STORAGE_UPSELL
}
