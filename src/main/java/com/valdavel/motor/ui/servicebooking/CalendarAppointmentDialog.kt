/*
 * Full-screen confirmation dialog for cancelling an appointment. Its buttons only forward to a
 * Listener set by the host. The dialog never dismisses itself on a click. Its state instead
 * follows the shared ServiceBookingViewModel: while cancelling is true, the buttons and
 * back-dismissal are locked and a progress bar is shown. When cancelled delivers a true event, the
 * dialog closes. setListener should be called before the user can tap, and clearListener when the
 * host no longer wants callbacks.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.makeInvisible
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.Event
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ProgressOverlayBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CalendarAppointmentDialog : DialogFragment() {

    companion object Factory {
        /**
         * Arguments are empty but set, so recreation after process death still finds a bundle. The
         * dialog has no frame and can be cancelled until loading starts.
         */
        fun newInstance(): CalendarAppointmentDialog {
            val args = Bundle()

            return CalendarAppointmentDialog().apply {
                setStyle(STYLE_NO_FRAME, 0)
                isCancelable = true
                arguments = args
            }
        }
    }

    interface Listener {
        fun onNegative(dialog: CalendarAppointmentDialog)

        fun onPositive(dialog: CalendarAppointmentDialog)
    }

    private lateinit var binding: ProgressOverlayBinding

    /**
     * Nullable so that clicks made before setListener, or after clearListener, are silently
     * dropped.
     */
    private var listener: Listener? = null

    private val viewModel: ServiceBookingViewModel by sharedViewModel()

    fun setListener(delegate: Listener) {
        listener = delegate
    }

    fun clearListener() {
        listener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.dialog_calendar_appointment, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Stretches the window to the full screen on each start, overriding the default dialog
        // size.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again if it is recreated.
        viewModel.cancelling.observe(viewLifecycleOwner, this::onLoadingChanged)
        viewModel.cancelled.observe(viewLifecycleOwner, this::onDismissRequested)

        binding.positiveBtn.setOnClickListener { onPositiveClicked(it) }
        binding.negativeBtn.setOnClickListener { onNegativeClicked(it) }
    }

    private fun onDismissRequested(event: Event<Boolean>) {
        // The dialog closes only when getContentIfNotHandled yields true. A null or false result
        // leaves it open.
        if (event.getContentIfNotHandled() == true)
            dismiss()
    }

    private fun onPositiveClicked(view: View) {
        listener?.onPositive(this)
    }

    private fun onNegativeClicked(view: View) {
        listener?.onNegative(this)
    }

    private fun onLoadingChanged(loading: Boolean) {
        if (loading) showLoading() else hideLoading()
    }

    private fun showLoading() {
        // Blocks back and outside-touch dismissal, and further taps, while the cancel request is
        // in flight. hideLoading restores all three.
        isCancelable = false
        binding.negativeBtn.isEnabled = false

        binding.positiveBtn.makeInvisible()
        binding.progressBar.show()
    }

    private fun hideLoading() {
        isCancelable = true
        binding.negativeBtn.isEnabled = true

        binding.positiveBtn.show()
        binding.progressBar.hide()
    }
}
