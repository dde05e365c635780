/*
 * Holds the finance calculator entries from the JSON "data" key and an optional finance email id.
 */
package app.api.response

import app.model.FinanceCalculator
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class FinanceCalculatorResponse(
	@SerializedName("data")
	val data: ArrayList<FinanceCalculator>,
	@SerializedName("financeEmailId")
	val financeEmailId: Int?

)
