/*
 * Gson request body carrying only an optional vin, null by default.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class InsuranceEnquiryRequest(@SerializedName("vin") val vin: String? = null)
