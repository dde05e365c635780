/*
 * Holds the LiveData state for a brand details screen, loading a brand's services through
 * BrandRepository and its car models through BuyCarRepository, each in a viewModelScope coroutine.
 * Each load raises one loading flag, clears it in both its success and error callbacks, and fills
 * its result and empty-state values. mediatorLoading merges the two flags into one value. The
 * retry methods only emit events for observers to act on.
 */
package com.valdavel.motor.ui.branddetails

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.Brand
import app.model.BrandService
import app.model.CarFilter
import app.model.CarModel
import app.model.StockCarsRequest
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.BuyCarRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class BrandDetailsViewModel(
    private val buyCarRepository: BuyCarRepository,
    private val brandRepository: BrandRepository
) : LiveCoroutinesViewModel() {

    val models = MutableLiveData<List<Brand>>()
    val modelsRetry = MutableLiveData<Event<Boolean>>(Event(false))
    val brandServicesRetry = MutableLiveData<Event<Boolean>>(Event(false))
    val brandServices = MutableLiveData<List<BrandService>>()
    val isLoadingModels = MutableLiveData(false)
    val brandServicesEmpty = MutableLiveData(false)
    val isLoadingBrandServices = MutableLiveData(false)

    val modelsError = MutableLiveData<Event<ErrorResponse>>()
    val modelItems = MutableLiveData<List<CarModel>>()
    val modelsEmpty = MutableLiveData(false)

    // True as soon as either load starts, false only once both have finished
    val mediatorLoading = MediatorLiveData<Boolean>().apply {
        addSource(isLoadingModels) { loading ->
            if (loading) {
                value = true
            } else {
                // A flag that is null counts as not finished, so the merged value stays true. For
                // example, if models finish while services are still loading, it stays true until
                // services also clear.
                if (
                    isLoadingBrandServices.value == false
                ) {
                    value = false
                }
            }
        }
        addSource(isLoadingBrandServices) { loading ->
            if (loading) {
                value = true
            } else {
                if (
                    isLoadingModels.value == false
                ) {
                    value = false
                }
            }
        }
    }


    fun fetchBrandServices(brandId: String) {

        viewModelScope.launch {
            // Both the success and the failure callback clear this flag, so mediatorLoading can
            // drop back to false either way.
            isLoadingModels.value = true
            brandRepository.loadBrandServices(brandId, { services ->

                isLoadingModels.value = false
                brandServices.value = services
                brandServicesEmpty.value = services.isEmpty()
            }, { error ->
                isLoadingModels.value = false
                // A failed load is shown as empty, and brandServices keeps whatever value it held
                // before.
                brandServicesEmpty.value = true
                Timber.e(error)
                print(error)
            })


        }
    }

    fun getModelsFor(brand: Int?) {
        // A null brand gives a null brand list, and brand 7 gives listOf(7). Every other filter
        // field stays null.
        val carFilter = CarFilter(brand?.let { listOf(it) }, null, null, null, null, null, null)
        val stockCarsRequest = StockCarsRequest(carFilter, null, true)

        viewModelScope.launch {
            isLoadingBrandServices.postValue(true)
            // Unlike loadBrandServices, this call takes the error callback first. The flags are
            // posted, but modelItems is set directly, so that assignment must run on the main
            // thread.
            buyCarRepository.getModels(stockCarsRequest, { error ->
                // Handle the error
                modelsError.postValue(Event(error))
                isLoadingBrandServices.postValue(false)
                modelsEmpty.postValue(true)

            }, { value ->
                isLoadingBrandServices.postValue(false)
                modelsEmpty.postValue(value.results.isEmpty())
                modelItems.value = value.results


                // Update UI with the response
            })
        }
    }


    fun retryBrandServices() {
        // A new Event is assigned each time, so a repeated retry still notifies observers.
        brandServicesRetry.value = Event(true)
    }


    fun retryModels() {
        modelsRetry.value = Event(true)

    }
}
