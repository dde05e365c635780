/*
 * Holds car objects from "data" plus a nullable eligibility flag defaulting to null.
 */
package app.api.response

import app.model.CarObject

data class CarsResponse(val data: ArrayList<CarObject>, val hasEligibleFerrariCars: Boolean? = null)
