/*
 * Gson request body holding a cash price, down payment, finance type, term and car, each of which
 * may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FinanceEmailRequest(
    @SerializedName("cashPrice") val cashPrice: Double?,
    @SerializedName("downPayment") val downPayment: Double?,
    @SerializedName("financeType") val financeType: String?,
    @SerializedName("term") val term: Int?,
    @SerializedName("car") val car: FinanceEmailCarRequest?,
)
