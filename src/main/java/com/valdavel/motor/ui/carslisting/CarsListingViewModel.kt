/*
 * Holds the filter, sort and selection state for a paged listing of stock cars and turns it into
 * repository requests whose results are exposed through LiveData. The screen sets state through
 * the setters or buildFilterBundle and loads brands with getBrandsWithFilledModels. It then calls
 * getModelStockCars, which first fetches a total count and only on success starts collecting a new
 * paged flow. Brand loading and first-page loading feed one shared loading indicator. resetFilters
 * and removeFilterModel rewrite the selection and chip list so that an emptied filter falls back
 * to all brands selected.
 */
package com.valdavel.motor.ui.carslisting

import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.SortOption
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.finance.type.FilterArgs
import app.finance.type.ListingCondition
import app.model.Brand
import app.model.BrandOrModel
import app.model.CarCondition
import app.model.CarFilter
import app.model.CarModel
import app.model.NamedImageItem
import app.model.Sort
import app.model.SortDirection
import app.model.StockCarsRequest
import app.model.Marker
import app.model.StockCar
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BuyCarRepository
import com.valdavel.motor.repository.CarsFavouriteRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Filter state lives in plain private vars that are read only when a request is built, so setters
 * take effect on the next getModelStockCars call rather than immediately.
 */
