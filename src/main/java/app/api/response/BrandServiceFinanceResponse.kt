/*
 * Gson-mapped body whose "data" field holds one brand service, or null.
 */
package app.api.response

import app.model.BrandService
import com.google.gson.annotations.SerializedName

data class BrandServiceFinanceResponse(
        @SerializedName("data")
    val results: BrandService?
)
