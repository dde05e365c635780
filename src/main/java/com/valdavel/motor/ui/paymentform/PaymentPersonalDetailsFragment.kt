/*
 * Collects the payer's name, phone, email, Emirates ID and nationality for the payment form, and
 * writes each value and whether it is valid into a PaymentFormViewModel shared with the host
 * activity. onCreateView inflates the binding, and every later method depends on it. onViewCreated
 * wires text watchers that stream input into the view model, and focus listeners that scroll the
 * active field into view and turn off pay-now. When the phone or Emirates ID field loses focus,
 * that field is validated. onResume installs a keyboard listener: when the keyboard hides, it
 * clears all focus, which triggers that validation, and then turns pay-now back on. The
 * phone-picker observer either unlocks the phone picker or locks it to the profile number.
 */
package com.valdavel.motor.ui.paymentform

import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.addAfterTextChangedListener
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.show
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.PersonalInfoFormBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.jakewharton.rxbinding2.widget.RxTextView
import com.nationality.NationalityCodePicker
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentPersonalDetailsFragment : LabelPopupFragment() {

    private lateinit var binding: PersonalInfoFormBinding
    private lateinit var countryCodePicker: NationalityCodePicker
    /**
     * Becomes true the first time the carrier-number field loses focus and is never reset. Until
     * then, a country change only copies the number into the view model, so no error appears while
     * the user is still typing.
     */
    private var phoneFocusLost = false
    /**
     * Both subscriptions are created in setupValidation and released in onDestroy, where the ?.
     * skips them if setupValidation never ran because context was null.
     */
    private var phoneDisposable: Disposable? = null
    private var emiratesIdDisposable: Disposable? = null
    /**
     * sharedViewModel scopes this instance to the host activity, so other screens in the payment
     * flow read the same LiveData values.
     */
    private val viewModel by sharedViewModel<PaymentFormViewModel>()
    private val utils by inject<AnalyticsTracker>()

    companion object {
        fun newInstance(): PaymentPersonalDetailsFragment {
            val fragment = PaymentPersonalDetailsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is lateinit and first assigned here, so every other method that touches it must
        // run after onCreateView.
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_payment_personal_details, container, false
        )
        binding.paymentViewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        phoneDisposable?.dispose()
        emiratesIdDisposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        utils.trackBrandsPaymentPersonalDetails()
        // The carrier edit text is registered with the picker again on each resume, in addition to
        // the registration in onViewCreated.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.editTextCarrierNumber)
        binding.scrollView.isNestedScrollingEnabled = true

        val activity = activity as? AppCompatActivity
        activity?.apply {
            // When the keyboard hides, nested scrolling comes back and every leaf view loses
            // focus, which fires the focus-loss validation in setupFocusAndClick. Pay-now is then
            // re-enabled on a later message, 7 ms after the handler posts it.
            KeyboardEventListener(activity) { isKeyboardShowing ->
                if (!isKeyboardShowing) {
                    binding.scrollView.isNestedScrollingEnabled = true
                    clearFocusRecursively(binding.parentCL)
                    Handler().postDelayed({
                        viewModel.payNowEnabled.value = true
                    }, 7)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.countryCodePicker.registerCarrierNumberEditText(binding.editTextCarrierNumber)
        // Done on the Emirates ID keyboard only hides the keyboard and consumes the action, which
        // leaves validation to the keyboard listener's focus clearing.
        binding.emiratesIDET.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.emiratesIDET.hideKeyboard()
                true
            } else false
        }
        binding.errorTextView.setBackgroundColor(Color.WHITE)
        binding.subtitleTextView.setBackgroundColor(Color.WHITE)

        // This assigns countryCodePicker, which the drop-down click on the next line relies on. If
        // context is null, it stays unassigned.
        setupNationality()
        binding.nationalityDropDown.setDebouncedClickListener {
            countryCodePicker.launchCountrySelectionDialog()
        }

        // The tags set here are the same strings used for the findEditTextByTag lookups below, so
        // these calls must come first.
        binding.nameET.setInputTag("nameET")
        binding.emailET.setInputTag("emailET")
        setupValidation()
        setupFields()
        attachTouchListeners(binding.parentCL)

        // Name and email use postValue, which applies on the main thread later. The Emirates ID
        // uses value, so its LiveData is current before setEmiratesId runs.
        binding.nameET.findEditTextByTag("nameET")?.apply {
            addAfterTextChangedListener { text ->
                viewModel.fullName.postValue(text)
            }
        }
        binding.emailET.findEditTextByTag("emailET")?.apply {
            addAfterTextChangedListener { text ->
                viewModel.email.postValue(text)
            }
        }
        binding.emiratesIDET.apply {
            addAfterTextChangedListener { text ->
                viewModel.emiratesIdNumber.value = text
                viewModel.setEmiratesId(text)
            }
        }

        // A non-empty stored value is prefilled and validated at once, so an error can show before
        // the field ever gets focus.
        if (viewModel.getPaymentOrderId()?.isNotEmpty() == true) {
            binding.emiratesIDET.setText(viewModel.getPaymentOrderId())
            // Hyphens are stripped before checking, so "12-34" is tested as "1234".
            val emiratesId = binding.emiratesIDET.rawText.replace("-", "")
            val isValid =
                emiratesId.isNotEmpty() && emiratesId.isNotBlank() && CommonUtils.isValidEmiratesId(
                    emiratesId
                )
            viewModel.emiratesIdValid.value = isValid
            if (isValid) {
                binding.emirateIDValidationError.hide()
            } else {
                binding.emirateIDValidationError.show()
            }
        }

        // This is the phone-code picker, separate from the nationality picker set up in
        // setupNationality.
        binding.countryCodePicker.setOnCountryChangeListener {
            onCountryChanged()
        }
        observePhoneNumber()
    }

    private fun onCountryChanged() {
        viewModel.phoneNumber.value = binding.countryCodePicker.fullNumber
        viewModel.formattedPhoneNumber.value = binding.countryCodePicker.formattedFullNumber
        if (phoneFocusLost) {
            validatePhoneNumber()
        }
    }

    /**
     * An incomplete profile leaves the phone picker clickable with black text. A complete profile
     * forces the profile's phone number into the picker, copies the full and formatted numbers
     * into the view model, greys the picker out and makes it unclickable.
     */
    private fun observePhoneNumber() {
        viewModel.me.observe(viewLifecycleOwner) { info ->
            binding.personalInfo = info
            if (!viewModel.isProfileComplete()) {
                binding.countryCodePicker.contentColor = ContextCompat.getColor(
                    binding.countryCodePicker.context, R.color.black
                )
                binding.countryCodePicker.setCcpClickable(true)
            } else {
                binding.countryCodePicker.fullNumber = info?.phoneNumber
                viewModel.phoneNumber.value = binding.countryCodePicker.fullNumber
                viewModel.formattedPhoneNumber.value = binding.countryCodePicker.formattedFullNumber

                binding.countryCodePicker.contentColor = ContextCompat.getColor(
                    binding.countryCodePicker.context,
                    R.color.grayLight
                )
                binding.countryCodePicker.setCcpClickable(false)
            }
        }
    }

    /**
     * The target is the view's top minus the offset. For example, top 400 px with offset 24 px (12
     * dp at density 2) scrolls to 376. While a field is active, nested scrolling and pay-now are
     * both off.
     */
    private fun setupFocusAndClick(view: View, scrollOffset: Int) {
        val scrollToViewALocation = {
            scrollTargetY = view.top - scrollOffset
            binding.scrollView.smoothScrollTo(0, scrollTargetY)
            binding.scrollView.isNestedScrollingEnabled = false
            viewModel.payNowEnabled.value = false
        }

        // A CustomFloatingLabel gets only the scroll hook. The focus-loss branch below, keyed by
        // view id, therefore runs only for the views that are not of that type.
        if (view is CustomFloatingLabel)
            view.onFocusGainedChangeAction = scrollToViewALocation
        else {
            view.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    scrollToViewALocation()
                } else {
                    when (v.id) {
                        R.id.editTextCarrierNumber -> {
                            viewModel.phoneNumber.value = binding.countryCodePicker.fullNumber
                            viewModel.formattedPhoneNumber.value = binding.countryCodePicker.formattedFullNumber
                            phoneFocusLost = true
                            validatePhoneNumber()
                        }
                        R.id.emiratesIDET -> {
                            val emiratesId = binding.emiratesIDET.rawText.replace("-", "")
                            val isValid = emiratesId.isNotEmpty() && emiratesId.isNotBlank() && CommonUtils.isValidEmiratesId(emiratesId)
                            viewModel.emiratesIdValid.value = isValid
                            if (isValid) {
                                binding.emirateIDValidationError.hide()
                            } else {
                                binding.emirateIDValidationError.show()
                            }
                        }
                    }
                }
            }
        }

        // The click listener repeats the scroll, covering taps that bring no focus change, such as
        // a tap on a field that already has focus.
        view.setOnClickListener { clicked ->
            scrollTargetY = clicked.top - scrollOffset
            binding.scrollView.smoothScrollTo(0, scrollTargetY)
            binding.scrollView.isNestedScrollingEnabled = false
            viewModel.payNowEnabled.value = false
        }
    }

    private fun setupFields() {
        // All four fields use the same 12 dp offset, converted to pixels for the current density.
        setupFocusAndClick(binding.nameET, dpToPxInt(12))
        setupFocusAndClick(binding.editTextCarrierNumber, dpToPxInt(12))
        setupFocusAndClick(binding.emailET, dpToPxInt(12))
        setupFocusAndClick(binding.emiratesIDET, dpToPxInt(12))
    }

    private fun validatePhoneNumber() {
        // Inside apply, this@apply is the Context used for colors. When the fragment is detached,
        // nothing changes.
        context?.apply {
            with(binding.helperTextView) {
                if (binding.countryCodePicker.isValidFullNumber) {
                    viewModel.phoneError.value = false
                    text = getString(R.string.phone_number_info_label)
                    setTextColor(ContextCompat.getColor(this@apply, R.color.blackAlpha66))
                } else {
                    // An invalid number sets phoneError to true and turns the helper text red. A valid
                    // number clears it and restores the neutral text.
                    viewModel.phoneError.value = true
                    text = getString(R.string.pos_phone_error_info)
                    setTextColor(ContextCompat.getColor(this@apply, R.color.red))
                }
            }
        }
    }

    /**
     * Only leaf views get clearFocus. Groups are just walked, and an empty group does nothing.
     */
    private fun clearFocusRecursively(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                clearFocusRecursively(child)
            }
        } else {
            view.clearFocus()
        }
    }

    private fun setupValidation() {
        context?.apply {
            // Any phone text change resets the helper text to the neutral message and color, but
            // it leaves phoneError unchanged. RxBinding's textChangeEvents also emits the current
            // text on subscribe.
            phoneDisposable = RxTextView.textChangeEvents(binding.editTextCarrierNumber).subscribe {
                binding.helperTextView.text = getString(R.string.phone_number_info_label)
                binding.helperTextView.setTextColor(
                    ContextCompat.getColor(this, R.color.blackAlpha66)
                )
            }
            emiratesIdDisposable =
                RxTextView.textChangeEvents(binding.emiratesIDET).subscribe {
                    binding.emirateIDValidationError.hide()
                }

            // Name and email validity come from each widget's own validation LiveData, tied to the
            // view lifecycle.
            binding.nameET.dataValidationObservable.observe(viewLifecycleOwner, Observer {
                viewModel.fullNameValid.value = it
            })
            binding.emailET.dataValidationObservable.observe(viewLifecycleOwner, Observer {
                viewModel.emailValid.value = it
            })
        }
    }

    /**
     * This is shared by every scroll closure and the click listeners, and it holds only the most
     * recent target.
     */
    private var scrollTargetY = 0

    private fun setupNationality() {
        context?.apply {

            // The drop-down starts with placeholder text in grey. A selection replaces it and
            // turns it black.
            binding.nationalityDropDown.setValue(
                getString(R.string.payment_personal_nationality), false
            )
            binding.nationalityDropDown.setTextColor(
                ContextCompat.getColor(this, R.color.gray)
            )

            countryCodePicker = binding.nationalityPicker
            // Phone codes are hidden both in the picker and in its dialog, because only the
            // country matters for nationality.
            countryCodePicker.setShowPhoneCode(false)
            countryCodePicker.setCcpDialogShowPhoneCode(false)

            countryCodePicker.setCustomDialogTextProvider(object : NationalityCodePicker.CustomDialogTextProvider {
                // The title and no-result text return the given text, or an empty string for null.
                // The search hint always returns the countries string.
                override fun getCCPDialogTitle(p0: NationalityCodePicker.Language?, p1: String?): String {
                    return p1 ?: ""
                }

                override fun getCCPDialogSearchHintText(p0: NationalityCodePicker.Language?, p1: String?): String {
                    return getString(R.string.countries)
                }

                override fun getCCPDialogNoResultACK(p0: NationalityCodePicker.Language?, p1: String?): String {
                    return p1 ?: ""
                }
            })

            // A selection stores the country name code in the view model twice (the nationality
            // LiveData and setNationality), marks nationality valid, and shows the country name.
            countryCodePicker.setOnCountryChangeListener {
                binding.nationalityDropDown.setValue(countryCodePicker.selectedCountryName, true)

                viewModel.nationality.value = countryCodePicker.selectedCountryNameCode
                viewModel.setNationality(nationality = countryCodePicker.selectedCountryNameCode)
                viewModel.nationalityValid.value = true
                binding.nationalityDropDown.setTextColor(
                    ContextCompat.getColor(this, R.color.black)
                )
            }

            // When getPaymentMethod returns a non-empty value, it is passed to the picker as a
            // country name code. The change listener is registered just above this call.
            if (viewModel.getPaymentMethod()?.isNotEmpty() == true) {
                countryCodePicker.setCountryForNameCode(viewModel.getPaymentMethod())
            }
        }
    }
}
