/*
 * Gson maps the lowercase JSON strings to these three payment states.
 */
package app.model

import com.google.gson.annotations.SerializedName

enum class PaymentStatus {
    @SerializedName("current")
    CURRENT,
    @SerializedName("upcoming")
    UPCOMING,
    @SerializedName("overdue")
    OVERDUE
}
