/*
 * Collects buy-online filter choices in the view model. The intent's JSON lists and numbers seed
 * it, the text fields and list taps change it, and apply builds a FilterArgs from its state. The
 * year bound never passes through the view model: apply copies it straight from the intent. When
 * the listing screen this activity opened returns, its brands and body types are pushed back in,
 * so this screen reflects changes made there.
 */
package com.valdavel.motor.ui.buyonlinefilter

import ae.branorio.common_ui.adapters.BodyTypeAdapter
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.HomeSectionType
import ae.branorio.common_ui.viewholders.BodyTypeViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.finance.type.FilterArgs
import app.finance.type.ListingCondition
import app.model.Brand
import app.model.CarModel
import app.model.NamedImageItem
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.BuyOnlineFilterBinding
import com.valdavel.motor.ui.carslisting.CarsListingActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Filters for the buy-online stock: brands and models, condition, price range and body types.
 * The count of matching cars is shown on the apply button. Opened from the listing
 * (carsFilterState true) it hands the filters back; otherwise it opens the listing with them.
 * The tab's price limit (carsPriceLimit) is not needed here: maxPrice bounds the range.
 */
class BuyOnlineFiltersActivity : BaseActivity(), BrandsAdapter.ItemClickListener,
    BodyTypeViewHolder.BodyTypeClickListener {

    companion object {
        /**
         * Lists travel as Gson JSON, and a null list becomes the text null, which reads back as
         * null in onCreate; body types are then left alone, while onPreselectedModelsChanged and
         * onSelectedBrandsChanged still receive null. The year bound is maxYear, else defaultYear,
         * else null.
         */
        fun createIntent(
            context: Context,
            selectedBrands: List<Brand>?,
            bodyTypes: List<NamedImageItem>?,
            maxPrice: Double,
            carsCount: Int?,
            carsFilterType: ListingCondition?,
            carsPriceLimit: Int?,
            carsFilterState: Boolean? = null,
            minPrice: Double? = null,
            selectedModels: List<CarModel>? = null,
            maxYear: Int? = null,
            defaultYear: Int? = null,
            searchKeyword: String? = null
        ): Intent = Intent(context, BuyOnlineFiltersActivity::class.java)
            .putExtra("EXTRA_BRANDS_LIST", Gson().toJson(selectedBrands))
            .putExtra("EXTRA_BODY_TYPES", Gson().toJson(bodyTypes))
            .putExtra("EXTRA_MODELS_LIST", Gson().toJson(selectedModels))
            .putExtra("EXTRA_MAX_PRICE", maxPrice)
            .putExtra("EXTRA_MIN_PRICE", minPrice)
            .putExtra("EXTRA_CARS_COUNT", carsCount)
            .putExtra("EXTRA_CAR_FILTER_TYPE", carsFilterType)
            .putExtra("EXTRA_TO_YEAR", maxYear ?: defaultYear)
            .putExtra("EXTRA_IS_FROM_LISTING", carsFilterState == true)
            .putExtra("EXTRA_SEARCH_KEYWORD", searchKeyword)
    }

    private val viewModel: BuyOnlineFilterViewModel by viewModel()
    private lateinit var binding: BuyOnlineFilterBinding
    /**
     * Read lazily on the first apply; any carsFilterState other than true, null included, counts
     * as not opened from the listing.
     */
    private val isFromListing by lazy { intent.getBooleanExtra("EXTRA_IS_FROM_LISTING", false) }

    /**
     * Registered while the activity is constructed, as the Activity Result API requires before the
     * activity starts. Only brands and body types are copied back, so prices and models keep the
     * values set here.
     */
    private val listingLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        result.data?.getParcelableExtra<FilterArgs>("EXTRA_FILTER_ARGS")?.let { args ->
            args.selectedBrands?.let { viewModel.onSelectedBrandsChanged(it) }
            args.bodyTypes?.let { viewModel.onBodyTypesChanged(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_buy_online_filters)
        binding.lifecycleOwner = this
        binding.setFilterViewModel(viewModel)
        binding.brandsList.adapter = BrandsAdapter(HomeSectionType.BUY_CAR_BOTTOM_VIEW, this)
        binding.carsList.adapter = BodyTypeAdapter(this, true)
        viewModel.initModelSelection(getString(R.string.filters_screen_all_models))

        val gson = Gson()
        viewModel.onPreselectedModelsChanged(intent.getStringExtra("EXTRA_MODELS_LIST")
            ?.let { gson.fromJson<List<CarModel>>(it, object : TypeToken<List<CarModel>>() {}.type) })
        intent.getStringExtra("EXTRA_BODY_TYPES")
            ?.let { gson.fromJson<List<NamedImageItem>>(it, object : TypeToken<List<NamedImageItem>>() {}.type) }
            ?.let { viewModel.onBodyTypesChanged(it) }
        (intent.getSerializableExtra("EXTRA_CAR_FILTER_TYPE") as? ListingCondition)?.let { viewModel.carsFilterType.value = it }
        // A missing max price defaults to Int.MAX_VALUE, and toInt drops the fraction, so 149999.9
        // becomes 149999.
        viewModel.onDefaultMaxPriceChanged(intent.getDoubleExtra("EXTRA_MAX_PRICE", Int.MAX_VALUE.toDouble()).toInt())
        if (intent.hasExtra("EXTRA_MIN_PRICE")) viewModel.onMinPriceChanged(intent.getDoubleExtra("EXTRA_MIN_PRICE", 0.0).toInt())
        // A missing or null count reads as 0.
        viewModel.onCarCountChanged(intent.getIntExtra("EXTRA_CARS_COUNT", 0))
        viewModel.onSelectedBrandsChanged(intent.getStringExtra("EXTRA_BRANDS_LIST")
            ?.let { gson.fromJson<List<Brand>>(it, object : TypeToken<List<Brand>>() {}.type) })

        // toIntOrNull turns an empty field, a decimal such as 12.5, or a number beyond Int range
        // into null.
        binding.minInput.doAfterTextChanged { viewModel.onSelectedMinPriceChanged(it.toString().toIntOrNull()) }
        // searchInput feeds the upper price bound.
        binding.searchInput.doAfterTextChanged { viewModel.onSelectedMaxPriceChanged(it.toString().toIntOrNull()) }
        binding.closeIcon.setOnClickListener { finish() }
        binding.applyButton.setOnClickListener { apply() }
    }

    private fun apply() {
        // extras.get as? Int gives null when the year extra is absent or null, so toYear is then
        // null.
        val args = viewModel.buildFilterArgs().copy(toYear = intent.extras?.get("EXTRA_TO_YEAR") as? Int)
        // When opened from the listing, the args go back as the result. Otherwise the listing is
        // launched, and this screen stays below it to take its result through listingLauncher.
        if (isFromListing) {
            setResult(Activity.RESULT_OK, Intent().putExtra("EXTRA_FILTER_ARGS", args))
            finish()
        } else {
            listingLauncher.launch(CarsListingActivity.createIntent(this, args, isFromFiltersScreen = true))
        }
    }

    /**
     * Taps on anything but a Brand are ignored; the view model hands back the updated brand list,
     * which is redrawn only when it is non-null.
     */
    override fun onItemClick(item: Any, view: View) {
        (item as? Brand)?.let { brand ->
            viewModel.onBrandChanged(brand) { brands -> brands?.let { (binding.brandsList.adapter as? BrandsAdapter)?.setBrands(it) } }
        }
    }

    override fun onBodyTypeClick(bodyType: NamedImageItem, root: View) {
        // Same pattern for body types: the callback's list replaces the adapter's, and a null list
        // leaves it unchanged.
        viewModel.onBodyTypeClicked(bodyType) { types -> types?.let { (binding.carsList.adapter as? BodyTypeAdapter)?.setBodyTypes(it) } }
    }
}
