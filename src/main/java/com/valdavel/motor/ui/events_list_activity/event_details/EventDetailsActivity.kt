/*
 * Shows one event with a join form and submits the form through EventDetailsViewModel. onCreate
 * seeds the view model from either a parcelled Event or an id taken from the intent, binds the
 * layout, and then wires observers that recolor the send button, show phone and upload errors, and
 * react to submit progress and success. Front and back images go through a picker chooser, are
 * compressed in onActivityResult, previewed on their cards and uploaded, and isFrontSide decides
 * which card and which view-model fields each step touches. A submit needs valid fields and
 * accepted terms, and it sends the uploaded image URLs together with the selected contact methods.
 */
package com.valdavel.motor.ui.events_list_activity.event_details

import id.zelory.compressor.Compressor
import ae.branorio.common_ui.customs.CompletionListener
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.UriFileHelper
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.EventDetailsBinding
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.FinishListener
import app.model.Event
import app.model.InviteStatus
import app.api.response.ErrorResponse
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Implements CompletionListener so that onComplete can start the upload of the last compressed
 * file again.
 */
class EventDetailsActivity : BaseActivity(), CompletionListener {
    /**
     * Holds the contact methods in the order they were ticked. The toggle handlers add or remove
     * the fixed strings "Phone", "Email" and "SMS", and submitEvent sends the list unchanged.
     */
    private var selectedContactMethods = mutableListOf<String>()
    private val viewModel: EventDetailsViewModel by viewModel()
    /**
     * Tells which image card the current pick and upload belong to. The card click handlers set
     * it, and the activity result and both upload callbacks read it later, so it must not change
     * while an upload is running.
     */
    private var isFrontSide = true
    /**
     * Content URI of the file prepared for the camera. createImageCaptureIntent sets it each time
     * the chooser is built, and the camera branch of onActivityResult reads it.
     */
    var imageUri: Uri? = null
    /**
     * Holds the prepared camera file and, after compression, the file to upload. Because it is
     * lateinit, reading it before either image path assigns it throws.
     */
    lateinit var compressedFile: File
    /**
     * Absolute path of the latest prepared camera file, written by createImageFile.
     */
    lateinit var compressedFilePath: String
    /**
     * The decoded picked or captured image, used only for the card preview.
     */
    var compressedBitmap: Bitmap? = null
    /**
     * Subscription to phone text changes, disposed in onDestroy.
     */
    private var clickDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Lazy, so the layout is set as the content view on first access; in onCreate that first
     * access is the binding.apply block.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<EventDetailsBinding>(this, R.layout.activity_event_details)
    }
    /**
     * Present only when the activity was started with the createIntent overload that takes an
     * Event.
     */
    val event: Event? by lazy {
        intent?.getParcelableExtra(EXTRA_EVENT)
    }
    /**
     * getIntExtra returns -1 when the extra is absent, so this value is null only when there is no
     * intent.
     */
    private val eventId: Int? by lazy { intent?.getIntExtra(EXTRA_EVENT_ID, -1) }
    /**
     * Passed to the analytics detail call; it is null when the screen was started with an Event.
     */
    private val campaignName: String? by lazy { intent?.getStringExtra(EXTRA_CAMPAIGN_NAME) }
    private val utils: AnalyticsTracker by inject()
    /**
     * Mirrors the terms checkbox. It flips on each tap and is read directly by the send-button
     * observer and by onSubmitClick.
     */
    private var termsAccepted: Boolean = false

    companion object IntentFactory {
        private const val EXTRA_EVENT_ID = "EXTRA_EVENT_ID"
        private const val EXTRA_CAMPAIGN_NAME = "EXTRA_CAMPAIGN_NAME"
        private const val EXTRA_EVENT = "EXTRA_EVENT"
        /**
         * Request code for the image chooser result, checked in onActivityResult.
         */
        private const val REQUEST_CODE = 9901
        /**
         * Starts the screen from an id; the status check then runs with the event treated as not
         * created.
         */
        fun createIntent(context: Context, eventId: Int, campaignName: String?): Intent {
            val intent = Intent(context, EventDetailsActivity::class.java)
            intent.putExtra(EXTRA_EVENT_ID, eventId)
            intent.putExtra(EXTRA_CAMPAIGN_NAME, campaignName)
            return intent
        }

        /**
         * Starts the screen with a full Event, which goes straight into selectedEvent.
         */
        fun createIntent(context: Context, event: Event): Intent {
            val intent = Intent(context, EventDetailsActivity::class.java)
            intent.putExtra(EXTRA_EVENT, event)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentStatusBar()

        // An Event extra takes priority over an id. With a null intent both values are null, and
        // no status check runs.
        when {
            event != null -> {
                viewModel.apply {
                    selectedEvent.value = event
                    isEventCreated.value = true
                }
                // The Event's id is sent with a true flag, whereas the id path sends the number as
                // text with false.
                viewModel.checkEventStatus(event!!.id, true)
            }
            eventId != null -> {
                viewModel.apply {
                    isEventCreated.value = false
                }
                viewModel.checkEventStatus(eventId.toString(), false)
            }
        }
        // This is the first use of binding, so it also sets the content view.
        binding.apply {
            lifecycleOwner = this@EventDetailsActivity
            eventViewModel = this@EventDetailsActivity.viewModel
            // The activity itself is bound as the layout's stateViewModel.
            stateViewModel = this@EventDetailsActivity
        }
        viewModel.getEventDetails()
        binding.nameInput.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.phoneInput.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.backIcon.setOnClickListener(this::onBackClick)
        // Links the country code picker to phoneInput; isValidFullNumber and getFullNumberWithPlus
        // below read the number typed there through this link.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.phoneInput)
        observeViewModel()
        viewModel.observeAllDataValid()
        setupValidation()
        // Submit progress toggles the spinner and the send button, and a true isSuccess leaves the
        // screen.
        viewModel.isFormSubmitting.observe(this) {
            showSending(it)
        }
        viewModel.isSuccess.observe(this) {
            onSuccess(it)
        }

        binding.mapIcon.setOnClickListener(this::onMapClick)
        binding.sendButton.setOnClickListener(this::onSubmitClick)

        setupUIForKeyboardBehavior(binding.eventDetailsParentCL)
        setupTermsText()
        observeNumberChanges()
        setupClickListeners()
        setupTermsCheckbox()
        binding.position = dpToPxInt(88)
        setupImageUploads()
        binding.eventDetailsParentCL.setBackgroundColor(Color.WHITE)
        isActive = true
        utils.trackEventDetail(campaignName)
    }

    override fun onDestroy() {
        // Stops the phone text subscription so it no longer writes to the views after destruction.
        clickDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Runs after every resume. The form panel is shown while the event has no status or is
     * INVITED, and hidden for any other status.
     */
    override fun onPostResume() {
        super.onPostResume()
        if (
            viewModel.selectedEvent.value?.status == null ||
            viewModel.selectedEvent.value?.status == InviteStatus.INVITED
        ) binding.sendEventDetailsLL.show()
        else
            binding.sendEventDetailsLL.hide()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes grant results to the same dispatcher that the card click handlers use to reach
        // requestPermissionsAndPick.
        EventDetailsActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun onResume() {
        super.onResume()
        binding.nestedScroll.isNestedScrollingEnabled = true
        // A new listener is created on every resume. When it reports false, it resets the padding,
        // turns nested scrolling back on, shows the form panel again if isActive is set, and
        // clears focus from every leaf view.
        KeyboardEventListener(this) {
            if (!it) {
                binding.apply {
                    nestedScroll.setPaddingRelative(0, 0, 0, 0)
                    nestedScroll.isNestedScrollingEnabled = true
                    if (isActive) sendEventDetailsLL.show()
                    clearFocusRecursive(binding.root)
                }
            }
        }
    }


    /**
     * Builds the consent line: the plain agree text, a space, and then the terms text in bold
     * orange as a link without underline. Tapping the link opens the terms URL in WebActivity,
     * with an empty string as the second argument.
     */
    private fun setupTermsText() {
        val pb = SpanBuilder()
        val baseString = getString(R.string.book_test_drive_terms_agree)
        pb.append(baseString, StyleSpan(Typeface.NORMAL))
        pb.append(" ")
        val longString = getString(R.string.book_test_drive_terms_conditions)
        pb.append(
            longString,
            StyleSpan(Typeface.BOLD),
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange)),
            object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }

                override fun onClick(widget: View) {
                    startActivity(
                        WebActivity.createIntent(
                            this@EventDetailsActivity,
                            "",
                            getString(R.string.web_terms_url),
                            false
                        )
                    )
                }
            }
        )
        binding.termsText.apply {
            // LinkMovementMethod lets the ClickableSpan receive taps, and the transparent
            // highlight color hides the tap highlight.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = pb.build()
        }
    }

    /**
     * Each emission from getEventDetails sets up the phone picker. For guests the picker stays
     * black and clickable. For a logged-in user it is filled from the user's phone number, greyed
     * and locked, and name, phone and email are all marked valid.
     */
    private fun observeNumberChanges() {
        viewModel.getEventDetails().observe(this) { user ->
            when {
                !viewModel.isUserLoggedIn() -> {
                    binding.countryCodePicker.apply {
                        setContentColor(ContextCompat.getColor(context, R.color.black))
                        setCcpClickable(true)
                    }
                }
                else -> {
                    binding.countryCodePicker.apply {
                        setFullNumber(user?.phoneNumber)
                        setContentColor(ContextCompat.getColor(context, R.color.grayLight))
                        setCcpClickable(false)
                    }
                    viewModel.isNameValid.value = true
                    viewModel.isPhoneValid.value = true
                    viewModel.isEmailValid.value = true
                }
            }
        }
    }

    /**
     * Calls clearFocus only on leaf views; ViewGroups are descended into but are not cleared
     * themselves, and an empty ViewGroup does nothing.
     */
    private fun clearFocusRecursive(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                clearFocusRecursive(view.getChildAt(i))
            }
        } else {
            view.clearFocus()
        }
    }

    private fun setupPhoneInputValidation() {
        // Resets the phone info label whenever the phone text changes
        clickDisposable = com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(binding.phoneInput).subscribe {
            binding.phoneInfoText.text = getString(R.string.phone_number_info_label)
            // Restoring this color undoes the red that showPhoneErrors applies when the number is
            // invalid.
            binding.phoneInfoText.setTextColor(
                ContextCompat.getColor(this@EventDetailsActivity, R.color.blackAlpha66)
            )
        }
    }

    private fun setupClickListeners() {
        binding.phoneCheckbox.setOnClickListener(this::onPhoneToggleClick)
        binding.emailCheckbox.setOnClickListener(this::onEmailToggleClick)
        binding.smsCheckbox.setOnClickListener(this::onSmsToggleClick)
    }

    /**
     * The checkbox is toggled by hand and the list is updated alongside it: the first tap adds
     * "Phone" and the next tap removes it.
     */
    private fun onPhoneToggleClick(view: View) {
        binding.phoneCheckbox.toggle()
        val isSelected = selectedContactMethods.contains("Phone")
        if (isSelected) {
            selectedContactMethods.remove("Phone")
        } else {
            selectedContactMethods.add("Phone")
        }
    }

    /**
     * Same toggle pattern as onPhoneToggleClick, for "Email".
     */
    private fun onEmailToggleClick(view: View) {
        binding.emailCheckbox.toggle()
        val isSelected = selectedContactMethods.contains("Email")
        if (isSelected) {
            selectedContactMethods.remove("Email")
        } else {
            selectedContactMethods.add("Email")
        }
    }

    /**
     * Same toggle pattern as onPhoneToggleClick, for "SMS".
     */
    private fun onSmsToggleClick(view: View) {
        binding.smsCheckbox.toggle()
        val isSelected = selectedContactMethods.contains("SMS")
        if (isSelected) {
            selectedContactMethods.remove("SMS")
        } else {
            selectedContactMethods.add("SMS")
        }
    }

    private fun setupTermsCheckbox() {
        binding.termsCheckbox.setOnClickListener(this::onTermsCheckboxClick)
    }

    /**
     * postValue delivers isTermsChecked later on the main thread, while termsAccepted changes at
     * once, so onSubmitClick and the validity observer see the new state right away.
     */
    private fun onTermsCheckboxClick(view: View) {
        termsAccepted = !termsAccepted
        if (termsAccepted) {
            binding.termsCheckbox.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_round_checkbox_filled)
            )
            viewModel.isTermsChecked.postValue(true)
        } else {
            binding.termsCheckbox.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_round_checkbox_empty)
            )
            viewModel.isTermsChecked.postValue(false)
        }
    }

    /**
     * Errors from eventFormResult are shown through showErrorResponse. A true requiresLogin opens
     * a dialog that cannot be cancelled, and its only button closes the screen.
     */
    private fun observeViewModel() {
        viewModel.apply {
            eventFormResult.observe(
                this@EventDetailsActivity,
                EventObserver { errorResponse ->
                    showErrorResponse(errorResponse)
                }
            )
            requiresLogin.observe(this@EventDetailsActivity) {
                if (it) {
                    CustomAlertDialog.CustomAlertDialogBuilder(this@EventDetailsActivity)
                        .apply {
                            setCancelable(false)
                            setIconId(R.drawable.ic_unavilable_event)
                            setTitle(getString(R.string.error_event_unavailable_title))
                            setMessage(getString(R.string.error_event_unavailable_message))
                            setNeutralButton(getString(R.string.thanks)) { di, _ ->
                                di.dismiss()
                                finish()
                            }
                            show()
                        }
                }
            }
        }
    }

    private fun setupValidation() {

        viewModel.apply {
            // Guests get the phone number validated when the field loses focus
            if (!viewModel.isUserLoggedIn()) {
                binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) isPhoneValid.value = binding.countryCodePicker.isValidFullNumber
                }
            }
            setupPhoneInputValidation()
            binding.nameInput.dataValidationObservable.observe(this@EventDetailsActivity) {
                isNameValid.value = it
            }

            binding.lastNameInput.dataValidationObservable.observe(this@EventDetailsActivity) {
                isEmailValid.value = it
            }

            // The send button turns white only when all fields are valid and the terms are
            // accepted. Two observers are needed because either condition can change on its own.
            // For example, valid fields with the terms unticked keep the faded whiteAlpha33 color.
            isAllDataValidLiveData.observe(this@EventDetailsActivity) { isAllValid ->
                if (isAllValid && termsAccepted) {
                    binding.sendButton.setTextColor(
                        ContextCompat.getColor(this@EventDetailsActivity, R.color.white)
                    )
                } else {
                    binding.sendButton.setTextColor(
                        ContextCompat.getColor(this@EventDetailsActivity, R.color.whiteAlpha33)
                    )
                }
            }

            // Here validity comes from the current LiveData value, so a null value counts as
            // invalid.
            isTermsChecked.observe(this@EventDetailsActivity) { isChecked ->
                // Update button appearance based on validity
                if (isChecked && viewModel.isAllDataValidLiveData.value == true) {
                    binding.sendButton.setTextColor(
                        ContextCompat.getColor(this@EventDetailsActivity, R.color.white)
                    )
                } else {
                    binding.sendButton.setTextColor(
                        ContextCompat.getColor(
                            this@EventDetailsActivity,
                            R.color.whiteAlpha33
                        )
                    )
                }
            }
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    /**
     * While a submit is sending, the spinner replaces the button label and the button is disabled,
     * which blocks a second submit.
     */
    private fun showSending(isSending: Boolean) {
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
     * A false value leaves the screen unchanged.
     */
    private fun onSuccess(success: Boolean) {
        if (success) {
            showToast(R.string.join_event, R.string.error_event_already_registered_message, R.drawable.ic_toast_correct)
            onBackPressed()
        }
    }

    /**
     * Only a URL that URLUtil accepts is opened with ACTION_VIEW; a missing or rejected location
     * does nothing.
     */
    private fun onMapClick(view: View) {
        val intent = Intent(Intent.ACTION_VIEW)
        val url = viewModel.selectedEvent.value?.mapLocation?.locationUrl
        if (url != null && URLUtil.isValidUrl(url)) {
            intent.data = Uri.parse(
                url
            )
            startActivity(intent)
        }
    }

    private fun onSubmitClick(view: View) {
        // With valid fields and the terms ticked, the form is submitted when there is no front
        // image or when isMessageEmpty() is false. A front image together with an empty message
        // opens the image-required dialog instead. With invalid fields, a toast and the phone
        // error are shown, and the back card is flagged when only the front image exists.
        if (viewModel.isAllDataValidLiveData.value == true) {
            if (termsAccepted) {
                if (viewModel.imageFront.value.isNullOrEmpty() || !viewModel.isMessageEmpty()) {
                    submitEvent()
                    return
                }
                else {
                    showErrorDialog(
                        getString(R.string.join_event),
                        getString(R.string.popup_image_required_info)
                    )
                }
            } else {
                showToast(R.string.join_event, R.string.car_appraisal_check_terms_message, R.drawable.ic_toast_wrong)
            }
            binding.sendEventDetailsLL.hideKeyboard()
        } else {
            binding.sendEventDetailsLL.hideKeyboard()
            showToast(R.string.join_event, R.string.service_empty_error_message, R.drawable.ic_toast_wrong)
            showPhoneErrors()
            // With the front image present, only a missing back image is flagged
            if (!viewModel.imageFront.value.isNullOrBlank()) {
                if (viewModel.imageBack.value.isNullOrBlank())
                    binding.backCV.setIsEmptyError(true)
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted; with no permissions passed it
     * returns true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private var isActive = true
    /**
     * Offers the gallery picker and adds the camera capture intent as an extra choice in the same
     * chooser. The result arrives in onActivityResult with REQUEST_CODE.
     */
    private fun openGalleryOrCamera() {
        val captureIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val pictureIntent = createImageCaptureIntent()
        val chooser = Intent.createChooser(captureIntent, "gallery")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(pictureIntent))
        startActivityForResult(chooser, REQUEST_CODE)
    }

    /**
     * The output file and URI are set only when some app can handle image capture and the file
     * could be created. Otherwise the intent goes out without EXTRA_OUTPUT, and imageUri keeps any
     * earlier value.
     */
    private fun createImageCaptureIntent(): Intent {
        val pictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (pictureIntent.resolveActivity(packageManager) != null) {

            val photoFile = try {
                createImageFile()
            } catch (ex: IOException) {
                null
            }

            photoFile?.let {
                // The authority string must match a FileProvider declared for the app, or
                // getUriForFile throws.
                imageUri = FileProvider.getUriForFile(
                    this,
                    "com.valdavel.motor.provider",
                    it
                )
                // compressedFile is set here even if the user then picks from the gallery; the
                // gallery path overwrites it.
                compressedFile = it
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
            }
        }
        return pictureIntent
    }

    /**
     * Names the file from the current time in yyyyMMdd_HHmmss form, and createTempFile adds a
     * random suffix. The file goes in the app's external Pictures directory; when that directory
     * is null, createTempFile falls back to the default temp directory.
     */
    private fun createImageFile(): File {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        ).apply {
            compressedFilePath = absolutePath
        }
    }


    /**
     * Opens the picker only when the camera permission and both storage permissions are granted;
     * otherwise it does nothing. The card handlers reach it through the dispatcher's
     * WithPermissionCheck method.
     */
    fun requestPermissionsAndPick() {
        if (hasPermissions(
                this,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        ) {
            openGalleryOrCamera()
        }
    }

    /**
     * Clears the name and last-name errors, and turns the phone label red only when the picker
     * reports an invalid number.
     */
    private fun showPhoneErrors() {
        with(binding) {
            nameInput.resetError()
            lastNameInput.resetError()
            if (!countryCodePicker.isValidFullNumber) {
                phoneInfoText.text = getString(R.string.pos_phone_error_info)
                phoneInfoText.setTextColor(ContextCompat.getColor(this@EventDetailsActivity, R.color.red))
            }
        }
    }

    /**
     * A card reacts only when neither upload is running, which keeps isFrontSide fixed until the
     * running upload's callbacks have read it.
     */
    private fun setupImageUploads() {

        binding.frontCV.setDebouncedClickListener {
            letAll2(viewModel.isImageUploading.value, viewModel.isImageUploadingBack.value) { uploadFront, uploadBack ->
                if (!uploadFront && !uploadBack) {
                    isFrontSide = true
                    EventDetailsActivityPermissionsDispatcher.requestPermissionsAndPickWithPermissionCheck(this@EventDetailsActivity)
                }
            }
        }
        binding.backCV.setDebouncedClickListener {
            letAll2(viewModel.isImageUploading.value, viewModel.isImageUploadingBack.value) { uploadFront, uploadBack ->
                if (!uploadFront && !uploadBack) {
                    // The back image can only be picked once the front image is uploaded
                    if (!viewModel.imageFront.value.isNullOrEmpty()) {
                        isFrontSide = false
                        EventDetailsActivityPermissionsDispatcher.requestPermissionsAndPickWithPermissionCheck(this@EventDetailsActivity)
                    }
                }
            }
        }
    }

    /**
     * Marks the chosen side as uploading and clears its old URL before sending. A new front image
     * also sets the back card's empty error.
     */
    private fun uploadImage(bitmap: File) {
        if (isFrontSide) {
            viewModel.isImageUploading.value = true
            viewModel.imageFront.value = ""
            binding.frontCV.setIsError(false)
            binding.backCV.setIsEmptyError(true)
        } else {
            viewModel.isImageUploadingBack.value = true
            viewModel.imageBack.value = ""
            binding.backCV.setIsError(false)
        }
        sendImageToServer(bitmap)
    }

    /**
     * Both callbacks read isFrontSide when they run, not when the upload started. On failure they
     * set that side's error and clear its uploading flag. On success they store the returned URL
     * and clear both error states on that card.
     */
    private fun sendImageToServer(bitmap: File) {
        viewModel.uploadImage(bitmap, object : FinishListener {
            override fun onResponse(errorResponse: ErrorResponse) {
                print(errorResponse.message)
                if (isFrontSide) {
                    viewModel.isImageUploading.postValue(false)
                    binding.frontCV.setIsError(true)
                } else {
                    viewModel.isImageUploadingBack.value = false
                    binding.backCV.setIsError(true)
                }
            }

            override fun onFinish(imageUrl: String, imagePath: String?) {
                print(imageUrl)
                if (isFrontSide) {
                    viewModel.imageFront.value = imageUrl
                    viewModel.isImageUploading.value = false
                    binding.frontCV.setIsError(false)
                    binding.frontCV.setIsEmptyError(false)
                } else {
                    viewModel.imageBack.value = imageUrl
                    viewModel.isImageUploadingBack.value = false
                    binding.backCV.setIsError(false)
                    binding.backCV.setIsEmptyError(false)
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // No data Uri means the camera path: the bitmap is read from the prepared imageUri and the
        // prepared file is passed through Compressor.compress. A failed gallery copy or an IOException
        // ends without an upload.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            lifecycleScope.launch {
                // This local shadows the imageUri property, which is why the property is reached
                // through this@EventDetailsActivity below. A null data URI is treated as a camera
                // result.
                val imageUri = data?.data
                if (imageUri == null) {
                    // No picked image: the camera wrote to the prepared file
                    val cameraUri = this@EventDetailsActivity.imageUri
                    // Without a prepared URI and file there is nothing to read, so the result is
                    // dropped.
                    if (cameraUri == null || !this@EventDetailsActivity::compressedFile.isInitialized) return@launch
                    try {
                        compressedBitmap =
                            MediaStore.Images.Media.getBitmap(this@EventDetailsActivity.contentResolver, cameraUri)
                        // Compressor.compress is a suspend function, which is why this work runs
                        // inside lifecycleScope.launch.
                        compressedFile =
                            Compressor.compress(this@EventDetailsActivity, compressedFile)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return@launch
                    }
                } else {
                    try {
                        compressedBitmap =
                            MediaStore.Images.Media.getBitmap(this@EventDetailsActivity.contentResolver, imageUri)
                        // The gallery image is first copied to a file, because Compressor works on
                        // files rather than URIs.
                        val galleryFile = UriFileHelper.copyGalleryImage(imageUri, this@EventDetailsActivity)
                        if (galleryFile != null) {
                            compressedFile = Compressor.compress(this@EventDetailsActivity, galleryFile)
                        } else return@launch
                    } catch (e: IOException) {
                        e.printStackTrace()
                        return@launch
                    }
                }

                // The preview goes on the card chosen by isFrontSide, and then the compressed file
                // is uploaded.
                compressedBitmap?.let {
                    if (isFrontSide) binding.frontCV.setImageBitmap(it)
                    else binding.backCV.setImageBitmap(it)
                }
                uploadImage(compressedFile)
            }
        }
    }

    private fun submitEvent() {
        // Reads the trimmed text fields and the full number with its plus sign; a null message
        // becomes an empty string.
        val firstName = binding.nameInput.text.toString().trim()
        val lastName = binding.lastNameInput.text.toString().trim()
        val phoneNumber = binding.countryCodePicker.getFullNumberWithPlus()
        val message = binding.messageInput.text?.toString()?.trim() ?: ""

        // images holds the front and back URLs in that order.
        val images = letAll2(viewModel.imageFront.value, viewModel.imageBack.value) { front, back ->
            arrayOf(front, back)
        }

        // On success the join is tracked, a toast is shown and the screen finishes; errors go to
        // showErrorResponse.
        viewModel.postEventForm(
            fullName = firstName,
            email = lastName,
            phoneNumber = phoneNumber,
            message = message,
            selectedContactMethods = selectedContactMethods,
            images = images,
            onSuccess = {
                utils.trackSubmitJoinEvent()
                showToast(R.string.event_joined_successfully, R.string.service_booking_sentl_message, R.drawable.ic_toast_correct)
                finish()
            },
            onError = { showErrorResponse(it) }
        )
    }

    /**
     * Starts the upload of the last compressed file again for the current isFrontSide;
     * compressedFile must already be set when this runs.
     */
    override fun onComplete() {
        uploadImage(compressedFile)
    }

}
