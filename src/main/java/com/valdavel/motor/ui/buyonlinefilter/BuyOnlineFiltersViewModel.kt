/*
 * Keeps the state of a car-buying filter screen (brands with their models, body types, a price
 * range and a listing condition) and turns it into stock-count requests. Each user handler changes
 * a LiveData value or an `isSelected` flag in place, then `filterCars` builds a `CarFilter` and
 * posts the returned count to `carCount` and `hasCars`. `onSelectedBrandsChanged` seeds the
 * selection from `allBrands` and the preselected models, then `getBuyOnlineFilters` loads the
 * server brands, carries the local selection over, and replaces `brands`. The brand with id -1 is
 * the "All" item. Brand and model objects are shared and mutated rather than copied.
 */
package com.valdavel.motor.ui.buyonlinefilter

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.finance.type.FilterArgs
import app.finance.type.ListingCondition
import app.model.Brand
import app.model.CarCondition
import app.model.CarFilter
import app.model.CarModel
import app.model.NamedImageItem
import app.model.SelectionScope
import app.model.StockCarsRequest
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.BuyCarRepository
import kotlinx.coroutines.launch

/**
 * Depends on `initModelSelection` running before any change to `brands`, because
 * `updateModelSummary` reads the lateinit `modelSelectionBriefAll`.
 */
