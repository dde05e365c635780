/*
 * Gson model pairing a finance term with optional KeyValue details, which default to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FinanceCalculator(
    @SerializedName("term") val term: Int?,
    @SerializedName("data") val termDetails: List<KeyValue>? = null
) {

    override fun toString() =
        "FinanceCalculator(term=$term, termDetails=$termDetails)"

}
