/*
 * Turns location lookups and filtered searches into MapLocationApi calls whose results arrive in
 * onResult through enqueueCall. searchCars builds its request body as a map at call time, so the
 * keys written here are exactly what the service receives.
 */
package app.api.client

import app.api.MapLocationApi
import app.api.response.GoogleAddressDetails
import app.api.response.LocationResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall

class CarSearchFacade(
    private val service: MapLocationApi,
) {

    /**
     * latLng goes to getMapLocation as one string, without parsing.
     */
    fun getMapLocation(latLng: String, onResult: (ApiResponse<GoogleAddressDetails>) -> Unit) {
        service.getMapLocation(latLng).enqueueCall(onResult)
    }

    fun searchCars(
        latitude: Double?,
        longitude: Double?,
        brands: List<Int>,
        states: List<String>,
        types: List<String>,
        onResult: (ApiResponse<LocationResponse>) -> Unit,
    ) {
        // Coordinates are only sent when both are known
        val body =
            if (latitude != null && longitude != null)
                // With latitude 24.7 and longitude 46.6 the body has five keys. If either value is
                // null, the body has only brands, states and types. Empty lists are still sent
                // under their keys.
                mapOf(
                    "lat" to latitude,
                    "long" to longitude,
                    "brands" to brands,
                    "states" to states,
                    "types" to types
                )
            else
                mapOf(
                    "brands" to brands,
                    "states" to states,
                    "types" to types
                )

        service.searchLocations(body).enqueueCall(onResult)
    }
}
