/*
 * Runs the onboarding screen: a snapping carousel of five cards with a dot indicator, and a
 * phone-number field whose full number is handed to a shared view model for a validity check.
 * onViewCreated first registers observers for the validation result and the conflict error, then
 * builds the carousel and wires the listeners. A validation result either navigates to the pin or
 * OTP destination, opens a dialog, or shows an alert, depending on the returned status. The guest
 * pin dialog reports its outcome through a subscription kept in disposable and released in
 * onDestroy.
 */
package com.valdavel.motor.ui.onboarding

import ae.branorio.common_ui.adapters.OnboardingRVAdapter
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.util.PinFlowStatus
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.OnboardingBinding
import com.valdavel.motor.ui.main.MainActivity
import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.UserStatus
import app.model.OnboardingItem
import java.util.ArrayList
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OnBoardingFragment : LabelPopupFragment() {

    private lateinit var binding: OnboardingBinding
    /**
     * sharedViewModel scopes the instance to the host activity, so the phone number and
     * screenState written here stay readable by other fragments of that activity after navigation.
     */
    private val viewModel: OnBoardingViewModel by sharedViewModel()
    /**
     * Holds the subscription to the guest dialog's outcome stream; released in onDestroy.
     */
    var disposable: Disposable? = null

    private fun setupRecyclerView() {
        binding.onboardingRV.adapter = OnboardingRVAdapter()
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.onboardingRV)
        // The indicator uses the same snap helper as the list, so the highlighted dot follows the
        // page the list snaps to.
        binding.circleIndicator.attachToRecyclerView(binding.onboardingRV, snapHelper)

        val items = appendOnboardingItems()
        // The cards are published through the view model's plansResult, wrapped in an Event,
        // rather than handed to the adapter here.
        viewModel.plansResult.value = Event(items)
        // One dot per card, five here, with the first one selected.
        binding.circleIndicator.createIndicators(items.size, 0)
    }

    private fun showAccountStatusDialog(){
        // Nothing is shown until onContinueClicked has stored a number; a null phoneNumber skips
        // the dialog.
        if (viewModel.phoneNumber.value != null){
            // Tagged with GuestDialogFragment's class name, the same tag showPinDialog uses.
            ConflictDialogFragment.create().show(childFragmentManager, GuestDialogFragment::class.java.name)
        }
    }

    private fun showAccountPendingAlert(){
        val title = getString(R.string.account_pending_title_alert)
        val message = getString(R.string.account_pending_message_alert)
        // With no attached context the alert is skipped.
        context?.let { context ->
            CustomAlertDialog.CustomAlertDialogBuilder(context).apply {
                // Not cancelable, so only the thanks button dismisses it.
                setCancelable(false)
                setIconId(R.drawable.ic_acount_created)
                setTitle(title)
                setNeutralButton(R.string.thanks) { dialog, _ -> dialog.dismiss() }
                setMessage(message)
                show()
            }
        }
    }

    private fun showPinDialog(){
        if (viewModel.phoneNumber.value != null){
            val dialog = GuestDialogFragment.newInstance()
            dialog.show(
                childFragmentManager,
                GuestDialogFragment::class.java.name
            )
            // OPEN_HOME leaves onboarding, SUCCESS shows a toast and stays on this screen, and
            // FAILED does nothing.
            disposable = dialog.stateSubject.subscribe {
                when (it) {
                    OnboardingOutcome.OPEN_HOME -> navigateToMain()
                    OnboardingOutcome.SUCCESS -> {
                        (activity as? BaseActivity)?.showToast(
                            R.string.success,
                            R.string.pin_code_help_center_success,
                            R.drawable.ic_toast_correct
                        )
                    }
                    OnboardingOutcome.FAILED -> {}
                }
            }
        }
    }

    private fun navigateToMain() {
        // Starting MainActivity and then finishing the host activity keeps back navigation from
        // returning to onboarding.
        context?.let { startActivity(MainActivity.createIntent(it).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)) }
        activity?.finish()
    }

    private fun observeLoginState() {
        // Bound to viewLifecycleOwner, so the observer is removed with the view and registered
        // again in the next onViewCreated.
        viewModel.phoneValidation.observe(viewLifecycleOwner, EventObserver(::handleLoginState))
    }

    // Routes the user according to the account state returned for the entered number.
    private fun handleLoginState(response: PhoneValidityResponse) {
        // Re-enables the field that onContinueClicked disabled, whatever status comes back.
        binding.editTextCarrierNumber.isEnabled = true
        // The response's next value is compared with each UserStatus entry's next; a value
        // matching none of the five leaves the screen unchanged apart from the re-enabled field.
        when (response.next) {
            UserStatus.LOGIN.next -> {
                // screenState is set before navigating, so the destination can read which pin flow
                // to run.
                viewModel.screenState.value = PinFlowStatus.ENTER_PIN_LOGIN
                findNavController().navigate(R.id.next_action_pin)
            }
            UserStatus.REGISTER.next -> {
                viewModel.screenState.value = PinFlowStatus.RESET_PIN_REGISTER
                findNavController().navigate(R.id.action_otp_dest)
            }
            UserStatus.GUEST.next -> {
                // For guest, suspended and pending accounts the button is put in its disabled
                // state and a dialog or alert is shown instead of navigating.
                binding.onboardingCLB.showDisabledState()
                showPinDialog()
            }
            UserStatus.SUSPENDED.next -> {
                binding.onboardingCLB.showDisabledState()
                showAccountStatusDialog()
            }
            UserStatus.PENDING.next -> {
                binding.onboardingCLB.showDisabledState()
                showAccountPendingAlert()
            }
        }
    }

    private fun observeAuthResult() {
        viewModel.conflictError.observe(viewLifecycleOwner, EventObserver(::onConflictError))
    }

    private fun onConflictError(error: ErrorResponse) {
        binding.onboardingCLB.showDisabledState()
        binding.editTextCarrierNumber.isEnabled = true
        // The two state calls run in sequence, so the button ends up enabled and, together with
        // the re-enabled field, lets the user retry.
        binding.onboardingCLB.showEnabledState()
        (activity as? BaseActivity)?.showErrorResponse(error)
    }

    private fun appendOnboardingItems(): ArrayList<OnboardingItem> {
        // Insertion order is the carousel page order; each item pairs a title, a description and a
        // raw resource.
        val arrayList = arrayListOf<OnboardingItem>()
        arrayList.add(OnboardingItem(R.string.onboarding_card_title1,R.string.onboarding_card_description1,R.raw.onboarding01))
        arrayList.add(OnboardingItem(R.string.onboarding_card_title2,R.string.onboarding_card_description2,R.raw.onboarding02))
        arrayList.add(OnboardingItem(R.string.onboarding_card_title3,R.string.onboarding_card_description3,R.raw.onboarding03))
        arrayList.add(OnboardingItem(R.string.onboarding_card_title4,R.string.onboarding_card_description4,R.raw.onboarding04))
        arrayList.add(OnboardingItem(R.string.onboarding_card_title5,R.string.onboarding_card_description5,R.raw.onboarding05))

        return arrayList
    }

    private fun setupListeners() {
        binding.skipCLB.setOnClickListener {
            navigateToMain()
        }
        binding.onboardingCLB.setOnClickListener(::onContinueClicked)
        (activity as? AppCompatActivity)?.let { KeyboardEventListener(it, ::onKeyboardVisibilityChanged) }
        binding.countryCodePicker.setDefaultCountryUsingNameCode("ae")
        // Registering the field with the picker lets isValidFullNumber and
        // selectedCountryCodeWithPlus work against the selected country.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.editTextCarrierNumber)
    }

    // While the keyboard is open the carousel is replaced by the compact logo.
    private fun onKeyboardVisibilityChanged(visible: Boolean) {
        if (visible) {
            binding.onboardingRV.hide()
            binding.circleIndicator.hide()
            binding.closedKeyboardLogo.hide()
            binding.openedKeyboardLogo.show()
        } else {
            binding.onboardingRV.show()
            binding.circleIndicator.show()
            binding.closedKeyboardLogo.show()
            binding.openedKeyboardLogo.hide()
        }
    }

    private fun onContinueClicked(view: View) {
        view.hideKeyboard()
        // An invalid number only shows a toast and resets the button; nothing is sent to the view
        // model.
        if (!binding.countryCodePicker.isValidFullNumber) {
            activity?.let { (it as? BaseActivity)?.showToast(R.string.onboarding_invalid_phone_title,R.string.onboarding_invalid_phone,R.drawable.ic_toast_wrong) }
            binding.onboardingCLB.showEnabledState()
        } else {
            // The stored number is the code with plus followed by the raw field text, e.g. "+971"
            // and "501234567" give "+971501234567".
            viewModel.setPhoneNumber(binding.countryCodePicker.selectedCountryCodeWithPlus + binding.editTextCarrierNumber.text)
            // The field stays disabled until handleLoginState or onConflictError re-enables it.
            binding.editTextCarrierNumber.isEnabled = false
            binding.onboardingCLB.showEnabledState()
            viewModel.checkPhoneValidity()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_onboarding, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        // Tied to the fragment's destruction, not the view's, so the subscription outlives a
        // recreated view.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before setupRecyclerView writes plansResult and before any
        // click can start a validation.
        observeLoginState()
        observeAuthResult()
        setupRecyclerView()
        setupListeners()
    }
}
