/*
 * Holds an optional list of Location2 for each named region; any region missing from the input
 * stays null, since every field defaults to null.
 */
package app.model

data class AvailableLocations (
        val dubai : List<Location2>? = null,
        val abu_dhabi : List<Location2>? = null,
        val ajman : List<Location2>? = null,
        val fujairah : List<Location2>? = null,
        val ras_al_khaimah : List<Location2>? = null,
        val sharjah : List<Location2>? = null,
        val umm_al_quwain : List<Location2>? = null
)
