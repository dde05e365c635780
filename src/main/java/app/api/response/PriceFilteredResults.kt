/*
 * Holds car models from "data" together with the minimum and maximum price bounds.
 */
package app.api.response

import app.model.CarModel
import com.google.gson.annotations.SerializedName

class PriceFilteredResults(@SerializedName("data") val results: List<CarModel>, val minPrice: Float, val maxPrice: Float)
