/*
 * Holds the stock car details screen state as LiveData and fills it from repository callbacks
 * launched in viewModelScope. loadStockCar looks a car up by VIN and publishes the first match and
 * the similar cars. favouriteToggle flips the favourite flag locally before its request, and flips
 * it back in the first callback. loadShareLink stores the returned text in shareText, and each
 * busy flag is set before a request and cleared in its callbacks.
 */
package com.valdavel.motor.ui.stockcar

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Brand
import app.model.CarFilter
import app.model.CarModel
import app.model.StockCar
import app.model.StockCarsRequest
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BuyCarRepository
import com.valdavel.motor.repository.CarsFavouriteRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

/**
 * ViewModel for stock car details screen
 */
class StockCarDetailsViewModel(
    private val buyCarRepository: BuyCarRepository,
    private val profileRepository: ProfileRepository,
    private val carsFavouriteRepository: CarsFavouriteRepository,

    ) : LiveCoroutinesViewModel() {

    /**
     * Flips together with isFavourite on each local change, so it returns to its earlier value
     * after the first callback runs.
     */
    var toggled = false

    val loading = MutableLiveData<Boolean?>(true)
    val linkLoading = MutableLiveData(false)
    val shareLink = MutableLiveData<Event<List<String>>>()

    val stockCar = MutableLiveData<StockCar?>()
    val openTestDrive = MutableLiveData(Event(false))
    val model = MutableLiveData<CarModel?>(null)
    val fetchLoading = MutableLiveData(false)
    val brand = MutableLiveData<Brand?>(null)
    val isUsed = MutableLiveData<Boolean?>(null)

    val carVin = MutableLiveData<String?>(null)
    val similarCars = MutableLiveData<List<StockCar>?>(null)

    val shareText = MutableLiveData<String>()



    /**
     * Asks the repository on every read instead of caching.
     */
    val isSignedIn: Boolean get() = profileRepository.isRegularUser()

    val shareLinkLoading: MutableLiveData<Boolean> = MutableLiveData(false)

    val detailsLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val favouriteBusy = MutableLiveData(false)

    init {
        loading.value = true
    }

    fun favouriteToggle(carId: Int) {
        // While a request is outstanding, taps are ignored; favouriteBusy starts false, so the
        // first call goes through.
        if (favouriteBusy.value == false) {
            favouriteBusy.value = true
            // Changes the StockCar object in place. Reassigning the same instance on the next line
            // is what makes observers see it. With stockCar null, nothing changes locally but the
            // request is still sent.
            stockCar.value?.isFavourite = !(stockCar.value?.isFavourite ?: false)
            stockCar.value = stockCar.value
            toggled = !toggled
            viewModelScope.launch {
                carsFavouriteRepository.favouriteToggle(
                    carId,
                    {
                        // Undoes the earlier flip: a tap that set false to true sets it back to
                        // false here.
                        stockCar.value?.isFavourite = !(stockCar.value?.isFavourite ?: false)
                        stockCar.value = stockCar.value
                        toggled = !toggled
                        favouriteBusy.value = false
                    },
                    {
                        // Only releases the guard, leaving the local flip in place.
                        favouriteBusy.value = false
                    },
                )
            }
        }
    }

    fun loadShareLink(carId: Int) {
        viewModelScope.launch {
            shareLinkLoading.value = true
            buyCarRepository.getShareLink(carId, {
                shareLinkLoading.value = false
            }, {
                // A null text leaves shareText unchanged; loading is cleared either way.
                it?.let {
                    shareText.value = it
                }
                shareLinkLoading.value = false
            })
        }
    }

    fun loadStockCar(car: StockCar?, vin: String?) {
        // With neither a car nor a VIN there is nothing to look up.
        if (car == null && vin == null) return
        viewModelScope.launch {
            loading.value = true
            // The passed car's VIN wins; vin is used only when car or its vin is null.
            val carFilter = CarFilter(null, null, null, null, car?.vin ?: vin ?: "", null, null)
            val req =
                StockCarsRequest(
                    carFilter, null, false
                )
            buyCarRepository.getStockCarsFromVIN(req, {
                loading.value = false
                // A passed car is shown as given; with only a VIN, fetchLoading is raised instead.
                if (car != null)
                    stockCar.value = car
                else
                    fetchLoading.value = true
            }, { cars, similar ->
                if (cars.isNotEmpty()) {
                    // Only the first match is shown; an empty result keeps the current stockCar
                    // but still replaces similarCars.
                    cars[0].apply {
                        if (images.isNullOrEmpty()) {
                            // Gives the shown car at least one image when none came back.
                            images = listOf("https://media.example/images/placeholder-image.jpg")
                        }
                        stockCar.value = this
                    }
                }
                similarCars.value = similar
                loading.value = false
            })
        }
    }
}
