/*
 * Car search criteria that Gson maps to and from JSON. Every field is nullable, and type reuses
 * CarCondition, so it serializes as "new" or "used".
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CarFilter(
    @SerializedName("brands") val brands: List<Int>?,
    @SerializedName("models") val models: List<String>?,
    @SerializedName("budget") val budget: List<String>?,
    @SerializedName("type") val type: CarCondition?,
    @SerializedName("vin") val vin: String?,
    @SerializedName("bodyTypes") val bodyTypes: List<Int>?,
    @SerializedName("modelYear") val modelYear: List<Int>?
) {

    /**
     * Prints "Filter(" rather than the data class name.
     */
    override fun toString() =
        "Filter(brands=$brands, models=$models, budget=$budget, type=$type, vin=$vin, bodyTypes=$bodyTypes, modelYear=$modelYear)"

}
