/*
 * Holds the buy-car screen's state as LiveData and fills it from the repositories through
 * coroutines in viewModelScope. Construction wires three mediators: cityOptions follows
 * modelLiveData, loadingLiveData combines the first-page and models loading flags, and
 * emptyLiveData combines two emptiness flags. It also starts the contact load and posts the
 * conditions list. The public methods start repository calls whose failure and success callbacks
 * post results, errors wrapped in Event, and loading flags, so callers observe the LiveData
 * instead of receiving return values.
 */
package com.valdavel.motor.ui.buycar

import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.ScreenState
import ae.branorio.common_ui.util.SortOption
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.Brand
import app.model.StockCar
import app.model.CarModel
import app.model.Contact
import app.model.CarFilter
import app.model.StockCarsRequest
import app.model.CarCondition
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.BuyCarRepository
import com.valdavel.motor.repository.ContactRepository
import com.valdavel.motor.repository.VehicleConditionProvider
import kotlinx.coroutines.launch

class BuyCarViewModel(
    private val buyCarRepository: BuyCarRepository,
    private val contactRepository: ContactRepository,
    private val carTypeRepository: VehicleConditionProvider,
    brandRepository: BrandRepository,
) : LiveCoroutinesViewModel(){
    private val submitResult = MutableLiveData(Event<Boolean>(false))
    val loadingStockLiveData = MutableLiveData<Boolean?>(null)
    val pageLiveData = MutableLiveData<Int?>()
    val loadingModelsLiveData = MutableLiveData(false)
    val conditionsLiveData = MutableLiveData<List<CarCondition?>?>()
    val visibleLiveData = MutableLiveData<Boolean>(true)
    val modelLiveData = MutableLiveData<CarModel?>()
    val cityOptions = MediatorLiveData<Brand?>()
    val modelsLoadingLiveData = MutableLiveData<Boolean>(false)
    val brandsLiveData = MutableLiveData<Contact?>()

    val selectedBrandsLiveData = MutableLiveData<List<Brand>?>()
    val stateLiveData = MutableLiveData(ScreenState.NONE)
    val isStockCarLoadingLiveData = MutableLiveData(false)
    /**
     * Exposed only through getStockCarsLiveData; getModel sets it to a one-element list holding
     * the loaded model's brand.
     */
    private val stockCarsLiveData = MutableLiveData<List<Brand>?>(null)
    val loadingLiveData = MediatorLiveData<Boolean>()
    private val loadingFirstPageStockCars = MutableLiveData(false)
    private val modelsLoading = MutableLiveData(false)
    val emptyLiveData = MediatorLiveData<Boolean>()
    private val isModelsListEmpty = MutableLiveData(false)
    private val isStockCarsListEmpty = MutableLiveData(false)
    val contactsEnabledLiveData = MutableLiveData(false)
    val errorLiveData = MutableLiveData<Event<ErrorResponse?>?>()
    val modelsLiveData = MutableLiveData<List<CarModel>>()
    val carLiveData = MutableLiveData<StockCar?>()
    val selectedBrandLiveData = MutableLiveData<Brand?>(null)
    val selectedModelLiveData = MutableLiveData<CarModel?>(null)
    val loadingStockLiveDataFlag = MutableLiveData(false)
    val resultEventLiveData = MutableLiveData(Event<Boolean>(false))
    val vinText = MutableLiveData<String?>(null)
    val detailsLiveData = MutableLiveData<Event<List<String>?>?>()
    val selectedFlagLiveData: MutableLiveData<Boolean?> = MutableLiveData<Boolean?>(null)
    val summary = MutableLiveData<SortOption?>(null)

    init {
        // Picks the brand of the loaded model out of the known brands
        cityOptions.addSource(modelLiveData) { model ->
            if (model != null) {
                // If selectedBrandsLiveData is null or holds no brand with the model's brandId,
                // cityOptions keeps its previous value.
                val brand = selectedBrandsLiveData.value?.firstOrNull { it.id == model.brandId }
                if (brand != null) {
                    cityOptions.postValue(brand)
                }
            }
        }
        // Starts the contact load as soon as the view model is built.
        getContacts()
        // Loading while either the first stock cars page or the models are loading
        loadingLiveData.addSource(loadingFirstPageStockCars) { isLoadingFirstPageStockCars ->
            if (isLoadingFirstPageStockCars) {
                // Turns true as soon as either flag turns true, but turns false only when the
                // other flag is exactly false. For example, if the first page finishes while
                // models are still loading, the value stays true until modelsLoading goes false.
                loadingLiveData.value = true
            } else if (modelsLoading.value == false) {
                loadingLiveData.value = false
            }
        }
        loadingLiveData.addSource(modelsLoading) { isLoadingModels ->
            if (isLoadingModels) {
                loadingLiveData.value = true
            } else if (loadingFirstPageStockCars.value == false) {
                loadingLiveData.value = false
            }
        }
        // Empty when either the models or the stock cars list is empty
        emptyLiveData.addSource(isModelsListEmpty) { isModelsListEmpty ->
            if (isModelsListEmpty) {
                // Same rule as the loading mediator: true if either list is empty, false only once
                // both flags are false; values arrive through postValue, so they are delivered
                // later on the main thread.
                emptyLiveData.postValue(true)
            } else if (isStockCarsListEmpty.value == false) {
                emptyLiveData.postValue(false)
            }
        }
        emptyLiveData.addSource(isStockCarsListEmpty) { isStockCarsListEmpty ->
            if (isStockCarsListEmpty) {
                emptyLiveData.postValue(true)
            } else if (isModelsListEmpty.value == false) {
                emptyLiveData.postValue(false)
            }
        }
        // The conditions are read synchronously from the provider during construction, then
        // posted.
        conditionsLiveData.postValue(carTypeRepository.getConditions())
    }


    private fun getContacts() {
        viewModelScope.launch {
            // Success posts the contact; failure is only printed and never reaches errorLiveData.
            contactRepository.loadContact({
                brandsLiveData.postValue(it)
            }, {
                print(it)
            })
        }
    }


   fun getStockCarsLiveData(): MutableLiveData<List<Brand>?> {
        return stockCarsLiveData
    }

    fun getStockCar(vin: String) {
        // The only filter value set is the VIN; the boolean is false here, whereas getModels
        // passes true.
        val stockCarsRequest = StockCarsRequest(
            CarFilter(null, null, null,null,vin, null,null), null, false
        )
        viewModelScope.launch {
            isStockCarLoadingLiveData.postValue(true)
            buyCarRepository.getStockCarsFromVIN(
                stockCarsRequest,
                {


                    // Failure clears the loading flag so the spinner stops, then posts the error
                    // wrapped in Event.
                    isStockCarLoadingLiveData.postValue(false)
                    errorLiveData.postValue(Event(it))
                },
                { carsData, totalElements ->

                    if (carsData.isNotEmpty()) {
                        // Only the first match is used; an empty result leaves carLiveData
                        // untouched but still clears the loading flag below.
                        var car = carsData[0]
                        // A null or empty image list is replaced by a single placeholder image;
                        // this changes the car object before it is posted.
                        if (car.images.isNullOrEmpty()) {
                            car.images = listOf(
                                "https://media.example/car-placeholder-image.jpg"
                            )
                        }

                        carLiveData.postValue(car)
                    }
                    isStockCarLoadingLiveData.postValue(false)
                }
            )
        }
    }


    fun postResult(
        result: Boolean,
    ) {
        submitResult.postValue(Event(result))
    }



    /**
     * The brand's models, as BrandDetailsViewModel.getModelsFor asks for them.
     */
    fun getModels(brandId: Int) {
        // Uses value rather than postValue, so this must be called on the main thread; the flag
        // feeds loadingLiveData immediately.
        modelsLoading.value = true
        viewModelScope.launch {
            // The filter holds only the one brand id; the result list drives both modelsLiveData
            // and the emptiness flag.
            buyCarRepository.getModels(StockCarsRequest(CarFilter(listOf(brandId), null, null, null, null, null, null), null, true), {
                modelsLoading.postValue(false)
                errorLiveData.postValue(Event(it))
            }, {
                modelsLoading.postValue(false)
                // On failure this flag keeps its old value, so emptyLiveData still reflects the
                // last successful load.
                isModelsListEmpty.postValue(it.results.isEmpty())
                modelsLiveData.postValue(it.results)
            })
        }
    }

    fun getModel(id: Int) {
        // Resets both flags before the request; only the failure callback flips them, to
        // modelsLoadingLiveData true and visibleLiveData false.
        visibleLiveData.postValue(true)
        modelsLoadingLiveData.postValue(false)
        viewModelScope.launch {


            buyCarRepository.getModel(id,
                {
                    modelsLoadingLiveData.postValue(true)
                    visibleLiveData.postValue(false)


                },{
                    val brand = it.brand
                    if (brand != null) {
                        // These assignments use value, so they work only if the repository calls
                        // this callback on the main thread.
                        cityOptions.value = brand
                        stockCarsLiveData.value = listOf(brand)
                    }
                    // Setting the model also fires the cityOptions source, which can replace the
                    // brand just set with a matching entry from selectedBrandsLiveData.
                    modelLiveData.value = it


                }
                )

        }
    }

}
