/*
 * Shows a vehicle customisation request form with name, phone, email, an optional message,
 * preferred contact methods and a terms checkbox, bound to VehicleCustomizationFormViewModel
 * through data binding. onCreate binds the view model, registers LiveData observers for loading,
 * success and errors, and then sets up inputs, focus handling, terms text and toggles. Field
 * validity flows from the input views into the view model's validity LiveData. The combined result
 * comes back through isAllDataValidLiveData into isAllValid, which together with isTermsAccepted
 * decides whether the footer button calls submitForm. Focus and keyboard callbacks collapse or
 * restore the MotionLayout header and hide or show the footer.
 */
package com.valdavel.motor.ui.vehiclecustomizationform

import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.ContactMethod
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.VehicleCustomizationBinding
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class VehicleCustomizationFormActivity : BaseActivity() {

    private val viewModel: VehicleCustomizationFormViewModel by viewModel()
    /**
     * Lazy, so the layout is inflated and set as content the first time binding is read, which is
     * in onCreate after super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<VehicleCustomizationBinding>(this, R.layout.activity_vehicle_customization_form)
    }
    private val userManager: AnalyticsTracker by inject()
    /**
     * Changed only by the terms checkbox click and starts false, so a fresh form cannot be
     * submitted until the box is tapped once.
     */
    private var isTermsAccepted = false
    /**
     * Cached copy of the view model's isAllDataValidLiveData, so the footer click listener and the
     * isProfileFetched observer can read it directly.
     */
    private var isAllValid = false
    /**
     * Kept in tap order; each toggle adds its method if absent and removes it if present, so the
     * list never holds duplicates.
     */
    private val selectedContacts: MutableList<ContactMethod> = mutableListOf()

    // Store disposables
    private var dataSubscription: Disposable? = null
    /**
     * Assigned true here and in onCreate and never set false in this class, so the keyboard-closed
     * callback shows the footer every time.
     */
    private var isFirstLoad = true
    /**
     * Pixel scroll target, a field's top minus its margin; e.g. a field at top 400 px with a 12dp
     * margin at density 2 (24 px) scrolls to 376.
     */
    private var scrollOffset = 0

    companion object IntentFactory {

        fun createIntent(context: Context): Intent {
            return Intent(context, VehicleCustomizationFormActivity::class.java)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Setting the lifecycle owner lets LiveData expressions in the layout update while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.form = viewModel

        // Observe loading state
        viewModel.isLoading.observe(this) { isSending ->
            if (isSending) {
                // While a request is in flight the footer is disabled and its label cleared, so
                // only the progress bar shows and footer taps are ignored.
                binding.progressBar.show()
                binding.footerText.isEnabled = false
                binding.footerText.text = ""
            } else {
                binding.progressBar.hide()
                binding.footerText.isEnabled = true
                binding.footerText.text = getString(R.string.submit)
            }
        }

        // Observe request success state
        viewModel.isRequestSuccess.observe(this) { isSuccess ->
            if (isSuccess) {
                showToast(
                    R.string.vehicle_customisation_header_title,
                    R.string.service_booking_sentl_message,
                    R.drawable.ic_toast_correct
                )
                // Leaves the form right after the success toast, returning to the previous screen.
                onBackPressed()
            }
        }
        // Both checks must pass. Invalid data gives a generic toast plus per-field errors, while
        // valid data with unticked terms gives only the terms toast.
        binding.footerText.setOnClickListener {
            if (isAllValid) {
                if (isTermsAccepted) {
                    submitForm()
                } else {
                    showToast(
                        R.string.vehicle_customisation_header_title,
                        R.string.car_appraisal_check_terms_message,
                        R.drawable.ic_toast_wrong
                    )
                }
            } else {
                showToast(
                    R.string.vehicle_customisation_header_title,
                    R.string.service_empty_error_message,
                    R.drawable.ic_toast_wrong
                )
                showFieldErrors()
            }
        }
        binding.header.messageET.setOnTouchListener { v, event ->

            // Keep the parent from intercepting touches while the message field is being scrolled.
            v.parent.requestDisallowInterceptTouchEvent(true)

            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Give touch handling back to the parent once the finger is lifted.
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the touch unconsumed, so the EditText still handles it as
            // usual.
            false
        }
        // Hands an 88dp offset, converted to pixels, to the layout's position variable.
        binding.position = dpToPxInt(88)
        binding.motionRoot.setBackgroundColor(Color.WHITE)
        isFirstLoad = true
        setTransparentStatusBar()
        configureInputs()
        observeErrors()

        /**
         * Observe the case if the user has filled data that only enable the footer bottom enabled form
         * all required data
         */
        observeFields()
        setupFieldFocus()
        setupUIForKeyboardBehavior(binding.motionRoot)
        setupTermsText()
        observePhoneNumber()
        setupContactToggles()
        setupTermsCheckbox()
        userManager.trackVehicleCustomisation()


    }


    /**
     * Remove all focus from fields
     */
    private fun clearFocusRecursively(view: View) {
        // Recurses into groups and clears focus only on leaf views; a ViewGroup itself is never
        // asked to clear focus.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                clearFocusRecursively(view.getChildAt(i))
            }
        } else {
            view.clearFocus()
        }
    }

    override fun onDestroy() {
        // Disposes the text-change subscription created in observeFields before the activity is
        // torn down.
        dataSubscription?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.scrollView.isNestedScrollingEnabled = true
        // A new listener is created on every resume. When the keyboard closes it undoes the
        // editing layout from setupFocusListeners: it removes padding, restores the
        // expand-to-collapse header transition, re-enables nested scrolling, shows the footer and
        // clears focus in the header.
        KeyboardEventListener(this) { isOpen ->
            if (!isOpen) {
                binding.scrollView.setPaddingRelative(0, 0, 0, 0)
                binding.motionRoot.setTransition(R.id.expandedHeader, R.id.collapsedHeader)
                binding.scrollView.isNestedScrollingEnabled = true
                if (isFirstLoad) binding.footerLayout.show()
                clearFocusRecursively(binding.header.root)
            }
        }
    }

    private fun configureInputs() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // IME Next on these fields moves focus forward instead of closing the keyboard.
        binding.header.fullInfoLayout.nameET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.header.fullInfoLayout.editTextCarrierNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.header.fullInfoLayout.emailET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Registering the carrier-number field lets ccp.fullNumber and ccp.isValidFullNumber
        // reflect what the user typed.
        binding.header.fullInfoLayout.ccp.registerCarrierNumberEditText(binding.header.fullInfoLayout.editTextCarrierNumber)
    }

    private fun observeErrors() {
        viewModel.errorEvent.observe(this, EventObserver {
            showErrorResponse(it)
        })
    }

    private fun submitForm() {
        // Name and email are trimmed. A blank message becomes null: e.g. "   " trims to "" and
        // takeIf yields null, so the view model never receives an empty message.
        val name = binding.header.fullInfoLayout.nameET.text.trim()
        val email = binding.header.fullInfoLayout.emailET.text.trim()
        val phoneNumber = (binding.header.fullInfoLayout.ccp.fullNumber)
        val message =
            binding.header.messageET.text?.toString()?.trim()
                ?.takeIf { it.isNotEmpty() }
        // Keys follow selection order; e.g. tapping SMS then Phone sends the SMS key first, then
        // the Phone key.
        val selectedkeys: MutableList<String> = mutableListOf()
        selectedContacts.forEach {
            selectedkeys += it.getKey()
        }

        viewModel.sendVehicleCustomisationRequest(name, phoneNumber, email, message, selectedkeys)
        userManager.trackVehicleCustomisationSubmit()
    }

    private fun observePhoneNumber() {
        // For logged-in users, ccp gets the phone from the response, is greyed and made
        // non-clickable, and the phone is marked valid without the focus-loss check. Guests get a
        // clickable black ccp and rely on that check.
        viewModel.vehicleResponse.observe(this, {
            binding.viewModel = it
            if (!viewModel.isLoggedIn()) {
                binding.header.fullInfoLayout.ccp.contentColor =
                    ContextCompat.getColor(binding.header.fullInfoLayout.ccp.context, R.color.black)
                binding.header.fullInfoLayout.ccp.setCcpClickable(true)
            } else {
                binding.header.fullInfoLayout.ccp.fullNumber = it?.phoneNumber
                binding.header.fullInfoLayout.ccp.contentColor =
                    ContextCompat.getColor(binding.header.fullInfoLayout.ccp.context, R.color.grayLight)
                binding.header.fullInfoLayout.ccp.setCcpClickable(false)
                viewModel.isFieldTwoValid.value = true
            }
        })
    }

    private fun setupContactToggles() {
        binding.header.phoneContactButton.setOnClickListener {
            binding.header.phoneContactButton.toggle()
            val contactMethod = ContactMethod.Phone
            if (selectedContacts.contains(contactMethod)) selectedContacts.remove(contactMethod)
            else selectedContacts.add(contactMethod)
        }
        binding.header.emailContactButton.setOnClickListener {
            binding.header.emailContactButton.toggle()
            val contactMethod = ContactMethod.Email
            if (selectedContacts.contains(contactMethod)) selectedContacts.remove(contactMethod)
            else selectedContacts.add(contactMethod)
        }
        binding.header.smsContactButton.setOnClickListener {
            binding.header.smsContactButton.toggle()
            val contactMethod = ContactMethod.SMS
            if (selectedContacts.contains(contactMethod)) selectedContacts.remove(contactMethod)
            else selectedContacts.add(contactMethod)
        }
    }

    /**
     * Applies the editing layout to a field: the header is pinned collapsed, the field scrolls
     * under it, nested scrolling is disabled, avatar and title are raised 5dp in z, and the action
     * button and footer are hidden. With marginTop 0 (the carrier-number field) focus only hides
     * the button and footer.
     */
    private fun setupFocusListeners(editText: View, marginTop: Int) {
        val action: () -> Unit = {
            if (marginTop != 0) {
                scrollOffset = editText.top - marginTop
                binding.motionRoot.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
                binding.motionRoot.transitionToEnd()
                binding.scrollView.smoothScrollTo(0, scrollOffset)
                binding.scrollView.isNestedScrollingEnabled = false
                binding.avatarImage.translationZ = dpToPx(5F).toFloat()
                binding.titleText.translationZ = dpToPx(5F).toFloat()


            }
            binding.actionButton.hide()
            binding.footerLayout.hide()
        }
        // CustomFloatingLabel has its own focus-gained hook, so only other views get a focus
        // listener, and only they get the blur handling below.
        if (editText is CustomFloatingLabel) editText.onFocusGainedChangeAction = action
        else editText.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) action()
            else {
                // Blur validation runs only for the carrier-number field. A valid number sets
                // isFieldTwoValid true and restores the grey hint; an invalid one sets it false
                // and shows the error in red.
                if (v.id == R.id.editTextCarrierNumber) {
                    if (binding.header.fullInfoLayout.ccp.isValidFullNumber) {
                        viewModel.isFieldTwoValid.value = true
                        binding.header.fullInfoLayout.phoneInfoText.text =
                            getString(R.string.phone_number_info_label)
                        binding.header.fullInfoLayout.phoneInfoText.setTextColor(
                            ContextCompat.getColor(
                                this,
                                R.color.blackAlpha66
                            )
                        )
                    } else {
                        viewModel.isFieldTwoValid.value = false

                        binding.header.fullInfoLayout.phoneInfoText.text =
                            getString(R.string.pos_phone_error_info)
                        binding.header.fullInfoLayout.phoneInfoText.setTextColor(ContextCompat.getColor(this, R.color.red))
                    }
                }

            }
        }
        // A click repeats the layout change without the marginTop check, so tapping an already
        // focused field, including the carrier-number field, re-applies it.
        editText.setOnClickListener {
            run {
                scrollOffset = editText.top - marginTop
                binding.motionRoot.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
                binding.motionRoot.transitionToEnd()
                binding.scrollView.smoothScrollTo(0, scrollOffset)
                binding.scrollView.isNestedScrollingEnabled = false
                binding.avatarImage.translationZ = dpToPx(5F).toFloat()
                binding.titleText.translationZ = dpToPx(5F).toFloat()
                binding.actionButton.hide()
                binding.footerLayout.hide()
            }
        }
    }

    /**
     * Terms and condition logic
     */
    private fun setupTermsCheckbox() {
        binding.header.termsCheckbox.setOnClickListener {
            // The tick state is pushed into viewModel.isProfileFetched, whose observer in
            // observeFields recolours the footer.
            isTermsAccepted = !isTermsAccepted
            if (isTermsAccepted) {
                binding.header.termsCheckbox.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_round_checkbox_filled
                    )
                )
                viewModel.isProfileFetched.value = true
            } else {
                binding.header.termsCheckbox.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.ic_round_checkbox_empty
                    )
                )
                viewModel.isProfileFetched.value = false

            }
        }
    }

    private fun setupTermsText() {
        val termsText = SpanBuilder()
        // The terms sentence is a normal lead-in, a space, and a bold orange clickable phrase.
        termsText.append(getString(R.string.book_test_drive_terms_agree), StyleSpan(Typeface.NORMAL))
        termsText.append(" ")
        termsText.append(
            getString(R.string.book_test_drive_terms_conditions),
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange)),
            object : ClickableSpan() {
                // Opens the terms page in WebActivity with an empty title and the path from
                // resources appended to the base address.
                override fun onClick(widget: View) {
                    val intent = WebActivity.createIntent(
                        this@VehicleCustomizationFormActivity,
                        "",
                        "https://api.mobileapp.example/${getString(R.string.web_terms_test_drive_url)}",
                        false
                    )
                    this@VehicleCustomizationFormActivity.startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Drops the default link underline; the colour comes from the
                    // ForegroundColorSpan.
                    ds.isUnderlineText = false
                }
            }
        )
        // LinkMovementMethod is what lets the ClickableSpan receive taps; the transparent
        // highlight hides the press flash.
        binding.header.termsTextView.movementMethod = LinkMovementMethod.getInstance()
        binding.header.termsTextView.highlightColor = Color.TRANSPARENT
        binding.header.termsTextView.text = termsText.build()
    }

    private fun setupFieldFocus() {

        // Name, email and message scroll to 12dp below their tops; the carrier-number field passes
        // 0, so it gets only the reduced focus action.
        setupFocusListeners(binding.header.fullInfoLayout.nameET, dpToPxInt(12))
        setupFocusListeners(binding.header.fullInfoLayout.editTextCarrierNumber, 0)
        setupFocusListeners(binding.header.fullInfoLayout.emailET, dpToPxInt(12))
        setupFocusListeners(binding.header.messageET, dpToPxInt(12))
    }

    private fun showFieldErrors() {
        binding.header.fullInfoLayout.nameET.validate()
        binding.header.fullInfoLayout.emailET.validate()
        // The phone error is shown only when ccp rejects the number; a valid number leaves the
        // info text as it is.
        if (!binding.header.fullInfoLayout.ccp.isValidFullNumber) {
            binding.header.fullInfoLayout.phoneInfoText.text = getString(R.string.pos_phone_error_info)
            binding.header.fullInfoLayout.phoneInfoText.setTextColor(ContextCompat.getColor(this, R.color.red))

        }
    }

    private fun observeFields() {
        // Every edit of the carrier-number field resets the info text to the grey hint, hiding an
        // earlier error until the next blur check.
        dataSubscription = com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(binding.header.fullInfoLayout.editTextCarrierNumber)
            .subscribe {
                binding.header.fullInfoLayout.phoneInfoText.text =
                    getString(R.string.phone_number_info_label)
                binding.header.fullInfoLayout.phoneInfoText.setTextColor(ContextCompat.getColor(this, R.color.blackAlpha66))
            }
        // Name and email validity from the fields' own validation is written into the view model,
        // which combines them into isAllDataValidLiveData.
        binding.header.fullInfoLayout.nameET.dataValidationObservable.observe(this) {
            viewModel.isFieldOneValid.value = it
        }
        binding.header.fullInfoLayout.emailET.dataValidationObservable.observe(this) {
            viewModel.isEmailAddressValid.value = it
        }
        // Only the case of valid data with terms already ticked recolours the footer here, and
        // then always to white.
        viewModel.isAllDataValidLiveData.observe(this) {
            isAllValid = it
            if (it && isTermsAccepted)
                binding.footerText.setTextColor(
                    ContextCompat.getColor(
                        this,
                        if (isTermsAccepted) R.color.white else R.color.whiteAlpha33
                    )
                )
        }
        // White only when terms are ticked and the cached validity is true; e.g. ticking terms
        // with an invalid email leaves the footer at whiteAlpha33.
        viewModel.isProfileFetched.observe(this) {
            binding.footerText.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (it && isAllValid) R.color.white else R.color.whiteAlpha33
                )
            )
        }
    }

}
