/*
 * Bottom sheet for picking filters of three kinds (Brand, PosLocationType, PosCarType), shown by
 * FilterAdapter in a two-column grid. It shares MainActivityViewModel with the host. On view
 * creation it copies the view model's current selections into three local lists and flags those
 * items selected. Taps toggle an item in its list and its isSelected flag, and apply hands the
 * lists back through setSelectedFilters. Every dismissal drops the local selections and sets
 * salesDialogLive to true. The sheet opens fully expanded.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.adapters.BottomSheetType
import ae.branorio.common_ui.adapters.FilterAdapter
import ae.branorio.common_ui.viewholders.FilterViewHolder.ItemClickListener
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Brand
import app.model.PosCarType
import app.model.PosLocationType
import com.valdavel.motor.R
import com.valdavel.motor.databinding.MainScreenBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import okhttp3.internal.toImmutableList
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FiltersBottomSheetFragment : BottomSheetDialogFragment(), ItemClickListener {

    /**
     * Assigned in onCreateView, so it may only be read after that call.
     */
    private lateinit var binding: MainScreenBinding

    private val viewModel: MainActivityViewModel by sharedViewModel()

    private val appUtils by inject<AnalyticsTracker>()

    /**
     * Each list holds the chosen items of one type: Brand here, PosLocationType in selectedBrands,
     * PosCarType in selectedTypes.
     */
    private val selectedCategories = ArrayList<Brand>()
    private val selectedBrands = ArrayList<PosLocationType>()
    private val selectedTypes = ArrayList<PosCarType>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filters_bottom_sheet, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appUtils.trackFindUsFilters()

        val filterAdapter = FilterAdapter(this, BottomSheetType.FILTERS_SHEET)

        binding.recyclerView.adapter = filterAdapter

        // The grid is set up only while a context is attached; the span lookup lets header rows
        // take the full width.
        context?.let { ctx ->
            val layoutManager = GridLayoutManager(ctx, 2, RecyclerView.VERTICAL, false).apply {
                spanSizeLookup = SpanSizeLookup(filterAdapter)
            }
            binding.recyclerView.layoutManager = layoutManager
        }

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // A null LiveData value leaves the matching list empty, so nothing of that kind starts
        // selected.
        viewModel.selectedBrandsCacheLive.value?.let { list ->
            selectedCategories.addAll(list)
        }

        viewModel.salesTypesLive.value?.let { list ->
            selectedTypes.addAll(list)
        }

        viewModel.serviceTypesLive.value?.let { list ->
            selectedBrands.addAll(list)
        }

        binding.refreshButton.setOnClickListener(this::onApplyClicked)
        binding.clearButton.setOnClickListener(this::onClearClicked)


        // Runs after seeding, so filters already held by the view model show as ticked when the
        // sheet opens.
        selectAll()
    }

    /**
     * Clearing here discards any taps that were not applied. Setting salesDialogLive to true tells
     * the shared view model that the sheet has closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        clearFilters()

        viewModel.salesDialogLive.value = true
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The sheet container is looked up and expanded each time the dialog is shown.
        dialog.setOnShowListener { expandBottomSheet(dialog, it) }

        return dialog
    }

    private fun expandBottomSheet(dialog: BottomSheetDialog, di: DialogInterface) {
        // design_bottom_sheet is the Material id of the sheet container; if it is not found,
        // expansion is skipped.
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        bottomSheet?.let { sheet ->
            when (val behavior = BottomSheetBehavior.from(sheet)) {
                else -> {
                    behavior.apply {
                        // With fit-to-contents and the expanded state, the sheet opens at its
                        // content height instead of its peek height.
                        isFitToContents = true
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The animation style is applied to the dialog window, which exists by this point.
        val windowParams = dialog?.window?.attributes
        windowParams?.windowAnimations = R.style.DialogAnimation
    }

    private fun onApplyClicked(view: View) {
        // Only when apply is tapped do the local lists reach the view model. The apply button's
        // own click handler then runs after the selection is stored.
        viewModel.setSelectedFilters(selectedCategories.toImmutableList(), selectedBrands.toImmutableList(), selectedTypes.toImmutableList())
        binding.applyButton.callOnClick()
    }

    private fun onClearClicked(view: View) {
        clearFilters()
    }

    private fun selectAll() {
        for (category in selectedCategories) {
            category.isSelected = true
        }

        for (carBrand in selectedBrands) {
            carBrand.isSelected = true
        }

        for (carModel in selectedTypes) {
            carModel.isSelected = true
        }

        // A full refresh, because every seeded item's flag may have changed.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    private fun clearFilters() {
        selectedCategories.clear()
        selectedBrands.clear()
        selectedTypes.clear()

        (binding.recyclerView.adapter as? FilterAdapter)?.clearSelection()

        // After clearing, the refresh button is shown enabled and tinted blue, the same as after a
        // tap.
        binding.refreshButton.showEnabledState()

        context?.let { context ->
            val color = ContextCompat.getColor(context, R.color.blue)
            binding.refreshButton.background.setTint(color)
        }
    }

    /**
     * Membership uses equals. For example, tapping an unselected Brand adds it and sets its flag,
     * and tapping it again removes it and unsets the flag. Objects of any other type are ignored,
     * but the list still refreshes.
     */
    override fun onItemClick(filter: Any, view: View) {
        when (filter) {
            is Brand -> {
                if (selectedCategories.contains(filter)) {
                    selectedCategories.remove(filter)
                    filter.isSelected = false
                } else {
                    selectedCategories.add(filter)
                    filter.isSelected = true
                }
            }

            is PosLocationType -> {
                if (selectedBrands.contains(filter)) {
                    selectedBrands.remove(filter)
                    filter.isSelected = false
                } else {
                    selectedBrands.add(filter)
                    filter.isSelected = true
                }
            }

            is PosCarType -> {
                if (selectedTypes.contains(filter)) {
                    selectedTypes.remove(filter)
                    filter.isSelected = false
                } else {
                    selectedTypes.add(filter)
                    filter.isSelected = true
                }
            }
        }
        binding.recyclerView.adapter?.notifyDataSetChanged()

        binding.refreshButton.showEnabledState()

        context?.let { context ->
            val color = ContextCompat.getColor(context, R.color.blue)
            binding.refreshButton.background.setTint(color)
        }
    }

    // Header rows span both grid columns, filter items take one
    private class SpanSizeLookup(private val adapter: FilterAdapter) : GridLayoutManager.SpanSizeLookup() {
        /**
         * View types are layout ids: a header gets 2 of the 2 spans, and filter items or unknown
         * types get 1.
         */
        override fun getSpanSize(position: Int): Int {
            return when (adapter.getItemViewType(position)) {
                R.layout.item_filter -> 1
                R.layout.item_filter_header -> 2
                else -> 1
            }
        }
    }
}
