/*
 * Runs the phone verification step of onboarding: a four-digit code, typed or read from an SMS
 * through the user-consent API, is sent to the activity-scoped OnBoardingViewModel for
 * verification. Each request calls showLoading, which blocks touches on the whole window, and the
 * LiveData observers answer by calling hideLoading and then navigating to create_pin, showing an
 * error or updating the resend link. Resend successes are counted in three boolean flags that
 * decide between a ten-second countdown on the subtitle link and disabling it while showing the
 * help text. The SMS receiver is registered in onStart and unregistered in onStop, and its consent
 * intent is launched through resultLauncher, whose result is written into the code field so that
 * the text watcher submits it.
 */
package com.valdavel.motor.ui.onboarding

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.toggleKeyboard
import ae.branorio.common_ui.util.PinFlowStatus
import ae.branorio.common_ui.extensions.show
import android.app.Activity
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.OnboardingVerificationBinding
import com.valdavel.motor.utils.SmsBroadcastReceiver
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.jakewharton.rxbinding2.widget.RxTextView
import com.jakewharton.rxbinding2.widget.TextViewAfterTextChangeEvent
import app.api.response.ErrorResponse
import io.reactivex.disposables.Disposable
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.regex.Pattern

class OtpFragment : LabelPopupFragment(), BackButtonListener, SmsBroadcastReceiver.Listener {

