/*
 * Gson-serialized paging request carrying car, price and down-payment figures; limit and page are
 * mutable while the other fields stay fixed.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FinanceSimilarCarsRequest(
    @SerializedName("carId") val carId: Int?,
    @SerializedName("cashPrice") val cashPrice: Int?,
    @SerializedName("downPayment") val downPayment: Int?,
    @SerializedName("limit") var limit: Int?,
    @SerializedName("page") var page: Int?,
)