class CarsListingViewModel(
    private val buyCarRepository: BuyCarRepository,
    private val profileRepository: ProfileRepository,
    private val carsFavouriteRepository: CarsFavouriteRepository
) : LiveCoroutinesViewModel() {

    private var stockFlow: Flow<PagingData<Marker>>? = null
    /**
     * Only one paged collection runs at a time; each new search cancels this job before replacing
     * it.
     */
    private var stockJob: Job? = null
    private var selectedBrands: List<Brand>? = null
    private var selectedModels: List<CarModel>? = null
    private var brands: List<Brand>? = null
    /**
     * A minYear of 0 and a null maxYear are the unset defaults that resetFilters restores.
     */
    private var minYear: Int = 0
    private var maxYear: Int? = null
    private var defaultYear: Int? = null
    private var selectedCondition: ListingCondition? = null
    private var minPrice: Int? = null
    private var maxPrice: Int? = null
    private var sortRequest: SortDirection? = null
    /**
     * When set, getBrandsWithFilledModels fills the model selection with only this model for each
     * selected brand, instead of with every model.
     */
    private var selectedModelId: Int? = null

    /**
     * The isSelected flags on these items are changed in place by buildFilterBundle and
     * resetFilters, so every holder of the same list sees the change.
     */
    private var filterOptions: List<NamedImageItem>? = null

    val isLoadingFlag = MutableLiveData(false)
    val canLoadMore = MutableLiveData(true)

    private val _selectedCount = MutableLiveData(0)
    private val _isFilterActive = MutableLiveData(false)
    private val _isFavouriteProcessing = MutableLiveData(false)
    private val _resultCount = MutableLiveData(0)
    private val _pageCount = MutableLiveData(0)

    /**
     * The processing flag is raised before the launch, and either callback clears it, so it stays
     * true until the repository answers.
     */
    fun favouriteToggle(modelId: Int) {
        _isFavouriteProcessing.postValue(true)
        viewModelScope.launch {
            carsFavouriteRepository.favouriteToggle(modelId, { _ ->
                _isFavouriteProcessing.postValue(false)
                _resultCount.postValue(modelId)
            }, {
                _isFavouriteProcessing.postValue(false)
            })
        }
    }

    val stockState = MutableLiveData<StockCar?>(null)
    val isFirstPageLoading = MutableLiveData(false)
    val isBrandsLoading = MutableLiveData(false)
    val brandsResult = MutableLiveData(Event<Boolean?>(null))
    val searchError = MutableLiveData<Boolean?>(null)

    val loadingMediator = MediatorLiveData<Boolean>()
    val filtersApplied = MediatorLiveData<Boolean>()

    /**
     * Brand loading raises the indicator and clears it only when the first page is not loading.
     */
    private fun handleBrandsLoading(isLoading: Boolean) {
        // The indicator stays true while either source is loading; an example is brands finishing
        // while the first page is still loading, which leaves it true.
        if (isLoading) loadingMediator.value = true
        else if (isFirstPageLoading.value == false) loadingMediator.value = false
    }

    /**
     * Mirror of handleBrandsLoading, so the indicator only drops once both flags are false.
     */
    private fun handleFirstPageLoading(isLoading: Boolean) {
        if (isLoading) loadingMediator.value = true
        else if (isBrandsLoading.value == false) loadingMediator.value = false
    }


    /**
     * Both sources are registered once, and each change is routed to the matching handler above.
     */
    init {
        loadingMediator.addSource(isFirstPageLoading, ::handleFirstPageLoading)
        loadingMediator.addSource(isBrandsLoading, ::handleBrandsLoading)
    }

    val sortType = MutableLiveData(SortOption.NONE)
    val sortTypeSelected = MutableLiveData(SortOption.NONE)
    private val sortDirectionPrice = MutableLiveData<SortDirection?>(null)
    private val sortDirectionMileage = MutableLiveData<SortDirection?>(null)
    private val filterChips = MutableLiveData<List<BrandOrModel>?>()

    /**
     * cachedIn(viewModelScope) shares the loaded pages across collectors and keeps them until the
     * ViewModel is cleared.
     */
    private fun createStockFlow(request: StockCarsRequest): Flow<PagingData<Marker>> {
        val new = buyCarRepository
            .getModelStockCars(request)
            .cachedIn(viewModelScope)
        stockFlow = new
        return new
    }


    fun getModelStockCars(onNewResult: (PagingData<Marker>) -> Unit) {
        // Nothing is requested until at least one brand is selected, so the loading flag is not
        // raised in that case.
        if (selectedBrands.isNullOrEmpty()) return

        val brandIds: List<Int> = selectedBrands?.map { it.id } ?: emptyList()
        val modelIdInt: List<Int> = selectedModels?.map { it.id } ?: emptyList()
        // An empty model selection is sent as null rather than as an empty list.
        val modelIds: List<String>? = modelIdInt.takeIf { it.isNotEmpty() }?.map { it.toString() }

        // A null maxYear becomes the string "null", which toIntOrNull drops below. With minYear 0
        // and maxYear null, the year filter is just [0].
        val yearList = mutableListOf(minYear.toString(), maxYear.toString())
        var options = filterOptions?.filter { option -> option.isSelected }
        // When no option is marked selected, the ids of all options are sent.
        if (options.isNullOrEmpty()) {
            options = filterOptions
        }

        val filterList = options?.map { option -> option.id }
        val condition =
            when (selectedCondition) {
                null, ListingCondition.ALL -> null
                ListingCondition.NEW -> CarCondition.NEW
                ListingCondition.PRE_OWNED -> CarCondition.USED
            }

        // Prices are always sent as a two-item range in ascending order. For example, min 50000
        // and max 20000 become [20000, 50000], min only becomes [min, limit] and max only becomes
        // [0, max].
        var priceFilterList: MutableList<Int>? = null
        if (minPrice != null || maxPrice != null) {
            priceFilterList = mutableListOf()
            if (minPrice != null && maxPrice != null) {
                if (minPrice!! > maxPrice!!) {
                    priceFilterList.add(maxPrice!!)
                    priceFilterList.add(minPrice!!)
                } else {
                    priceFilterList.add(minPrice!!)
                    priceFilterList.add(maxPrice!!)
                }
            } else if (minPrice != null && maxPrice == null) {
                priceFilterList.add(minPrice!!)
                priceFilterList.add(DateUtils.getMaxPriceLimit())  // add maximum allowed value
            } else if (minPrice == null && maxPrice != null) {
                priceFilterList.add(0)
                priceFilterList.add(maxPrice!!)
            }
        }

        val carFilter = CarFilter(
            brandIds,
            modelIds,
            priceFilterList?.map { it.toString() },
            condition,
            null,
            filterList,
            yearList.mapNotNull { it.toIntOrNull() }
        )

        // A sort object is sent only when at least one of the three directions is set; otherwise
        // the request has no sort.
        var sort: Sort? = null

        if (sortRequest != null
            || sortDirectionPrice.value != null
            || sortDirectionMileage.value != null
        ) {
            sort = Sort(sortRequest, sortDirectionPrice.value, sortDirectionMileage.value)
        }

        val request = StockCarsRequest(carFilter, sort)

        // The earlier collection is cancelled here and again in the success callback, so a slow
        // earlier count response cannot leave two collections running.
        isFirstPageLoading.postValue(true)
        stockJob?.cancel()

        viewModelScope.launch {

            // Separate request used only to fetch the total count of matching cars
            val additionalRequest = StockCarsRequest(
                carFilter,
                sort,
                isPaginated = false
            )

            // The paged flow is only built inside the count call's success callback. Its other
            // callback only clears the loading flag, so when the count request fails no flow is
            // created and onNewResult is never called.
            buyCarRepository.getFilteredStockCarsCount(
                additionalRequest,
                { isFirstPageLoading.postValue(false) },
                { response ->
                    stockJob?.cancel()
                    // The new job replaces stockJob, so the next search or a later success cancels
                    // this collection.
                    stockJob = viewModelScope.launch {

                        // collectLatest cancels handling of an older PagingData when a newer one
                        // arrives. The count comes from the one count response captured by this
                        // callback.
                        createStockFlow(request).collectLatest { data ->

                            val count = response?.count?.toInt()
                            if (count != null) {
                                _selectedCount.postValue(count)
                                // The filtersApplied flag is true exactly when the filter matches
                                // no cars.
                                filtersApplied.postValue(count == 0)
                            }

                            onNewResult(data)
                        }
                    }
                }
            )
        }
    }

    fun getBrandsFromRepo(): List<Brand>? {
        return brands
    }


    fun getFilterOptions(): List<NamedImageItem>? {
        return filterOptions
    }

    fun getCondition(): ListingCondition? {
        return selectedCondition
    }

    /**
     * The following getters hand out the mutable LiveData objects themselves, so callers can both
     * observe and write them.
     */
    fun getCountLive(): MutableLiveData<Int> {
        return _selectedCount
    }

    fun getFilterChipsLive(): MutableLiveData<List<BrandOrModel>?> {
        return filterChips
    }

    fun getDefaultYear(): Int? {
        return defaultYear
    }

    fun getPageCountLive(): MutableLiveData<Int> {
        return _pageCount
    }

    fun getIsFilterActiveLive(): MutableLiveData<Boolean> {
        return _isFilterActive
    }

    fun getIsFavouriteProcessingLive(): MutableLiveData<Boolean> {
        return _isFavouriteProcessing
    }

    fun getResultCountLive(): MutableLiveData<Int> {
        return _resultCount
    }

    /**
     * The first callback only clears the loading flag. The second stores the brand list, fills the
     * missing selection and rebuilds the chips before onDone runs.
     */
    fun getBrandsWithFilledModels(onDone: () -> Unit) {
        isBrandsLoading.postValue(true)
        viewModelScope.launch {
            buyCarRepository.getBuyOnlineFilters(
                { _ ->
                    isBrandsLoading.postValue(false)
                },
                { response ->
                    brands = response.brands
                    // An empty brand selection defaults to every brand.
                    if (selectedBrands.isNullOrEmpty()) selectedBrands = brands
                    val modelsWereEmpty = selectedModels.isNullOrEmpty()
                    if (selectedModels == null) {
                        selectedModels = arrayListOf()
                    }
                    // Models are filled only when none were selected, so an existing model
                    // selection is kept as it is. Selected brands that are missing from the new
                    // list, or lack the wanted model, are skipped.
                    if (modelsWereEmpty) {
                        selectedBrands?.forEach { b ->
                            val br = brands?.find { w -> w.id == b.id } ?: return@forEach
                            if (selectedModelId != null) {
                                val md = br.models?.find { z -> z.id == selectedModelId }
                                    ?: return@forEach
                                selectedModels = selectedModels?.plus(md)
                            } else {
                                val models = br.models ?: return@forEach
                                selectedModels = selectedModels?.plus(models)
                            }
                        }
                    }
                    // Assigning value directly requires this callback to run on the main thread,
                    // and it makes the chips readable on the next line.
                    filterChips.value = buildChipsFromSelection()
                    // The sizes are compared, not the contents. For example, 2 of 10 brands
                    // selected with chips present marks the filter active, while all 10 selected
                    // does not.
                    val hasAllSelected = selectedBrands?.size == brands?.size
                    _isFilterActive.postValue(!filterChips.value.isNullOrEmpty() && !hasAllSelected)
                    // Set synchronously so the loading indicator is updated before onDone runs.
                    isBrandsLoading.value = false
                    onDone()
                }
            )
        }
    }

    /**
     * Brands with id -1 get no chip. Brand chips come first, followed by model chips.
     */
    private fun buildChipsFromSelection(): MutableList<BrandOrModel> {
        val list = arrayListOf<BrandOrModel>()
        selectedBrands?.let { bs ->
            list += bs
                .filter { it.id != -1 }
                .map { BrandOrModel(it) }
        }
        selectedModels?.let { ms ->
            list += ms.map { BrandOrModel(it) }
        }
        return list
    }

    /**
     * Every filter option is unselected in place and copied into filters, so the bundle starts
     * with no body type chosen. Years always run from 0 to defaultYear, and no price limit is set.
     */
    fun buildFilterBundle(
        broughtBrandId: Int?,
        broughtModelId: Int?,
        broughtOnlyBrand: Boolean?
    ): FilterArgs {
        var filters: List<NamedImageItem> = listOf()
        filterOptions?.forEach { f ->
            f.isSelected = false
            filters = filters.plus(f)
        }

        val maxYear = defaultYear
        // With the flag set, the brand is looked up by id and the model is included only if that
        // brand contains it; an unknown brand gives empty brands and null models.
        if (broughtOnlyBrand == true) {
            val br = brands?.find { z -> z.id == broughtBrandId }
            val brandsList: List<Brand> = if (br != null) listOf(br) else emptyList()
            val modelsList: List<CarModel>? =
                if (br != null && br.models != null) {
                    val md = br.models?.find { m -> m.id == broughtModelId }
                    if (md != null) {
                        listOf(md)
                    } else {
                        null
                    }
                } else {
                    null
                }
            return FilterArgs(
                selectedBrands = brandsList,
                selectedModels = modelsList,
                bodyTypes = filters,
                fromYear = 0,
                toYear = maxYear,
                carsPriceLimit = null
            )
        } else {
            var initialModels: List<CarModel> = listOf()
            var initialBrands: List<Brand> = listOf()
            // Every brand is scanned for a model with the given id that belongs to that same
            // brand. The last match wins, and no match leaves both lists empty.
            brands?.forEach { br ->
                if (br.models == null) {
                    return@forEach
                }
                br.models?.forEach { md ->
                    if (broughtModelId != null && md.id == broughtModelId && md.brandId == br.id) {
                        initialModels = listOf(md)
                        initialBrands = listOf(br)
                    }
                }
            }
            return FilterArgs(
                selectedBrands = initialBrands,
                selectedModels = initialModels,
                bodyTypes = filters,
                fromYear = 0,
                toYear = maxYear,
                carsPriceLimit = null
            )
        }
    }

    fun setSelectedModels(modelsList: List<CarModel>) {
        this.selectedModels = modelsList
    }

    /**
     * Removing a brand drops its chip, every model chip of that brand and the matching selections.
     * Removing a model drops only that model's chip and selection, and all brand chips are kept.
     */
    fun removeFilterModel(listingFilterModelToRemove: BrandOrModel) {
        val brandToRemove = listingFilterModelToRemove.brand
        val modelToRemove = listingFilterModelToRemove.model

        if (listingFilterModelToRemove.isBrand()) {
            filterChips.value = filterChips.value?.filter { w ->
                (w.isBrand() && w.brand?.id != brandToRemove?.id)
                        || (w.isModel() && w.model?.brandId != brandToRemove?.id)
            }
            selectedBrands = selectedBrands?.filter { it.id != brandToRemove?.id }
            selectedModels = selectedModels?.filter { it.brandId != brandToRemove?.id }
        } else {
            filterChips.value = filterChips.value?.filter { w ->
                w.isBrand() || w.model?.id != modelToRemove?.id
            }
            selectedModels = selectedModels?.filter { it.id != modelToRemove?.id }
        }

        // Once no chip remains, all filters are reset, which re-selects every brand.
        if (filterChips.value?.isEmpty() == true) {
            resetFilters()
        }
    }

    fun setBrands(brands: List<Brand>?) {
        this.brands = brands
    }

    fun setFilterOptions(filterOptions: List<NamedImageItem>?) {
        this.filterOptions = filterOptions
    }

    fun setSelectedCondition(selectedCondition: ListingCondition?) {
        this.selectedCondition = selectedCondition
    }

    fun setSelectedBrands(selectedBrands: List<Brand>?) {
        this.selectedBrands = selectedBrands
    }

    fun setMaxYear(maxYear: Int?) {
        this.maxYear = maxYear
    }

    fun getMaxYear(): Int? {
        return maxYear
    }

    fun setMinYear(minYear: Int) {
        this.minYear = minYear
    }

    fun getMinYear(): Int {
        return minYear
    }

    fun setMinPrice(minPrice: Int) {
        this.minPrice = minPrice
    }

    fun setMaxPrice(maxPrice: Int?) {
        this.maxPrice = maxPrice
    }

    fun setSelectedModelsList(selectedModels: List<CarModel>?) {
        this.selectedModels = selectedModels
    }

    fun setSelectedModelId(selectedModelId: Int) {
        this.selectedModelId = selectedModelId
    }

    fun getMinPrice(): Int? {
        return minPrice
    }

    fun getMaxPrice(): Int? {
        return maxPrice
    }

    /**
     * Takes "everything loaded" and stores its inverse.
     */
    fun setCanLoadMore(maxLoaded: Boolean) {
        canLoadMore.postValue(!maxLoaded)
    }

    /**
     * All three sort fields are cleared first, then each option sets exactly one of them. NONE or
     * a null value leaves the request unsorted.
     */
    fun applySort() {
        sortRequest = null
        sortDirectionPrice.value = null
        sortDirectionMileage.value = null

        when (sortTypeSelected.value) {
            SortOption.PRICE_ASCENDING -> sortRequest = SortDirection.SORT_DIRECTION_ASC
            SortOption.PRICE_DESCENDING -> sortRequest = SortDirection.SORT_DIRECTION_DESC
            SortOption.MILEAGE_ASCENDING -> sortDirectionPrice.value =
                SortDirection.SORT_DIRECTION_ASC

            SortOption.MILEAGE_DESCENDING -> sortDirectionPrice.value =
                SortDirection.SORT_DIRECTION_DESC

            SortOption.AGE_ASCENDING -> sortDirectionMileage.value =
                SortDirection.SORT_DIRECTION_ASC

            SortOption.AGE_DESCENDING -> sortDirectionMileage.value =
                SortDirection.SORT_DIRECTION_DESC

            else -> return
        }
    }

    fun setDefaultYear(defaultYear: Int) {
        this.defaultYear = defaultYear
    }

    /**
     * When maxYear was never set, the snapshot falls back to defaultYear.
     */
    fun buildStateSnapshot(): FilterArgs {
        return FilterArgs(
            selectedBrands,
            selectedModels,
            filterOptions,
            fromYear = minYear,
            toYear = maxYear ?: defaultYear,
            carsPriceLimit = null,
            filterType = selectedCondition,
            minPrice = minPrice,
            maxPrice = maxPrice,
        )
    }

    /**
     * Restores the unset defaults. The brand selection is rebuilt as a copy of every loaded brand
     * and the model selection is emptied, so the next search covers all brands.
     */
    fun resetFilters() {
        filterChips.value = null
        _isFilterActive.postValue(false)
        canLoadMore.postValue(false)
        minPrice = null
        maxPrice = null
        selectedCondition = ListingCondition.ALL
        filterOptions?.forEach(action = { it.isSelected = false })
        maxYear = defaultYear
        minYear = 0
        selectedBrands = emptyList()
        selectedModels = emptyList()
        brands?.forEach { selectedBrands = selectedBrands?.plus(it) }
    }

    fun setSortType(type: SortOption) {
        sortType.postValue(type)
    }

    fun getSelectedBrands(): List<Brand>? {
        return selectedBrands
    }

    fun getSelectedModels(): List<CarModel>? {
        return selectedModels
    }

    /**
     * Any user type other than GUEST counts as logged in.
     */
    fun isUserLoggedIn(): Boolean {
        return profileRepository.getUserType() != app.api.response.UserType.GUEST
    }
}
