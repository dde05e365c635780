/*
 * Holds one page of notifications from "data" with nullable paging counters: count, total, page
 * and pageCount.
 */
package app.api.response

import app.model.NotificationObject
import com.google.gson.annotations.SerializedName

data class NotificationsListResponse(@SerializedName("data") val notificationObjects: List<NotificationObject>,
                                     val count: Int?, val total: Int?, val page: Int?, val pageCount: Int?)
