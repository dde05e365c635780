/*
 * Request body whose read flag is true unless set otherwise.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReadNotificationRequest(
        @SerializedName("read") val read: Boolean = true
)
