/*
 * Collects a car-appraisal request and hands it to AppraisalFormViewModel.sendRequest. The request
 * covers the user's current car (picked from their cars or typed in), its condition, up to six
 * photos, an intended brand and branch, contact details and preferred contact methods. onCreate
 * wires data binding, reads the launch extras and runs the setup methods; dropdowns are built from
 * the cars, brands and locations LiveData as values arrive, and picking an intended brand calls
 * loadLocations, whose result feeds the location dropdown. Each input and dropdown choice writes a
 * validity flag in the view model; the combined isAllDataValidLiveData is mirrored in allValid
 * and, with termsAccepted, gates submission. Photos live in imageListViewModel.images, where one
 * shared placeholder tile is removed and re-appended as photos are added, uploaded or dropped.
 */
package com.valdavel.motor.ui.apprairsalform

import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.adapters.AppraisalImgsAdapter
import ae.branorio.common_ui.adapters.LabelValueAdapter
import ae.branorio.common_ui.customs.BitmapListener
import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.CustomLabeledDropdown
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.UriFileHelper
import ae.branorio.common_ui.viewholders.ImageUploader
import ae.branorio.common_ui.viewholders.LabelViewHolder
import ae.branorio.common_ui.viewholders.LoadState
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.AppraisalFormBinding
import com.valdavel.motor.ui.upload.UploadImageHelper
import com.valdavel.motor.ui.upload.UploadImgViewModel
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import app.model.AppUser
import app.model.Brand
import app.model.Car
import app.model.CarCondition
import app.model.CarModel
import app.model.Rating
import app.model.ContactMethod
import app.model.LabelValue
import app.model.Location2
import app.api.response.ErrorResponse
import app.api.response.UserType
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.InputType
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

/**
 * Also receives photo callbacks (onImageSelected, onImageNamed, onImageCaptured, onImageError)
 * that update the matching tile in imageListViewModel.images by comparing bitmaps.
 */
