/*
 * Holds a Car together with an optional cause and optional notes.
 */
package app.model

data class AdditionalCar(
    val car: Car,
    val cause: String?,
    val notes: String?
)
