/*
 * Holds the favourite stock cars that Gson reads from the JSON "data" key.
 */
package app.api.response

import app.model.StockCar
import com.google.gson.annotations.SerializedName

data class FavouriteCarListResponse(@SerializedName("data") val stockCars: List<StockCar>)
