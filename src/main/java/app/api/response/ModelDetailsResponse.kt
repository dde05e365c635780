/*
 * Carries model details and a nullable stock count, which hasCars turns into a yes-or-no answer.
 */
package app.api.response

import app.model.ModelDetails
import com.google.gson.annotations.SerializedName

data class ModelDetailsResponse(@SerializedName("data") val data: ArrayList<ModelDetails>, @SerializedName("stockCarsCount") val stockCarsCount: Int?) {
    fun hasCars(): Boolean {
        // Null counts as no cars; a count of 0 gives false, while 3 gives true.
        return (stockCarsCount != null) && (stockCarsCount > 0)
    }
}
