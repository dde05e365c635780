/*
 * Bottom sheet offering two actions for an invited user, sharing ProfileViewModel with its host
 * activity through sharedViewModel, so both read and write the same state. The primary text
 * re-sends the invite to the model's selected user and records an analytics event. The secondary
 * text sends nothing and instead raises updateSuccessEvent. Both actions close the sheet.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.util.Event
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.databinding.TwoLineItemBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InvitedOptionsBottomSheet : BottomSheetDialogFragment() {
    private lateinit var binding: TwoLineItemBinding
    private val viewModel: ProfileViewModel by sharedViewModel()
    private val utils: AnalyticsTracker by inject()

    companion object {
        fun newInstance(): InvitedOptionsBottomSheet = InvitedOptionsBottomSheet().apply {
            val args = Bundle()
            arguments = args
        }
    }

    /**
     * When selectedUser or its value is null, no request is sent and nothing is tracked, yet the
     * sheet still dismisses; tracking happens only after a request was sent.
     */
    private fun onSelectClicked(view: View) {
        viewModel.selectedUser?.value?.let {
            viewModel.sendReInviteRequest(it)
            utils.trackReaddUser()
        }
        dismiss()
    }

    private fun onSkipClicked(view: View) {
        // Skipping sets updateSuccessEvent to Event(true) on the shared model, so observers of
        // that event in the host run just as they would after an update.
        viewModel.updateSuccessEvent.value = Event(true)
        dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.invited_options_bottom_sheet, container, false)
        binding.primaryText.setOnClickListener(::onSelectClicked)
        binding.secondaryText.setOnClickListener(::onSkipClicked)
        return binding.root
    }
}
