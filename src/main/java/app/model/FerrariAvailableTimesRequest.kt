/*
 * Groups brand, location and vehicle identifiers with the ServiceProduct list for a single
 * request.
 */
package app.model

data class FerrariAvailableTimesRequest(
    val altayerBrandId: String,
    val locationAltayerId: String,
    val services: List<ServiceProduct>,
    val vehicleUuid: String
)
