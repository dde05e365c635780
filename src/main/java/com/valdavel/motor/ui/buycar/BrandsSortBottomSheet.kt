/*
 * Lets the user choose how the car listing is sorted, inside a bottom sheet that works on the same
 * CarsListingViewModel as the host activity, so a choice made here is seen by the listing. The
 * layout is bound to that view model, and sortType drives the colour of the reset control. Both
 * buttons post Event(true) on brandsResult and then close the sheet. Reset first clears the sort,
 * and apply also records an analytics event.
 */
package com.valdavel.motor.ui.buycar

import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.SortOption
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.CarsListingBinding3
import com.valdavel.motor.ui.carslisting.CarsListingViewModel
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BrandsSortBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: CarsListingBinding3
    private val carsListingViewModel by sharedViewModel<CarsListingViewModel>()
    private val utilsManager: AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_brands_sort_bottom_sheet,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.carsListingViewModel = carsListingViewModel
        binding.lifecycleOwner = this
        binding.searchButton.setOnClickListener(::onResetClick)
        binding.applyButton.setOnClickListener(::onApplyClick)

        // The observer below only gets values once the sheet is started, so the current sort is
        // coloured here straight away.
        carsListingViewModel.sortType.value?.also(::updateSortColor)
        carsListingViewModel.sortType.observe(this, ::onSortChanged)
    }

    private fun onResetClick(view: View) {
        // The sort is cleared before the result event is posted, so anything reacting to
        // brandsResult already sees NONE.
        carsListingViewModel.setSortType(SortOption.NONE)
        carsListingViewModel.brandsResult.value = Event(true)
        dismiss()
    }

    private fun onApplyClick(view: View) {
        carsListingViewModel.brandsResult.value = Event(true)
        utilsManager.trackBrandsSortStockCar()
        dismiss()
    }

    private fun onSortChanged(sort: SortOption) {
        updateSortColor(sort)
    }

    // Highlights the reset control while a sort option is active
    private fun updateSortColor(sort: SortOption) {
        // NONE gives gray, and any other option gives blue. Both the text and the icon take the
        // same colour.
        val color = ContextCompat.getColor(requireContext(),
            if (sort != SortOption.NONE) R.color.blue else R.color.gray)
        binding.resetText.setTextColor(color)
        binding.imageIcon.setColorFilter(color)
    }
}