    /**
     * Scoped to the activity, so the view model and its flow state are shared with the other
     * onboarding screens hosted by the same activity.
     */
    private val viewModel by viewModel<OnBoardingViewModel>(owner = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    })
    /**
     * Registered at construction, as the Activity Result API requires registration before the
     * fragment is started.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSmsRetrieverResult(result)
    }
    private lateinit var binding: OnboardingVerificationBinding

    /**
     * sentOnce, sentTwice and attemptsExceeded are set in that order, one per counted resend
     * success, by recordResendAttempt.
     */
    private var sentOnce = false
    private var sentTwice = false
    private var attemptsExceeded = false

    private var verifyDisposable: Disposable? = null

    /**
     * Starts true so the automatic send made on entry is not counted as a resend; cleared by the
     * first success or up front in the RESET_PIN_REGISTER flow.
     */
    private var resendAllowed = true
    /**
     * Gates onResendClicked; cleared whenever the button state changes and set again only when the
     * countdown finishes.
     */
    private var resendEnabled = true

    private var smsRetrieved = false
    private val smsReceiver = SmsBroadcastReceiver()

    override fun onConsentIntent(message: Intent) {
        resultLauncher.launch(message)
        // Marks the message as handled so registerSmsReceiver skips re-registering the receiver on
        // the next onStart.
        smsRetrieved = true
    }

    override fun onTimeout() {
    }

    override fun onBackClicked() {

    }

    override fun onEndIconClicked() {
        binding.verificationCodeET.hideKeyboard()
        navigateAfterReset()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_otp, container, false)
        binding.onboardingViewModel = viewModel
        binding.dialogModel = this
        // The fragment is the lifecycle owner of the binding, and the layout binds to both the
        // view model and this fragment.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        // Ends the text-change subscription made in setupViews.
        verifyDisposable?.dispose()
        smsReceiver.clearListener()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        registerSmsReceiver()
    }

    override fun onStop() {
        super.onStop()
        unregisterSmsReceiver()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    private fun setupViews() {
        startSmsRetriever()

        smsReceiver.setListener(this)

        binding.verificationCodeET.toggleKeyboard()

        // The RESET_PIN_REGISTER flow requests no code on entry, so its first success already
        // counts as a resend; any other non-null status sends a code right away.
        when (viewModel.screenState.value) {
            PinFlowStatus.RESET_PIN_REGISTER -> {
                resendAllowed = false
            }
            null -> {
                // no flow status yet: nothing to request
            }
            else -> {
                showLoading()
                viewModel.resendOtp()
            }
        }

        setupHelpText()
        observeResendState()
        observeHelpRequests()
        observeCreatePinNavigation()
        observeVerifyResults()

        binding.titleText.setOnClickListener {
            onBackClicked(it)
        }


        binding.subtitleText.setOnClickListener {
            onResendClicked(it)
        }

        verifyDisposable = RxTextView.afterTextChangeEvents(binding.verificationCodeET)
            .subscribe {
                onOtpTextChanged(it)
            }

    }

    /**
     * The RESET_PIN_PROFILE flow closes the whole activity; other flows follow the action that
     * pops back to onboarding.
     */
    private fun onBackClicked(view: View) {
        if (viewModel.screenState.value == PinFlowStatus.RESET_PIN_PROFILE) {
            activity?.finish()
        } else {
            findNavController().navigate(
                R.id.next_action_pop_to_onboarding,
                null
            )
        }
    }

    private fun onResendClicked(view: View) {
        if (resendEnabled) {
            showLoading()
            viewModel.resendOtp()
        }
    }

    private fun onOtpTextChanged(otpChanged: TextViewAfterTextChangeEvent) {
        val otpText = otpChanged.editable()

        // Fires only at exactly four characters; clearing the field afterwards raises another
        // event with length 0, which is ignored.
        if (otpText != null && otpText.length == 4) {
            showLoading()
            viewModel.verifyOtp(otpText.toString())
            binding.verificationCodeET.hideKeyboard()
            binding.verificationCodeET.text?.clear()
        }
    }

    /**
     * Example: the first counted success sets sentOnce, the second sentTwice, and the third and
     * later ones set attemptsExceeded.
     */
    private fun recordResendAttempt() {
        if (!sentOnce) {
            sentOnce = true
        } else if (!sentTwice) {
            sentTwice = true
        } else {
            attemptsExceeded = true
        }

        updateResendState()
    }

    private fun updateResendState() {
        // Reads as attemptsExceeded || (!sentOnce && !sentTwice). After one or two counted resends
        // it passes false and starts the countdown; after the third it passes true.
        if (attemptsExceeded || !sentOnce && !sentTwice) {
            setResendButtonState(true)
        } else {
            setResendButtonState(false)
        }
    }

    private fun showLoading() {
        // FLAG_NOT_TOUCHABLE stops touch input to the whole window until hideLoading clears it, so
        // every path that ends a request has to call hideLoading.
        binding.toolbar.showProgress()
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }

    private fun hideLoading() {
        binding.toolbar.hideProgress()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    private fun setupHelpText() {
        var builder = SpanBuilder()

        // The black color part needs a context and is skipped when detached, leaving only the bold
        // part.
        context?.let {
            builder.appendWithSpace(
                getString(R.string.verify_phone_number_help1),
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.black))
            )
        }
        builder.appendWithSpace(
            getString(R.string.verify_phone_number_help2),
            StyleSpan(Typeface.BOLD)
        )
        binding.tapForHelpTV.text = builder.build()
        binding.tapForHelpTV.setOnClickListener {
            onHelpClicked(it)
        }
    }

    private fun onHelpClicked(view: View) {
        viewModel.callForOtp()
    }

    private fun observeHelpRequests() {
        // Has no EventObserver wrapper, so a true value still held by the LiveData shows the toast
        // again each time a new view observes it.
        viewModel.otpSentFlag.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                hideLoading()
                (activity as? BaseActivity)?.showToast(
                    R.string.verify_phone_number_msg_help_title,
                    R.string.verify_phone_number_msg_help,
                    R.drawable.ic_toast_mail
                )
            }
        }
    }

    private fun observeVerifyResults() {
        viewModel.genericError.observe(viewLifecycleOwner) { result ->
            forwardAuthResult(result)
        }
    }

    private fun forwardAuthResult(error: Event<ErrorResponse?>?) {
        hideLoading()
        // getContentIfNotHandled returns the error only once, so a later observation of the same
        // event does not show it again.
        error?.getContentIfNotHandled()?.let { err ->
            (activity as? BaseActivity)?.let {
                it.showErrorResponse(err)
            }
        }
    }

    private fun observeResendState() {
        viewModel.phoneValidSuccess.observe(viewLifecycleOwner, EventObserver { success ->
            hideLoading()
            if (success) {
                // After the first success clears resendAllowed, every later success shows the
                // resend toast and is counted.
                if (!resendAllowed) {
                    (activity as? BaseActivity)?.let {
                        it.showToast(
                            R.string.verify_phone_number_title_resend,
                            R.string.verify_phone_number_msg_resend,
                            R.drawable.ic_toast_mail
                        )
                    }

                    recordResendAttempt()
                } else {
                    resendAllowed = false
                }
            }
        })
    }

    private fun setResendButtonState(enable: Boolean) {
        // Cleared on both branches; only the countdown's onFinish sets it true again.
        resendEnabled = false
        if (enable) {
            // On this branch the link stays disabled and greyed out and the help text is shown,
            // with no countdown.
            binding.subtitleText.isEnabled = false

            context?.let {
                binding.subtitleText.setTextColor(ContextCompat.getColor(it, R.color.grayLight))
            }

            binding.tapForHelpTV.show()
        } else {
            context?.let {
                binding.subtitleText.setTextColor(ContextCompat.getColor(it, R.color.grayLight))
            }

            // resend becomes available again after a 10 second countdown
            object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Shows whole seconds left by integer division, for example 9400 ms gives "9".
                    binding.subtitleText.text =
                        (millisUntilFinished / 1000).toString()
                }

                override fun onFinish() {
                    // When the fragment is detached at finish the link stays disabled and
                    // resendEnabled stays false.
                    context?.let {
                        binding.subtitleText.text =
                            getString(R.string.verify_phone_number_resend)
                        resendEnabled = true
                        binding.subtitleText.setTextColor(
                            ContextCompat.getColor(it, R.color.blue)
                        )
                    }
                }
            }.start()
        }
    }

    private fun registerSmsReceiver() {
        // The listener is set again on every start, and the receiver is registered only while no
        // consent intent has come in.
        smsReceiver.setListener(this@OtpFragment)
        if (!smsRetrieved) {
            val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
            context?.registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
    }

    private fun unregisterSmsReceiver() {
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver was never
            // registered, which happens once smsRetrieved skipped registration.
            context?.unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startSmsRetriever() {
        val client = SmsRetriever.getClient(requireActivity())
        // A null sender asks for consent on a matching message from any sender.
        client.startSmsUserConsent(null)
    }

    private fun onSmsRetrieverResult(result: ActivityResult) {
        // RESULT_OK only when the user allowed the app to read the message; a denial leaves the
        // field empty for manual entry.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            val message = result.data?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)
            message?.let {
                extractOtpFromMessage(it)
            }
        }
    }


    private fun extractOtpFromMessage(message: String) {
        // group(0) is the whole match, which is the first run of four digits in the message;
        // setting it as text makes onOtpTextChanged submit it.
        val otpPattern = Pattern.compile("(|^)\\d{4}");
        val matcher = otpPattern.matcher(message);
        if (matcher.find()) {
            binding.verificationCodeET.setText(matcher.group(0))
        }
    }

    private fun navigateAfterReset() {
        // RESET_PIN_PROFILE ends the activity here as in onBackClicked, but other flows pop one
        // destination instead of using the onboarding action.
        if (viewModel.screenState.value == PinFlowStatus.RESET_PIN_PROFILE)
            activity?.finish()
        else
            findNavController().navigateUp()
    }

    private fun observeCreatePinNavigation() {
        // hideLoading runs for both results, and navigation to create_pin happens only on a
        // successful verification.
        viewModel.otpVerified.observe(viewLifecycleOwner, EventObserver { verified ->
            hideLoading()
            if (verified) {
                findNavController().navigate(
                    R.id.create_pin,
                    null
                )
            }
        })
    }

}
