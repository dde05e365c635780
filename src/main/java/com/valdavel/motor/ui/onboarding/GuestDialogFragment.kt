package com.valdavel.motor.ui.onboarding

import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.SearchCriteria
import ae.branorio.common_ui.utils.ViewUtils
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
import h.z.o_2
import l.b.q.a
import o.a.a.a.b

class GuestDialogFragment : DialogFragment() {

    private lateinit var binding: InputFormBinding

    // View model shared through the host activity
    private val viewModel: OnBoardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        r.a.b.a.d.a.b.a(
            this,
            null,
            OnBoardingViewModel::class,
            { r.a.b.a.a.c.a(requireActivity(), requireActivity()) },
            null
        ) as OnBoardingViewModel
    }

    /**
     * Receives OPEN_HOME from the first step, and SUCCESS or FAILED once the help-center request
     * answers.
     */
    val stateSubject: a<OnboardingOutcome> = a.t()
    /**
     * Step the user is moving to. The layout shows binding.inputViewModel, which catches up with
     * this value when the keyboard callback runs.
     */
    var currentStep = SearchCriteria.INITIAL

    private fun observeResult() {
        viewModel.helpError.i(viewLifecycleOwner, EventObserver { error ->
            ViewUtils.hide(binding.progressBar)
            ViewUtils.show(binding.positiveBtn)
            // The progress bar and button are reset before the outcome is emitted and the dialog
            // closed.
            stateSubject.d(OnboardingOutcome.FAILED)

            (activity as? BaseActivity)?.showErrorResponse(error)

            dismiss()
        })
    }

    private fun observeLoading() {
        viewModel.helpSuccess.i(viewLifecycleOwner, EventObserver { success ->
            ViewUtils.hide(binding.progressBar)
            // Only a true result emits SUCCESS and closes the dialog. On false, only the progress
            // bar is hidden.
            if (success) {
                stateSubject.d(OnboardingOutcome.SUCCESS)
                this.dismiss()
            }
        })
    }

    private fun onPositiveClick(view: View) {
        binding.inputViewModel?.also {

            when (it) {
                SearchCriteria.INITIAL -> {
                    stateSubject.d(OnboardingOutcome.OPEN_HOME)

                    dismiss()
                }
                SearchCriteria.NAME -> {
                    // A blank field stops here without changing step, so PLATE is never reached
                    // with an empty name.
                    if (binding.userNameET.text.toString().isBlank()) {
                        (activity as? BaseActivity)?.showErrorDialog(
                            R.string.home_cars_empty_error,
                            R.string.service_empty_error_message
                        )
                        return
                    }

                    o_2.a(binding.parentLayout)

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

                    // The button stays hidden while the request runs, which keeps a second tap
                    // from sending it again. The helpSuccess or helpError observer ends this
                    // state.
                    ViewUtils.show(binding.progressBar)
                    ViewUtils.hide(binding.positiveBtn)
                    ViewUtils.fadeIn(binding.parentLayout)

                    viewModel.contactHelpCenter()
                }
                else -> {
                }
            }
        }
    }

    private fun onKeyboardVisibilityChanged(it: Boolean) {
        // The Handler is bound to the calling thread's looper. Both branches wait 10 ms before
        // touching views.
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
        ViewUtils.show(binding.dialogImageIV)
        binding.inputViewModel = currentStep
    }

    private fun refocusInput() {
        ViewUtils.hide(binding.dialogImageIV)
        binding.inputViewModel = currentStep

        when (currentStep) {
            // Posting to the field lets focus be requested after its pending layout work.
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
        // Only currentStep changes here. The shown step follows when the keyboard callback syncs
        // it.
        currentStep = SearchCriteria.NAME
        ViewUtils.fadeOut(binding.parentLayout)
    }

    private fun onBackClick(view: View) {
        // Chooses by the step on screen, not currentStep, since the two can differ for a moment.
        when (binding.inputViewModel) {
            SearchCriteria.INITIAL -> dismiss()
            SearchCriteria.NAME -> {
                o_2.a(binding.parentLayout)
                currentStep = SearchCriteria.INITIAL
                ViewUtils.fadeIn(binding.parentLayout)
            }
            SearchCriteria.PLATE -> {
                o_2.a(binding.parentLayout)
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
        // Spaces and '+' are removed, so "+12 345 678" becomes "12345678". A null number leaves
        // inputText null.
        binding.inputText = viewModel.phoneNumber.f()
            ?.replace(" ", "")
            ?.replace("+", "")


        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // super.onStart has created the dialog by now, so the full-screen size can be set on its
        // window.
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeLoading()
        observeResult()
        b.c(activity) {
            onKeyboardVisibilityChanged(it)
        }

        binding.nameButton.setOnClickListener {
            onNameClick(it)
        }

        binding.userNameET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.helpEmail.m(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.plateNumberET.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.userName.m(s.toString())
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
        fun newInstance(): GuestDialogFragment {
            val args = Bundle()
            val fragment = GuestDialogFragment()
            // A theme of 0 keeps the style's default theme. The argument bundle stays empty.
            fragment.setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            fragment.isCancelable = true
            fragment.arguments = args
            return fragment
        }
    }

}
