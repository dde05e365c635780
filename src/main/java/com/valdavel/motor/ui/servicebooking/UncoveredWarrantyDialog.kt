/*
 * Full-screen dialog warning that a service is not covered by warranty. It reports the user's
 * answer to a Listener set by the host. The two buttons call onPositive or onNegative and clear
 * shouldNotifyDismiss. Any dismissal that happens without a button press, such as back or an
 * outside touch, is reported as onNegative from onDismiss. The listener therefore hears one answer
 * per showing, provided it is set before the user acts.
 */
package com.valdavel.motor.ui.servicebooking

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdavel.motor.R
import com.valdavel.motor.databinding.DualButtonBinding
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class UncoveredWarrantyDialog : DialogFragment() {

    companion object Factory {
        /**
         * Arguments are an empty bundle. The dialog has no frame and stays cancellable.
         */
        fun newInstance(): UncoveredWarrantyDialog {
            val args = Bundle()

            return UncoveredWarrantyDialog().apply {
                setStyle(STYLE_NO_FRAME, 0)
                isCancelable = true
                arguments = args
            }
        }
    }

    interface Listener {
        fun onNegative(dialog: UncoveredWarrantyDialog)

        fun onPositive(dialog: UncoveredWarrantyDialog)
    }

    private lateinit var binding: DualButtonBinding

    // Shared with the hosting activity
    private val viewModel: ServiceBookingViewModel by sharedViewModel()

    // Cleared once a button was pressed, so dismissing does not report a second time
    private var shouldNotifyDismiss: Boolean = true

    private var listener: Listener? = null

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
            DataBindingUtil.inflate(inflater, R.layout.dialog_uncovered_warranty, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * super runs first. A dismissal after a button press sends nothing more. Otherwise, closing
     * the dialog counts as a negative answer.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        if (shouldNotifyDismiss) {
            listener?.onNegative(this)
        }
    }

    override fun onStart() {
        super.onStart()

        // Stretches the window to the full screen on each start.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // secondaryButton reports positive and primaryButton reports negative. Changing the
        // layout's button roles means changing these two bindings as well.
        binding.secondaryButton.setOnClickListener { onPositiveClicked(it) }
        binding.primaryButton.setOnClickListener { onNegativeClicked(it) }

    }

    private fun onPositiveClicked(view: View) {
        // The flag is cleared before the callback, so a dismiss triggered from inside the listener
        // does not send onNegative again.
        shouldNotifyDismiss = false
        listener?.onPositive(this)
    }

    private fun onNegativeClicked(view: View) {
        shouldNotifyDismiss = false
        listener?.onNegative(this)
    }
}
