/*
 * Shows a paged list of stock cars filtered by brands, models, price, years, body types and
 * condition passed in as Intent extras, and lets the user change those filters. createIntent
 * flattens a FilterArgs into extras, with lists stored as Gson JSON. The lazy properties read them
 * back, and onCreate pushes each value that is present into CarsListingViewModel before wiring
 * observers, adapters and listeners. Loading starts only after the view model's brands callback
 * fires, and each later filter change submits empty PagingData and then a fresh stream from
 * getModelStockCars. A new filter set from the filters screen or the brand/model search finishes
 * this activity and starts a new one with the new arguments.
 */
package com.valdavel.motor.ui.carslisting

import ae.branorio.common_ui.adapters.ListingFilterAdapter
import ae.branorio.common_ui.adapters.LoadStateFooterAdapter
import ae.branorio.common_ui.adapters.ListingPagingAdapter
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.viewholders.FavouriteViewHolder
import ae.branorio.common_ui.viewholders.ListingFilterViewHolder

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil

import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.CarsListingBinding
import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchActivity
import com.valdavel.motor.ui.buycar.BrandsSortBottomSheet
import com.valdavel.motor.ui.buyonlinefilter.BuyOnlineFiltersActivity
import com.valdavel.motor.ui.stockcar.StockCarDetailsActivity
import com.valdavel.motor.utils.AnalyticsTracker

