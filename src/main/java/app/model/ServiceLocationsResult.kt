package app.model

/**
 * The service centres a car can be booked at, grouped by emirate, and the one it last used.
 */
data class ServiceLocationsResult(
    val previouslyUsedLocation: Location2?,
    val availableLocations: AvailableLocations?
)
