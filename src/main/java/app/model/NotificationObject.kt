package app.model

import java.util.Date

/**
 * A notification of the notification centre; read is true once the user has opened it.
 */
data class NotificationObject(
    val id: Int,
    val title: String?,
    val body: String?,
    val category: String?,
    val target: String?,
    val targetUrl: String?,
    val emailId: Int?,
    val vin: String?,
    val brandIds: String?,
    val modelIds: String?,
    val targetCarType: String?,
    val imageUrl: String?,
    var read: Boolean,
    val createdAt: Date?
)
