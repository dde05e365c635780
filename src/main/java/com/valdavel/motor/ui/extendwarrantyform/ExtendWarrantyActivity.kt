/*
 * Runs a form for asking to extend a car's warranty. It reads an optional preselected car, brand
 * and model from the launching intent, fills and locks the matching fields, and sends the contact
 * details, mileage, message and chosen contact methods to ExtendWarrantyViewModel. Validity flows
 * one way: each field's validation stream, or the phone focus-loss check, posts a Boolean into a
 * view-model LiveData, and the combined isAllDataValidLiveData comes back into allValid.
 * onSubmitClicked checks allValid, then the terms flag, then the mileage, before it calls
 * sendRequest. Focusing a text field collapses the MotionLayout header and hides the send bar, and
 * the keyboard-hidden callback registered in onResume reverses that.
 */
package com.valdavel.motor.ui.extendwarrantyform

import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.CustomLabeledDropdown
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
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
import app.model.AppUser
import app.model.Brand
import app.model.Car
import app.model.CarModel
import app.model.ContactMethod
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ExtendWarrantyBinding
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent
import com.jakewharton.rxbinding3.widget.textChangeEvents
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Keeps the form's own state in fields. The view model holds the per-field validity and the
 * sending, success and error results, which come back through the observers set up in onCreate.
 */
class ExtendWarrantyActivity : BaseActivity() {

    private val viewModel by viewModel<ExtendWarrantyViewModel>()

    /**
     * Last value received from isAllDataValidLiveData. onSubmitClicked and onTermsCheckedChanged
     * read it to decide whether the form may be sent.
     */
    private var allValid = false //form validity
    /**
     * The terms checkbox is an image view, so this flag is what records its state. onTermsToggle
     * flips it and also pushes it into submitEnabledLiveData.
     */
    private var termsChecked = false //terms checkbox
    /**
     * Set only by fillCarDetails from the intent's car. It supplies the car id, VIN, plate and
     * lastKnownMilage, and stays null when no car was passed.
     */
    private var selectedCar: Car? = null //car selectedCar
    /**
     * Set only from the intent extra. Its id is sent with the request, or null when no brand was
     * passed or no car was preselected.
     */
    private var selectedBrand: Brand? = null //car brand
    private var selectedModel: CarModel? = null //car model
    /**
     * Parsed with Car.fromJsonString from the string extra written by createIntent.
     */
    private var preSelectedCar: Car? = null //car preselection
    private var preSelectedBrand: Brand? = null //Brand preselection
    private var preSelectedModel: CarModel? = null //Model preselection
    /**
     * Holds the subscription to the carrier-number text changes so that onDestroy can dispose of
     * it.
     */
    private var disposable: Disposable? = null
    /**
     * Scroll target for a focused field, computed as field.top minus its margin. For example, a
     * field at top 500 px with dpToPxInt(12) giving 24 px scrolls to 476.
     */
    private var scrollOffset = 0 //scroll offset for focused element
    /**
     * When the keyboard hides, the send bar is shown again only if this is true. It is assigned
     * true in onCreate.
     */
    private var sendLayoutVisible = true //visibility of the send layout

    companion object Launcher {
        /**
         * The extra keys must match the ones read in onCreate. The car travels as a JSON string,
         * while the brand and model travel as Parcelables.
         */
        fun createIntent(
            context: Context,
            carString: String?,
            selectedBrand: Brand?,
            selectedModel: CarModel?
        ): Intent {
            return Intent(context, ExtendWarrantyActivity::class.java).apply {
                putExtra("EXTRA_PRE_SELECTED_CAR", carString)
                putExtra("EXTRA_PRE_SELECTED_BRAND", selectedBrand)
                putExtra("EXTRA_PRE_SELECTED_MODEL", selectedModel)
            }
        }
    }

    /**
     * The first access inflates the layout and sets it as the content view. In onCreate that
     * happens at binding.lifecycleOwner, so it runs before any view setup.
     */
    private val binding: ExtendWarrantyBinding by lazy {
        DataBindingUtil.setContentView<ExtendWarrantyBinding>(
            this,
            R.layout.activity_extend_warranty_form
        )
    }

