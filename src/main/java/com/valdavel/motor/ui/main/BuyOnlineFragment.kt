/*
 * Builds a buy-online screen from a data-bound layout with a tab carousel, brand and body-type
 * lists, a price seek bar, a stock car list and a result-count label. onViewCreated binds the
 * activity-shared MainActivityViewModel and calls each setup method, whose observers push LiveData
 * values into the views while clicks and seek bar moves call back into the view model. The
 * fragment is the listener for its adapters, so brand, body-type, car and favourite clicks return
 * here. Screens opened for a result use request codes 9393, 9972 and 93939, which onActivityResult
 * matches; selectedStockCar and selectedPosition carry the clicked car across that round trip.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.adapters.BodyTypeAdapter
import ae.branorio.common_ui.adapters.BuyOnlineStockCarAdapter
import ae.branorio.common_ui.adapters.BuyOnlineTabCarouselAdapter
import ae.branorio.common_ui.adapters.FilterBrandAdapter
import ae.branorio.common_ui.customs.ExecutableCallback
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.extensions.fadeIn
import ae.branorio.common_ui.extensions.fadeOutAndHide
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.viewholders.BodyTypeViewHolder.BodyTypeClickListener
import ae.branorio.common_ui.viewholders.BrandViewHolder3.BrandClickListener
import ae.branorio.common_ui.viewholders.StockCarViewHolder.Delegate
import ae.branorio.common_ui.viewholders.StringViewHolder2.Listener
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import app.model.Brand
import app.model.NamedImageItem
import app.model.StockCar
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.HomeFragmentBinding
import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchActivity
import com.valdavel.motor.ui.buyonlinefavourite.BuyOnlineFavouriteListingActivity
import com.valdavel.motor.ui.buyonlinefilter.BuyOnlineFiltersActivity
import com.valdavel.motor.ui.carslisting.CarsListingActivity
import com.valdavel.motor.ui.stockcar.StockCarDetailsActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.gson.Gson
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Implements the view holder listener interfaces itself, so each adapter built with `this` reports
 * clicks straight to the methods under Delegates.
 */
