/*
 * Pairs a car list with a nullable eligibility flag that defaults to null.
 */
package app.api.response

import app.model.Car

data class CarDetailsAndCar(val cars: List<Car>, val hasEligibleFerrariCars: Boolean? = null)
