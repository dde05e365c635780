/*
 * Wraps the list of brands that Gson reads from the response's "data" key.
 */
package app.api.response

import app.model.Brand
import com.google.gson.annotations.SerializedName

data class BuyOnlineFilters(@SerializedName("data") val brands: List<Brand>)
