package app.model

/**
 * Every list defaults to null, so callers must null-check each one.
 */
data class AvailableLocations (
        val dubai : List<Location>? = null,
        val abu_dhabi : List<Location>? = null,
        val ajman : List<Location>? = null,
        val fujairah : List<Location>? = null,
        val ras_al_khaimah : List<Location>? = null,
        val sharjah : List<Location>? = null,
        val umm_al_quwain : List<Location>? = null
)
