/*
 * Holds the state of a car model details screen as LiveData, filled from three repositories by
 * coroutines launched in viewModelScope. Contacts load once when the object is built. loadModel
 * sets the selected brand and model, which loadModelDetails, updateOverview and createModelInfo
 * then read, so it has to succeed before they produce anything. loadModelDetails posts a list that
 * starts with a card for the selected model, followed by the items from the response.
 */
package com.valdavel.motor.ui.modeldetails

import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.extensions.letAll2
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.finance.type.FilterArgs
import app.model.Brand
import app.model.CarModel
import app.model.Contact
import app.model.ModelDetails
import app.model.NamedImageItem
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.BuyCarRepository
import com.valdavel.motor.repository.ContactRepository
import kotlinx.coroutines.launch

class ModelDetailsViewModel (private val buyCarRepository: BuyCarRepository, private val contactRepository: ContactRepository, private val brandRepository: BrandRepository) : LiveCoroutinesViewModel() {

    /**
     * Never assigned here; createModelInfo passes it into FilterArgs as it stands.
     */
    private var models: List<NamedImageItem>?=null
    val brands = MutableLiveData<List<Brand>?>()
    val loading : MutableLiveData<Boolean> = MutableLiveData(true)
    val selectedModel = MutableLiveData<CarModel>()
    val selectedBrand = MediatorLiveData<Brand>()
    val contentVisible = MutableLiveData<Boolean>(false)
    val modelList : MutableLiveData<ArrayList<ModelDetails>> = MutableLiveData()
    val selectedCar = MutableLiveData<ModelDetails>()
    val contacts = MutableLiveData<Contact>()
    val overviewState = MutableLiveData(Event(false))
    val currentModel = MutableLiveData<CarModel?>(null)
    var brandFilter = MutableLiveData<Brand?>(null)
    var headerVisible = MutableLiveData<Boolean?>(null)
    var title = MutableLiveData<String?>(null)
    val hasCars = MutableLiveData<Boolean>(false)
    val firstLoad = MutableLiveData(true)
    val isEmpty = MutableLiveData(false)

    init {
        loadContacts()
    }

    private fun loadContacts() {
        viewModelScope.launch {
            // A failure is only printed, so contacts keeps whatever value it already had.
            contactRepository.loadContact({ contact ->
                contacts.postValue(contact)
            }, {
                print(it)
            })
        }
    }

    /**
     * Does nothing until loadModel has set selectedModel.
     */
    fun updateOverview(overview: String) {
        selectedModel.value?.let { model ->
            loadModelDetails(model.id, overview)
        }
    }

    fun createModelInfo() : FilterArgs?{
        // Returns null unless brand, model and brand list are all set. It then builds a filter
        // holding only this brand and model, the fixed values 0 and Int.MAX_VALUE, and the cached
        // maximum price, or 0 when none is cached.
        return if (selectedBrand.value != null && selectedModel.value != null && brands.value!=null){
            letAll2(selectedBrand.value, selectedModel.value){brand,model->
                FilterArgs(mutableListOf(brand), mutableListOf(model), models,0,Int.MAX_VALUE, buyCarRepository.getCachedMaxPrice()?:0)
            }
        } else null
    }

    fun loadModel(modelId: Int) {
        loading.postValue(true)
        contentVisible.postValue(false)
        viewModelScope.launch {
            // The first callback shows the content again and clears loading. The second stores the
            // brand and the model.
            buyCarRepository.getModel(modelId, {
                contentVisible.postValue(true)
                loading.postValue(false)
            }, { model ->
                model.brand?.let { selectedBrand.value = it }
                // The brand is set before the model, so selectedModel observers read the matching
                // brand.
                selectedModel.value = model
            })
        }
    }

    fun loadModelDetails(modelId: Int, overViewTitle: String) {
        loading.postValue(true)
        contentVisible.postValue(false)
        viewModelScope.launch {
            buyCarRepository.getModelDetails(modelId,{
                contentVisible.postValue(true)
                loading.postValue(false)
            }, { response ->
                hasCars.postValue(response.hasCars())
                loading.postValue(false)
                val models = arrayListOf<ModelDetails>()
                var brandName = ""
                // Runs only when both model and brand are set. Otherwise there is no header card
                // and brandName stays empty for every item.
                letAll2(selectedModel.value, selectedBrand.value) { model, brand ->
                    brandName = brand.name + " " + model.name
                    // A blank background is replaced on the shared CarModel itself, so the change
                    // lasts beyond this call.
                    if (model.background.isNullOrBlank()) {
                        model.background = "https://media.example/placeholder-image-model.jpg"
                    }
                    model.background?.let { background ->
                        ModelDetails(brand.name + " " + model.name, model.name, background, true, header = "", tapName = overViewTitle).let { modelInfoCard ->
                            models.add(modelInfoCard)
                            selectedCar.value = modelInfoCard
                        }
                    }
                }
                // Each response item is marked as having no price and is headed by brandName. Its
                // tapName is its own title.
                response.data.forEach { model ->
                    model.isWithPrice = false
                    model.header = brandName
                    model.tapName = model.title
                    models.add(model)
                }
                modelList.postValue(models)
            })

        }
    }

    fun loadBrands(onDone : (List<Brand>?) -> Unit){
        viewModelScope.launch {
            // On failure neither brands nor onDone is touched, so the caller gets no callback.
            brandRepository.loadBrands({ getBrands ->
                brands.postValue(getBrands?.results)
                onDone(getBrands?.results)
            }, {

            })
        }
    }
}