    private val utils: AnalyticsTracker by inject()
    /**
     * Each ContactMethod appears at most once and is added or removed by its toggle handler. The
     * list keeps the order of the taps and is converted to keys in submitWarranty.
     */
    private val contactMethods: MutableList<ContactMethod> = mutableListOf() //checked condition of checkboxes

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel//binds the viewmodel to the layout
        utils.trackExtendWarranty()

        binding.formFieldsLayout.fullInfoLayout.mileageET.editText.inputType = InputType.TYPE_CLASS_NUMBER//sets input type for mileage

        //Getting preselected car from intent
        intent?.getStringExtra("EXTRA_PRE_SELECTED_CAR")
            ?.let { preSelectedCar = Car.fromJsonString(it) }

        //Getting preselected brand and model from intent
        preSelectedBrand = intent?.getParcelableExtra("EXTRA_PRE_SELECTED_BRAND")
        // Brand and model stay null when the caller passed null for them.
        preSelectedModel = intent?.getParcelableExtra("EXTRA_PRE_SELECTED_MODEL")

        //observing sending state and result
        viewModel.loadingLiveData.observe(this) {
            // The loading state swaps the submit label for a progress bar while a request is in
            // flight.
            onSendingChanged(it)
        }

        viewModel.successLiveData.observe(this) {
            onSubmitSuccess(it)
        }

        // titleView acts as the submit button. Its text colour reflects validity, but taps always
        // reach onSubmitClicked, which does the real checks.
        binding.titleView.setOnClickListener {
            onSubmitClicked(it)
        }

        binding.formFieldsLayout.messageET.setOnTouchListener { v, evt ->
            onFormTouch(v, evt)
        }

        binding.step = dpToPxInt(88)
        binding.warrantyParentML.setBackgroundColor(Color.WHITE)
        sendLayoutVisible = true
        setTransparentStatusBar()
        setupInputs()
        observeErrors()

