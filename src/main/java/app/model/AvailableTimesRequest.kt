/*
 * Bundles services, an optional ServiceOption, and brand, location and vehicle identifiers for one
 * request.
 */
package app.model

data class AvailableTimesRequest (
        val services: List<Service>,
        val option: ServiceOption?,
        val altayerBrandId: String,
        val locationAltayerId: String,
        val vehicleUuid: String
)
