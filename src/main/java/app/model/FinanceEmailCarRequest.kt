/*
 * Car details sent with a finance email request; Gson writes each property under a JSON key equal
 * to its name.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FinanceEmailCarRequest(
    @SerializedName("brand") val brand: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("vin") val vin: String?,
    @SerializedName("modelYear") val modelYear: String?,
)