        // Must run after setupInputs. setupInputs resets the dropdown to its placeholder and
        // leaves brand and model empty and editable, and preselectCar then overwrites and locks
        // them.
        preselectCar()//uses the car preselected from the intent, if any
        observeContact()
        setupTextFields()
        setupUIForKeyboardBehavior(binding.warrantyParentML)
        setupTermsText()
        setupObservers()
        setupClickListeners()
        setupCheckbox()

    }

    override fun onDestroy() {
        // Disposed before super so that no text event reaches views being torn down.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        binding.scrollView.isNestedScrollingEnabled = true
        // When the keyboard closes, this undoes what the focus handlers did. It drops the padding,
        // restores the expanded-to-collapsed header transition, re-enables nested scrolling and
        // clears focus so the next tap fires focus again. It also brings back the send bar, though
        // titleCard stays hidden.
        KeyboardEventListener(this) { visible ->
            if (!visible) {
                binding.scrollView.setPaddingRelative(0, 0, 0, 0)
                binding.warrantyParentML.setTransition(R.id.expandedHeader, R.id.collapsedHeader)
                binding.scrollView.isNestedScrollingEnabled = true
                clearFocusRecursively(binding.formFieldsLayout.root)
                if (sendLayoutVisible) {
                    binding.sendWarrantyLL.show()
                }
            }
        }
    }

    private fun setupObservers() {
        viewModel.responseLiveData.observe(this) {
            onContactChanged(it)
        }
    }

    //setting view state depending on if the user is logged in or not
    private fun onContactChanged(contact: AppUser?) {
        binding.warrantyInfo = contact
        if (!viewModel.isLoggedIn()) {
            binding.formFieldsLayout.fullInfoLayout.phoneField.setContentColor(
                ContextCompat.getColor(
                    binding.formFieldsLayout.fullInfoLayout.phoneField.context,
                    R.color.black
                )
            )
            binding.formFieldsLayout.fullInfoLayout.phoneField.setCcpClickable(true)
        } else {
            binding.formFieldsLayout.fullInfoLayout.phoneField.setFullNumber(contact?.phoneNumber)
            binding.formFieldsLayout.fullInfoLayout.phoneField.setContentColor(
                ContextCompat.getColor(
                    binding.formFieldsLayout.fullInfoLayout.phoneField.context,
                    R.color.grayLight
                )
            )
            binding.formFieldsLayout.fullInfoLayout.phoneField.setCcpClickable(false)
            viewModel.phoneValidLiveData.postValue(true)
        }
    }


    /**
     * Each toggle view's checked look and the contactMethods list are changed together in one
     * handler, so the two stay in step.
     */
    private fun setupClickListeners() {
        //checkbox selection
        binding.formFieldsLayout.phoneToggle.setOnClickListener { onPhoneToggle(it) }
        binding.formFieldsLayout.emailToggle.setOnClickListener { onEmailToggle(it) }
        binding.formFieldsLayout.smsToggle.setOnClickListener { onSmsToggle(it) }
    }

    /**
     * One tap flips both the view and the list entry, and a second tap removes Phone again. The
     * list is never read back from the view, so both steps must stay together.
     */
    private fun onPhoneToggle(v: View?) {
        binding.formFieldsLayout.phoneToggle.toggle()
        if (contactMethods.contains(ContactMethod.Phone)){
            contactMethods.remove(ContactMethod.Phone)
        } else{
            contactMethods.add(ContactMethod.Phone)
        }
    }

    private fun onEmailToggle(v: View?) {
        binding.formFieldsLayout.emailToggle.toggle()
        if (contactMethods.contains(ContactMethod.Email)){
            contactMethods.remove(ContactMethod.Email)
        } else{
            contactMethods.add(ContactMethod.Email)
        }
    }

    private fun onSmsToggle(v: View?) {
        binding.formFieldsLayout.smsToggle.toggle()
        if (contactMethods.contains(ContactMethod.SMS)){
            contactMethods.remove(ContactMethod.SMS)
        } else{
            contactMethods.add(ContactMethod.SMS)
        }
    }

    /**
     * Forwards each field's validity into its own view-model LiveData. brandField feeds
     * brandValidLiveData through onCarValidityChanged, and modelField feeds modelValidLiveData
     * through onCarValidChanged.
     */
    private fun observeContact() {
        disposable = binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber.textChangeEvents().subscribe {
            onPhoneInputChanged(it)
        }

        binding.formFieldsLayout.fullInfoLayout.nameET.dataValidationObservable.observe(this) {
            onNameValidChanged(it)
        }

        binding.formFieldsLayout.fullInfoLayout.emailET.dataValidationObservable.observe(this) {
            onEmailValidChanged(it)
        }
        binding.formFieldsLayout.fullInfoLayout.mileageET.dataValidationObservable.observe(this) {
            onMileageValidChanged(it)
        }
        binding.formFieldsLayout.fullInfoLayout.brandField.dataValidationObservable.observe(this) {
            onCarValidityChanged(it)
        }
        binding.formFieldsLayout.fullInfoLayout.modelField.dataValidationObservable.observe(this) {
            onCarValidChanged(it)
        }

        viewModel.isAllDataValidLiveData.observe(this) {
            onAllValidChanged(it)
        }
        // This LiveData is written by onTermsToggle and observed here to recolour the submit
        // label.
        viewModel.submitEnabledLiveData.observe(this) {
            onTermsCheckedChanged(it)
        }
    }

    /**
     * Any edit puts the neutral hint back in place of a red error. Phone validity itself is
     * recomputed only when focus leaves the carrier-number field.
     */
    private fun onPhoneInputChanged(event: TextViewTextChangeEvent) {
        binding.formFieldsLayout.fullInfoLayout.phoneInfoText.text = getString(R.string.phone_number_info_label)
        binding.formFieldsLayout.fullInfoLayout.phoneInfoText.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.blackAlpha66
            )
        )
    }

    //Focus responses in Edittext fields
    @SuppressLint("ClickableViewAccessibility")
    private fun setupFieldFocus(field: View, marginTop: Int) {
        val onChange: () -> Unit = {
            if (marginTop != 0) {
                scrollOffset = field.top - marginTop
                // Setting the same collapsed state as both start and end, then running to the end,
                // pins the header collapsed whatever its current state.
                binding.warrantyParentML.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
                binding.warrantyParentML.transitionToEnd()

                binding.scrollView.smoothScrollTo(0, scrollOffset)
                // Nested scrolling is turned off so the programmatic scroll does not drag the
                // header open again.
                binding.scrollView.isNestedScrollingEnabled = false

                // Raising these views by 5 dp of elevation keeps them drawn above the collapsed
                // content.
                binding.backgroundImage.translationZ = dpToPx(5f).toFloat()
                binding.footerText.translationZ = dpToPx(5f).toFloat()
            }

            binding.titleCard.hide()
            binding.sendWarrantyLL.hide()
        }
        //if the field is a CustomFloatingLabel the focus is detected via its focus-gained action
        if (field is CustomFloatingLabel) {
            field.onFocusGainedChangeAction = { onChange() }
        } else {
            field.setOnFocusChangeListener { it, hasFocus ->
                onFieldFocusChanged(
                    onChange,
                    it,
                    hasFocus
                )
            }
        }
        // A click scrolls and collapses even when the field already has focus. Unlike the focus
        // path, it does this for a marginTop of 0 too, scrolling straight to the field's top.
        field.setOnClickListener {
            onFieldClicked(marginTop, it)
        }
    }

    //UI elements set up for the EditText fields
    @SuppressLint("ClickableViewAccessibility")
    private fun setupTextFields() {
        val name = binding.formFieldsLayout.fullInfoLayout.nameET
        setupFieldFocus(name, dpToPxInt(12))

        val phone = binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber
        setupFieldFocus(phone, 0)

        val email = binding.formFieldsLayout.fullInfoLayout.emailET
        setupFieldFocus(email, dpToPxInt(12))

        val message = binding.formFieldsLayout.messageET
        setupFieldFocus(message, dpToPxInt(12))

        val mileage = binding.formFieldsLayout.fullInfoLayout.mileageET
        setupFieldFocus(mileage, dpToPxInt(12))
    }

    //terms text set up
    private fun setupTermsText() {
        SpanBuilder().apply {
            append(getString(R.string.book_test_drive_terms_agree), StyleSpan(Typeface.NORMAL))
            append(" ")
            append(
                getString(R.string.book_test_drive_terms_conditions),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(ContextCompat.getColor(this@ExtendWarrantyActivity, R.color.orange)),
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        val intent = WebActivity.createIntent(
                            this@ExtendWarrantyActivity,
                            "",
                            "https://api.app.example/" + getString(R.string.web_terms_test_drive_url),
                            false
                        )

                        startActivity(intent)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                })

            // LinkMovementMethod is needed for the ClickableSpan to receive taps. The transparent
            // highlight avoids a coloured box while the link is pressed.
            binding.formFieldsLayout.termsText.movementMethod = LinkMovementMethod.getInstance()
            binding.formFieldsLayout.termsText.highlightColor = Color.TRANSPARENT
            binding.formFieldsLayout.termsText.text = build()
        }
    }

    private fun setupCheckbox() {
        binding.formFieldsLayout.termsCheckbox.setOnClickListener { onTermsToggle(it) }
    }

    /**
     * Flips termsChecked, swaps the filled or empty checkbox drawable, and sets
     * submitEnabledLiveData synchronously with value, so onTermsCheckedChanged recolours the label
     * at once.
     */
    private fun onTermsToggle(v: View?) {
        termsChecked = !termsChecked
        if (termsChecked) {
            binding.formFieldsLayout.termsCheckbox.setImageDrawable(getDrawable(R.drawable.ic_round_checkbox_filled))
            viewModel.submitEnabledLiveData.value = true
        } else {
            binding.formFieldsLayout.termsCheckbox.setImageDrawable(getDrawable(R.drawable.ic_round_checkbox_empty))
            viewModel.submitEnabledLiveData.value = false
        }
    }

    /**
     * On gaining focus any field runs onChange. On losing focus only the carrier-number field is
     * checked: phoneField.isValidFullNumber decides the posted validity and whether the hint turns
     * neutral or red.
     */
    private fun onFieldFocusChanged(onChange: () -> Unit, it: View?, hasFocus: Boolean) {
        if (hasFocus) {
            onChange()
        } else {
            if (it?.id == R.id.editTextCarrierNumber) {
                if (binding.formFieldsLayout.fullInfoLayout.phoneField.isValidFullNumber) {
                    viewModel.phoneValidLiveData.postValue(true)
                    binding.formFieldsLayout.fullInfoLayout.phoneInfoText.text = getString(R.string.phone_number_info_label)
                    binding.formFieldsLayout.fullInfoLayout.phoneInfoText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.blackAlpha66
                        )
                    )
                } else {
                    viewModel.phoneValidLiveData.postValue(false)
                    binding.formFieldsLayout.fullInfoLayout.phoneInfoText.text = getString(R.string.pos_phone_error_info)
                    binding.formFieldsLayout.fullInfoLayout.phoneInfoText.setTextColor(
                        ContextCompat.getColor(
                            this,
                            R.color.red
                        )
                    )
                }
            }
        }
    }

    /**
     * Repeats the scroll, collapse and hide steps of onChange for taps, using the tapped view's
     * top.
     */
    private fun onFieldClicked(marginTop: Int, it: View) {
        scrollOffset = it.top - marginTop
        binding.warrantyParentML.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
        binding.warrantyParentML.transitionToEnd()

        binding.scrollView.smoothScrollTo(0, scrollOffset)
        binding.scrollView.isNestedScrollingEnabled = false

        binding.backgroundImage.translationZ = dpToPx(5f).toFloat()
        binding.footerText.translationZ = dpToPx(5f).toFloat()

        binding.titleCard.hide()
        binding.sendWarrantyLL.hide()
    }

    //car fill states
    private fun onCarValidChanged(valid: Boolean) {
        viewModel.modelValidLiveData.postValue(valid)
    }
    private fun onNameValidChanged(valid: Boolean) {
        viewModel.fullNameValidLiveData.postValue(valid)
    }
    private fun onEmailValidChanged(valid: Boolean){
        viewModel.emailAddressValidLiveData.postValue(valid)
    }
    private fun onMileageValidChanged(valid: Boolean) {
        viewModel.mileageValidLiveData.postValue(valid)
    }
    private fun onCarValidityChanged(valid: Boolean) {
        viewModel.brandValidLiveData.postValue(valid)
    }
    /**
     * The label turns white only when terms are checked and allValid is true, and dims in every
     * other case.
     */
    private fun onTermsCheckedChanged(checked: Boolean) {
        if (checked && allValid) {
            binding.titleView.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            binding.titleView.setTextColor(ContextCompat.getColor(this, R.color.whiteAlpha33))
        }
    }
    /**
     * Stores the flag and turns the label white when the form is valid and terms are checked. It
     * never dims the label; dimming comes from onTermsCheckedChanged.
     */
    private fun onAllValidChanged(valid: Boolean) {
        allValid = valid

        if (valid && termsChecked) {
            if (termsChecked) {
                binding.titleView.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                binding.titleView.setTextColor(ContextCompat.getColor(this, R.color.whiteAlpha33))
            }
        }
    }

    /**
     * Without a preselected car nothing happens, so preselected brand and model are applied only
     * inside this block. When present, they replace the names taken from the car.
     */
    private fun preselectCar() {
        preSelectedCar?.let {
            fillCarDetails(it)

            setDropdownEnabled(
                binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown,
                false
            )

            binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(
                buildCarTitle(it),
                true
            )
            applyPreselectedBrand()
            applyPreselectedModel()
        }
    }

    /**
     * Posting carValidLiveData as true makes the car dropdown count as filled. The brand and model
     * fields are then locked in both their text and their enabled state.
     */
    private fun fillCarDetails(car: Car) {
        selectedCar = car
        viewModel.carValidLiveData.postValue(true)

        binding.formFieldsLayout.fullInfoLayout.brandField.setEditTextContent(car.brand?.name.toString())
        binding.formFieldsLayout.fullInfoLayout.brandField.setEditTextEnabled(false)
        binding.formFieldsLayout.fullInfoLayout.brandField.isEnabled = false

        binding.formFieldsLayout.fullInfoLayout.modelField.setEditTextContent(car.model?.name.toString())
        binding.formFieldsLayout.fullInfoLayout.modelField.setEditTextEnabled(false)
        binding.formFieldsLayout.fullInfoLayout.modelField.isEnabled = false
    }

    private fun applyPreselectedBrand() {
        preSelectedBrand?.let { brand ->
            selectedBrand = brand

            binding.formFieldsLayout.fullInfoLayout.brandField.setEditTextContent(brand.name)
            binding.formFieldsLayout.fullInfoLayout.brandField.setEditTextEnabled(false)
            binding.formFieldsLayout.fullInfoLayout.brandField.isEnabled = false
        }
    }

    private fun applyPreselectedModel() {
        preSelectedModel?.let { model ->
            selectedModel = model

            binding.formFieldsLayout.fullInfoLayout.modelField.setEditTextContent(model.name)
            binding.formFieldsLayout.fullInfoLayout.modelField.setEditTextEnabled(false)
            binding.formFieldsLayout.fullInfoLayout.modelField.isEnabled = false
        }
    }

    /**
     * Forces each field's validate so it shows its own error, and turns the phone hint red when
     * the number is invalid. The dropdown is styled from carValidLiveData's current value.
     */
    private fun showValidationErrors() {
        binding.formFieldsLayout.fullInfoLayout.nameET.validate()
        binding.formFieldsLayout.fullInfoLayout.emailET.validate()
        binding.formFieldsLayout.fullInfoLayout.mileageET.validate()
        binding.formFieldsLayout.fullInfoLayout.brandField.validate()
        binding.formFieldsLayout.fullInfoLayout.modelField.validate()
        if (!binding.formFieldsLayout.fullInfoLayout.phoneField.isValidFullNumber) {
            binding.formFieldsLayout.fullInfoLayout.phoneInfoText.text = getString(R.string.pos_phone_error_info)
            binding.formFieldsLayout.fullInfoLayout.phoneInfoText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }
        binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.applyEnabledStyle(viewModel.carValidLiveData.value)
    }

    private fun setDropdownEnabled(dropdown: CustomLabeledDropdown, enabled: Boolean) {
        dropdown.isEnabled = enabled
        dropdown.setDropDownEnabled(enabled)
    }

    /**
     * Joins brand and model names and adds the middle and last plate segments when the plate has
     * more than two dash-separated parts. For example, plate "X-Y-Z" adds " (Y-Z)", while "AB-123"
     * adds nothing.
     */
    private fun buildCarTitle(car: Car): String {
        return buildString {
            append(car.brand?.name)
            append(" ")
            append(car.model?.name)

            car.plateNumber?.let {
                val plateNumbers = it.split("-")
                if (plateNumbers.size > 2) {
                    append(" ")
                    append("(" + plateNumbers[1] + "-" + plateNumbers[2] + ")")
                }
            }
        }
    }

    /**
     * The logo acts as the back button. Registering the carrier-number EditText lets phoneField
     * compute fullNumber and isValidFullNumber from it.
     */
    private fun setupInputs() {
        binding.logoView.setOnClickListener {
            onBackPressed()
        }
        binding.formFieldsLayout.fullInfoLayout.brandField.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.modelField.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.nameET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.emailET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.phoneField.registerCarrierNumberEditText(binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber)

        // Puts the form into its empty state, which preselectCar may later overwrite.
        binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(getString(R.string.appraisal_car), false)
        binding.formFieldsLayout.fullInfoLayout.brandField.setEditTextContent("")
        binding.formFieldsLayout.fullInfoLayout.brandField.setEditTextEnabled(true)
        binding.formFieldsLayout.fullInfoLayout.modelField.setEditTextContent("")
        binding.formFieldsLayout.fullInfoLayout.modelField.setEditTextEnabled(true)
    }

    /**
     * While sending, the label is disabled and blanked so the progress bar shows in its place and
     * a second submit cannot start.
     */
    private fun onSendingChanged(sending: Boolean) {
        if (sending) {
            binding.sendPB.show()
            binding.titleView.isEnabled = false
            binding.titleView.text = ""
        } else {
            binding.sendPB.hide()
            binding.titleView.isEnabled = true
            binding.titleView.text = getString(R.string.submit)
        }
    }

    /**
     * A false value does nothing. Only true shows the confirmation toast and closes the screen.
     */
    private fun onSubmitSuccess(success: Boolean){
        if (success){
            showToast(
                toastTitle = R.string.car_details_extend_warranty_title,
                toastSubtitle = R.string.service_booking_sentl_message,
                iconResId = R.drawable.ic_toast_correct
            )

            onBackPressed()
        }
    }

    /**
     * Checks run in order: overall validity, then terms, then mileage, and only the first
     * failure's toast is shown. Field errors are highlighted only when overall validity fails.
     */
    private fun onSubmitClicked(view: View) {
        if (allValid) {
            if (termsChecked) {
                if (isMileageValid()){
                    submitWarranty()
                } else{
                    showToast(
                        toastTitle = R.string.car_details_extend_warranty_title,
                        toastSubtitle = R.string.booking_incorrect_mileage_msg
                    )
                }
            } else {
                showToast(
                    toastTitle = R.string.car_details_extend_warranty_title,
                    toastSubtitle = R.string.car_appraisal_check_terms_message,
                    iconResId = R.drawable.ic_toast_wrong
                )
            }
        } else {
            showToast(
                toastTitle = R.string.car_details_extend_warranty_title,
                toastSubtitle = R.string.service_empty_error_message,
                iconResId = R.drawable.ic_toast_wrong
            )
            //triggering error responses in EditText fields
            showValidationErrors()
        }
    }

    /**
     * Car, brand and model ids are null without preselection. A blank message is sent as null, and
     * contact methods are sent as their keys, so the list is empty when none was picked.
     */
    private fun submitWarranty() {
        val carId = selectedCar?.id
        val vin = selectedCar?.vin
        val plateNumber = selectedCar?.plateNumber
        val brandId = selectedBrand?.id
        val modelId = selectedModel?.id
        val name = binding.formFieldsLayout.fullInfoLayout.nameET.text.trim().toString()
        val email = binding.formFieldsLayout.fullInfoLayout.emailET.text.trim().toString()
        val phone = binding.formFieldsLayout.fullInfoLayout.phoneField.fullNumber
        val message = binding.formFieldsLayout.messageET.text?.toString()?.trim()?.ifEmpty{null}
        val mileage = binding.formFieldsLayout.fullInfoLayout.mileageET.text.trim().toString()

        val contactMethods = mutableListOf<String>()
        for (contactMethod in this.contactMethods){
            contactMethods.add(contactMethod.getKey())
        }

        viewModel.sendRequest(
            carId,
            vin,
            plateNumber,
            brandId,
            modelId,
            mileage,
            name,
            phone,
            email,
            message,
            contactMethods
        )
        // Tracked as soon as the request is handed to the view model, before any result arrives.
        utils.trackExtendWarrantySubmit()
    }

    /**
     * While the finger is down, the parent is told not to intercept, so the message field can
     * scroll its own text inside the scroll view. On ACTION_UP interception is allowed again.
     * Returning false lets the EditText still handle the touch.
     */
    private fun onFormTouch(view:View, evt: MotionEvent): Boolean {
        view.getParent().requestDisallowInterceptTouchEvent(true)
        when (evt.getAction() and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> view.getParent().requestDisallowInterceptTouchEvent(false)
        }
        return false
    }
    /**
     * Submission needs a mileage strictly above the selected car's last known mileage. With a last
     * known 12000, entering 12000 fails and 12001 passes. With no selected car, or no last known
     * mileage, any non-blank mileage passes.
     */
    private fun isMileageValid(): Boolean {
        val mileage = binding.formFieldsLayout.fullInfoLayout.mileageET.text
        
        return selectedCar?.lastKnownMilage?.let {
            if (mileage.isNotBlank() && mileage.toDouble() > it.toDouble()){
                true
            } else {
                false
            }
        } ?: run{
            mileage.isNotBlank()
        }
    }

    /**
     * Walks the view tree and calls clearFocus only on leaf views, not on the groups themselves.
     */
    private fun clearFocusRecursively(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.getChildCount()) {
                clearFocusRecursively(view.getChildAt(i))
            }
        } else {
            view.clearFocus()
        }
    }

    private fun observeErrors() {
        // Each error emitted by errorLiveData is handed to showErrorResponse through
        // EventObserver.
        viewModel.errorLiveData.observe(this, EventObserver {
            showErrorResponse(it)
        })
    }
}