class BuyOnlineFragment :
    LabelPopupFragment(),
    Listener,
    BrandClickListener,
    BodyTypeClickListener,
    Delegate {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: HomeFragmentBinding

    /**
     * Koin's sharedViewModel scopes the instance to the host activity, so the activity and its
     * other fragments see the same LiveData state.
     */
    val viewModel by sharedViewModel<MainActivityViewModel>()
    private val dataService: Gson by inject()
    val analytics: AnalyticsTracker by inject()

    private var isFirstLoad = true
    /**
     * Step size of the price seek bar and also its lowest allowed progress.
     */
    val carsPerStep = 1000
    /**
     * Set in onCarClick so the 9393 result can flip this car's favourite flag and refresh its row.
     */
    private var selectedStockCar: StockCar? = null

    // Click Functions

    /**
     * Opens the brand model search.
     */
    private fun openBrandModelSearch(keyword: String? = null) {
        // With no attached activity nothing is started.
        activity?.let {
            val intent = BrandModelSearchActivity.newIntent(it, keyword)
                .apply {
                    // SINGLE_TOP reuses the search activity if it is already on top instead of
                    // stacking a second copy.
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            // Request code 9972 is matched in onActivityResult, which turns the returned extras
            // into a cars listing.
            startActivityForResult(intent, 9972)
        }
    }

    /**
     * Opens the favourites.
     */
    private fun openFavourites() {
        val intent = activity?.let {
            BuyOnlineFavouriteListingActivity.createIntent(it)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
        }
        // Request code 93939 makes onActivityResult clear the favourite flag of every car id
        // returned by the favourites screen.
        startActivityForResult(intent, 93939)
    }

    private fun setupBodyTypes() {
        this.binding.bodyTypesRV.adapter = BodyTypeAdapter(this, false)
        // The snap helper settles the list on one item at a time after a fling.
        PagerSnapHelper().attachToRecyclerView(this.binding.bodyTypesRV)
    }

    private fun setupBrands() {
        this.binding.brandsRV.adapter = FilterBrandAdapter(this, false)
    }

    private fun setupTabCarousel() {
        this.binding.tabCarouselRV.adapter = BuyOnlineTabCarouselAdapter()
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(this.binding.tabCarouselRV)
        // The indicator gets the same snap helper as the list, so the highlighted dot follows the
        // snapped page.
        this.binding.tabCarouselIndicator.attachToRecyclerView(this.binding.tabCarouselRV, snapHelper)

        // update position indicators = number of car options
        this.viewModel.filterCarOptionsLive.observe(viewLifecycleOwner) {
            // Indicators are rebuilt only for two or more options; with zero or one the previous
            // dots stay. removeAllViews comes first so repeated emissions don't add dots on top of
            // old ones.
            if (it.size > 1) {
                this.binding.tabCarouselIndicator.removeAllViews()
                this.binding.tabCarouselIndicator.createIndicators(it.size, 0)
            }
        }
    }

    private fun setupPriceSeekBar() {
        this.binding.priceSeekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Progress set from code, including the assignments below and in the
                    // priceLiveData observer, arrives with fromUser false and returns here, so
                    // those assignments don't re-enter this logic.
                    if (!fromUser) return

                    var priceValue = carsPerStep
                    // Drags below one step are clamped: progress 400 puts the bar back at 1000 and
                    // priceValue stays 1000.
                    if (progress < carsPerStep) {
                        seekBar.progress = carsPerStep
                    } else {
                        priceValue = progress
                    }

                    // snap the progress down to a whole step
                    val low = (seekBar.progress / carsPerStep).toDouble().roundToInt() * carsPerStep
                    // Snapping is skipped when the thumb sits exactly on the max price, so a max
                    // of 45300 can be picked as 45300; any other value, such as 45299, drops to
                    // 45000.
                    if (progress != 0 && progress != this@BuyOnlineFragment.viewModel.priceLiveData.value?.toInt()) {
                        seekBar.progress = low
                        priceValue = low
                    }

                    // The limit is updated on every drag change, but applyPriceFilter runs only in
                    // onStopTrackingTouch, once per gesture.
                    this@BuyOnlineFragment.viewModel.setResultLimit(priceValue.toDouble())
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    this@BuyOnlineFragment.viewModel.applyPriceFilter()
                }
            }
        )

        // Each new max price resets the bar to its full range with the thumb at the top and sets
        // the result limit to that max. The progress assignment comes from code, so the listener
        // above returns early.
        this.viewModel.priceLiveData.observe(viewLifecycleOwner) { maxPrice ->
            this.binding.priceSeekBar.run {
                max = maxPrice.toInt()
                progress = maxPrice.toInt()
                isEnabled = true
            }
            this.viewModel.setResultLimit(maxPrice)
        }
    }

    private fun setupStockCars() {
        this.binding.stockCarsRV.adapter = BuyOnlineStockCarAdapter(this)
    }

    private fun setupListeners() {
        this.viewModel.carDetailsLive.observe(viewLifecycleOwner) {
            // The loading flag is set from isUserGuest on every car-details emission, before the
            // first-load check.
            this.binding.setIsLoading(this.viewModel.isUserGuest)

            // isFirstLoad lives on the fragment rather than the view, so loadCars runs once per
            // fragment instance: for a guest at once, for a user once the profile arrives.
            if ((it != null || this.viewModel.isUserGuest) && this.isFirstLoad) {
                this.isFirstLoad = false
                this.viewModel.loadCars()
            }
        }

        // Each value is handed to updateFavouriteState as the coupon id to match.
        this.viewModel.loadingFlagLive.observe(viewLifecycleOwner) {
            it?.let(::updateFavouriteState)
        }

        // When coupons arrive, a pending place name is applied once and cleared, so later
        // emissions don't reapply it.
        this.viewModel.couponsLive.observe(viewLifecycleOwner) {
            it?.let {
                this.viewModel.selectedPlaceName?.let { placeName ->
                    with(this.viewModel) {
                        applyBrandIds(placeName)
                        selectedPlaceName = null
                    }
                }

                // A pending brand index scrolls the brand list to that index plus two and is then
                // cleared, so the scroll happens once.
                this.viewModel.selectedBrandIndex?.let { selectedBrandIndex ->
                    this.binding.brandsRV.smoothScrollToPosition(selectedBrandIndex + 2)
                    this.viewModel.selectedBrandIndex = null
                }
            }
        }

        this.binding.ivBrandsLeftScroll.setOnClickListener { this.binding.brandsRV.smoothScrollToPosition(0) }
        // Scrolls toward position itemCount, the end of the list; nothing happens while no adapter
        // is set.
        this.binding.ivBrandsRightScroll.setOnClickListener {
            this.binding.brandsRV.adapter?.let { adapter ->
                this.binding.brandsRV.smoothScrollToPosition(adapter.itemCount)
            }
        }

        this.binding.brandsRV.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The cast assumes brandsRV uses a LinearLayoutManager; any other manager
                    // throws here on the first scroll.
                    val layoutManager = this@BuyOnlineFragment.binding.brandsRV.layoutManager as LinearLayoutManager

                    with(this@BuyOnlineFragment.binding.ivBrandsLeftScroll) {
                        // The left arrow hides only while the item at adapter position 0 is
                        // visible.
                        when (layoutManager.findFirstVisibleItemPosition()) {
                            0 -> this.fadeOutAndHide()
                            else -> this.fadeIn()
                        }
                    }

                    with(this@BuyOnlineFragment.binding.ivBrandsRightScroll) {
                        // The right arrow hides once the last visible adapter position reaches the
                        // attached child count plus one. For example, with 6 children on screen it
                        // hides at position 7 or beyond.
                        if (layoutManager.findLastVisibleItemPosition() >= this@BuyOnlineFragment.binding.brandsRV.childCount + 1) {
                            this.fadeOutAndHide()
                        } else {
                            this.fadeIn()
                        }
                    }
                }
            }
        )
    }

    /**
     * Acts only when couponDetailsLive holds the coupon with this id. Its isFavourite is inverted,
     * with null counting as false and so becoming true. The row is then refreshed with the coupon
     * as payload at the position stored in resultLimitLiveData, which onFavouriteToggled fills
     * with the adapter position.
     */
    private fun updateFavouriteState(currentCouponId: Int) {
        this.viewModel.couponDetailsLive.value?.takeIf {
            it.id == currentCouponId
        }
            ?.let { coupon ->
                coupon.isFavourite = !(this.viewModel.couponDetailsLive.value?.isFavourite == true)
                this.viewModel.resultLimitLiveData.value?.let {
                    this.binding.stockCarsRV.adapter?.notifyItemChanged(
                        it,
                        coupon
                    )
                }
            }
    }

    private fun openCarsListingFromSearch(data: Bundle) {
        // Bundle.getInt returns 0 and getBoolean returns false for missing keys, so a partial
        // result still yields ids to build a filter from.
        val brandId = data.getInt("EXTRA_BRAND_ID")
        val modelId = data.getInt("EXTRA_MODEL_ID")
        val isBrand = data.getBoolean("EXTRA_IS_BRAND")
        val keyword = data.getString("EXTRA_SEARCH_KEYWORD")

        val filter = this.viewModel.buildCarsFilterForSearch(brandId, modelId, isBrand)
        // When buildCarsFilterForSearch returns null, no listing is opened.
        filter?.let { state ->
            startActivity(CarsListingActivity.createIntent(requireContext(), state))
        }
    }

    /**
     * For a positive count the label shows that count and the button is enabled; for zero it shows
     * "0" and the button is disabled. A null count disables the button and leaves the label text
     * as it was.
     */
    private fun observeResultCount() {
        this.viewModel.resultCountLive.observe(viewLifecycleOwner) { resultCount ->
            resultCount?.let {
                if (it > 0) {
                    this.binding.exploreStockLabelTV.text = getString(R.string.search_results, "${it}")
                    this.binding.showStockCLB.showEnabledState()
                } else {
                    this.binding.exploreStockLabelTV.text = getString(R.string.search_results, "0")
                    this.binding.showStockCLB.showDisabledState()
                }

                val spannableString = SpannableString(this.binding.exploreStockLabelTV.text)
                val format = "("
                // The span starts one character before "(" and ends just after ")". With "(" at
                // index 10 and ")" at 13, it covers indexes 9 to 13. A missing "(" gives -2, and
                // "(" at index 0 gives -1, so both fail the check below and nothing is coloured.
                val startCarCount = this.binding.exploreStockLabelTV.text.indexOf(format) - 1
                val endCarCount = this.binding.exploreStockLabelTV.text.indexOf(")") + 1

                if (startCarCount > -1 && endCarCount > -1 && startCarCount < endCarCount) {
                    val color = ForegroundColorSpan(
                        this.binding.exploreStockLabelTV.context.getColor(
                            R.color.lightBlackAlpha66
                        )
                    )
                    spannableString.setSpan(
                        color,
                        startCarCount,
                        endCarCount,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                this.binding.exploreStockLabelTV.run {
                    text = spannableString
                }
            } ?: this.binding.showStockCLB.showDisabledState()
        }
    }

    /**
     * Only brands with isSelected set are copied into a new ArrayList. A null result limit is sent
     * as 0.0, and the screen is started without waiting for a result.
     */
    private fun openFiltersScreen() {
        activity?.let {
            val intent = BuyOnlineFiltersActivity.createIntent(
                it,
                this.viewModel.selectedBrandsLive.value?.filterTo(ArrayList()) { brand ->
                    brand.isSelected
                },
                this.viewModel.bodyTypesLive.value,
                (this.viewModel.resultLimitLive.value ?: 0).toDouble(),
                this.viewModel.resultCountLive.value,
                this.viewModel.carsFilterTypeLive.value,
                this.viewModel.priceLiveData.value?.toInt(),
                carsFilterState = null,
                searchKeyword = null
            )
                .apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }

            startActivity(intent)
        }
    }

    // Delegates
    override fun onTextSelected(url: String) {
    }

    override fun onBrandClick(brand: Brand?, view: View?) {
        // A null brand is ignored.
        brand ?: return
        // The view model hands back the updated brand list for the adapter. If the adapter is not
        // a FilterBrandAdapter, the update is skipped.
        this.viewModel.selectBrandAndNotify(brand) { brands ->
            (this.binding.brandsRV.adapter as? FilterBrandAdapter)?.updateBrands(brands)
        }
    }

    override fun onBodyTypeClick(bodyType: NamedImageItem, view: View) {
        this.viewModel.toggleBodyType(bodyType) { bodyTypes ->
            (this.binding.bodyTypesRV.adapter as? BodyTypeAdapter)?.setBodyTypes(bodyTypes)
        }
    }

    /**
     * Stays -1 until the first car click.
     */
    private var selectedPosition: Int = -1 // pos of selected list item

    override fun onCarClick(stockCar: StockCar, view: View, position: Int) {
        this.selectedPosition = position
        this.selectedStockCar = stockCar
        val intent = activity?.let {
            StockCarDetailsActivity.newCarIntent(it, stockCar)
                .apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
        }
        // Request code 9393 makes onActivityResult flip the stored car's favourite flag and
        // refresh the row at selectedPosition.
        startActivityForResult(intent, 9393)
    }

    override fun isBlocked(stockCar: StockCar): Boolean {
        // Elvis binds tighter than &&, so a null emptyStateLive counts as false. The result is
        // true only when the empty state is set and this car's id matches the one in
        // couponDetailsLive.
        return this.viewModel.emptyStateLive.value ?: false &&
            stockCar.id == this.viewModel.couponDetailsLive.value?.id
    }

    override val isCompact: Boolean
        get() = viewModel.isUserGuest

    /**
     * Records the car and its adapter position after the view model toggles its favourite;
     * updateFavouriteState reads both once loadingFlagLive emits this car's id. LiveData.setValue
     * must run on the main thread.
     */
    override fun onFavouriteToggled(stockCar: StockCar, view: View, position: Int) {
        this.viewModel.toggleFavourite(stockCar.id)
        this.viewModel.couponDetailsLive.setValue(stockCar)
        this.viewModel.resultLimitLiveData.setValue(position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 9393) {
                this.selectedStockCar?.let {
                    // A null favourite flag counts as false, so it becomes true.
                    it.isFavourite = !(it.isFavourite ?: false)
                }
                this.binding.stockCarsRV.adapter?.notifyItemChanged(
                    selectedPosition,
                    selectedStockCar
                )
            } else if (requestCode == 9972 && data != null) {
                // Search results are used only when the returned intent carries extras.
                data.extras?.let { bundle ->
                    openCarsListingFromSearch(bundle)
                }
            } // Favourites
            else if (requestCode == 93939) {
                data?.extras?.getIntegerArrayList("BUY_ONLINE_UNFAVOURED_LIST_CAR_IDS")?.let { carIDs ->
                    val buyOnlineStockCars = this.viewModel.couponsLive.value
                    // For each returned id, only the first car with that id is cleared; ids not
                    // found in the current list are skipped.
                    for (carID in carIDs) {
                        buyOnlineStockCars
                            ?.firstOrNull { it.id == carID }
                            ?.also {
                                it.isFavourite = false
                            }
                    }
                    // The same list, now changed in place, is set again so observers of
                    // couponsLive run and redraw.
                    this.viewModel.couponsLive.setValue(buyOnlineStockCars)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        this.binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_buy_online,
            container,
            false
        )

        return this.binding.root
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, with the current isFilterExpanded value.
        this.analytics.trackBuyOnline(this.viewModel.isFilterExpanded)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        this.binding.mainViewModel = this.viewModel
        this.binding.lifecycleOwner = viewLifecycleOwner
        this.binding.setListener(this)
        activity?.let {
            // customViewModel is null when the activity does not implement ExecutableCallback.
            this.binding.customViewModel = it as? ExecutableCallback
        }

        with(this.binding.moreFiltersTV) {
            paint?.isUnderlineText = true
            this.setDebouncedClickListener {
                openFiltersScreen()
            }
        }

        // Each setup below registers its observers with viewLifecycleOwner, so they stop with the
        // view and are added again when the view is recreated.
        this.binding.setIsLoading(this.viewModel.isUserGuest)

        setupTabCarousel()
        setupBrands()
        setupPriceSeekBar()
        setupBodyTypes()
        setupStockCars()
        observeResultCount()
        setupListeners()

        this.binding.favoritesTV.setDebouncedClickListener {
            openFavourites()
        }

        this.binding.searchBoxLL.setDebouncedClickListener {
            openBrandModelSearch()
        }

        this.binding.filterLL.setDebouncedClickListener { openFiltersScreen() }

        this.binding.showStockCLB.setDebouncedClickListener {
            activity?.let {
                // The stock button builds its filter with buildCarsFilterFromState, while
                // showAllTV below uses buildCarsFilterState with true.
                startActivity(CarsListingActivity.createIntent(it, this.viewModel.buildCarsFilterFromState()))
            }
        }

        this.binding.showAllTV.setDebouncedClickListener {
            activity?.let {
                startActivity(CarsListingActivity.createIntent(it, this.viewModel.buildCarsFilterState(), true))
            }
        }

        this.binding.scrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->

                val yPositionOfFilter = this.binding.searchBoxLL.y
                val currentScroll = scrollY.toFloat()

                // The flag is true while the scroll offset is at or past the search box's y. That
                // y is measured within the box's parent.
                this.viewModel.loadingCarsLive.setValue(currentScroll >= yPositionOfFilter)
            }
        )
    }

    companion object {
        /**
         * Creates the fragment with no arguments, since everything it shows comes from the shared
         * view model.
         */
        fun create(): BuyOnlineFragment {
            return BuyOnlineFragment()
        }
    }
}
