/*
 * Request body that sends the chosen service products under the "services" key.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SubmitServicesRequest(
    @SerializedName("services") val services: List<ServiceProduct>
)
