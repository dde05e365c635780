/*
 * Shows a brand and model picker for a filter. The brand list arrives as a parcelable extra, is
 * prepared by filterBrands and posted to the view model, and the Apply button returns the current
 * list under the same key. The activity itself is the click listener for brands, models and the
 * toolbar. Each click goes to a view-model toggle, then the list is refreshed and showEnabledState
 * is called on the Apply button.
 */
package com.valdavel.motor.ui.modelfilter

import ae.branorio.common_ui.adapters.BrandModelFilterAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.viewholders.BrandFilterViewHolder.BrandFilterListener
import ae.branorio.common_ui.viewholders.ResultViewHolder.ResultClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Brand
import app.model.CarModel
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ModelFilterBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModelFilterActivity :
    BaseActivity(),
    BackButtonListener,
    ResultClickListener,
    BrandFilterListener {

    private val filterViewModel: BrandFilterViewModel by viewModel()

    /**
     * Inflation happens on first access, which is the binding.apply in onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<ModelFilterBinding>(
            this, R.layout.activity_model_filter
        )
    }
    private val utils: AnalyticsTracker by inject()
    private var brandModelFilters: List<Brand>? = null

    companion object {
        fun createIntent(context: Context, brandModelFilters: ArrayList<Brand>): Intent {
            return Intent(context, ModelFilterActivity::class.java).apply {
                putParcelableArrayListExtra("EXTRA_BRAND_MODEL_FILTERS", brandModelFilters)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        // Null when the extra is missing; setupAdapter then attaches no adapter, while an empty
        // list is still posted.
        brandModelFilters = intent?.getParcelableArrayListExtra<Brand>(
            "EXTRA_BRAND_MODEL_FILTERS"
        )

        binding.apply {
            // Setting the lifecycle owner lets layout expressions observe the view model's
            // LiveData.
            lifecycleOwner = this@ModelFilterActivity
            modelFilter = filterViewModel
            toolbarItem = this@ModelFilterActivity
        }

        setupAdapter()

        // postValue applies the list later on the main thread, so brands.value stays the empty
        // list until then.
        filterViewModel.brands.postValue(filterViewModel.filterBrands(brandModelFilters))

        binding.clearTV.setDebouncedClickListener {
            filterViewModel.clearSelections()
            binding.filterRV.scrollToPosition(0)
            binding.applyBTN.showEnabledState()
        }

        binding.applyBTN.setDebouncedClickListener {
            filterViewModel.brands.value?.let {
                setResult(RESULT_OK, Intent().apply {
                    // A copy is needed because the extra takes an ArrayList; it holds the same
                    // Brand objects with their edited flags.
                    putParcelableArrayListExtra("EXTRA_BRAND_MODEL_FILTERS", ArrayList(it))
                })
                finish()
            }
        }
        utils.trackBuyOnlineModelFilter()
    }

    private fun setupAdapter() {
        if (brandModelFilters == null) {
            return
        }
        // The count comes from the unfiltered list, so it includes any id -1 brands that
        // filterBrands removed.
        val adapter = BrandModelFilterAdapter(
            this, this, brandModelFilters!!.size
        )
        binding.filterRV.adapter = adapter
    }

    override fun onBackClicked() {
        // Nothing to do here...
    }

    override fun onEndIconClicked() {
        onBackPressed()
    }

    override fun onFilterClick(result: Brand, view: View) {
        val adapter = binding.filterRV.adapter as? BrandModelFilterAdapter
        filterViewModel.toggleBrand(result, adapter)
        binding.applyBTN.showEnabledState()
    }

    override fun onResultClick(result: CarModel?, view1: View?) {
        result ?: return
        filterViewModel.toggleModel(result)
        // A full refresh is needed because toggleModel changes the brand's scope without telling
        // the adapter.
        binding.filterRV.adapter?.notifyDataSetChanged()
        binding.applyBTN.showEnabledState()
    }

    override fun onExpandClick(result: Brand, view: View) {
        // Expansion is flipped only on the Brand object and redrawn through the adapter; the view
        // model is not involved.
        result.isExpanded = !result.isExpanded
        (binding.filterRV.adapter as? BrandModelFilterAdapter)?.apply {
            updateBrand(findBrandPosition(result), result)
        }
    }

}
