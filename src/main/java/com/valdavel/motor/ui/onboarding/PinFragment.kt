/*
 * Runs the PIN keypad screen of onboarding by reacting to the pin code, error and sign-in response
 * LiveData of an OnBoardingViewModel shared with the host activity. A four-character entry is
 * routed by the view model's screenState: it signs in, starts a new PIN and moves to confirmation,
 * or checks the confirmation and calls resetPin. When a user response arrives, the fragment either
 * opens the profile (registration) or finishes the activity with a welcome toast. The keypad is
 * hidden with toolbar progress shown while a request runs, and restored on any response or error.
 */
package com.valdavel.motor.ui.onboarding

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.util.PinFlowStatus
import ae.branorio.common_ui.extensions.show
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.api.response.ErrorResponse
import app.api.response.SigninResponse
import app.model.CustomToastObject
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import ae.branorio.common_ui.extensions.hideKeyboard
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FragmentPinBinding
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.profile.ProfileActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PinFragment : LabelPopupFragment(), BackButtonListener {

    /**
     * Shared at activity scope, so pinCode and screenState written here are seen by other
     * fragments of the same activity and survive navigation between destinations.
     */
    private val viewModel: OnBoardingViewModel by sharedViewModel()
    private lateinit var binding: FragmentPinBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_pin, container, false)
        binding.onboardingViewModel = viewModel
        // Exposes the fragment itself to the layout's binding expressions.
        binding.customViewModel = this
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.hideKeyboard()
        // Cleared before the observers attach, so the first value they receive is empty and a
        // leftover four-digit code cannot immediately re-trigger sign-in or confirmation.
        viewModel.pinCode.value = ""

        binding.titleTV.setOnClickListener(::onBackClicked)
        binding.headerTV.setOnClickListener(::onForgotPinClicked)

        observePinInput()
        observeErrors()
        observeVerification()
    }

    /**
     * In both branches the activity is finished after awaitPending returns; true hands the toast
     * back to the caller through setResult, while false starts MainActivity with the toast on a
     * cleared task.
     */
    private fun finishWithResult(result: Boolean, toast: CustomToastObject, context: Context) {
        viewModel.awaitPending()
        if (result) {
            activity?.setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("EXTRA_KEY_TOAST", toast)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            })
        } else startActivity(
            MainActivity.createIntent(context).putExtra("EXTRA_KEY_TOAST", toast).addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
        )
        activity?.finish()
    }

    private fun showKeyboard() {
        binding.toolbar.hideProgress()
        val keyboardGroup = binding.keyboard.keyboardGroup
        keyboardGroup.isVisible = true
    }

    /**
     * Nothing happens if the context is gone or the host is not an OnboardingActivity, since
     * either value is then null.
     */
    private fun deliverResult(toast: CustomToastObject) {
        (context to (activity as? OnboardingActivity)?.isActivityForResult)
            .also { (context, result) ->
                if (context != null && result != null) {
                    finishWithResult(result, toast, context)
                }
            }
    }

    /**
     * Opens the profile screen without finishing this activity.
     */
    private fun openProfile() {
        activity?.let {
            startActivity(
                ProfileActivity.createIntent(it, false).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            )
        }
    }

    private fun observeErrors() {
        viewModel.genericError.observe(viewLifecycleOwner) { onSignInError(it) }
    }

    /**
     * The keypad is restored even for an already handled event, but the error is shown and the
     * entry cleared only once per event.
     */
    private fun onSignInError(errorResponse: Event<ErrorResponse>?) {
        showKeyboard()
        errorResponse?.getContentIfNotHandled()?.let {
            (activity as BaseActivity).showErrorResponse(it)
            viewModel.pinCode.value = ""
        }
    }

    private fun observePinInput() {
        viewModel.pinCode.observe(viewLifecycleOwner) { onPinEntered(it) }
    }

    /**
     * Only an entry of exactly four characters acts, and states not matched below are ignored.
     * Example: in RESET_PIN_LOGIN, typing 1234 passes NEW_PIN=1234 to the confirm destination and
     * switches the state to CONFIRM_PIN_LOGIN.
     */
    private fun onPinEntered(pinCode: String) {
        if (pinCode.length == 4) {
            when {
                viewModel.screenState.value == PinFlowStatus.RESET_PIN_LOGIN
                        || viewModel.screenState.value == PinFlowStatus.RESET_PIN_PROFILE
                        || viewModel.screenState.value == PinFlowStatus.RESET_PIN_REGISTER -> {
                    // The bundle must capture the value before pinCode is cleared on the next
                    // line.
                    val bundle = Bundle().also { it.putString("NEW_PIN", viewModel.pinCode.value) }
                    viewModel.pinCode.value = ""
                    findNavController().navigate(R.id.next_action_confirm_pin, bundle)
                    // Each check matches only its own reset state, so exactly one of these three
                    // assignments runs.
                    if (viewModel.screenState.value == PinFlowStatus.RESET_PIN_LOGIN) viewModel.screenState.value =
                        PinFlowStatus.CONFIRM_PIN_LOGIN
                    if (viewModel.screenState.value == PinFlowStatus.RESET_PIN_REGISTER) viewModel.screenState.value =
                        PinFlowStatus.CONFIRM_PIN_REGISTER
                    if (viewModel.screenState.value == PinFlowStatus.RESET_PIN_PROFILE) viewModel.screenState.value =
                        PinFlowStatus.CONFIRM_PIN_PROFILE
                }
                viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_LOGIN
                        || viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_PROFILE
                        || viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_REGISTER -> {
                    // The confirmation is compared with the NEW_PIN argument given by the reset
                    // step; on a mismatch a toast is shown and the entry is cleared for another
                    // try.
                    if (arguments?.getString("NEW_PIN") == viewModel.pinCode.value) {
                        hideKeyboard()
                        viewModel.resetPin()
                    } else {
                        (activity as? BaseActivity)?.showToast(
                            R.string.error_login_unauthorized_title,
                            R.string.error_login_unauthorized,
                            R.drawable.ic_toast_wrong
                        )
                        viewModel.pinCode.value = ""
                    }
                }
                // Hides the keypad while signIn runs; the outcome arrives through userResponse or
                // genericError.
                viewModel.screenState.value == PinFlowStatus.ENTER_PIN_LOGIN -> {
                    hideKeyboard()
                    viewModel.signIn()
                }
            }
        }
    }

    private fun observeVerification() {
        viewModel.userResponse.observe(viewLifecycleOwner) { onVerified(it) }
    }

    /**
     * Restores the keypad first, then chooses the follow-up from the current screenState; other
     * states do nothing.
     */
    private fun onVerified(data: SigninResponse) {
        showKeyboard()
        when {
            viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_LOGIN
                    || viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_PROFILE
                    || viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_REGISTER -> {
                // Registration continues to the profile screen, while the login and profile flows
                // finish with a welcome toast carrying the user's name.
                if (viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_REGISTER) openProfile()
                else deliverResult(
                    CustomToastObject(
                        getString(
                            R.string.sidemenu_welcome_label,
                            data.user.name
                        ),
                        getString(R.string.pin_code_success_message_body),
                        R.drawable.ic_toast_account_added
                    )
                )
            }
            viewModel.screenState.value == PinFlowStatus.ENTER_PIN_LOGIN -> {
                // Users that are not regular get the welcome label formatted with an empty name
                // instead of data.user.name.
                if (!viewModel.isRegularUser()) {
                    deliverResult(
                        CustomToastObject(
                            getString(R.string.sidemenu_welcome_label, ""),
                            getString(R.string.pin_code_success_message_body),
                            R.drawable.ic_toast_account_added
                        )
                    )
                } else {
                    deliverResult(
                        CustomToastObject(
                            getString(
                                R.string.sidemenu_welcome_label,
                                data.user.name
                            ),
                            getString(R.string.pin_code_success_message_body),
                            R.drawable.ic_toast_account_added
                        )
                    )
                }
            }
        }
    }

    private fun onBackClicked(v: View) {
        findNavController().navigateUp()
    }

    private fun onForgotPinClicked(v: View) {
        // postValue applies the state later on the main thread, so it may not be set yet when the
        // navigation below runs.
        viewModel.screenState.postValue(PinFlowStatus.RESET_PIN_LOGIN)
        findNavController()
            .navigate(R.id.action_otp_dest, null)
    }

    /**
     * Hides the on-screen PIN keypad and shows toolbar progress while a request is pending;
     * showKeyboard reverses both.
     */
    private fun hideKeyboard() {
        binding.toolbar.showProgress()
        val keyboardGroup = binding.keyboard.keyboardGroup
        keyboardGroup.isVisible = false
    }

    /**
     * The BackButtonListener hook is left empty, so back through that path does nothing here; the
     * title click uses navigateUp instead.
     */
    override fun onBackClicked() {}

    /**
     * The end icon is routed to the activity's back handling.
     */
    override fun onEndIconClicked() {
        activity?.onBackPressed()
    }
}
