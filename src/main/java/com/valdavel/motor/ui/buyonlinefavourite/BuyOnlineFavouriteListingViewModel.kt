/*
 * Holds the favourites screen's state and requests the favourite list as soon as it is created.
 * getFavouriteCarList sets loading and clears the error before the request, and both callbacks
 * turn loading off. unfavouredCarIds is a plain list shared with the activity: the activity adds
 * ids, and a failed toggle removes them.
 */
package com.valdavel.motor.ui.buyonlinefavourite

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.FavouriteCarListResponse
import app.model.StockCar
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.CarsFavouriteRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch

class BuyOnlineFavouriteListingViewModel(
    private val profileRepository: ProfileRepository,
    private val carsFavouriteRepository: CarsFavouriteRepository
) : LiveCoroutinesViewModel() {

    val loadingState: MediatorLiveData<Boolean> = MediatorLiveData()
    val emptyState: MediatorLiveData<Boolean> = MediatorLiveData()
    val errorState: MediatorLiveData<Boolean> = MediatorLiveData()
    val favouriteCars : MutableLiveData<ArrayList<StockCar>> = MutableLiveData()

    /**
     * Not observable; it is read only when the activity builds its result. Each failure removes
     * one occurrence of the id.
     */
    val unfavouredCarIds : ArrayList<Int> = arrayListOf()

    init {
        // Runs once per view model, so the view model's own fetch is not repeated when the
        // activity is recreated.
        getFavouriteCarList()
    }

    fun isLoggedIn() = profileRepository.isRegularUser()

    fun favouriteToggle(carId: Int) {
        viewModelScope.launch {
            // on failure the car is not unfavoured, so it is dropped from the result list
            carsFavouriteRepository.favouriteToggle(carId, onError = {
                unfavouredCarIds.remove(carId)
            }, onSuccess = {

            })
        }
    }

    fun getFavouriteCarList() {
        loadingState.value = true
        errorState.value = false
        viewModelScope.launch {
            // On failure favouriteCars keeps its last value, so the activity can fall back to that
            // list once the error clears.
            carsFavouriteRepository.getFavouriteCarList(onError = {
                loadingState.value = false
                errorState.value = true
            }, onSuccess = { favouriteCarListResponse: FavouriteCarListResponse ->
                loadingState.value = false
                errorState.value = false
                favouriteCars.value = favouriteCarListResponse.stockCars as ArrayList<StockCar>
            })
        }
    }
}
