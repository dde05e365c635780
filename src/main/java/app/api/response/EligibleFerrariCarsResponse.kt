/*
 * Pairs a grouped set of cars with a pickUpBooking list of CarDetails; both default to null.
 */
package app.api.response

data class EligibleFerrariCarsResponse(
    val groupedCars:EligibleFerrariGroupedCars?=null,
    val pickUpBooking: ArrayList<CarDetails>? = null
)
