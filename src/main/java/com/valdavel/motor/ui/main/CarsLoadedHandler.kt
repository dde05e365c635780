/*
 * Applies a loaded car result to the view model's live values. It clears the loading and online
 * flags, sets both coupon flags from whether the list is empty, and publishes the cars to two
 * observers. Results of five or more cars can also publish a brand filter list.
 */
package com.valdavel.motor.ui.main

import app.model.Brand
import app.api.response.CarDetailsAndCar

class CarsLoadedHandler(
    private val viewModel: MainActivityViewModel
) : (CarDetailsAndCar) -> Unit {
    override fun invoke(carDetailsAndCar: CarDetailsAndCar) {
        viewModel.loadingFlagLiveData.value = false
        viewModel.onlineFlagLive.value = false

        // An empty list turns both coupon flags on, and any cars turn them off.
        if (carDetailsAndCar.cars.size == 0) {
            viewModel.hasCouponsLive.value = true
            viewModel.couponsTriggerLive.value = true
        } else {
            viewModel.hasCouponsLive.value = false
            viewModel.couponsTriggerLive.value = false
        }

        // A null value leaves the filter visibility at whatever it already was.
        carDetailsAndCar.hasEligibleFerrariCars?.let { viewModel.filterVisibilityLive.value = it }

        viewModel.brandsFilterLive.value = carDetailsAndCar.cars

        viewModel.couponsSuccessLive.value =
            carDetailsAndCar.cars

        // The `!= true` check also covers null. It stops observers being notified again when the
        // flag is already set.
        if (carDetailsAndCar.cars.size >= 10 && viewModel.isLoadingLive.value != true) {
            viewModel.isLoadingLive.value = true
        }

        // Brand filter: an "All" entry followed by the distinct brands of the loaded cars
        if (carDetailsAndCar.cars.size >= 5) {
            val brands = ArrayList<Brand>()
            brands.add(Brand(-1, "All", null, null, null, null, null, true, null))
            for (car in carDetailsAndCar.cars) {
                val brand = car.brand ?: continue
                brands.add(brand)
            }
            val distinctBrands = brands.distinct()
            // The "All" entry counts as one, so at least two distinct brands are needed. For
            // example, five cars of one brand give ["All", brand], size 2, and nothing is
            // published.
            if (distinctBrands.size > 2) {
                viewModel.brandsList.value = distinctBrands
            }
        }
    }
}
