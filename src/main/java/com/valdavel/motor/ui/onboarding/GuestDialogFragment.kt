/*
 * A frameless, full-screen dialog walks a guest through three steps: a start screen, a name entry
 * and a plate entry, which then asks the shared view model to contact the help centre. The current
 * step lives in currentStep and is pushed into the binding's inputViewModel, which the layout
 * reads. Positive and back clicks move between steps, and keyboard callbacks swap the dialog image
 * for the active field. Outcomes go out on stateSubject, and the dialog dismisses itself after
 * OPEN_HOME, FAILED and a true success event.
 */
package com.valdavel.motor.ui.onboarding

import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.SearchCriteria
import ae.branorio.common_ui.extensions.fadeIn
import ae.branorio.common_ui.extensions.fadeOutAndHide
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.InputFormBinding
import androidx.appcompat.app.AppCompatActivity
import androidx.transition.TransitionManager
import ae.branorio.common_ui.customs.KeyboardEventListener
import io.reactivex.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GuestDialogFragment : DialogFragment() {

    private lateinit var binding: InputFormBinding

    // View model shared through the host activity
    private val viewModel: OnBoardingViewModel by sharedViewModel()

    /**
     * A PublishSubject replays nothing, so a subscriber only sees outcomes emitted after it
     * subscribes.
     */
    val stateSubject: PublishSubject<OnboardingOutcome> = PublishSubject.create()
    /**
     * Kept apart from the binding so the keyboard callbacks can re-apply the same step after
     * toggling the image.
     */
    var currentStep = SearchCriteria.INITIAL

    /**
     * On an error event, brings the button back, reports FAILED, shows the error through the host
     * when it is a BaseActivity, then closes.
     */
    private fun observeResult() {
        viewModel.helpError.observe(viewLifecycleOwner, EventObserver { error ->
            binding.progressBar.hide()
            binding.positiveBtn.show()
            stateSubject.onNext(OnboardingOutcome.FAILED)

            (activity as? BaseActivity)?.showErrorResponse(error)

            dismiss()
        })
    }

    /**
     * A false success value only hides the progress bar, and the dialog stays open.
     */
    private fun observeLoading() {
        viewModel.helpSuccess.observe(viewLifecycleOwner, EventObserver { success ->
            binding.progressBar.hide()
            if (success) {
                stateSubject.onNext(OnboardingOutcome.SUCCESS)
                this.dismiss()
            }
        })
    }

    private fun onPositiveClick(view: View) {
        // Acts on the step the binding shows. A null value does nothing.
        binding.inputViewModel?.also {

            when (it) {
                SearchCriteria.INITIAL -> {
                    stateSubject.onNext(OnboardingOutcome.OPEN_HOME)

                    dismiss()
                }
                SearchCriteria.NAME -> {
                    // A field of only spaces counts as blank, so the user stays on this step
                    // behind the error dialog.
                    if (binding.userNameET.text.toString().isBlank()) {
                        (activity as? BaseActivity)?.showErrorDialog(
                            R.string.home_cars_empty_error,
                            R.string.service_empty_error_message
                        )
                        return
                    }

                    // Started before the step changes so the layout change that follows is
                    // animated.
                    TransitionManager.beginDelayedTransition(binding.parentLayout)

                    currentStep = SearchCriteria.PLATE
                    binding.inputViewModel = currentStep
                }
                SearchCriteria.PLATE -> {

                    if (binding.plateNumberET.text.toString().isBlank()) {
                        (activity as? BaseActivity)?.showErrorDialog(
                            R.string.home_cars_empty_error,
                            R.string.service_empty_error_message
                        )
                        return
                    }

                    // The button is hidden so it cannot be pressed again until an error event
                    // shows it.
                    binding.progressBar.show()
                    binding.positiveBtn.hide()
                    binding.parentLayout.fadeIn()

                    viewModel.contactHelpCenter()
                }
                else -> {
                }
            }
        }
    }

    private fun onKeyboardVisibilityChanged(it: Boolean) {
        // Both branches run 10 ms later on this thread's looper rather than inside the keyboard
        // callback.
        val handler = Handler()
        if (it.not())
            handler.postDelayed({
                revealDialogImage()
            }, 10)
        else
            handler.postDelayed({
                refocusInput()
            }, 10)

    }

    private fun revealDialogImage() {
        binding.dialogImageIV.show()
        binding.inputViewModel = currentStep
    }

    /**
     * The focus request is posted to the field so the binding can apply the step first.
     */
    private fun refocusInput() {
        binding.dialogImageIV.hide()
        binding.inputViewModel = currentStep

        when (currentStep) {
            SearchCriteria.NAME -> binding.userNameET.post { focusUserName() }
            SearchCriteria.PLATE -> binding.plateNumberET.post { focusPlateNumber() }
            else -> {
            }
        }
    }

    private fun focusUserName() {
        binding.userNameET.requestFocus()
    }

    private fun focusPlateNumber() {
        binding.plateNumberET.requestFocus()
    }

    private fun onNameClick(view: View) {
        // The name step shows at once: no keyboard is up yet whose callback could sync it.
        currentStep = SearchCriteria.NAME
        binding.inputViewModel = currentStep
    }

    private fun onBackClick(view: View) {
        // Reads the step from the binding, not currentStep. PLATE goes back to NAME, NAME to
        // INITIAL, and INITIAL closes the dialog.
        when (binding.inputViewModel) {
            SearchCriteria.INITIAL -> dismiss()
            SearchCriteria.NAME -> {
                TransitionManager.beginDelayedTransition(binding.parentLayout)
                currentStep = SearchCriteria.INITIAL
                binding.inputViewModel = currentStep
                binding.parentLayout.fadeIn()
            }
            SearchCriteria.PLATE -> {
                TransitionManager.beginDelayedTransition(binding.parentLayout)
                currentStep = SearchCriteria.NAME
                binding.inputViewModel = currentStep
            }
            else -> {
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.guest_dialog, container, false)

        binding.inputViewModel = SearchCriteria.INITIAL
        // Spaces and plus signs are stripped, so "+12 345 678" becomes "12345678". A null phone
        // number leaves inputText null.
        binding.inputText = viewModel.phoneNumber.value
            ?.replace(" ", "")
            ?.replace("+", "")


        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.setCanceledOnTouchOutside(true)
        // Along with STYLE_NO_FRAME from newInstance, this makes the dialog window cover the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they must be registered here, once the view
        // exists.
        observeLoading()
        observeResult()
        (activity as? AppCompatActivity)?.let { KeyboardEventListener(it) {
            onKeyboardVisibilityChanged(it)
        } }

        binding.nameButton.setOnClickListener {
            onNameClick(it)
        }

        binding.userNameET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Each edit copies the text into the view model. setValue must run on the main
                // thread, which is where text callbacks arrive.
                viewModel.helpEmail.setValue(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.plateNumberET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.userName.setValue(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.backButton.setOnClickListener {
            onBackClick(it)
        }

        binding.positiveBtn.setOnClickListener {
            onPositiveClick(it)
        }

        // Forces creation of the shared view model
        viewModel
    }

    companion object {
        /**
         * The arguments bundle is empty. Cancelable is set here, and onStart also lets a touch
         * outside cancel the dialog.
         */
        fun newInstance(): GuestDialogFragment {
            val args = Bundle()
            val fragment = GuestDialogFragment()
            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            fragment.isCancelable = true
            fragment.arguments = args
            return fragment
        }
    }

}
