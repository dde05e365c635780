/*
 * Paged stock car results; count, limit and page may be null, and stockCars can be reassigned.
 */
package app.api.response

import app.model.StockCar
import com.google.gson.annotations.SerializedName

data class FinanceSimilarCarsResponse(
    @SerializedName("stockCars") var stockCars: List<StockCar>,
    @SerializedName("count") val count: Int?,
    @SerializedName("limit") val limit: Int?,
    @SerializedName("page") val page: Int?
)