class BuyOnlineFilterViewModel constructor(
    private val buyCarRepository: BuyCarRepository,
    brandsRepository: BrandRepository
) : LiveCoroutinesViewModel() {

    /**
     * Set only through `onPreselectedModelsChanged`. When it is non-empty, the server load selects
     * exactly these models and deselects every other model.
     */
    var preselectedModels: List<CarModel>? = null
        private set

    /**
     * Reading it before `initModelSelection` throws `UninitializedPropertyAccessException`.
     */
    lateinit var modelSelectionBriefAll: String
    /**
     * Starts empty and grows with each preselected model, duplicates included.
     * `onAllBrandSelected` sets it to null. `filterCars` uses it only when no real brand has a
     * deselected model.
     */
    var selectedModels: List<CarModel>? = listOf()

    val brands = MutableLiveData<List<Brand>>()
    val bodyTypes = MutableLiveData<List<NamedImageItem>>()

    /**
     * Fetched once at construction. `onSelectedBrandsChanged` changes its flags in place.
     */
    val allBrands: List<Brand> = brandsRepository.getBrandsForFilter()

    /**
     * The range the user picked. Null means no pick on that side. A value here wins over
     * `minPrice`/`maxPrice` in both `filterCars` and `buildFilterArgs`.
     */
    val selectedMinPrice = MutableLiveData<Int>()
    val selectedMaxPrice = MutableLiveData<Int>()

    var selectedBrandIndex: Int? = null
    private var defaultMaxPrice: Int? = null

    /**
     * Fallback bounds used when nothing is picked. The max starts at `Int.MAX_VALUE`, so an
     * untouched filter has no upper limit.
     */
    val minPrice = MutableLiveData<Int>(0)
    val maxPrice = MutableLiveData<Int>(Int.MAX_VALUE)

    val carCount = MutableLiveData(0)
    val hasCars = MutableLiveData(false)
    val hasBrands = MutableLiveData(false)
    val isLoading = MutableLiveData(true)

    /**
     * Gets its sources only in `initModelSelection`. Until then, changes to `brands` do not update
     * it.
     */
    val modelSelectionBrief = MediatorLiveData<String>()

    val carsFilterType: MutableLiveData<ListingCondition> =
        MutableLiveData<ListingCondition>(ListingCondition.ALL)

    fun onCarsFilterTypeChanged(carsFilterType: ListingCondition) {
        this.carsFilterType.value = carsFilterType
        filterCars()
    }

    /**
     * A null price is ignored entirely and causes no refilter.
     */
    fun onMinPriceChanged(price: Int?) {
        price?.let {
            minPrice.value = it
            filterCars()
        }
    }

    /**
     * Unlike `onMinPriceChanged`, null is stored, which clears the picked side before the
     * refilter.
     */
    fun onSelectedMinPriceChanged(price: Int?) {
        selectedMinPrice.value = price
        filterCars()
    }


    fun onMaxPriceChanged(price: Int?) {
        price?.let {
            maxPrice.value = it
            filterCars()
        }
    }


    fun onSelectedMaxPriceChanged(price: Int?) {
        selectedMaxPrice.value = price
        filterCars()
    }

    /**
     * Only stores the list. No count request follows until another handler calls `filterCars`.
     */
    fun onBodyTypesChanged(bodyTypes: List<NamedImageItem>) {
        this.bodyTypes.value = bodyTypes
    }


    /**
     * A non-empty list that covers fewer than all real brands marks those brands selected. An
     * empty list, or one covering every real brand, selects only the "All" item. For example, with
     * "All" plus 5 real brands, passing all 5 counts as "All".
     */
    fun onSelectedBrandsChanged(brands: List<Brand>?) {
        val allBrandsCount = allBrands.filter { it.id != -1 }.size

        if (!brands.isNullOrEmpty() && allBrandsCount != brands.size) {
            brands.forEach { brand ->
                allBrands.firstOrNull { it.id == brand.id }?.isSelected = true
            }
            // Uses equality against `allBrands`, so the result is -1 if the first brand is not an
            // equal object there.
            selectedBrandIndex = allBrands.indexOf(brands[0])
        } else {
            allBrands.forEach { it.isSelected = (it.id == -1) }
        }

        // A preselected model already present under its brand is flagged. Otherwise it is flagged
        // and appended to that brand's model list, which is created empty if null. If no brand
        // matches, only the model's own flag changes.
        preselectedModels?.forEach { model ->
            val brand = allBrands.firstOrNull { it.id == model.brandId }
            val modelOnSameIndex = brand?.models?.firstOrNull { it.id == model.id }
            when {
                modelOnSameIndex != null -> modelOnSameIndex.isSelected = true
                else -> {
                    if (brand?.models.isNullOrEmpty()){
                        brand?.models = listOf()
                    }
                    model.isSelected = true
                    brand?.models = brand?.models?.plus(model)
                }
            }
        }

        // Publishing first lets the server callback read the "All" item's current selection from
        // `brands`.
        this.brands.value = this.allBrands
        getBuyOnlineFilters()
    }

    /**
     * Builds a fresh "All" item each time. It is selected only when every brand has scope NONE;
     * otherwise each brand's flag follows its scope.
     */
    fun onBrandsUpdated(updatedBrands: List<Brand>) {
        val allBrandsItem = Brand(-1, "All", null, null, null, null, null, false, null)
        // With no brand selected, the "All" item takes the selection
        if (updatedBrands.all { it.brandSelection == SelectionScope.NONE }) {
            allBrandsItem.isSelected = true
            updatedBrands.forEach { it.isSelected = false }
        } else {
            updatedBrands.forEach { it.isSelected = it.brandSelection != SelectionScope.NONE }
        }
        this.brands.value = listOf(allBrandsItem) + updatedBrands
        filterCars()
    }

    /**
     * Uses `postValue`, so it can be called from any thread.
     */
    fun onCarCountChanged(carCount: Int) {
        this.carCount.postValue(carCount)
    }

    /**
     * Posts the "All" text, then recomputes the summary on every `brands` change. A second call
     * passes a new lambda, which makes `addSource` throw.
     */
    fun initModelSelection(all: String) {
        this.modelSelectionBriefAll = all
        this.modelSelectionBrief.postValue(modelSelectionBriefAll)
        modelSelectionBrief.addSource(brands) {
            updateModelSummary(it)
        }
    }

    /**
     * Appends to `selectedModels` without clearing earlier entries.
     */
    fun onPreselectedModelsChanged(carModels: List<CarModel>?) {
        this.preselectedModels = carModels
        carModels?.forEach {
            selectedModels = selectedModels?.plus(it)
        }
    }

    /**
     * A null value still clears `defaultMaxPrice` but leaves `maxPrice` unchanged.
     */
    fun onDefaultMaxPriceChanged(maxPrice: Int?) {
        this.defaultMaxPrice = maxPrice
        maxPrice?.let { this.maxPrice.value = it }
    }

    /**
     * -1 leaves that side untouched. This handler does not refilter.
     */
    fun onPriceRangeChanged(min: Int, max: Int) {
        if (min != -1) {
            selectedMinPrice.value = min
        }
        if (max != -1) {
            selectedMaxPrice.value = max
        }
    }

    /**
     * `onDone` gets the list after the change but before the count request. `toggleBrand` also
     * calls `filterCars`, so clicking a real brand sends two requests.
     */
    fun onBrandChanged(
        newBrand: Brand,
        onDone: (brands: List<Brand>?) -> Unit
    ) {
        if (newBrand.id == -1) {
            onAllBrandSelected(newBrand)
        } else {
            toggleBrand(newBrand)
        }
        onDone(this.brands.value)
        filterCars()
    }

    /**
     * Toggles matching body types in place, so `onDone` receives the same list instance.
     */
    fun onBodyTypeClicked(
        clickedBodyType: NamedImageItem,
        onDone: (bodyTypes: List<NamedImageItem>?) -> Unit
    ) {
        bodyTypes.value?.forEach {
            if (it.id == clickedBodyType.id) {
                it.isSelected = !it.isSelected
            }
        }
        onDone(bodyTypes.value)
        filterCars()
    }

    /**
     * If "All" is selected, this flips the shared flags: every real brand becomes selected and
     * "All" is deselected. That changes screen state as a side effect.
     */
    fun buildFilterArgs(): FilterArgs {
        val listOfBrands = brands.value
        val selectedAllBrandsItem = listOfBrands?.find { it.id == -1 && it.isSelected }
        if (selectedAllBrandsItem != null) {
            listOfBrands?.forEach { it.isSelected = (it.id != -1) }
        }
        // Collects the selected models across all brands. Brands without models add nothing.
        val preselectedModels: List<CarModel> =
            listOfBrands.orEmpty().flatMap { brand -> brand.models?.filter { it.isSelected }.orEmpty() }

        val selectedBrands = listOfBrands?.filter { it.isSelected }
        val bodyTypes: List<NamedImageItem>? = bodyTypes.value
        // The user-picked range wins over minPrice/maxPrice.
        return FilterArgs(
            selectedBrands,
            preselectedModels,
            bodyTypes,
            minPrice = selectedMinPrice.value ?: minPrice.value,
            maxPrice = selectedMaxPrice.value ?: maxPrice.value,
            carsPriceLimit = this.defaultMaxPrice,
            carsCount = carCount.value,
            filterType = carsFilterType.value
        )
    }

    /**
     * Leaves only "All" selected and re-selects every model. It does not refilter itself;
     * `onBrandChanged` does.
     */
    private fun onAllBrandSelected(clickedBrand: Brand) {
        this.selectedModels = null
        brands.value?.forEach { brand ->
            brand.isSelected = clickedBrand.id == -1 && clickedBrand.id == brand.id
            brand.models?.forEach { model ->
                model.isSelected = true
            }
        }
        this.brands.value?.let { updateModelSummary(it) }
    }

    /**
     * The new flag is the negation of `clickedBrand.isSelected`. Deselecting a brand also clears
     * its models.
     */
    private fun toggleBrand(clickedBrand: Brand) {
        brands.value?.forEach { brand ->
            if (brand.id == -1) {
                brand.isSelected = false
            } else if (clickedBrand.id == brand.id) {
                brand.isSelected = !clickedBrand.isSelected
                if (!brand.isSelected) {
                    brand.models?.forEach { model ->
                        model.isSelected = false
                    }
                }
            }
            // A brand whose models are all or none selected has them follow the brand flag. A
            // mixed choice, such as 2 of 3 models, is kept.
            if (brand.models?.all { it.isSelected } == true || brand.models?.none { it.isSelected } == true) {
                brand.models?.forEach { it.isSelected = brand.isSelected }
            }
        }
        // If nothing is left selected, the code falls back to "All" with every model selected.
        if (brands.value?.find { it.isSelected } == null) {
            brands.value?.forEach { brand ->
                brand.isSelected = brand.id == -1
                brand.models?.forEach { model -> model.isSelected = true }
            }
        }
        this.brands.value?.let { updateModelSummary(it) }
        filterCars()
    }

    /**
     * Shows the "All" text unless the real brands hold a mixed selection. Otherwise it joins up to
     * five selected model names with commas, for example "A,B".
     */
    private fun updateModelSummary(brands: List<Brand>) {
        if (brands.isNullOrEmpty()) {
            modelSelectionBrief.postValue(modelSelectionBriefAll)
        }
        val allBrandsList = brands.filter { it.id != -1 }
        // A brand with null models gives `null == true`, which is false, so it makes both
        // `allSelected` and `noneSelected` false.
        val allSelected = allBrandsList.all { it.models?.all { it.isSelected } == true }
        val noneSelected = allBrandsList.all { it.models?.none { it.isSelected } == true }
        val allBrandsHaveNoModels = allBrandsList.all { it.models == null }

        if (!allSelected && !noneSelected && !allBrandsHaveNoModels) {
            var selectedModels = listOf<CarModel>()
            for (brand in brands) {
                // Both checks run after an add, so the list stops at five names.
                if (selectedModels.size > 4) break
                if (brand.models != null) {
                    for (model in brand.models!!) {
                        if (model.isSelected) {
                            selectedModels = selectedModels + model
                        }
                        if (selectedModels.size > 4) break
                    }
                }
            }

            val selectedModelsText = selectedModels.fold(
                initial = "",
                operation = { result, it ->
                    result + it.name + ","
                }
            )

            modelSelectionBrief.postValue(selectedModelsText.trimEnd(','))
        } else
            modelSelectionBrief.postValue(modelSelectionBriefAll)
    }

    /**
     * Copies the local flags onto the matching server brands. A selected brand gets scope ALL, is
     * expanded, and has every model selected; an unselected one gets NONE. Server brands missing
     * locally keep their own values.
     */
    private fun syncBrandSelection(brandsFromServer: List<Brand>) {
        brands.value?.forEach { brand ->
            if (brand.id != -1) {
                val brandFromServer = brandsFromServer.firstOrNull { it.id == brand.id }

                if (brand.isSelected) {
                    brandFromServer?.isSelected = true
                    brandFromServer?.brandSelection = SelectionScope.ALL
                    brandFromServer?.isExpanded = true
                    brandFromServer?.models?.forEach {
                        it.isSelected = true
                    }
                } else {
                    brandFromServer?.isSelected = false
                    brandFromServer?.brandSelection = SelectionScope.NONE
                    brandFromServer?.isExpanded = false
                    brandFromServer?.models?.forEach {
                        it.isSelected = false
                    }
                }
            }
        }
    }

    private fun filterCars() {
        // Orders a full range, so min 50000 with max 20000 becomes [20000, 50000]. A min-only pick
        // is capped by `maxPrice`, then `defaultMaxPrice`, then `Int.MAX_VALUE`. A max-only pick
        // starts at 0.
        val priceDiapason = when {
                selectedMinPrice.value == null && selectedMaxPrice.value == null -> null
                selectedMinPrice.value != null && selectedMaxPrice.value != null -> {
                    if (selectedMinPrice.value!! > selectedMaxPrice.value!!) {listOf(selectedMaxPrice.value!!, selectedMinPrice.value!!)}
                    else {listOf(selectedMinPrice.value!!, selectedMaxPrice.value!!)}
                }
                selectedMinPrice.value != null && selectedMaxPrice.value == null -> {
                    listOf(selectedMinPrice.value!!, maxPrice.value ?: defaultMaxPrice ?: Int.MAX_VALUE)
                }
                else -> {
                    listOf(0, selectedMaxPrice.value!!)
                }
            }
        // Sends the selected real brand ids, or every real brand id when none are selected.
        val filter = CarFilter(
            brands = brands.value?.filter { it.isSelected && it.id != -1 }?.map { it.id }
                ?.ifEmpty {
                    brands.value?.filter { it.id != -1 }?.map { it.id }
                },
            models = (when {
                brands.value?.filter { it.id != -1 }?.any { brand ->
                    brand.models?.any { !it.isSelected } == true
                } == true -> {
                    brands.value.orEmpty().filter { it.id != -1 }
                        .flatMap { it.models.orEmpty() }
                        .filter { it.isSelected }
                        .map { it.id.toString() }
                }
                else -> selectedModels?.map { it.id.toString() }
            })?.takeIf { it.isNotEmpty() },
            budget = priceDiapason?.map { it.toString() } ?: listOf(
                minPrice.value?.toString().orEmpty().ifEmpty { "0" },
                maxPrice.value?.toString().orEmpty().ifEmpty {
                    // Without a picked range, the budget falls back to `minPrice` or "0", and to
                    // `maxPrice`, then `defaultMaxPrice`, then `Int.MAX_VALUE`.
                    defaultMaxPrice?.toString().orEmpty().ifEmpty { Int.MAX_VALUE.toString() }
                }
            ),
            bodyTypes = bodyTypes.value
                ?.filter { it.isSelected }?.map { it.id }
                ?.ifEmpty { bodyTypes.value?.map { it.id } },
            type = when (carsFilterType.value) {
                ListingCondition.NEW -> CarCondition.NEW
                // Any other value, including ALL, sends a null type.
                ListingCondition.PRE_OWNED -> CarCondition.USED
                else -> null
            },
            vin = null,
            modelYear = null
        )
        val request = StockCarsRequest(
            filters = filter,
            sort = null,
            all = false,
            withCars = false
        )

        // Each call starts its own coroutine. Errors are ignored, and a null count leaves
        // `carCount` and `hasCars` unchanged.
        viewModelScope.launch {
            buyCarRepository.getFilteredStockCarsCount(
                request,
                onError = { },
                onSuccess = {
                    it?.count?.toInt()?.also { carsCount ->
                        this@BuyOnlineFilterViewModel.carCount.postValue(carsCount)
                        // Posted together with `carCount`, so the two stay consistent for each
                        // response.
                        hasCars.postValue(carsCount > 0)
                    }
                })
        }
    }

    private fun getBuyOnlineFilters() {
        viewModelScope.launch {
            // Uses `setValue`, which is fine because `viewModelScope` runs on the main dispatcher.
            isLoading.value = true
            buyCarRepository.getBuyOnlineFilters(
                onError = {
                    print(it); isLoading.value =
                    false; hasBrands.value = false
                },
                onSuccess = {
                    isLoading.value = false
                    syncBrandSelection(it.brands)

                    val currentAllBrandsItem = this@BuyOnlineFilterViewModel.brands.value?.find { it.id == -1 }

                    if (currentAllBrandsItem?.isSelected == true) {
                        // With "All" selected, every server model starts selected.
                        it.brands.forEach {
                            it.models?.forEach {
                                it.isSelected = true
                            }
                        }
                    }

                    val backendBrands =
                        listOfNotNull(currentAllBrandsItem) + it.brands.sortedBy { it.order }

                    if (!preselectedModels.isNullOrEmpty()) {
                        // Preselected models override the synced selection. Ids not found on the
                        // server are skipped.
                        backendBrands.forEach { it.models?.forEach { it.isSelected = false } }
                        preselectedModels?.forEach {selectedModel ->
                            val brand = backendBrands.firstOrNull { it.id == selectedModel.brandId }
                            val model = brand?.models?.firstOrNull { it.id == selectedModel.id }
                            if (model != null) {
                                model.isSelected = true
                            }
                        }
                    }

                    this@BuyOnlineFilterViewModel.brands.value = backendBrands

                    hasBrands.value = it.brands.isNotEmpty()
                })
        }
    }
}
