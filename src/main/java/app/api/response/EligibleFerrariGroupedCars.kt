/*
 * Splits CarDetails into needToPay and active lists, each of which defaults to null.
 */
package app.api.response

data class EligibleFerrariGroupedCars(
    val needToPay:ArrayList<CarDetails>?=null,
    val active:ArrayList<CarDetails>?=null

    )