import app.finance.type.FilterArgs
import app.finance.type.ListingCondition
import app.model.BrandOrModel
import app.model.CarModel
import app.model.Brand
import app.model.NamedImageItem
import app.model.StockCar
import app.model.Marker

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CarsListingActivity : BaseActivity(), FavouriteViewHolder.FavouriteDelegate, ListingFilterViewHolder.ListingFilterClickListener {

    companion object {
        /**
         * Nullable FilterArgs fields are written only when present, so the reading side's defaults
         * apply when they are absent; the show-all flag, filters-screen flag, year bounds and
         * price limit are written every time.
         */
        fun createIntent(
            context: Context,
            filterArgs: FilterArgs,
            showAll: Boolean = false,
            isFromFiltersScreen: Boolean = false
        ): Intent {
            val intent = Intent(context, CarsListingActivity::class.java)
            filterArgs.selectedBrands?.let {
                // Lists travel as JSON strings and are decoded by the lazy readers below with a
                // TypeToken of the matching element type; this side uses a fresh Gson() while the
                // reader uses the injected gson.
                intent.putExtra("EXTRA_BRANDS_LIST", Gson().toJson(it))
            }
            filterArgs.selectedModels?.let {
                intent.putExtra("EXTRA_MODELS_LIST", Gson().toJson(it))
            }
            filterArgs.minPrice?.let {
                // Prices are stored as Double and turned back into Int in onCreate, so a
                // fractional part is dropped: 49999.9 becomes 49999.
                intent.putExtra("EXTRA_MIN_PRICE", it.toDouble())
            }
            filterArgs.maxPrice?.let {
                intent.putExtra("EXTRA_MAX_PRICE", it.toDouble())
            }
            filterArgs.carsCount?.let {
                intent.putExtra("EXTRA_CARS_COUNT", it)
            }
            filterArgs.bodyTypes?.let {
                intent.putExtra("EXTRA_BODY_TYPES", Gson().toJson(it))
            }
            filterArgs.filterType?.let {
                intent.putExtra("EXTRA_CAR_FILTER_TYPE", it)
            }
            filterArgs.modelId?.let {
                intent.putExtra("EXTRA_MODEL_ID", it)
            }
            intent.putExtra("EXTRA_SHOW_ALL_MODE", showAll)
            intent.putExtra("EXTRA_IS_FROM_FILTERS_SCREEN", isFromFiltersScreen)
            intent.putExtra("EXTRA_FROM_YEAR", filterArgs.fromYear)
            intent.putExtra("EXTRA_TO_YEAR", filterArgs.toYear)
            intent.putExtra("EXTRA_PRICE_LIMIT", filterArgs.carsPriceLimit)

            return intent
        }
    }

    // Variables
    private val binding: CarsListingBinding by lazy {
        // Inflates the layout and sets it as the content view the first time binding is touched,
        // which happens in onCreate's apply block.
        DataBindingUtil.setContentView(this, R.layout.activity_cars_listing)
    }

    /**
     * Assigned in setupStockCarAdapter; clearCarsList and loadStockCars would throw
     * UninitializedPropertyAccessException if they ran before it.
     */
    private lateinit var stockCarAdapter: PagingDataAdapter<Marker, RecyclerView.ViewHolder>

    private val viewModel: CarsListingViewModel by viewModel()

    private val gson: Gson by inject()

    /**
     * Lazy, so the extra is parsed on first access in onCreate; it is null when the extra is
     * absent, and then the view model keeps its own value.
     */
    private val selectedBrands by lazy {
        intent.getStringExtra("EXTRA_BRANDS_LIST")?.let {
            val listType = object : TypeToken<List<Brand>>() {}.type
            gson.fromJson<List<Brand>>(it, listType)
        }
    }
    private val selectedModels by lazy {
        intent.getStringExtra("EXTRA_MODELS_LIST")?.let {
            val listType = object : TypeToken<List<CarModel>>() {}.type
            gson.fromJson<List<CarModel>>(it, listType)
        }
    }
    private val bodyTypes by lazy {
        intent.getStringExtra("EXTRA_BODY_TYPES")?.let {
            val listType = object : TypeToken<List<NamedImageItem>>() {}.type
            gson.fromJson<List<NamedImageItem>>(it, listType)
        }
    }
    private val maxPrice by lazy {
        // The 10,000,000 default is used only when neither a max-price extra nor a price limit
        // other than -1 is present (see onCreate).
        intent.getDoubleExtra("EXTRA_MAX_PRICE", 10000000.0)
    }
    private val minPrice by lazy {
        intent.getDoubleExtra("EXTRA_MIN_PRICE", 0.0)
    }
    private val carsCount by lazy { intent.getIntExtra("EXTRA_CARS_COUNT", 0) }
    private val showAllMode by lazy { intent.getBooleanExtra("EXTRA_SHOW_ALL_MODE", false) }
    private val filterType: ListingCondition? by lazy {
        val serializableExtra = intent.getSerializableExtra("EXTRA_CAR_FILTER_TYPE")
        // Casting to a nullable type yields null when the extra is missing instead of throwing.
        serializableExtra as ListingCondition?
    }
    private val isFromFiltersScreen by lazy {
        intent.getBooleanExtra("EXTRA_IS_FROM_FILTERS_SCREEN", false)
    }

    private val modelId: Int? by lazy {
        // -1 is the "absent" sentinel, so a real id of -1 would also read as null; the two year
        // properties follow the same rule.
        val id = intent.getIntExtra("EXTRA_MODEL_ID", -1)
        if (id == -1) null else id
    }
    private val fromYear: Int? by lazy {
        val value = intent.getIntExtra("EXTRA_FROM_YEAR", -1)
        if (value == -1) null else value
    }
    private val toYear: Int? by lazy {
        val value = intent.getIntExtra("EXTRA_TO_YEAR", -1)
        if (value == -1) null else value
    }
    private val priceLimit: Int? by lazy {
        // Unlike the properties above, -1 is kept here rather than mapped to null; onCreate
        // compares against -1 directly.
        intent.getIntExtra("EXTRA_PRICE_LIMIT", -1)
    }
    private val utils: AnalyticsTracker by inject()
    /**
     * Set by onItemClick so onActivityResult can flip and rebind the row that was opened in the
     * details screen.
     */
    private var pendingStockCar: StockCar? = null
    private var pendingListPosition: Int = -1
    /**
     * Raised when a refresh starts and consumed on the next pages update, so the list jumps to the
     * top only once new data is in.
     */
    private var scrollToTopPending = false
    /**
     * Result launchers are registered as property initialisers because the Activity Result API
     * requires registration before the activity is started.
     */
    private val brandModelSearchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The extras carry the brand id, the model id and an is-brand flag, which
            // restartWithBrandModel reads.
            result.data?.extras?.let { restartWithBrandModel(it) }
        }
    }
    private val buyOnlineFiltersLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.extras?.let { restartWithFilterArgs(it) }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cars_listing)
        utils.trackBuyOnlineCarListing()

        binding.apply {
            lifecycleOwner = this@CarsListingActivity
            viewModel = this@CarsListingActivity.viewModel
            backBtn.setDebouncedClickListener {
                onBackPressed()
            }
            root.setBackgroundColor(Color.WHITE)
            footerDivider.setBackgroundColor(Color.WHITE)
        }
        binding.root.hideKeyboard()

        selectedModels?.let {
            viewModel.setSelectedModelsList(it)
        }

        // Choosing the max price: a limit of 200000 with no max-price extra gives 200000; a
        // max-price extra of 300000 wins over any limit; with neither, priceLimit is -1 and the
        // 10,000,000 default applies.
        if (!intent.hasExtra("EXTRA_MAX_PRICE") && priceLimit != -1)
            viewModel.setMaxPrice(priceLimit)
        else
            viewModel.setMaxPrice(
                maxPrice?.toInt())

        minPrice?.let {
            viewModel.setMinPrice(it.toInt())
        }

        carsCount?.let {
            // A zero count is not posted, so the title waits for the view model's own count.
            if (it > 0)
                viewModel.getCountLive().postValue(it)
        }

        bodyTypes?.let {
            viewModel.setFilterOptions(it)
        }

        filterType?.let {
            viewModel.setSelectedCondition(it)
        }

        selectedBrands?.let {
            viewModel.setSelectedBrands(it)
        }

        // Show-all mode is passed on as the view model's can-load-more flag.
        viewModel.setCanLoadMore(showAllMode)
        modelId?.let {
            viewModel.setSelectedModelId(it)
        }
        fromYear?.let {
            viewModel.setMinYear(it)
        }
        toYear?.let {
            viewModel.setMaxYear(it)
        }

        // Observers are registered before the adapter exists, but LiveData delivers only once the
        // activity is started, after onCreate has set the adapter.
        createObservers()
        setupStockCarAdapter()
        setupFilterAdapter()
        observeCarsCount()
        setupListeners()

        // Nothing loads until the view model finishes its brands work and calls back.
        viewModel.getBrandsWithFilledModels {
            loadStockCars()
        }
    }
    private fun createObservers() {
        observeFilterChanges()
        observeFilterReset()
    }

    private fun observeCarsCount() {
        viewModel.getCountLive().observe(this) {
            updateCarsCountTitle(it)
        }
    }

    private fun updateCarsCountTitle(count: Int?) {
        // A null count is formatted with toString(), so the title receives the text "null".
        binding.countText.text = getString(R.string.cars_listing_title, count.toString())
        // A non-zero or unknown count loads the collapsing-search motion scene; a count of exactly
        // zero passes 0 instead.
        if (count == null || count != 0) {
            binding.motionLayout.loadLayoutDescription(R.xml.scene_cars_listing_collapsing_search)
        } else {
            binding.motionLayout.loadLayoutDescription(0)
        }
    }

    private fun observeFilterReset() {
        // Any non-null search error value triggers a full reload.
        viewModel.searchError.observe(this) {
            if (it != null) reloadCars()
        }
    }

    private fun observeFilterChanges() {
        // On a non-null brands result, the current sortType is copied into sortTypeSelected before
        // applySort, then the list reloads from the top.
        viewModel.brandsResult.observe(this, EventObserver {
            it?.let {
                viewModel.sortTypeSelected.value = viewModel.sortType.value
                viewModel.applySort()
                reloadCars()
            }
        })

        // The value emitted here is treated as a car id and matched against stockState in
        // updateFavourite.
        viewModel.getResultCountLive().observe(this) {
            it?.let { updateFavourite(it) }
        }
    }

    private fun setupListeners() {
        binding.sortTV.setDebouncedClickListener {
            showSortDialog()
        }
        binding.filterIV.setDebouncedClickListener {
            onFilterClicked()
        }
        binding.searchBoxLL.setDebouncedClickListener {
            launchBrandModelSearch()
        }
        binding.clearFiltersTV.setDebouncedClickListener {
            // Order matters: the list is emptied, then filters are reset, then the load uses the
            // reset filters.
            clearCarsList()
            viewModel.resetFilters()
            loadStockCars()
        }
    }

    // Opened from the filters screen: hand the current filters back instead of opening it again
    private fun onFilterClicked() {
        if (!isFromFiltersScreen) {
            openBuyOnlineFilters()
        } else {
            val intent = Intent()
            // Returned under the same key that restartWithFilterArgs reads, so the calling filters
            // screen receives the current state.
            intent.putExtra("EXTRA_FILTER_ARGS", viewModel.buildStateSnapshot())
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun openBuyOnlineFilters() {
        // A null max price is sent as Int.MAX_VALUE converted to Double.
        BuyOnlineFiltersActivity.createIntent(
            this,
            viewModel.getSelectedBrands(),
            viewModel.getFilterOptions(),
            (viewModel.getMaxPrice() ?: Int.MAX_VALUE).toDouble(),
            viewModel.getCountLive().value,
            viewModel.getCondition(),
            viewModel.getMinYear(),
            true,
            viewModel.getMinPrice()?.toDouble(),
            viewModel.getSelectedModels(),
            viewModel.getMaxYear(),
            viewModel.getDefaultYear()
        )
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .also {
                // The result comes back through buyOnlineFiltersLauncher to restartWithFilterArgs.
                buyOnlineFiltersLauncher.launch(it)
            }
    }

    private fun openBrandModelSearch() {
        BrandModelSearchActivity.newIntent(this).also {
            brandModelSearchLauncher.launch(it)
        }
    }

    private fun restartWithFilterArgs(data: Bundle) {
        // The activity finishes before the new one is started; if no FilterArgs came back, it just
        // closes without a replacement.
        val filterArgs = data.getParcelable<FilterArgs>("EXTRA_FILTER_ARGS")
        finish()
        filterArgs?.let {
            startActivity(createIntent(this, it))
        }
    }

    private fun showSortDialog() {
        BrandsSortBottomSheet().show(
            supportFragmentManager,
            BrandsSortBottomSheet::class.java.name
        )
    }

    private fun launchBrandModelSearch() {
        openBrandModelSearch()
    }

    private fun restartWithBrandModel(data: Bundle) {
        // Bundle.getInt returns 0 for a missing key, so absent ids reach buildFilterBundle as 0.
        val brandId = data.getInt("EXTRA_BRAND_ID")
        val modelId = data.getInt("EXTRA_MODEL_ID")
        val isBrand = data.getBoolean("EXTRA_IS_BRAND")
        val bundle = viewModel.buildFilterBundle(brandId, modelId, isBrand)
        finish()
        startActivity(createIntent(this, bundle))
    }

    private fun reloadCars() {
        // Scrolls to the top, clears, then loads, so stale rows are not shown while the new stream
        // starts.
        binding.carsList.scrollToPosition(0)
        clearCarsList()
        loadStockCars()
    }

    private fun setupStockCarAdapter() {
        stockCarAdapter = ListingPagingAdapter(
            this, viewModel.isUserLoggedIn()
        )
        binding.carsList.adapter =
            stockCarAdapter.withLoadStateFooter(LoadStateFooterAdapter())
        stockCarAdapter.addOnPagesUpdatedListener {
            if (scrollToTopPending) {
                scrollToTopPending = false
                binding.carsList.scrollToPosition(0)
            }
            // After any pages update, the first-page loading flag is cleared.
            viewModel.isFirstPageLoading.postValue(false)
        }
        stockCarAdapter.addLoadStateListener {
            // Only a refresh from the source raises the scroll flag; appending further pages
            // leaves the scroll position alone.
            if (it.source.refresh is LoadState.Loading) {
                scrollToTopPending = true
                viewModel.isLoadingFlag.postValue(true)
                viewModel.isFirstPageLoading.postValue(false)
            }
        }
    }

    private fun setupFilterAdapter() {
        binding.filtersList.adapter = ListingFilterAdapter(this)
    }

    /**
     * Only acts when the id matches the car stored by onStockCarClick. It flips that car's flag
     * and rebinds the row at the position stored in getPageCountLive(), with the car as payload.
     */
    private fun updateFavourite(stockCarId: Int) {
        // stockState is posted by onFavouriteChanged, so only the car whose favourite was last
        // toggled can match.
        viewModel.stockState.value?.let {
            if (it.id == stockCarId) {
                // The flag is flipped from stockState: true becomes false, and false or null
                // becomes true.
                it.isFavourite = viewModel.stockState.value?.isFavourite != true
                viewModel.getPageCountLive().value?.let { pos ->
                    binding.carsList.adapter?.notifyItemChanged(pos, it)
                }
            }
        }
    }

    private fun clearCarsList() {
        lifecycleScope.launch {
            // submitData suspends, so it runs in lifecycleScope and is cancelled when the activity
            // is destroyed.
            stockCarAdapter.submitData(PagingData.empty())
        }
    }

    private fun loadStockCars() {
        // Each callback launches its own coroutine; submitting a new PagingData makes the adapter
        // switch to that generation.
        viewModel.getModelStockCars { pagingData ->
            lifecycleScope.launch {
                stockCarAdapter.submitData(pagingData)
            }
        }
    }

    override fun onListingFilterClick(listingFilterModel: BrandOrModel, view: View) {
        // The removed filter's chip goes away in the view model, then the list is rebuilt; the
        // refresh-loading listener handles the scroll to top.
        viewModel.removeFilterModel(listingFilterModel)
        clearCarsList()
        loadStockCars()
    }

    override fun onFavouriteChanged(stockCar: StockCar, view: View, position: Int) {
        // The toggle request is sent first; the car and its position are posted asynchronously for
        // updateFavourite and isFavouriteLocked to read later.
        viewModel.favouriteToggle(stockCar.id)
        viewModel.stockState.postValue(stockCar)
        viewModel.getPageCountLive().postValue(position)
    }

    override fun onItemClick(stockCar: StockCar, view: View, position: Int) {
        pendingListPosition = position
        pendingStockCar = stockCar
        // Request code 9393 links this launch to the check in onActivityResult.
        StockCarDetailsActivity.newCarIntent(this, stockCar)
            .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .also { startActivityForResult(it, 9393) }
    }

    /**
     * Locks only the car whose toggle is in progress, so other rows stay clickable.
     */
    override fun isFavouriteLocked(stockCar: StockCar): Boolean =
        viewModel.getIsFavouriteProcessingLive().value == true && stockCar.id == viewModel.stockState.value?.id

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 9393) {
            pendingStockCar?.apply {
                // Same flip rule as updateFavourite: null or false becomes true.
                // pendingListPosition stays -1 if no item was clicked first.
                isFavourite = isFavourite != true
            }
            binding.carsList.adapter?.notifyItemChanged(pendingListPosition, pendingStockCar)
        }
    }
}
