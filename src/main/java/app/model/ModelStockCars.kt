/*
 * Listing result read by Gson. The JSON key cars fills stockCars, and similarCars is a var so it
 * can be replaced after parsing.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ModelStockCars(
        @SerializedName("models") val models: List<CarModel>?,
        @SerializedName("cars") val stockCars: List<StockCar>,
        @SerializedName("maxPrice") val maxPrice: Double?,
        @SerializedName("count") val count: Int?,
        @SerializedName("total") val total: Int?,
        @SerializedName("similarCars") var similarCars: List<StockCar>?
)
