/*
 * Carries one notification id, which Gson serializes under the key notificationsId.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NotificationExpirationCheckRequest (

    @SerializedName("notificationsId")
    val notificationsId: Int
)
