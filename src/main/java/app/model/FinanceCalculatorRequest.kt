/*
 * Gson request body for a finance calculation; only financeType is non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FinanceCalculatorRequest(
    @SerializedName("cashPrice") val cashPrice: Double?,
    @SerializedName("downPayment") val downPayment: Double?,
    @SerializedName("financeType") val financeType: String
)
