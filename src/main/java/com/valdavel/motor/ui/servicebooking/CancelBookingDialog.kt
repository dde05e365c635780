/*
 * Shows a full-screen, frameless confirmation dialog for cancelling a booking, and mirrors that
 * request's progress from a ServiceBookingViewModel shared with the host activity. Button taps go
 * to whatever CancelListener the host has set. The view model's cancelling flag switches a loading
 * state on and off, and its cancelled event closes the dialog.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ProgressButtonBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CancelBookingDialog : DialogFragment() {

    private lateinit var binding: ProgressButtonBinding
    private val viewModel: ServiceBookingViewModel by sharedViewModel()
    /**
     * Null until setListener is called, and null again after clearListener; with no listener, both
     * button taps are ignored.
     */
    private var listener: CancelListener? = null

    companion object {

        /**
         * STYLE_NO_FRAME with theme 0 drops the default dialog frame; the dialog starts
         * dismissable by back press or outside touch until loading begins.
         */
        fun create(): CancelBookingDialog {
            val args = Bundle().apply {
            }

            return CancelBookingDialog().apply {
                setStyle(STYLE_NO_FRAME, 0)
                isCancelable = true
                arguments = args
            }
        }
    }

    interface CancelListener {

        fun onConfirm(dialog: CancelBookingDialog)

        fun onCancel(dialog: CancelBookingDialog)
    }

    fun clearListener() {
        listener = null
    }

    fun setListener(delegate: CancelListener) {
        listener = delegate
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_cancel_booking, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // This runs in onStart because the dialog window exists by then; it stretches the window
        // to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindListeners()
    }

    private fun bindListeners() {
        binding.run {
            positiveBtn.setOnClickListener(::onPositiveClick)
            primaryButton.setOnClickListener(::onNegativeClick)
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            // These observers are tied to viewLifecycleOwner, so they stop when the dialog's view
            // is destroyed.
            cancelling.observe(viewLifecycleOwner, ::onLoadingChanged)
            cancelled.observe(viewLifecycleOwner, ::onSubmitResult)
        }

    }

    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun onSubmitResult(event: Event<Boolean>) {
        // Only a true result that has not yet been handled dismisses the dialog; false or an
        // already consumed event leaves it open.
        if (event.getContentIfNotHandled() == true) {
            dismiss()
        }
    }

    private fun showLoading() {
        // Blocks back press and outside touch, and swaps the confirm button for a spinner, so the
        // user cannot cancel or resubmit during the request; hideLoading reverses each of these
        // steps.
        isCancelable = false
        binding.primaryButton.isEnabled = false
        binding.positiveBtn.hide()
        binding.progressBar.show()
    }

    private fun hideLoading() {
        isCancelable = true
        binding.primaryButton.isEnabled = true
        binding.positiveBtn.show()
        binding.progressBar.hide()
    }

    private fun onPositiveClick(view: View) {
        listener?.onConfirm(this)
    }

    private fun onNegativeClick(view: View) {
        listener?.onCancel(this)
    }

}
