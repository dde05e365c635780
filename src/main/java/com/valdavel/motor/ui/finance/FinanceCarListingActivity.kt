/*
 * Shows a paged list of stock cars similar to a finance request that arrives as JSON, and lets the
 * user open a car or toggle its favourite. onCreate logs a tracking event built from the intent
 * extras, binds the layout to the view model, and decodes the request into financeDetailsData. It
 * then wires the adapter listeners and loads the cars. The view model hands paging data back
 * through a callback, and the activity submits it to the adapter. Page updates and refresh errors
 * drive the empty view, while favourite flags are flipped locally on the shown car and its row is
 * redrawn with that car as the payload.
 */
package com.valdavel.motor.ui.finance

import ae.branorio.common_ui.adapters.ListingPagingAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.viewholders.FavouriteViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.FinanceSimilarCarsRequest
import app.model.StockCar
import app.model.Marker
import app.finance.type.FinanceTrackingEvent
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.FinanceBinding
import com.valdavel.motor.ui.stockcar.StockCarDetailsActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class FinanceCarListingActivity : BaseActivity(), BackButtonListener, FavouriteViewHolder.FavouriteDelegate {

    /**
     * Assigned in setupStockCarList, which onCreate calls before loadStockCars, because the load
     * callback submits data to this adapter.
     */
    private lateinit var stockCarAdapter: PagingDataAdapter<Marker, RecyclerView.ViewHolder>

    /**
     * Set together with selectedPosition on each item click so onActivityResult can flip that car
     * and redraw its row.
     */
    private var selectedStockCar: StockCar? = null

    private val utilsManager: AnalyticsTracker by inject()

    private val viewModel: FinanceCarListingViewModel by viewModel()

    /**
     * The first access calls setContentView, so the with(binding) block in onCreate is what
     * inflates the screen.
     */
    private val binding: FinanceBinding by lazy {
        DataBindingUtil.setContentView(
            this,
            R.layout.activity_finance_car_listing
        )
    }

    private val financeDetailsExtra by lazy {
        intent?.getStringExtra(EXTRA_FINANCE_DETAILS)
    }

    /**
     * Default name, replaced in onCreate by the tracking-name extra when one is present, before
     * the event is logged.
     */
    private var trackingEventName: String = FinanceTrackingEvent.FINANCE_CALCULATOR.getFinanceSimilarCarsTrackingName(false)

    private val trackingEventNameExtra by lazy {
        intent?.getStringExtra(EXTRA_TRACKING_EVENT_NAME)
    }

    private val dynamicLinkExtra by lazy {
        intent?.getStringExtra(EXTRA_DYNAMIC_LINK)
    }

    private val campaignEventNameExtra by lazy {
        intent?.getStringExtra(EXTRA_CAMPAIGN_EVENT_NAME)
    }

    private val pnCategoryExtra by lazy {
        intent?.getStringExtra(EXTRA_PN_CATEGORY)
    }

    /**
     * Stays -1 until a car has been opened from the list.
     */
    private var selectedPosition: Int = -1

    /**
     * Set to true just before each submitData, so only the next pages-updated callback scrolls to
     * the top, and then it is cleared.
     */
    private var scrollToTopOnPagesUpdated = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The override must happen before trackCustomEventWithLinkAndCategory, which logs
        // whichever name is current.
        trackingEventNameExtra?.let { trackingEventName = it }
        utilsManager.trackCustomEventWithLinkAndCategory(
            trackingEventName,
            dynamicLinkExtra,
            campaignEventNameExtra,
            pnCategoryExtra
        )
        with(binding) {
            root.setBackgroundColor(Color.WHITE)
            this@FinanceCarListingActivity.setTransparentStatusBar()
            financeViewModel = this@FinanceCarListingActivity.viewModel
            lifecycleOwner = this@FinanceCarListingActivity
            toolbarCallback = this@FinanceCarListingActivity
            // Tapping the empty view, including its connection-error form, reruns the whole load.
            emptyView.setOnTapListener { loadStockCars() }
        }

        // The extra holds JSON written by createIntent. When details was null it is written as
        // JSON null, decodes to null here, and leaves financeDetailsData unset.
        financeDetailsExtra?.let {
            val type = object : TypeToken<FinanceSimilarCarsRequest?>() {}.type
            Gson().fromJson<FinanceSimilarCarsRequest?>(it, type)?.let { details ->
                viewModel.financeDetailsData.value = details
            }
        }

        // The adapter and its listeners must exist before loadStockCars submits data to it.
        setupStockCarList()
        loadStockCars()

        // Emissions are passed through onFavouriteIdChanged, which ignores null and treats the
        // value as a car id.
        viewModel.failedFavouriteIndex.observe(this) { onFavouriteIdChanged(it) }
    }

    override fun onEndIconClicked() {
        finish()
    }

    override fun onBackClicked() {}

    override fun onItemClick(stockCar: StockCar, view: View, position: Int) {
        selectedPosition = position
        selectedStockCar = stockCar
        startActivityForResult(
            StockCarDetailsActivity.newCarIntent(this, stockCar)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
            REQUEST_CODE_OPEN_CAR_DETAILS
        )
    }

    /**
     * Records the toggled car and its list position in the view model, so isFavouriteLocked and
     * updateFavouriteState can match it later.
     */
    override fun onFavouriteChanged(stockCar: StockCar, view: View, position: Int) {
        with(viewModel) {
            favouriteToggle(stockCar.id)
            similarCars.value = stockCar
            selectedCarIndex.value = position
        }
    }

    override fun isFavouriteLocked(stockCar: StockCar): Boolean {
        // The lock applies only while similar cars are loading, and only to the car last toggled.
        // A null loading value counts as not loading.
        return viewModel.isLoadingSimilarCars.value == true && stockCar.id == viewModel.similarCars.value?.id
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK from the details screen inverts the stored car's favourite flag; a null
        // flag becomes true. The row is then redrawn with the car as the payload.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_OPEN_CAR_DETAILS) {
                selectedStockCar?.run {
                    isFavourite = !(isFavourite == true)
                }
                binding.list.adapter?.notifyItemChanged(selectedPosition, selectedStockCar)
            }
        }
    }

    private fun setupStockCarList() {
        stockCarAdapter = ListingPagingAdapter(
            this,
            viewModel.isUserLoggedIn()
        )
        binding.list.adapter = stockCarAdapter

        // The first update after each load scrolls to the top; every update ends first-page loading.
        // With zero items it shows the no-cars empty view without an action button.
        stockCarAdapter.addOnPagesUpdatedListener {
            if (scrollToTopOnPagesUpdated) {
                scrollToTopOnPagesUpdated = false
                binding.list.scrollToPosition(0)
            }
            viewModel.isLoadingFirstPage.value = false
            if (stockCarAdapter.itemCount == 0) {
                viewModel.empty.value = true
                binding.emptyView.setTitle(
                    getString(R.string.no_data_no_cars_in_model_title))
                binding.emptyView.setDetails(
                    resources.getString(R.string.no_data_no_cars_in_model_msg))
                binding.emptyView.setActionButton(null)
                ContextCompat.getDrawable(
                    this@FinanceCarListingActivity,
                    R.drawable.ic_empty_car
                )?.let { binding.emptyView.setIcon(it) }
            }
        }

        // Only a refresh error from the paging source switches to the connection empty view. Its
        // action button label pairs with the retry tap set in onCreate.
        stockCarAdapter.addLoadStateListener { loadState ->
            if (loadState.source.refresh is LoadState.Error) {
                viewModel.empty.value = true
                with(binding) {
                    emptyView.setTitle(
                        getString(R.string.no_data_connection_title))
                    emptyView.setDetails(
                        resources.getString(R.string.no_data_connection_message))
                    emptyView.setActionButton(
                        getString(R.string.no_data_connection_action))
                    ContextCompat.getDrawable(
                        this@FinanceCarListingActivity,
                        R.drawable.ic_no_internet_connection
                    )?.let { emptyView.setIcon(it) }
                }
                // This clears the first-page loading flag on a failed refresh, alongside the
                // pages-updated listener that clears it on success.
                viewModel.isLoadingFirstPage.value = false
            }
        }
    }

    private fun onFavouriteIdChanged(integer: Int?) {
        integer?.let {
            updateFavouriteState(it)
        }
    }

    /**
     * The car is flipped only if it is still the one held in similarCars. For example, if
     * similarCars has id 42 and 42 is observed, its flag inverts and the row at selectedCarIndex
     * is redrawn; an id of 7 is ignored.
     */
    private fun updateFavouriteState(carId: Int) {
        val car = viewModel.similarCars.value
        if (car != null && car.id == carId) {
            car.isFavourite = !(viewModel.similarCars.value?.isFavourite == true)
            viewModel.selectedCarIndex.value?.let {
                binding.list.adapter?.notifyItemChanged(
                    it,
                    car
                )
            }
        }
    }

    private fun loadStockCars() {
        // Hides any previous empty view before the new request starts.
        viewModel.empty.value = false
        viewModel.getSimilarStockCars {
            // submitData suspends, so the callback launches it in lifecycleScope. The scroll flag
            // is raised first, so the pages update that follows jumps to the top.
            lifecycleScope.launch {
                scrollToTopOnPagesUpdated = true
                stockCarAdapter.submitData(it)
            }
        }
    }

    companion object {
        private const val EXTRA_FINANCE_DETAILS = "EXTRA_FINANCE_DETAILS"
        private const val EXTRA_TRACKING_EVENT_NAME = "trackingEventName"
        private const val EXTRA_DYNAMIC_LINK = "dynamicLink"
        private const val EXTRA_CAMPAIGN_EVENT_NAME = "campaignEventName"
        private const val EXTRA_PN_CATEGORY = "pnCategory"
        private const val REQUEST_CODE_OPEN_CAR_DETAILS = 9393

        /**
         * Builds the launch intent. The tracking name and the details JSON are always written. The
         * campaign name and category extras are added only when non-null.
         */
        fun createIntent(
            context: Context,
            trackingEventName: String,
            details: FinanceSimilarCarsRequest?,
            dynamicLink: String? = null,
            campaignEventName: String? = null,
            pnCategory: String? = null
        ): Intent {
            return Intent(context, FinanceCarListingActivity::class.java).apply {
                putExtra(EXTRA_TRACKING_EVENT_NAME, trackingEventName)
                putExtra(EXTRA_DYNAMIC_LINK, dynamicLink)
                dynamicLink?.let {
                    putExtra(
                        EXTRA_DYNAMIC_LINK,
                        dynamicLink
                    )
                }
                campaignEventName?.let {
                    putExtra(
                        EXTRA_CAMPAIGN_EVENT_NAME,
                        it
                    )
                }
                pnCategory?.let {
                    putExtra(
                        EXTRA_PN_CATEGORY,
                        it
                    )
                }
                putExtra(EXTRA_FINANCE_DETAILS, Gson().toJson(details))
            }
        }
    }
}
