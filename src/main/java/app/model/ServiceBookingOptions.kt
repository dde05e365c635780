/*
 * Service booking choices for one id: the options, recommended and additional services, and a flag
 * for whether all services have loaded. The companion converts single objects and lists to and
 * from JSON with a Gson supplied by the caller. Private TypeToken subclasses capture the generic
 * types for Gson.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

data class ServiceBookingOptions(
    val id: Int,
    @SerializedName("options") val options: List<ServiceOption>,
    @SerializedName("recommendedServices") var recommendedServices: List<Service>,
    @SerializedName("additionalServices") val additionalServices: List<Service>,
    var isAllServicesLoaded: Boolean = false
) {

    companion object {
        /**
         * The subclass keeps List<ServiceBookingOptions> at runtime, so Gson builds
         * ServiceBookingOptions elements rather than generic maps.
         */
        private class ServiceBookingListTypeToken: TypeToken<List<ServiceBookingOptions>>()
        private class ServiceBookingOptionsTypeToken: TypeToken<ServiceBookingOptions>()

        fun toJsonListString(gson: Gson, list: List<ServiceBookingOptions>): String = gson.toJson(list)
        fun toJsonString(gson: Gson, serviceBookingOptions: ServiceBookingOptions): String = gson.toJson(serviceBookingOptions)

        /**
         * Needs the list token, because a plain class literal would lose the element type.
         */
        fun fromJsonListString(gson: Gson, value: String): List<ServiceBookingOptions> = gson.fromJson(value, ServiceBookingListTypeToken().type)
        fun fromJsonString(gson: Gson, value: String): ServiceBookingOptions = gson.fromJson(value, ServiceBookingOptionsTypeToken().type)
    }

    override fun toString(): String {
        return "ServiceBookingOptions(id=$id, options=$options, recommendedServices=$recommendedServices, additionalServices=$additionalServices, isAllServicesLoaded=$isAllServicesLoaded)"
    }

}
