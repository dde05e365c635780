/*
 * Bottom sheet that lets the user pick an advisor and stores the choice in the
 * ServiceBookingViewModel it shares with the host activity. The list adapter reports taps back
 * through onItemClick, which saves the advisor and closes the sheet. An observer on
 * selectedAdvisor then marks that advisor in the adapter, so a choice made earlier is highlighted
 * when the sheet opens again.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.adapters.AdvisorAdapter
import ae.branorio.common_ui.viewholders.SelectableItemViewHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ServiceBookingBinding2
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.model.Advisor
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AdvisorSelectionSheet : BottomSheetDialogFragment(), SelectableItemViewHolder.SelectableItemListener {
    private lateinit var binding: ServiceBookingBinding2
    private val viewModel: ServiceBookingViewModel by sharedViewModel()

    /**
     * The adapter receives this sheet as its listener, so every tapped row ends here. Writing to
     * the shared LiveData is how the booking screen learns the choice.
     */
    override fun onItemClick(advisor: Advisor, view: View) {
        viewModel.selectedAdvisor.value = advisor
        dismiss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Set once the dialog exists, so that its window opens and closes with the DialogAnimation
        // style.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_advisor_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = AdvisorAdapter(this)
        binding.bookingList.adapter = adapter
        binding.viewModel = viewModel
        // Layout bindings that read viewModel LiveData only update while this owner is active.
        binding.lifecycleOwner = this
        viewModel.selectedAdvisor.observe(viewLifecycleOwner) {
            // A null selection means nothing has been chosen yet, so the adapter keeps its current
            // state. The safe cast leaves the list untouched if another adapter was set.
            if (it != null) {
                val ad = binding.bookingList.adapter as? AdvisorAdapter
                ad?.selectAdvisor(it)
            }
        }
    }
}
