/*
 * Dialog that collects a text entry and sends it to the shared onboarding view model as a conflict
 * request, then waits for the outcome. Clicking the submit button swaps it for a progress bar and
 * hides the keyboard before sending. The fragment observes two events: a success event shows a
 * toast and closes the dialog, and an error event shows the error through the host activity and
 * closes it. A keyboard listener swaps the header image and reapplies the stored input step to the
 * binding each time the keyboard opens or closes.
 */
package com.valdavel.motor.ui.onboarding

import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.SearchType
import ae.branorio.common_ui.extensions.toggleKeyboard
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.transition.TransitionManager
import app.api.response.ErrorResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ConflictDialogBinding
import ae.branorio.common_ui.customs.KeyboardEventListener
import androidx.appcompat.app.AppCompatActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ConflictDialogFragment : DialogFragment() {
    companion object Factory {
        /**
         * Builds a frameless, cancelable dialog with an empty arguments bundle.
         */
        fun create(): ConflictDialogFragment {
            val bundle = Bundle()

            val fragment = ConflictDialogFragment()
            fragment.setStyle(STYLE_NO_FRAME, 0)
            fragment.isCancelable = true
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The instance is shared with the host activity, so results posted there reach this dialog.
     */
    private val viewModel: OnBoardingViewModel by sharedViewModel()

    private lateinit var binding: ConflictDialogBinding
    /**
     * Holds which step the layout should show; the title click and the primary button set it, and
     * the keyboard listener applies it.
     */
    private var inputStep = SearchType.INITIAL
    private fun observeResult() {
        viewModel.conflictError.observe(viewLifecycleOwner, EventObserver<ErrorResponse> {
            binding.progressBar.hide()
            binding.positiveBtn.show()
            (activity as? BaseActivity)?.showErrorResponse(it)
            dismiss()
        })
    }

    private fun observeVerification() {

        viewModel.conflictSuccess.observe(viewLifecycleOwner, EventObserver<Boolean> {
            binding.progressBar.hide()

            // A false result only hides the progress bar and leaves the dialog open.
            if (it) {
                (activity as? BaseActivity)?.showToast(
                    R.string.success, R.string.pin_code_help_center_success, R.drawable.ic_toast_correct
                )
                dismiss()
            }

        })

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.conflict_dialog, container, false)
        // The layout starts in the initial step, whatever inputStep holds.
        binding.viewModel = SearchType.INITIAL
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Fills the screen, and a touch outside the content cancels the dialog.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeVerification()
        observeResult()
        // Swaps the dialog image for input focus depending on the reported state
        (activity as? AppCompatActivity)?.let { KeyboardEventListener(it) { isOpen ->
            if (!isOpen) {
                // Waits 10 ms before showing the image and applying the step after the keyboard
                // closes.
                Handler().postDelayed({
                    binding.dialogImageIV.show()

                    binding.viewModel = inputStep

                }, 10)

            } else {
                Handler().postDelayed({
                    binding.dialogImageIV.hide()

                    binding.viewModel = inputStep
                    // Focus is requested on a later pass after the view changes.
                    binding.inputField.post {
                        binding.inputField.requestFocus()
                    }
                }, 10)
            }
        } }


        binding.titleView.setOnClickListener {
            // The step is stored first, so the keyboard listener applies NAME once the keyboard
            // opens.
            inputStep = SearchType.NAME
            binding.parentLayout.toggleKeyboard()


        }

        binding.tertiaryButton.setOnClickListener {
            dismiss()
        }


        binding.primaryButton.setOnClickListener {
            // Animates the layout change, then resets to INITIAL, which the listener applies when
            // the keyboard closes.
            TransitionManager.beginDelayedTransition(binding.parentLayout)
            inputStep = SearchType.INITIAL
            binding.parentLayout.hideKeyboard()
        }
        binding.positiveBtn.setOnClickListener {

            // Blank or whitespace-only input shows a toast and sends nothing.
            if (binding.inputField.text.toString().isNotBlank()) {
                binding.progressBar.show()
                binding.positiveBtn.hide()
                binding.parentLayout.hideKeyboard()
                // The outcome arrives through the conflictSuccess and conflictError observers.
                viewModel.sendConflictRequest(binding.inputField.text.toString())


            } else {
                (activity as? BaseActivity)?.showToast(
                    R.string.home_cars_empty_error,
                    R.string.service_empty_error_message
                )

            }

        }


    }


}
