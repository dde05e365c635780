/*
 * Shows the user's favourite stock cars, with one empty view that shows either a "no favourites"
 * message or a no-connection message. The view model's favouriteCars and errorState LiveData drive
 * the rendering. Each removal edits the current list in place and assigns it back to
 * favouriteCars, so the observer renders the list and the empty state again. Ids of unfavoured
 * cars build up in the view model and are sent back as the activity result when the end icon
 * closes the screen.
 */
package com.valdavel.motor.ui.buyonlinefavourite

import ae.branorio.common_ui.adapters.BuyOnlineStockCarAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.viewholders.StockCarViewHolder
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.model.StockCar
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.FavouriteListBinding
import com.valdavel.motor.ui.stockcar.StockCarDetailsActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BuyOnlineFavouriteListingActivity : BaseActivity(), BackButtonListener,
StockCarViewHolder.Delegate {

    companion object IntentFactory {
        fun createIntent(context: Context): Intent {
            return Intent(context, BuyOnlineFavouriteListingActivity::class.java)
        }
    }

    /**
     * The car last opened in details, kept so onActivityResult knows which car to remove from the
     * list.
     */
    private var pendingStockCar: StockCar? = null

    private val utilsHelper: AnalyticsTracker by inject()
    private val viewModel: BuyOnlineFavouriteListingViewModel by viewModel()
    /**
     * The first access inflates the layout and sets it as the content view, so onCreate must touch
     * binding only after super.onCreate.
     */
    private val binding: FavouriteListBinding by lazy {
        DataBindingUtil.setContentView<FavouriteListBinding>(
            this,
            R.layout.activity_buy_online_favourite_listing
        )
    }

    private fun setupObservers() {
        binding.favouritesList.adapter = BuyOnlineStockCarAdapter(this@BuyOnlineFavouriteListingActivity)
        // Each new list value re-renders the list and the empty state. An errorState change also
        // re-renders, from whatever list is already loaded.
        viewModel.favouriteCars.observe(this, Observer(this::renderFavouriteList))
        viewModel.errorState.observe(this, Observer(this::renderConnectionError))
    }

    /**
     * Scrolls to the top on every update. An empty list shows the no-favourites view, and a
     * non-empty one hides the empty view through emptyState.
     */
    private fun renderFavouriteList(list: ArrayList<StockCar>) {
        binding.favouritesList.scrollToPosition(0)
        if (list.size == 0) {
            viewModel.emptyState.value = true
            binding.emptyView.setTitle(getString(R.string.buy_online_no_favorites_yet))
            // Passes no action label here, while the connection-error state sets a retry label.
            binding.emptyView.setActionButton(null)
            // Appends two spaces and puts the favourite icon over the last one. For a description
            // of 30 characters, the text grows to 32 and the ImageSpan covers index 31 to 32, so a
            // space stays between the text and the icon.
            binding.emptyView.setDetails(with(SpannableStringBuilder()) {
                append(resources.getString(R.string.buy_online_no_favorites_yet_desc))
                append("  ")
                setSpan(
                    ImageSpan(
                        this@BuyOnlineFavouriteListingActivity,
                        R.drawable.ic_favourite_symbol
                    ),
                    this.length - 1, this.length, 0
                )
                this
            })
            ContextCompat.getDrawable(this@BuyOnlineFavouriteListingActivity, R.drawable.ic_no_favourite)?.let {
                binding.emptyView.setIcon(it)
            }
        } else {
            viewModel.emptyState.value = false
            // list populated
        }
    }

    private fun renderConnectionError(it: Boolean?) {
        // A null value is treated like false. Then the empty view follows the current list.
        if (it == true) {
            viewModel.emptyState.value = true
            binding.emptyView.setTitle(getString(R.string.no_data_connection_title))
            binding.emptyView.setDetails(resources.getString(R.string.no_data_connection_message))
            binding.emptyView.setActionButton(getString(R.string.no_data_connection_action))
            ContextCompat.getDrawable(this@BuyOnlineFavouriteListingActivity, R.drawable.ic_no_internet_connection)?.let {
                binding.emptyView.setIcon(it)
            }
        } else {
            // When the error clears, the view follows the loaded list. If nothing has loaded yet,
            // the empty view is just hidden.
            val list = viewModel.favouriteCars.value
            if (list != null) renderFavouriteList(list) else viewModel.emptyState.value = false

        }
    }

    override fun onCarClick(stockCar: StockCar, view: View, position: Int) {
        pendingStockCar = stockCar
        // Request code 9393 must match the check in onActivityResult.
        startActivityForResult(
            StockCarDetailsActivity.newCarIntent(
                this@BuyOnlineFavouriteListingActivity,
                stockCar
            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 9393
        )
    }

    /**
     * Compact mode depends on whether the profile is a regular, logged-in user.
     */
    override val isCompact: Boolean get() = viewModel.isLoggedIn()

    override fun onBackClicked() {}

    override fun isBlocked(stockCar: StockCar): Boolean = false

    /**
     * The id is recorded before the request finishes. The view model removes it again if the
     * toggle fails, but the car stays removed from the shown list.
     */
    override fun onFavouriteToggled(stockCar: StockCar, view: View, position: Int) {
        viewModel.favouriteToggle(stockCar.id)
        viewModel.unfavouredCarIds.add(stockCar.id)
        // toggle at client side - remove car from list
        viewModel.favouriteCars.value =
            viewModel.favouriteCars.value?.apply { remove(stockCar) }
    }

    /**
     * A car removed this way is not added to unfavouredCarIds.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 9393) {
            // only remove the car user requested
            viewModel.favouriteCars.value =
                viewModel.favouriteCars.value?.apply { remove(pendingStockCar) }
        }
    }

    override fun onEndIconClicked() {
        if (!viewModel.unfavouredCarIds.isEmpty()) {
            // result was modified only when user removed at least one favourite
            setResult(RESULT_OK, Intent().putIntegerArrayListExtra("BUY_ONLINE_UNFAVOURED_LIST_CAR_IDS", viewModel.unfavouredCarIds))
        }
        finish()
    }

    /**
     * Analytics, the binding variables and the retry listener are set up before the observers
     * attach.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utilsHelper.trackMyFavoritesCars()
        binding.root.setBackgroundColor(Color.WHITE)
        setTransparentStatusBar()
        with(binding) {
            viewModel = this@BuyOnlineFavouriteListingActivity.viewModel
            lifecycleOwner = this@BuyOnlineFavouriteListingActivity
            handler = this@BuyOnlineFavouriteListingActivity
        }
        // Tapping the empty view, in either the no-favourites or the no-connection state, requests
        // the list again.
        binding.emptyView.setOnTapListener {
            viewModel.getFavouriteCarList()
        }
        setupObservers()
        // Stored LiveData values reach observers only once the activity is started, so a list that
        // is already loaded still re-renders after this reset.
        viewModel.emptyState.value = false
    }
}