class AppraisalFormActivity :
    BaseActivity(),
    BitmapListener {

    internal val viewModel: AppraisalFormViewModel by viewModel()
    /**
     * The first access calls setContentView, so the first read in onCreate
     * (binding.lifecycleOwner) is what inflates and attaches the layout; nothing may touch binding
     * before super.onCreate.
     */
    internal val binding: AppraisalFormBinding by lazy {
        DataBindingUtil.setContentView<AppraisalFormBinding>(this, R.layout.activity_appraisal_form)
    }
    private val utils: AnalyticsTracker by inject()
    /**
     * Obtained with inject rather than viewModel(); the same instance is bound to the layout as
     * adapter and handed to UploadImageHelper, so all three work on one images list.
     */
    private val imageListViewModel: UploadImgViewModel by inject()

    /**
     * Set once in onCreate from isPreOwned (USED when true, NEW otherwise); its key is sent with
     * the request and it is the type passed to every loadLocations call.
     */
    lateinit var carType: CarCondition
    lateinit var uploadImageHelper: UploadImageHelper
    lateinit var carImgsAdapter: AppraisalImgsAdapter

    private var disposable: Disposable? = null
    /**
     * Holds the scroll target computed by the focus and click actions as the field's top minus its
     * offset. For example, a field whose top is 400 px with a 12 dp offset on a 3x screen (36 px)
     * scrolls to 364.
     */
    internal var scrollOffset = 0
    /**
     * Mirrors viewModel.isAllDataValidLiveData. Submitting needs both this and termsAccepted.
     */
    private var allValid = false
    /**
     * Flipped locally by the agreements button, which also posts the new value to
     * viewModel.termsAccepted; onAgreementChanged then recolours the send button.
     */
    private var termsAccepted = false
    /**
     * Null means the new-car path: submitForm then sends newCar = true with null id, VIN and
     * plate, and the typed brand, model, colour and year describe the car.
     */
    private var selectedCar: Car? = null
    private var selectedIntendedBrand: Brand? = null
    /**
     * Lowercased Rating name chosen in the condition dropdown, or null until the user picks one;
     * sent to sendRequest unchanged.
     */
    private var selectedCondition: String? = null
    private var selectedLocation: Location2? = null
    /**
     * Each method appears at most once because every toggle checks contains before adding; list
     * order is the order of selection and is kept when mapped to keys in submitForm.
     */
    private var contactMethods = mutableListOf<ContactMethod>()

    /**
     * Popup of the car dropdown, assigned in setupCarDropdown and dismissed when a car is picked.
     */
    private var brandPopup: PopupWindow? = null
    private var intendedBrandPopup: PopupWindow? = null
    private var conditionPopup: PopupWindow? = null
    private var locationPopup: PopupWindow? = null
    /**
     * Gates re-showing sendTestDriveLL when the keyboard closes in onResume.
     */
    private var isReady = true
    private var preSelectedCar: Car? = null
    private var preSelectedBrand: Brand? = null
    private var preSelectedModel: CarModel? = null
    private var preSelectedIntendedBrand: Brand? = null

    /**
     * Nullable only when intent is null, which is why every use compares it with == true.
     */
    private val isPreOwned by lazy {
        intent?.getBooleanExtra(EXTRA_IS_PRE_OWNED, false)
    }
    private val intendedVin by lazy {
        intent?.getStringExtra(EXTRA_INTENDED_VIN)
    }
    private val campaignName by lazy {
        intent?.getStringExtra(EXTRA_CAMPAIGN_NAME)
    }

    /**
     * The single "add photo" tile. addImage and updateImagePlaceholder remove and re-append this
     * same instance to keep it at the end of the list while slots remain.
     */
    private val addImageItem: ImageUploader = ImageUploader(null, this, false)

    /**
     * The key literal here must match the literal written in newIntent, as it does not go through
     * a constant.
     */
    private val isOpenFromStockDetails by lazy {
        intent?.getBooleanExtra("isOpenFromStockCarDetails", false)
    }

    companion object {

        private const val EXTRA_PRE_SELECTED_CAR = "EXTRA_PRE_SELECTED_CAR"
        private const val EXTRA_PRE_SELECTED_BRAND = "EXTRA_PRE_SELECTED_BRAND"
        private const val EXTRA_PRE_SELECTED_MODEL = "EXTRA_PRE_SELECTED_MODEL"
        private const val EXTRA_PRE_SELECTED_INTENDED_BRAND = "EXTRA_PRE_SELECTED_INTENDED_BRAND"

        private const val EXTRA_IS_PRE_OWNED = "EXTRA_IS_PRE_OWNED"

        private const val EXTRA_INTENDED_VIN = "EXTRA_INTENDED_VIN"

        private const val EXTRA_CAMPAIGN_NAME = "EXTRA_CAMPAIGN_NAME"

        /**
         * The car travels as a JSON string and is parsed with Car.fromJsonString in onCreate,
         * while the brands and model are read back with getParcelableExtra; keys must stay in step
         * with those reads.
         */
        fun newIntent(
            context: Context,
            preSelectedCar: String?,
            preSelectedBrand: Brand?,
            preSelectedModel: CarModel? = null,
            preSelectedIntendedBrand: Brand? = null,
            isPreOwned: Boolean = false,
            intendedVin: String? = null,
            campaignName: String? = null,
            isOpenFromStockCarDetails: Boolean? = false
        ): Intent {

            val intent = Intent(context, AppraisalFormActivity::class.java).apply {
                putExtra(EXTRA_PRE_SELECTED_CAR, preSelectedCar)
                putExtra(EXTRA_PRE_SELECTED_BRAND, preSelectedBrand)
                putExtra(EXTRA_PRE_SELECTED_MODEL, preSelectedModel)
                putExtra(EXTRA_PRE_SELECTED_INTENDED_BRAND, preSelectedIntendedBrand)
                putExtra(EXTRA_IS_PRE_OWNED, isPreOwned)
                putExtra(EXTRA_INTENDED_VIN, intendedVin)
                putExtra(EXTRA_CAMPAIGN_NAME, campaignName)
                putExtra("isOpenFromStockCarDetails", isOpenFromStockCarDetails)
            }
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Needed so LiveData expressions in the layout update while this activity is active.
        binding.lifecycleOwner = this
        binding.appraisalForm = viewModel
        binding.adapter = imageListViewModel
        binding.pageState = this
        uploadImageHelper = UploadImageHelper(this, packageManager, imageListViewModel, this)

        carImgsAdapter = AppraisalImgsAdapter()
        binding.formFieldsLayout.fullInfoLayout.carImagesRV.adapter = carImgsAdapter
        binding.formFieldsLayout.fullInfoLayout.carImagesRV.layoutManager = GridLayoutManager(applicationContext, 3)
        // The list starts with only the placeholder tile, so the grid first shows just the add
        // button.
        imageListViewModel.images.value = arrayListOf(addImageItem)

        // Fixed for the life of the screen; a missing or false extra gives NEW.
        carType = if (isPreOwned == true) CarCondition.USED else CarCondition.NEW

        binding.formFieldsLayout.fullInfoLayout.mileageET.editText.inputType = InputType.TYPE_CLASS_NUMBER
        binding.formFieldsLayout.fullInfoLayout.yearET.editText.inputType = InputType.TYPE_CLASS_NUMBER

        // A missing extra leaves preSelectedCar null, which sends setupDropdowns down the car-list
        // or invitee path.
        intent?.getStringExtra(EXTRA_PRE_SELECTED_CAR)?.let {
            preSelectedCar = Car.fromJsonString(it)
        }
        preSelectedBrand = intent?.getParcelableExtra(EXTRA_PRE_SELECTED_BRAND)
        preSelectedModel = intent?.getParcelableExtra(EXTRA_PRE_SELECTED_MODEL)
        preSelectedIntendedBrand = intent?.getParcelableExtra(EXTRA_PRE_SELECTED_INTENDED_BRAND)

        // requestLoading swaps the send button for a progress bar; formSubmitted closes the screen
        // on success.
        viewModel.requestLoading.observe(this) { onSendingChanged(it) }
        viewModel.formSubmitted.observe(this) { onSuccessChanged(it) }

        binding.sendButton.setOnClickListener { onSubmitClicked(it) }
        // Returning false lets the EditText still handle the touch; onFormTouch only stops the
        // scroll view from taking it, so the message field can scroll its own text.
        binding.formFieldsLayout.messageET.setOnTouchListener { v, event ->
            onFormTouch(v, event)
            false
        }

        binding.position = dpToPxInt(88)
        binding.appraisalParentML.setBackgroundColor(Color.WHITE)
        isReady = true

        // The preselected extras above must be read before setupDropdowns, which branches on
        // preSelectedCar and prefills brand and model from the others.
        setTransparentStatusBar()
        setupViews()
        observeErrors()
        setupDropdowns()
        observeValidation()
        setupFocusActions()
        setupUIForKeyboardBehavior(binding.appraisalParentML)
        setupTermsActions()
        observeCustomer()
        setupContactMethods()
        setupAgreementClick()

        // Reports the campaign name and whether the screen came from stock car details; a missing
        // flag counts as false.
        utils.trackAppraisal(campaignName, isOpenFromStockDetails == true)
    }

    private fun observeErrors() {
        viewModel.requestError.observe(this, EventObserver { error: ErrorResponse ->
            showErrorResponse(error)
        })
    }

    /**
     * The location dropdown shows its tag text as a placeholder and stays disabled until a
     * location list arrives, since branches depend on the chosen intended brand.
     */
    private fun observeLocations() {
        binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown.setValue(
            binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown.tag.toString(),
            false
        )
        setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown, false)
        // Each new list rebuilds the dropdown, so choosing another intended brand replaces the
        // previous branch options.
        viewModel.locations.observe(this) { locations ->
            locations?.let { setupLocationDropdown(it) }
        }
    }

    private fun observeCustomer() {
        // Fires with the signed-in user; onCustomerLoaded fills the bound profile fields and
        // decides whether the phone can be edited.
        viewModel.me.observe(this) {
            onCustomerLoaded(it)
        }
    }

    private fun observeValidation() {
        // Resets the phone hint whenever the carrier number is edited
        disposable = binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber.afterTextChangeEvents().subscribe {
            binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.text = getString(R.string.phone_number_info_label)
            binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.setTextColor(
                ContextCompat.getColor(this, R.color.blackAlpha66)
            )
        }
        // Each custom input's own validation stream is copied into a matching view-model flag;
        // colorET feeds personalDataValid. Phone validity is not set here but on focus loss in
        // setupFocusAction and in onCustomerLoaded.
        binding.formFieldsLayout.fullInfoLayout.nameET.dataValidationObservable.observe(this) {
            viewModel.fullNameValid.value = it
        }
        binding.formFieldsLayout.fullInfoLayout.emailET.dataValidationObservable.observe(this) {
            viewModel.emailValid.value = it
        }
        binding.formFieldsLayout.fullInfoLayout.mileageET.dataValidationObservable.observe(this) {
            viewModel.mileageValid.value = it
        }
        binding.formFieldsLayout.fullInfoLayout.brandInput.dataValidationObservable.observe(this) {
            viewModel.brandValid.value = it
        }
        binding.formFieldsLayout.fullInfoLayout.modelInput.dataValidationObservable.observe(this) {
            viewModel.modelValid.value = it
        }
        binding.formFieldsLayout.fullInfoLayout.colorET.dataValidationObservable.observe(this) {
            viewModel.personalDataValid.value = it
        }
        binding.formFieldsLayout.fullInfoLayout.yearET.dataValidationObservable.observe(this) {
            viewModel.yearValid.value = it
        }
        // allValid is only a copy of this combined flag; submission and button colour read the
        // copy.
        viewModel.isAllDataValidLiveData.observe(this) { onAllValidChanged(it) }
        viewModel.termsAccepted.observe(this) { onAgreementChanged(it) }
    }

    /**
     * Puts every car field back to empty and editable and shows placeholder labels; setValue is
     * called with false for placeholders and with true after a real choice elsewhere.
     */
    private fun setupViews() {
        binding.position = dpToPxInt(88)
        binding.backButton.setOnClickListener { onBackPressed() }
        // IME_ACTION_NEXT moves the keyboard through the fields in order instead of closing it
        // after each one.
        binding.formFieldsLayout.fullInfoLayout.brandInput.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.modelInput.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.colorET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.yearET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.nameET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.emailET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // Links the picker to the number field so fullNumber and isValidFullNumber reflect what is
        // typed.
        binding.formFieldsLayout.fullInfoLayout.countryCodePicker.registerCarrierNumberEditText(
            binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber
        )
        binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(
            getString(R.string.appraisal_car),
            false
        )
        binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextContent("")
        binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextEnabled(true)
        binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextContent("")
        binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextEnabled(true)
        binding.formFieldsLayout.fullInfoLayout.colorET.setEditTextContent("")
        binding.formFieldsLayout.fullInfoLayout.colorET.setEditTextEnabled(true)
        binding.formFieldsLayout.fullInfoLayout.yearET.setEditTextContent("")
        binding.formFieldsLayout.fullInfoLayout.yearET.setEditTextEnabled(true)
        binding.formFieldsLayout.fullInfoLayout.conditionDropDown.setValue(
            getString(R.string.appraisal_car_condition),
            false
        )
        binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown.setValue(
            getString(R.string.appraisal_intended),
            false
        )
    }

    /**
     * Builds "agree text + space + bold orange terms link"; only the terms part is clickable and
     * opens WebActivity on the terms page.
     */
    private fun setupTermsActions() {
        val spanBuilder = SpanBuilder()
        spanBuilder.append(getString(R.string.book_test_drive_terms_agree), StyleSpan(Typeface.NORMAL))
        spanBuilder.append(" ")
        spanBuilder.append(
            getString(R.string.book_test_drive_terms_conditions), StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange)),
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    val activity: Activity = this@AppraisalFormActivity
                    val intent = WebActivity.createIntent(
                        activity,
                        "",
                        "https://api.carapp.example/" + activity.getString(R.string.web_terms_test_drive_url),
                        false
                    )
                    startActivity(intent)
                }

                // Keeps the link text without the default underline.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }
        )
        // LinkMovementMethod is required for the ClickableSpan to receive taps; the transparent
        // highlight hides the press flash.
        binding.formFieldsLayout.signUpAgreements.movementMethod = LinkMovementMethod.getInstance()
        binding.formFieldsLayout.signUpAgreements.highlightColor = Color.TRANSPARENT
        binding.formFieldsLayout.signUpAgreements.text = spanBuilder.build()
    }

    /**
     * Each tap flips termsAccepted and swaps the checkbox icon; postValue means onAgreementChanged
     * runs later on the main thread rather than during the click.
     */
    private fun setupAgreementClick() {
        binding.formFieldsLayout.agreementsButton.setOnClickListener {
            termsAccepted = !termsAccepted
            if (termsAccepted) {
                binding.formFieldsLayout.agreementsButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checkbox_filled))
                viewModel.termsAccepted.postValue(true)
            } else {
                binding.formFieldsLayout.agreementsButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checkbox_empty))
                viewModel.termsAccepted.postValue(false)
            }
        }
    }

    /**
     * Each of the three chips toggles its visual state and adds or removes its method in
     * contactMethods; none is preselected, so an empty list is sent if the user picks nothing.
     */
    private fun setupContactMethods() {
        binding.formFieldsLayout.callETC.setOnClickListener {
            binding.formFieldsLayout.callETC.toggle()
            if (contactMethods.contains(ContactMethod.Phone)) {
                contactMethods.remove(ContactMethod.Phone)
            } else {
                contactMethods.add(ContactMethod.Phone)
            }
        }
        binding.formFieldsLayout.emailETC.setOnClickListener {
            binding.formFieldsLayout.emailETC.toggle()
            if (contactMethods.contains(ContactMethod.Email)) {
                contactMethods.remove(ContactMethod.Email)
            } else {
                contactMethods.add(ContactMethod.Email)
            }
        }
        binding.formFieldsLayout.smsETC.setOnClickListener {
            binding.formFieldsLayout.smsETC.toggle()
            if (contactMethods.contains(ContactMethod.SMS)) {
                contactMethods.remove(ContactMethod.SMS)
            } else {
                contactMethods.add(ContactMethod.SMS)
            }
        }
    }

    /**
     * The carrier-number field uses offset 0 while the other fields stop 12 dp below the top of
     * the scroll area.
     */
    private fun setupFocusActions() {
        setupFocusAction(binding.formFieldsLayout.fullInfoLayout.nameET, dpToPxInt(12))
        setupFocusAction(binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber, 0)
        setupFocusAction(binding.formFieldsLayout.fullInfoLayout.emailET, dpToPxInt(12))
        setupFocusAction(binding.formFieldsLayout.messageET, dpToPxInt(12))
        setupFocusAction(binding.formFieldsLayout.fullInfoLayout.mileageET, dpToPxInt(12))
        setupFocusAction(binding.formFieldsLayout.fullInfoLayout.yearET, dpToPxInt(12))
        setupFocusAction(binding.formFieldsLayout.fullInfoLayout.colorET, dpToPxInt(12))
    }

    private fun setupFocusAction(view: View, topOffset: Int) {
        // Collapses the header and scrolls the focused field into view
        val focusGainedAction = {
            scrollOffset = view.top - topOffset
            binding.appraisalParentML.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
            binding.appraisalParentML.transitionToEnd()
            binding.scrollView.smoothScrollTo(0, scrollOffset)
            binding.scrollView.isNestedScrollingEnabled = false
            binding.toolbar.translationZ = dpToPx(5f).toFloat()
            binding.toolbarShadow.translationZ = dpToPx(5f).toFloat()
            binding.titleCard.hide()
            binding.sendTestDriveLL.hide()
        }
        // CustomFloatingLabel fields report focus through onFocusGainedChangeAction, so the
        // blur-time phone check below applies only to plain views.
        if (view is CustomFloatingLabel) {
            view.onFocusGainedChangeAction = focusGainedAction
        } else {
            view.setOnFocusChangeListener { focusedView, hasFocus ->
                if (hasFocus) {
                    focusGainedAction()
                } else {
                    // Only the carrier-number field is checked on blur: a full valid number sets
                    // phoneValid true with the neutral hint, anything else sets it false and shows
                    // the red error hint.
                    when (focusedView.id) {
                        R.id.editTextCarrierNumber -> {
                            if (binding.formFieldsLayout.fullInfoLayout.countryCodePicker.isValidFullNumber()) {
                                viewModel.phoneValid.value = true
                                binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.text =
                                    getString(R.string.phone_number_info_label)
                                binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.blackAlpha66
                                    )
                                )
                            } else {
                                viewModel.phoneValid.value = false
                                binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.text =
                                    getString(R.string.pos_phone_error_info)
                                binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.setTextColor(
                                    ContextCompat.getColor(
                                        this,
                                        R.color.red
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }

        // Tapping repeats the focus-gained steps, so tapping an already focused field collapses
        // the header and scrolls to it again.
        view.setOnClickListener { clickedView ->
            scrollOffset = clickedView.top - topOffset
            binding.appraisalParentML.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
            binding.appraisalParentML.transitionToEnd()

            binding.scrollView.smoothScrollTo(0, scrollOffset)
            binding.scrollView.isNestedScrollingEnabled = false

            binding.toolbar.translationZ = dpToPx(5f).toFloat()
            binding.toolbarShadow.translationZ = dpToPx(5f).toFloat()

            binding.titleCard.hide()
            binding.sendTestDriveLL.hide()
        }
    }

    /**
     * While a finger is down the parent may not intercept the gesture; ACTION_UP hands control
     * back. ACTION_MASK strips the pointer index so multi-touch actions compare correctly.
     */
    private fun onFormTouch(v: View, event: MotionEvent) {

        val action = event.action
        v.parent.requestDisallowInterceptTouchEvent(true)

        if ((action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) v.parent.requestDisallowInterceptTouchEvent(false)
    }

    /**
     * Three outcomes: all valid with terms accepted submits; all valid without terms shows the
     * terms toast; anything invalid shows the empty-fields toast and marks every failing field.
     */
    private fun onSubmitClicked(view: View) {
        if (allValid) {
            if (termsAccepted)
                submitForm()
            else showToast(R.string.appraisal_header_title, R.string.car_appraisal_check_terms_message, R.drawable.ic_toast_wrong)
        } else {
            showToast(R.string.appraisal_header_title, R.string.service_empty_error_message, R.drawable.ic_toast_wrong)
            checkAllFieldsOnSubmit()
        }
    }

    /**
     * Forces each input to run its own validation, shows the red phone hint when the number is
     * incomplete, and styles each dropdown from its view-model flag.
     */
    private fun checkAllFieldsOnSubmit() {
        binding.formFieldsLayout.fullInfoLayout.nameET.validate()
        binding.formFieldsLayout.fullInfoLayout.emailET.validate()
        binding.formFieldsLayout.fullInfoLayout.mileageET.validate()
        binding.formFieldsLayout.fullInfoLayout.brandInput.validate()
        binding.formFieldsLayout.fullInfoLayout.modelInput.validate()
        binding.formFieldsLayout.fullInfoLayout.colorET.validate()
        binding.formFieldsLayout.fullInfoLayout.yearET.validate()

        if (!binding.formFieldsLayout.fullInfoLayout.countryCodePicker.isValidFullNumber()) {
            binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.text =
                getString(R.string.pos_phone_error_info)
            binding.formFieldsLayout.fullInfoLayout.phoneInfoTV.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.red
                )
            )
        }

        binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.applyEnabledStyle(viewModel.carValid.value)
        binding.formFieldsLayout.fullInfoLayout.conditionDropDown.applyEnabledStyle(viewModel.conditionValid.value)
        binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown.applyEnabledStyle(viewModel.brandIntendedValid.value)
        binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown.applyEnabledStyle(viewModel.branchValid.value)
    }

    /**
     * Reads every field at submit time rather than keeping copies, so the request reflects what is
     * on screen now.
     */
    private fun submitForm() {
        val car = selectedCar
        val carId = car?.id
        val carVin = car?.vin
        val carPlate = car?.plateNumber
        val newCar = car == null
        val brand = binding.formFieldsLayout.fullInfoLayout.brandInput.text.trim().toString()
        val model = binding.formFieldsLayout.fullInfoLayout.modelInput.text.trim().toString()
        val customerName = binding.formFieldsLayout.fullInfoLayout.nameET.text.trim().toString()
        val customerEmail = binding.formFieldsLayout.fullInfoLayout.emailET.text.trim().toString()
        val customerPhone = binding.formFieldsLayout.fullInfoLayout.countryCodePicker.fullNumber
        val messageText = binding.formFieldsLayout.messageET.text?.toString()?.trim()
        // Trims the message and sends null when nothing is left; for example "  hi  " becomes "hi"
        // and "   " becomes null.
        val message = if (!messageText.isNullOrEmpty()) {
            binding.formFieldsLayout.messageET.text?.toString()?.trim()
        } else {
            null
        }
        val mileage = binding.formFieldsLayout.fullInfoLayout.mileageET.text.trim().toString()
        val color = binding.formFieldsLayout.fullInfoLayout.colorET.text.trim().toString()
        val carYear = binding.formFieldsLayout.fullInfoLayout.yearET.text.trim().toString()
        // Gives "-1" when the None option was chosen (its synthetic Brand has id -1) and "" when
        // no intended brand is set.
        val intendedBrandId = selectedIntendedBrand?.id?.toString() ?: ""
        val locationId = selectedLocation?.id?.toString() ?: ""
        val imageUrls = collectImageUrls()
        val contactMethodKeys = contactMethods.map { it.getKey() }
        // Only pre-owned requests carry the VIN from the launch extra, which may itself be null;
        // others always send "".
        val intendedCarVin = if (isPreOwned == true) intendedVin else ""

        viewModel.sendRequest(
            carId,
            newCar,
            carVin,
            carPlate,
            brand,
            model,
            color,
            carYear,
            mileage,
            selectedCondition,
            intendedBrandId,
            intendedCarVin,
            carType.getKey(),
            locationId,
            imageUrls,
            customerName,
            customerPhone,
            customerEmail,
            message,
            contactMethodKeys
        )
        utils.trackAppraisalSubmit()
    }

    /**
     * Skips the placeholder and any tile whose upload has not yet reported a non-empty URL through
     * onImageNamed.
     */
    private fun collectImageUrls(): ArrayList<String> {
        val urls = arrayListOf<String>()
        imageListViewModel.images.value?.forEach { item ->
            item.serverURL?.takeIf { it.isNotEmpty() }?.let { url -> urls.add(url) }
        }
        return urls
    }

    /**
     * With an incomplete profile the country picker stays editable and black; with a complete one
     * it is filled from the user's phone, greyed, locked and phoneValid is set true, since the
     * number cannot be edited.
     */
    private fun onCustomerLoaded(customer: AppUser?) {
        binding.viewModel = customer
        if (!viewModel.isProfileComplete()) {
            binding.formFieldsLayout.fullInfoLayout.countryCodePicker.setContentColor(ContextCompat.getColor(binding.formFieldsLayout.fullInfoLayout.countryCodePicker.context, R.color.black))
            binding.formFieldsLayout.fullInfoLayout.countryCodePicker.setCcpClickable(true)
        } else {
            binding.formFieldsLayout.fullInfoLayout.countryCodePicker.setFullNumber(customer?.phoneNumber)
            binding.formFieldsLayout.fullInfoLayout.countryCodePicker.setContentColor(ContextCompat.getColor(binding.formFieldsLayout.fullInfoLayout.countryCodePicker.context, R.color.grayLight))
            binding.formFieldsLayout.fullInfoLayout.countryCodePicker.setCcpClickable(false)
            viewModel.phoneValid.value = true
        }
    }

    /**
     * Stores the flag for onSubmitClicked and onAgreementChanged, and sets the button to white
     * only when terms are already accepted too.
     */
    private fun onAllValidChanged(isAllValid: Boolean) {
        allValid = isAllValid
        if (isAllValid && termsAccepted) {
            binding.sendButton.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (termsAccepted) R.color.white else R.color.whiteAlpha33
                )
            )
        }
    }

    /**
     * White only when both terms and all fields are valid; every other case dims the button text.
     */
    private fun onAgreementChanged(isChecked: Boolean) {
        if (isChecked && allValid)
            binding.sendButton.setTextColor(ContextCompat.getColor(this, R.color.white))
        else binding.sendButton.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.whiteAlpha33
            )
        )
    }

    /**
     * While sending, the text is cleared so the progress bar shows and the disabled button cannot
     * fire a second request.
     */
    private fun onSendingChanged(isSending: Boolean) {
        if (isSending) {
            binding.sendPB.show()
            binding.sendButton.isEnabled = false
            binding.sendButton.text = ""
        } else {
            binding.sendPB.hide()
            binding.sendButton.isEnabled = true
            binding.sendButton.text = getString(R.string.submit)
        }
    }

    /**
     * On success shows the confirmation toast and leaves the screen; false leaves the form as it
     * is.
     */
    private fun onSuccessChanged(success: Boolean) {
        if (success) {
            showToast(R.string.appraisal_header_title, R.string.service_booking_sentl_message, R.drawable.ic_toast_correct)
            onBackPressed()
        }
    }

    override fun onCancel() {
        checkPermissions()
    }

    fun getPlaceholderItem(): ImageUploader {
        return addImageItem
    }

    /**
     * Each keyboard close restores the scroll padding, re-arms the expanded-to-collapsed header
     * transition, re-enables nested scrolling, shows the send bar again and clears focus, so the
     * next focus gain runs the focus action again.
     */
    override fun onResume() {
        super.onResume()
        binding.scrollView.isNestedScrollingEnabled = true

        KeyboardEventListener(this) { isOpen ->
            if (!isOpen) {
                binding.scrollView.setPaddingRelative(0, 0, 0, 0)
                binding.appraisalParentML.setTransition(R.id.expandedHeader, R.id.collapsedHeader)
                binding.scrollView.isNestedScrollingEnabled = true
                if (isReady) binding.sendTestDriveLL.show()
                val root = binding.formFieldsLayout.root
                clearFocusRecursive(root)
            }
        }
    }

    /**
     * Walks the tree and calls clearFocus only on leaf views; ViewGroups themselves are passed
     * through.
     */
    private fun clearFocusRecursive(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                clearFocusRecursive(child)
            }
        } else view.clearFocus()
    }

    /**
     * Called when an upload finishes: the tile whose bitmap matches becomes SUCCESS and gets its
     * server URL, which collectImageUrls later sends.
     */
    override fun onImageNamed(serverUrl: String, bitmap: Bitmap) {
        updateImageItems(bitmap, LoadState.SUCCESS, serverUrl)
    }

    /**
     * Appends the placeholder when the list has at most six items and none of them is a non-image
     * tile, and removes it otherwise. For example, six photos minus one failed leaves five photos,
     * so the placeholder returns as the sixth item.
     */
    private fun updateImagePlaceholder() {
        val items = imageListViewModel.images.value

        if (items != null) {
            if (items.size <= 6) {
                if (items.firstOrNull { !it.isImage } == null) items.add(getPlaceholderItem())
            } else items.remove(getPlaceholderItem())
        }
        // Posts the same list instance it mutated.
        imageListViewModel.images.postValue(items)
    }

    /**
     * Builds a new list so observers receive a different instance; every item whose image equals
     * the given bitmap gets the new status, and the URL only when one is passed.
     */
    private fun updateImageItems(image: Bitmap, status: LoadState, path: String? = null) {
        val items = arrayListOf<ImageUploader>()
        imageListViewModel.images.value?.forEach {
            if (it.image == image) {
                it.status = status
                path?.let { p -> it.serverURL = p }
            }
            items.add(it)
        }
        imageListViewModel.images.postValue(items)
    }

    /**
     * Used by setBitmap as a check that the URI can be decoded; a null result, or no content
     * resolver, skips that image.
     */
    private fun loadBitmap(imageUri: Uri): Bitmap? {
        return contentResolver?.let { cr ->
            MediaStore.Images.Media.getBitmap(cr, imageUri)
        }
    }

    /**
     * Counts only image tiles, so the placeholder never uses a slot: five photos plus the
     * placeholder still leaves room. A null list counts as having room.
     */
    private fun hasImageSlots(): Boolean {
        val items = imageListViewModel.images.value ?: return true
        val imgsCount = items.count { it.isImage }
        return imgsCount < 6
    }

    /**
     * True only when every listed permission is granted; with no permissions passed it is true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    /**
     * Removes the placeholder, appends the new tile in LOADING state, and re-appends the
     * placeholder while the list is below six. For example, four photos plus the placeholder end
     * as five photos plus the placeholder, while five photos plus the placeholder end as six
     * photos with no placeholder.
     */
    fun addImage(bitmap: Bitmap) {
        if (hasImageSlots()) {
            val items = imageListViewModel.images.value
            val imageItem = ImageUploader(bitmap, this, true, status = LoadState.LOADING)
            items?.remove(addImageItem)
            items?.add(imageItem)
            if (items != null) {
                if (items.size < 6) items.add(getPlaceholderItem())
            }
            imageListViewModel.images.postValue(items)
        } else showToast(R.string.appraisal_upload_imgs, R.string.appraisal_allowed_images_number_error, R.drawable.ic_toast_wrong)
    }

    /**
     * Marks the matching tile LOADING before starting the upload; onImageNamed moves it to SUCCESS
     * once the server replies.
     */
    override fun onImageSelected(bitmap: Bitmap) {
        updateImageItems(bitmap, LoadState.LOADING)
        uploadImageHelper.uploadBitmap(bitmap)
    }

    override fun onImageCaptured(bitmap: Bitmap) {
        updateImageItems(bitmap, LoadState.FAILED)
    }

    /**
     * Drops the tile whose bitmap matches the failed one, then updateImagePlaceholder restores the
     * add tile if a slot opened.
     */
    override fun onImageError(item: ImageUploader) {
        val items = imageListViewModel.images.value
        val foundItem = imageListViewModel.images.value?.firstOrNull { it.image == item.image }
        items?.remove(foundItem)
        imageListViewModel.images.postValue(items)
        updateImagePlaceholder()
    }

    /**
     * Opens the picker only when camera and both storage permissions are already granted;
     * otherwise this method does nothing.
     */
    fun selectImages() {
        if (hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            openGalleryPicker()
        }
    }

    /**
     * The chooser lists GET_CONTENT image providers with multi-select and adds a camera capture
     * from UploadImageHelper as an extra option.
     */
    private fun openGalleryPicker() {
        val pickIntent = Intent().apply {
            type = "image/*"
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            action = Intent.ACTION_GET_CONTENT
        }
        val galleryIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        }
        val takePictureIntent: Intent = uploadImageHelper.createCaptureIntent()
        val chooserIntent: Intent = Intent.createChooser(pickIntent, "gallery")
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takePictureIntent))

        // 9900 identifies the image chooser result in onActivityResult
        startActivityForResult(chooserIntent, 9900)
    }

    /**
     * Tries the sources in order: a single picked URI; otherwise every clipData item
     * (multi-select, for example three photos give three setBitmap calls); otherwise the camera's
     * outputUri. The clipData branch yields Unit when clipData exists, so the camera fallback runs
     * only when there was neither.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9900 && resultCode == Activity.RESULT_OK) {
            val singleImageJob = data?.data?.let { uri ->
                lifecycleScope.launch { setBitmap(uri) }
            }
            if (singleImageJob == null) {
                val handledClipData = data?.clipData?.let { clipData ->
                    for (i in 0 until clipData.itemCount) {
                        val uri = clipData.getItemAt(i).uri
                        lifecycleScope.launch { setBitmap(uri) }
                    }
                }
                if (handledClipData == null) {
                    uploadImageHelper.outputUri?.let { setBitmap(it) }
                }
            }
        }
    }

    /**
     * A null list ignores the image silently. Each call checks for a free slot before loading, and
     * addImage checks again after compression, so parallel picks cannot exceed the limit. The URI
     * is copied to a file and compressed first, and a null compression result drops the image.
     */
    private fun setBitmap(imageUri: Uri) {
        if (imageListViewModel.images.value != null) {
            if (hasImageSlots()) {
                lifecycleScope.launch {
                    if (loadBitmap(imageUri) == null) return@launch
                    val helper = uploadImageHelper
                    val file = UriFileHelper.copyFileFromUri(imageUri, this@AppraisalFormActivity)
                    val compressed = helper.compressImg(file)
                    compressed?.let { addImage(it) }
                }
            } else showToast(R.string.appraisal_upload_imgs, R.string.appraisal_allowed_images_number_error, R.drawable.ic_toast_wrong)
        }
    }

    /**
     * Disposes the carrier-number text subscription before the view is torn down.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * granted stays true unless some result is denied, so an empty grantResults (an interrupted
     * request) also leads to checkPermissions.
     */
    @SuppressLint("NeedOnRequestPermissionsResult")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        var granted = true
        for (result in grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED)
                granted = false
        }
        if (granted) {
            checkPermissions()
        }
    }

    /**
     * Invitees get a locked car dropdown showing Other and the new-car path. A preselected car
     * fills and locks the car fields. Otherwise the user's cars populate the dropdown and any
     * preselected brand and model are prefilled. Intended brands and locations are observed in
     * every case.
     */
    private fun setupDropdowns() {
        setupConditionDropdown()
        val car = preSelectedCar
        if (car != null) {
            if (viewModel.getProfileSettings() == UserType.INVITEE) {
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown, false)
                binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(getString(R.string.other), true)
                selectedCar = null
            } else {
                fillCarFields(car)
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown, false)
                binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(formatCarLabel(car), true)
            }
        } else {
            if (viewModel.getProfileSettings() == UserType.INVITEE) {
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown, false)
                binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(getString(R.string.other), true)
                selectedCar = null
            } else {
                viewModel.cars.observe(this) { cars ->
                    cars?.let { setupCarDropdown(it) }
                }
                prefillBrand()
                prefillModel()
            }
        }
        viewModel.brands.observe(this) { brands ->
            brands?.let { setupIntendedBrandDropdown(it) }
        }
        observeLocations()
    }

    /**
     * Values are Rating enum names. They are lowercased on selection, so GOOD is stored as
     * "good".
     */
    private fun setupConditionDropdown() {
        val labelValues = mutableListOf<LabelValue>()
        labelValues.add(
            LabelValue(
                getString(R.string.appraisal_car_condition_poor),
                Rating.POOR.name
            )
        )
        labelValues.add(
            LabelValue(
                getString(R.string.appraisal_car_condition_average),
                Rating.AVERAGE.name
            )
        )
        labelValues.add(
            LabelValue(
                getString(R.string.appraisal_car_condition_good),
                Rating.GOOD.name
            )
        )

        // Picking a rating stores it lowercased, shows its label, closes the popup and marks the
        // condition valid.
        val labelClickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                selectedCondition = labelValue.value?.lowercase(Locale.getDefault()).toString()
                binding.formFieldsLayout.fullInfoLayout.conditionDropDown.setValue(labelValue.label ?: "", true)
                conditionPopup?.dismiss()
                viewModel.conditionValid.value = true
            }
        }
        setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.conditionDropDown, true)
        conditionPopup = createPopupWindow(labelValues, binding.formFieldsLayout.fullInfoLayout.conditionDropDown, labelClickListener)
    }

    /**
     * The Other entry with value "" is always appended, so the list is never empty and a size of
     * one means the user has no cars.
     */
    private fun setupCarDropdown(cars: List<Car>) {
        val labelValues = mutableListOf<LabelValue>()

        cars.forEach { car ->
            labelValues.add(LabelValue(formatCarLabel(car), car.id.toString()))
        }
        labelValues.add(LabelValue(getString(R.string.appraisal_other), ""))

        val labelClickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                // Other ("") gives a null selectedCar, which clears and unlocks the car fields for
                // manual entry; any other value picks the car with that id and locks its fields.
                selectedCar = if (labelValue.value != "") cars.find { it.id.toString() == labelValue.value } else null
                binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(labelValue.label ?: "", true)
                brandPopup?.dismiss()
                viewModel.carValid.value = true

                selectedCar?.let { fillCarFields(it) } ?: run {
                    binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextContent("")
                    binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextEnabled(true)
                    binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextContent("")
                    binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextEnabled(true)
                    binding.formFieldsLayout.fullInfoLayout.colorET.setEditTextContent("")
                    binding.formFieldsLayout.fullInfoLayout.colorET.setEditTextEnabled(true)
                    binding.formFieldsLayout.fullInfoLayout.yearET.setEditTextContent("")
                    binding.formFieldsLayout.fullInfoLayout.yearET.setEditTextEnabled(true)
                }
            }
        }

        when {
            labelValues.isEmpty() -> {
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown, false)
            }
            // With no cars, Other is selected automatically and counted as valid, and the dropdown
            // is locked.
            labelValues.size == 1 -> {
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown, false)
                selectedCar = if (cars.isEmpty()) null else cars[0]

                binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown.setValue(labelValues[0].label ?: "", true)
                viewModel.carValid.value = true
            }
            else -> {
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown, true)
                brandPopup = createPopupWindow(labelValues, binding.formFieldsLayout.fullInfoLayout.chooseCarDropDown, labelClickListener)
            }
        }
    }

    /**
     * Makes the car the selection, marks it valid and fills brand, model, colour and year as
     * read-only; both the inner EditText and the outer input are disabled.
     */
    private fun fillCarFields(car: Car) {
        selectedCar = car
        viewModel.carValid.value = true
        binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextContent(car.brand?.name.toString())
        binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextEnabled(false)
        binding.formFieldsLayout.fullInfoLayout.brandInput.isEnabled = false
        binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextContent(car.model?.name.toString())
        binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextEnabled(false)
        binding.formFieldsLayout.fullInfoLayout.modelInput.isEnabled = false
        binding.formFieldsLayout.fullInfoLayout.colorET.setEditTextContent(car.colorDescription)
        binding.formFieldsLayout.fullInfoLayout.colorET.setEditTextEnabled(false)
        binding.formFieldsLayout.fullInfoLayout.colorET.isEnabled = false
        binding.formFieldsLayout.fullInfoLayout.yearET.setEditTextContent(car.modelYear)
        binding.formFieldsLayout.fullInfoLayout.yearET.setEditTextEnabled(false)
        binding.formFieldsLayout.fullInfoLayout.yearET.isEnabled = false
    }

    /**
     * Appends the second and third dash-separated parts of the plate when it has at least three
     * parts, e.g. plate "X-12-345" gives "Brand Model (12-345)"; shorter plates add nothing.
     */
    private fun formatCarLabel(car: Car): String {
        var label = "${car.brand?.name} ${car.model?.name}"
        car.plateNumber?.split("-")?.takeIf { it.size > 2 }?.let {
            label += " (${it[1]}-${it[2]})"
        }
        return label
    }

    /**
     * Runs only on the car-list path; locks the brand input on the preselected brand's name.
     */
    private fun prefillBrand() {
        preSelectedBrand?.let { brand ->
            binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextContent(brand.name)
            binding.formFieldsLayout.fullInfoLayout.brandInput.setEditTextEnabled(false)
            binding.formFieldsLayout.fullInfoLayout.brandInput.isEnabled = false
        }
    }

    private fun prefillModel() {
        preSelectedModel?.let { model ->
            binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextContent(model.name)
            binding.formFieldsLayout.fullInfoLayout.modelInput.setEditTextEnabled(false)
            binding.formFieldsLayout.fullInfoLayout.modelInput.isEnabled = false
        }
    }

    /**
     * A pre-owned launch with a VIN and preselected intended brand locks the dropdown and relies
     * on prefillIntendedBrand alone. Otherwise only brands with canPurchaseByApp true are listed,
     * followed by a None option with value "-1".
     */
    private fun setupIntendedBrandDropdown(brands: List<Brand>) {
        if (isPreOwned == true && !intendedVin.isNullOrEmpty() && preSelectedIntendedBrand != null) {
            setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown, false)
            prefillIntendedBrand()
            return
        }
        val labelValues = mutableListOf<LabelValue>()
        brands.forEach { brand -> if (brand.canPurchaseByApp == true) labelValues.add(LabelValue(brand.name, brand.id.toString())) }
        labelValues.add(LabelValue(getString(R.string.appraisal_none_option), "-1"))

        val labelClickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown.setValue(labelValue.label ?: "", true)
                // None becomes a synthetic Brand with id -1 so locations can still be loaded for
                // it.
                selectedIntendedBrand = if (labelValue.value != "-1") brands.find { it.id.toString() == labelValue.value } else {
                    Brand(-1, getString(R.string.appraisal_none_option), null, null, null, null, null, true, null)
                }

                // Any earlier branch choice is cleared, because the new brand brings a new
                // location list.
                letAll2(selectedIntendedBrand, carType) { brand, type ->
                    viewModel.loadLocations(brand.id, type)
                }
                viewModel.branchValid.value = false
                selectedLocation = null
                intendedBrandPopup?.dismiss()
                viewModel.brandIntendedValid.value = true
            }
        }

        if (labelValues.isNotEmpty()) {
            // Since None is always added, a size of one means no brand is purchasable; None is
            // then selected automatically, locked and used to load locations.
            if (labelValues.size == 1) {
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown, false)
                selectedIntendedBrand = Brand(-1, getString(R.string.appraisal_none_option), null, null, null, null, null, true, null)
                selectedIntendedBrand?.let { viewModel.loadLocations(it.id, carType) }
                binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown.setValue(labelValues[0].label ?: "", true)
                viewModel.brandIntendedValid.value = true
            } else {
                setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown, true)
                intendedBrandPopup = createPopupWindow(labelValues, binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown, labelClickListener)
            }
        } else {
            setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown, false)
        }
        // Applied after the dropdown is built, so a preselected intended brand overrides any
        // automatic choice.
        prefillIntendedBrand()
    }

    /**
     * Empty lists disable the dropdown, a single location is selected and locked automatically,
     * and several build a popup whose picks mark the branch valid.
     */
    private fun setupLocationDropdown(locations: List<Location2>) {
        val labelValues = mutableListOf<LabelValue>()
        locations.forEach { location ->
            labelValues.add(LabelValue(location.name, location.id.toString()))
        }
        val labelClickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                selectedLocation = locations.find { it.id.toString() == labelValue.value }
                binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown.setValue(labelValue.label ?: "", true)
                locationPopup?.dismiss()
                viewModel.branchValid.value = true
            }
        }

        if (labelValues.isEmpty()) {
            setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown, false)
        } else if (labelValues.size == 1) {
            selectedLocation = locations[0]
            setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown, false)
            binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown.setValue(labelValues[0].label ?: "", true)
            viewModel.branchValid.value = true
        } else {
            setDropdownEnabled(binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown, true)
            locationPopup = createPopupWindow(labelValues, binding.formFieldsLayout.fullInfoLayout.chooseLocationDropDown, labelClickListener)
        }
    }

    /**
     * Looks the preselected brand up by id in the currently loaded brands. When it is not found
     * selectedIntendedBrand becomes null and nothing else changes; when found it is shown, marked
     * valid, and its locations are loaded with the branch choice reset.
     */
    private fun prefillIntendedBrand() {
        preSelectedIntendedBrand?.let { intendedBrand ->
            val brand = viewModel.brands.value?.firstOrNull { it.id == intendedBrand.id }
            selectedIntendedBrand = brand
            if (brand != null) {
                binding.formFieldsLayout.fullInfoLayout.intendedBrandDropDown.setValue(selectedIntendedBrand?.name ?: "", true)
                viewModel.brandIntendedValid.value = true
                viewModel.loadLocations(brand.id, carType)
                viewModel.branchValid.value = false
                selectedLocation = null
            }
        }
    }

    /**
     * Returns null for an empty list and leaves the anchor's click listener unchanged. Otherwise
     * it replaces the anchor's click listener, so the latest popup built for a dropdown is the one
     * it opens.
     */
    private fun createPopupWindow(labelValues: List<LabelValue>?, anchorView: View, labelClickListener: LabelViewHolder.LabelClickListener): PopupWindow? {

        if (labelValues.isNullOrEmpty()) {
            return null
        }

        val inflater = LayoutInflater.from(this)
        val popupView = inflater.inflate(R.layout.label_value_popup_window, null)
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val recyclerView = popupView.findViewById<View>(R.id.itemsRecyclerView) as RecyclerView
        val adapter = LabelValueAdapter(labelClickListener)

        adapter.updateLabelValues(labelValues)
        recyclerView.adapter = adapter

        // Focusable plus outside-touchable with a background drawable lets a touch outside the
        // popup dismiss it.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        anchorView.setOnClickListener {
            showPopup(anchorView, popupWindow, it)
        }
        return popupWindow
    }

    /**
     * Hides the keyboard first, then drops the list 2 dp up and end-aligned, anchored on the inner
     * text view for CustomLabeledDropdown and on the view itself otherwise.
     */
    private fun showPopup(anchorView: View, popupWindow: PopupWindow, v: View) {
        binding.appraisalParentML.hideKeyboard()

        when (anchorView) {
            is CustomLabeledDropdown -> {
                popupWindow.showAsDropDown(
                    anchorView.getTextView(),
                    0,
                    dpToPxInt(-2),
                    Gravity.END
                )
            }
            else -> {
                popupWindow.showAsDropDown(
                    anchorView,
                    0,
                    dpToPxInt(-2),
                    Gravity.END
                )
            }
        }
    }

    /**
     * Sets both the view's own enabled flag and the widget's dropdown state, so a disabled
     * dropdown looks and acts locked.
     */
    private fun setDropdownEnabled(dropdown: CustomLabeledDropdown, enabled: Boolean) {
        dropdown.isEnabled = enabled
        dropdown.setDropDownEnabled(enabled)
    }

}
