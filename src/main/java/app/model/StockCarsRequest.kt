/*
 * Request body for a stock car query, which Gson serializes under the annotated keys. It carries
 * optional filters and sort plus four flags.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * By default withCars and isPaginated are true and all and fromBuyOnline are false. Only the last
 * two flags are var, so they can change after construction.
 */
data class StockCarsRequest(
    @field:SerializedName("filters")
    val filters: CarFilter?,
    @field:SerializedName("sort")
    val sort: Sort?,
    @field:SerializedName("all")
    val all: Boolean = false,
    @field:SerializedName("withCars")
    val withCars: Boolean = true,
    @field:SerializedName("isPaginated")
    var isPaginated: Boolean = true,
    @field:SerializedName("fromBuyOnline")
    var fromBuyOnline: Boolean = false
){
    override fun toString(): String {
        return "ModelStockCarsRequest(filters=$filters, sort=$sort, all=$all, withCars=$withCars, isPaginated=$isPaginated, fromBuyOnline=$fromBuyOnline)"
    }
}
