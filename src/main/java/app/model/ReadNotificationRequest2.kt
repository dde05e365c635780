/*
 * Single-field request body that Gson writes under the JSON key broadcastMessageId.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReadNotificationRequest2(
    @field:SerializedName("broadcastMessageId")
    val broadcastMessageId: Int
){
    override fun toString(): String {
        return "ReadPnNotificationRequest(broadcastMessageId=$broadcastMessageId)"
    }
}
