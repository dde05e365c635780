/*
 * Runs a form for booking a test drive. The user picks a brand, model and branch from cascading
 * dropdowns, enters contact details, picks drive and contact times, can pick a location on a map
 * screen, and may upload front and back images of a car registration. Launch extras (pre-selected
 * brand and model, VIN, RFID, pre-owned and deep-link ids) decide which dropdowns start filled and
 * locked. Each field reports its validity to BookTestDriveFormViewModel, and the combined result
 * plus the terms checkbox gates submitForm, which sends everything in one bookTestDrive call.
 * Image upload runs from a permission check to a gallery/camera chooser, then onActivityResult,
 * then the view model upload, with uploadingFront choosing which card the result fills.
 */
package com.valdavel.motor.ui.booktestdriveform

import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.adapters.LabelValueAdapter
import ae.branorio.common_ui.customs.CompletionListener
import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.CustomLabeledDropdown
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.viewholders.LabelViewHolder
import app.api.response.ErrorResponse
import app.model.AppUser
import app.model.Brand
import app.model.CarCondition
import app.model.CarModel
import app.model.LabelValue
import app.model.Location2
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.BookTestDriveBinding
import com.valdavel.motor.ui.booktestdrive.BookTestDriveMapActivity
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.FinishListener
import com.google.android.gms.maps.model.LatLng
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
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
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import io.reactivex.disposables.Disposable

/**
 * Also serves as a CompletionListener: onComplete uploads whatever compressedFile currently holds,
 * so that file must have been set by the camera or gallery path first.
 */
class BookTestDriveFormActivity : BaseActivity(), CompletionListener {
    internal val viewModel: BookTestDriveFormViewModel by viewModel()

    /**
     * Starts from the launch intent and is then overwritten by every brand click, so each later
     * brand list load re-applies the user's latest choice instead of the launch value.
     */
    private var preSelectedBrand: Brand? = null
    /**
     * Cleared on a brand click and set on a model click, so applyModelSelection only re-selects a
     * model that belongs to the brand chosen last.
     */
    private var preSelectedModel: CarModel? = null

    /**
     * Built lazily on first access, so onCreate must not touch any view before super.onCreate has
     * run.
     */
    internal val binding by lazy { ViewBindingProvider(this, R.layout.activity_book_test_drive_form)() as BookTestDriveBinding }

    /**
     * Read from EXTRA_VIN in onCreate. A non-empty value makes restoreSelections lock brand and
     * model to the pre-selected ones instead of loading the brand list.
     */
    private var vin: String? = null

    /**
     * Held so onDestroy can dispose the RxTextView subscription on the phone field, which would
     * otherwise outlive the activity.
     */
    private var phoneSubscription: Disposable? = null

    /**
     * Pixel position the scroll view moves to when a field gains focus or is clicked: the field's
     * top minus its bottom margin.
     */
    private var scrollOffset: Int = 0

    /**
     * Mirrors the view model's combined validity. onSubmitClick and the submit button colour read
     * it together with termsAccepted.
     */
    private var allValid = false

    private var selectedBrand: Brand? = null
    private var selectedModel: CarModel? = null
    private var selectedBranch: Location2? = null

    /**
     * Formatted form of contactDate. This string, not the Date, is sent as contactTime.
     */
    private var contactDateText: String? = null
    private var contactDate: Date? = null
    /**
     * Kept even when the chosen time is already past, so reopening the picker starts from the
     * rejected value while driveDateValid stays false.
     */
    private var driveDate: Date? = null

    /**
     * Both location values come back from the map screen and count as valid only as a pair.
     */
    private var location: LatLng? = null
    private var locationAddress: String? = null

    /**
     * A popup is created only when a list has more than one entry. Item clicks dismiss it through
     * these references.
     */
    private var brandPopup: PopupWindow? = null
    private var modelPopup: PopupWindow? = null
    private var branchPopup: PopupWindow? = null

    /**
     * Local copy of the terms state. The checkbox flips it and pushes it to
     * viewModel.termsAccepted so the submit colour observers see it.
     */
    private var termsAccepted = false

    var image: Bitmap? = null
    /**
     * Set either by buildCameraIntent before the camera runs or by the gallery copy in
     * onActivityResult. Reading it before either of these throws, which is why the gallery branch
     * checks isInitialized.
     */
    lateinit var compressedFile: File
    var imageUri: Uri? = null
    lateinit var currentPhotoPath: String

    private val analytics by inject<AnalyticsTracker>()


    /**
     * Request code 100 routes the map screen's result to the first branch of onActivityResult.
     */
    private fun openMapActivity() {
        startActivityForResult(
            BookTestDriveMapActivity.newIntent(this),
            100
        )
    }

    /**
     * Shows a date dialog and then a time dialog. The time callback builds the final Date, shows
     * it in the field and sets driveDateValid.
     */
    private fun showDriveDatePicker() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)

        // Pre-fills both dialogs from the last picked drive date when there is one, otherwise from
        // now.
        driveDate?.let {
            val cal = Calendar.getInstance().apply { time = it }
            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
            hour = cal.get(Calendar.HOUR_OF_DAY)
            minute = cal.get(Calendar.MINUTE)
        }

        // Copied into vals so the dialog lambdas capture fixed values rather than the reassigned
        // vars.
        val firstYear = year
        val firstMonth = month
        val firstDay = dayOfMonth
        val firstHour = hour
        val firstMinute = minute

        DatePickerDialog(
            this, R.style.DateTimePickerTheme,
            { _, startYear, startMonth, startDay ->
                val r = TimePickerDialog.newInstance(
                    { _, hourOfDay, minute, _ ->
                        val cal = Calendar.getInstance().apply {
                            set(
                                startYear,
                                startMonth,
                                startDay,
                                hourOfDay,
                                minute
                            )
                        }
                        binding.formFieldsLayout.fullInfoLayout.editTextDriveDate.text =
                            DateUtils.formatDateTimeAmPm(cal.time)
                        binding.formFieldsLayout.fullInfoLayout.driveDateLabel.show()
                        binding.formFieldsLayout.fullInfoLayout.editTextDriveDate.setTextColor(
                            ContextCompat.getColor(
                                binding.formFieldsLayout.fullInfoLayout.editTextDriveDate.context,
                                R.color.black
                            )
                        )
                        // The Date is stored before validation, so a rejected time is still kept
                        // and shown.
                        driveDate = cal.time
                        // The date dialog's minDate already blocks earlier days, so only a time
                        // earlier than now on today's date can fail here. For example, picking
                        // today at 09:00 when it is 10:30 sets driveDateValid to false and shows
                        // the error text.
                        if (DateUtils.isPastTimeToday(
                                startYear,
                                startMonth,
                                startDay,
                                hourOfDay,
                                minute
                            )
                        ) {
                            viewModel.driveDateValid.setValue(false)
                            binding.formFieldsLayout.fullInfoLayout.driveDateErrorTV.text =
                                getString(R.string.appraisal_error_invalid_date)
                            binding.formFieldsLayout.fullInfoLayout.driveDateErrorTV.show()
                        } else {
                            viewModel.driveDateValid.setValue(true)
                            binding.formFieldsLayout.fullInfoLayout.driveDateErrorTV.hide()
                        }
                    },
                    firstHour,
                    firstMinute,
                    false
                )
                // The first argument sets the hour step and the second the minute step, so only
                // quarter-hour minutes can be chosen.
                r.setTimeInterval(1, 15)
                r.setAccentColor(ContextCompat.getColor(this, R.color.blue))
                r.show(
                    this@BookTestDriveFormActivity.supportFragmentManager,
                    TimePickerDialog::class.java.simpleName
                )
            },
            firstYear, firstMonth, firstDay
        ).also { dialog ->
            dialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            // The keyboard is hidden first so it does not cover the dialog.
            binding.testDriveParentML.hideKeyboard()
            dialog.show()
        }
    }

    /**
     * Opens only a time dialog. The day comes from the last contact date, or from today if none
     * was picked, so the user cannot change the contact day here.
     */
    private fun showContactDatePicker() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)

        contactDate?.let {
            val cal = Calendar.getInstance().apply { time = it }
            year = cal.get(Calendar.YEAR)
            month = cal.get(Calendar.MONTH)
            dayOfMonth = cal.get(Calendar.DAY_OF_MONTH)
            hour = cal.get(Calendar.HOUR_OF_DAY)
            minute = cal.get(Calendar.MINUTE)
        }

        val firstYear = year
        val firstMonth = month
        val firstDay = dayOfMonth

        val firstHour = hour
        val firstMinute = minute

        val r = TimePickerDialog.newInstance(
            { _, hourOfDay, minute, _ ->
                val cal = Calendar.getInstance().apply {
                    set(firstYear, firstMonth, firstDay, hourOfDay, minute)
                }
                // Every pick is accepted: there is no past-time check, so contactTimeValid always
                // becomes true and the error text is hidden.
                contactDate = cal.time
                contactDateText = DateUtils.formatDateTimeSlash(cal.time)
                binding.formFieldsLayout.fullInfoLayout.editTextContactDate.text = contactDateText
                binding.formFieldsLayout.fullInfoLayout.contactDateLabel.show()
                binding.formFieldsLayout.fullInfoLayout.contactDataErrorTV.hide()
                binding.formFieldsLayout.fullInfoLayout.editTextContactDate.setTextColor(
                    ContextCompat.getColor(
                        binding.formFieldsLayout.fullInfoLayout.editTextContactDate.context,
                        R.color.black
                    )
                )
                viewModel.contactTimeValid.setValue(true)
            },
            firstHour,
            firstMinute,
            false
        )
        r.setTimeInterval(1, 15)
        r.setAccentColor(ContextCompat.getColor(this, R.color.blue))
        binding.testDriveParentML.hideKeyboard()
        r.show(this@BookTestDriveFormActivity.supportFragmentManager, TimePickerDialog::class.java.simpleName)
    }

    /**
     * Runs after each models load. It first matches the launch or previously clicked model by id,
     * then the deep-link model id, so a deep-link match wins when both are present.
     */
    private fun applyModelSelection() {
        // A match needs the model to be in the list just loaded. If it is not there, selectedModel
        // becomes null and the dropdown keeps what onModelsLoaded set.
        preSelectedModel?.let { preModel ->
            selectedModel = viewModel.models.value?.find { it.id == preModel.id }
            selectedModel?.let {
                binding.formFieldsLayout.fullInfoLayout.chooseModelDropDown.setValue(selectedModel?.name ?: "", true)
                viewModel.modelValid.setValue(true)
            }
        }

        // The deep-link id is a string parsed with toInt, so a non-numeric value throws
        // NumberFormatException.
        deepLinkModelId?.let { modelId ->
            selectedModel = viewModel.models.value?.find { it.id == modelId.toInt() }
            selectedModel?.let {
                binding.formFieldsLayout.fullInfoLayout.chooseModelDropDown.setValue(selectedModel?.name ?: "", true)
                viewModel.modelValid.setValue(true)
                // Locks the model dropdown only for notification-centre launches whose brand
                // dropdown is already disabled, meaning the brand was fixed by the deep link.
                if (fromNotificationCenter == true && !binding.formFieldsLayout.fullInfoLayout.chooseBrandDropDown.isEnabled) {
                    setDropdownState(binding.formFieldsLayout.fullInfoLayout.chooseModelDropDown, false)
                }
            }
        }

        // A VIN from the intent fixes the car, so the model dropdown is locked showing the current
        // selection, or empty text when nothing matched.
        if (deepLinkVin != null) {
            setDropdownState(binding.formFieldsLayout.fullInfoLayout.chooseModelDropDown, false)
            binding.formFieldsLayout.fullInfoLayout.chooseModelDropDown.setValue(selectedModel?.name ?: "", true)
        }
    }

    /**
     * The view's enabled flag and the dropdown's own enabled state are changed together, so a
     * disabled dropdown neither looks nor acts active.
     */
    private fun setDropdownState(dropdown: CustomLabeledDropdown, enabled: Boolean) {
        dropdown.isEnabled = enabled
        dropdown.setDropDownEnabled(enabled)
    }

    /**
     * Connects each text field's validity LiveData to the matching view model flag, and the view
     * model's combined results back to the submit button colour.
     */
    private fun observeFields() = with(binding.formFieldsLayout) {
        // Each edit of the phone number puts the neutral hint back. The red error is set again
        // only when the field loses focus or on submit.
        phoneSubscription = com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(fullInfoLayout.editTextCarrierNumber).subscribe {
            showPhoneInfo()
        }
        fullInfoLayout.nameET.dataValidationObservable.observe(this@BookTestDriveFormActivity) { nameValidObserver(it) }
        fullInfoLayout.emailET.dataValidationObservable.observe(this@BookTestDriveFormActivity) { emailValidObserver(it) }
        fullInfoLayout.addressDetailsET.dataValidationObservable.observe(this@BookTestDriveFormActivity) { addressValidObserver(it) }
        rfidET.dataValidationObservable.observe(this@BookTestDriveFormActivity) { rfidValidObserver(it) }
        viewModel.isAllDataValidLiveData.observe(this@BookTestDriveFormActivity) { termsValidObserver(it) }
        viewModel.termsAccepted.observe(this@BookTestDriveFormActivity) { onTermsCheckedChanged(it) }
    }

    /**
     * EventObserver is used, so an error event is shown only once even when the activity
     * re-observes after recreation.
     */
    private fun observeErrors() {
        viewModel.errorEvent.observe(this, EventObserver {
            showErrorResponse(it)
        })
    }

    /**
     * Only leaf views get clearFocus; ViewGroups are walked but are not cleared themselves.
     */
    private fun clearFocusRecursively(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                clearFocusRecursively(view.getChildAt(i))
            }
        } else {
            view.clearFocus()
        }
    }

    /**
     * Creates an empty uniquely named JPEG in the app's external pictures folder and records its
     * path. If that folder is unavailable (null), File.createTempFile falls back to the system
     * temp directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp only makes the prefix readable; createTempFile adds its own random part,
        // so two calls in the same second still get different files.
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Returns the capture intent. An output file is added only if a camera app resolves and the
     * file could be created; otherwise the intent goes out without EXTRA_OUTPUT.
     */
    private fun buildCameraIntent(): Intent {
        val takeFromCameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        packageManager?.let { manager ->
            takeFromCameraIntent.resolveActivity(manager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }

                // Continue only if the File was successfully created
                photoFile?.also {
                    // getUriForFile throws IllegalArgumentException unless a FileProvider with
                    // this authority is declared and covers the file's directory.
                    imageUri = FileProvider.getUriForFile(
                        this,
                        "com.valdavel.motor.provider",
                        photoFile
                    )
                    // Stored before the camera runs, because the camera's result comes back
                    // without a data Uri and onActivityResult then uploads this file.
                    compressedFile = photoFile
                    takeFromCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                }
            }
        }
        return takeFromCameraIntent
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Result of the map screen started with request code 100.
            100 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The address and the LatLng are read separately, and locationValid is true
                    // only when the address is non-empty and the LatLng is present.
                    locationAddress =
                        if (data?.extras != null) data.extras?.getString("EXTRA_ADDRESS") else null
                    location =
                        if (data != null) data.extras?.getParcelable<LatLng?>("EXTRA_LATLNG") else null
                    viewModel.locationValid.setValue((!locationAddress.isNullOrEmpty()) && location != null)
                    binding.formFieldsLayout.fullInfoLayout.chooseLocationTV.text = locationAddress
                } else {
                    locationAddress = null
                    location = null
                    viewModel.locationValid.setValue(false)
                    binding.formFieldsLayout.fullInfoLayout.chooseLocationTV.text = getString(R.string.book_test_drive_location)
                }
            }
            // Receives both gallery picks and camera shots, because the chooser in openImagePicker
            // wraps both under this request code.
            REQUEST_CODE_TAKE_FROM_GALLERY -> {
                if (resultCode == Activity.RESULT_OK) {
                    lifecycleScope.launch {
                        // A picked image is copied into a new file; a camera shot is already in compressedFile
                        val pickedUri = data?.data
                        val file = if (pickedUri == null) {
                            // No file was prepared when the activity was recreated or creating it failed.
                            if (!::compressedFile.isInitialized) return@launch
                            compressedFile
                        } else {
                            // Copying runs on the IO dispatcher. lifecycleScope cancels it if the
                            // activity is destroyed first. A failed read or copy uploads nothing.
                            try {
                                withContext(Dispatchers.IO) {
                                    createImageFile().also { target ->
                                        contentResolver.openInputStream(pickedUri)?.use { input ->
                                            target.outputStream().use { input.copyTo(it) }
                                        }
                                    }
                                }
                            } catch (e: IOException) {
                                e.printStackTrace()
                                return@launch
                            }
                        }
                        // The copied file replaces the camera file reference so onComplete uploads
                        // the same image.
                        compressedFile = file
                        uploadImage(file)
                    }
                }
            }
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it builds a popup listing the labels and
     * wires the anchor's click to show it.
     */
    private fun createDropdownPopup(
        labels: List<LabelValue>?,
        sourceView: View,
        clickListener: LabelViewHolder.LabelClickListener?,
    ): PopupWindow? {
        if (labels.isNullOrEmpty()) {
            return null
        }

        // Inflate the popup's layout
        val viewInflated = LayoutInflater.from(this)
            .inflate(R.layout.label_value_popup_window, null)

        // Creating PopupWindow
        val popup = PopupWindow(viewInflated, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Adding recycler
        (viewInflated.findViewById<View>(R.id.itemsRecyclerView) as RecyclerView)
            .apply {
                // Each item click goes to clickListener, which is responsible for dismissing the
                // popup.
                adapter = LabelValueAdapter(clickListener).apply {
                    updateLabelValues(labels)
                }
            }

        // Outside taps dismiss the popup, and being focusable lets the back key close it and keeps
        // the keyboard from staying on top.
        popup.isOutsideTouchable = true
        popup.isFocusable = true

        // Clear the default translucent background
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Replaces any click listener the anchor had, so after a list reload the newest popup is
        // the one shown.
        sourceView.setOnClickListener {
            // A negative offset shifts the popup up by 2dp so it slightly overlaps the anchor's
            // bottom edge.
            val verticalOffset = dpToPxInt(-2)
            binding.testDriveParentML.hideKeyboard()
            // Display the popup window anchored to the target view with the specified offset
            if (sourceView is CustomLabeledDropdown) {
                popup.showAsDropDown(
                    sourceView.getTextView(),
                    0,
                    verticalOffset,
                    Gravity.END
                )
            } else {
                popup.showAsDropDown(sourceView, 0, verticalOffset, Gravity.END)
            }
        }

        return popup
    }

    /**
     * Offers the gallery as the main choice and the camera as an extra initial intent. Building
     * the camera intent may create a temp file and set compressedFile as a side effect.
     */
    private fun openImagePicker() {
        val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val takeFromCameraIntent = buildCameraIntent()

        // The title string "gallery" appears as the chooser heading.
        val chooser = Intent.createChooser(pickIntent, "gallery")
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(takeFromCameraIntent))

        startActivityForResult(
            chooser,
            REQUEST_CODE_TAKE_FROM_GALLERY
        )
    }

    /**
     * Makes every error visible at once on a failed submit; it does not change validity itself.
     */
    private fun showValidationErrors() = with(binding.formFieldsLayout.fullInfoLayout) {
        nameET.validate()
        emailET.validate()
        binding.formFieldsLayout.rfidET.validate()
        // The phone number is checked through the country code picker, which reads the registered
        // carrier field.
        if (!countryCodePicker.isValidFullNumber) {
            editTextCarrierInfo.text = getString(R.string.pos_phone_error_info)
            editTextCarrierInfo.setTextColor(ContextCompat.getColor(this@BookTestDriveFormActivity, R.color.red))
        }

        // Each dropdown is styled from the current validity value. These values can be null if
        // never set, and applyEnabledStyle receives them as they are.
        chooseBrandDropDown.applyEnabledStyle(viewModel.brandValid.value)
        chooseModelDropDown.applyEnabledStyle(viewModel.modelValid.value)
        chooseBranchDropDown.applyEnabledStyle(viewModel.branchValid.value)
        // The date errors appear only for an explicit false; a null value leaves them hidden.
        if (viewModel.contactTimeValid.value == false) {
            contactDataErrorTV.show()
        }

        if (viewModel.driveDateValid.value == false) {
            driveDateErrorTV.show()
        }
    }

    /**
     * Marks the chosen side as loading, clears its previous URL and error, then starts the upload.
     */
    internal fun uploadImage(file: File) {
        // uploadingFront is set by the card click before the picker opens, so it still names the
        // right side when the result arrives.
        if (uploadingFront) {
            viewModel.carRegistrationFrontLoading.setValue(true)
            viewModel.primaryText.setValue("")
            binding.formFieldsLayout.frontCV.setIsError(false)
        } else {
            viewModel.carRegistrationBackLoading.setValue(true)
            viewModel.secondaryText.setValue("")
            binding.formFieldsLayout.backCV.setIsError(false)
        }

        uploadFile(file)
    }

    /**
     * Both callbacks read uploadingFront when they run, not when the upload started, so they
     * always act on whichever side the flag names at that moment.
     */
    private fun uploadFile(file: File) {
        viewModel.uploadImage(file, object : FinishListener {
            // On failure the loading flag is cleared and the card shows an error. The side's URL
            // stays empty because uploadImage cleared it.
            override fun onResponse(errorResponse: ErrorResponse) {
                print(errorResponse.message)
                if (uploadingFront) {
                    viewModel.carRegistrationFrontLoading.setValue(false)
                    binding.formFieldsLayout.frontCV.setIsError(true)
                } else {
                    viewModel.carRegistrationBackLoading.setValue(false)
                    binding.formFieldsLayout.backCV.setIsError(true)
                }
            }

            // Only the first URL is kept; the second callback argument is ignored.
            override fun onFinish(url: String, url2: String?) {
                print(url)
                if (uploadingFront) {
                    viewModel.primaryText.setValue(url)
                    viewModel.carRegistrationFrontLoading.setValue(false)
                    binding.formFieldsLayout.frontCV.setIsError(false)
                    binding.formFieldsLayout.frontCV.setIsEmptyError(false)
                } else {
                    viewModel.secondaryText.setValue(url)
                    viewModel.carRegistrationBackLoading.setValue(false)
                    binding.formFieldsLayout.backCV.setIsError(false)
                    binding.formFieldsLayout.backCV.setIsEmptyError(false)
                }
            }
        })
    }

    /**
     * The picker opens at once if the needed permissions are already granted. Otherwise they are
     * requested, and the picker opens once all of them are granted.
     */
    fun requestImagePermissionsAndPick() {
        // From API 33 (TIRAMISU) only CAMERA is requested here. Older versions also ask for the
        // external storage permissions.
        val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arrayOf(Manifest.permission.CAMERA)
        } else {
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        if (hasPermissions(this, *permissions)) {
            openImagePicker()
        } else {
            // The answer arrives in onRequestPermissionsResult under the same request code, which
            // then opens the picker.
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_TAKE_FROM_GALLERY)
        }
    }

    /**
     * True only if every listed permission is granted; an empty list gives true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        return permissions.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Each box toggles itself and adds or removes its method name, so contactMethods keeps them in
     * the order they were first checked. For example, Phone then SMS gives ["Phone", "SMS"], which
     * submitForm turns into "Phone,SMS".
     */
    private fun setupClickListeners() = with(binding.formFieldsLayout) {
        checkBoxPhone.setOnClickListener {
            checkBoxPhone.toggle()

            if (contactMethods.contains("Phone")) {
                contactMethods.remove("Phone")
            } else {
                contactMethods.add("Phone")
            }
        }

        checkBoxEmail.setOnClickListener {
            checkBoxEmail.toggle()

            if (contactMethods.contains("Email")) {
                contactMethods.remove("Email")
            } else {
                contactMethods.add("Email")
            }
        }

        checkBoxSms.setOnClickListener {
            checkBoxSms.toggle()

            if (contactMethods.contains("SMS")) {
                contactMethods.remove("SMS")
            } else {
                contactMethods.add("SMS")
            }
        }

    }

    /**
     * On focus or click, collapses the header, scrolls the field near the top and hides the send
     * bar so the keyboard does not hide the field. The keyboard-closed callback in onResume undoes
     * these changes.
     */
    private fun setupFocusBehavior(view: View, marginBottom: Int) {
        // scrollOffset is the field's top minus the margin. For example, top 640px with a 12dp
        // margin at density 2 (24px) scrolls to 616.
        val onFocusGainedAction = {
            scrollOffset = view.top - marginBottom
            with(binding) {
                // With start and end set to the same collapsed state, transitionToEnd snaps the
                // header collapsed. Disabling nested scrolling stops scrolling from driving the
                // MotionLayout back open.
                testDriveParentML.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
                testDriveParentML.transitionToEnd()
                scrollView.smoothScrollTo(0, scrollOffset)
                scrollView.setNestedScrollingEnabled(false)
                toolbarLayout.translationZ = dpToPx(5f).toFloat()
                headerBackground.translationZ = dpToPx(5f).toFloat()
                titleCard.hide()
                sendTestDriveLL.hide()
            }
        }

        when (view) {
            is CustomFloatingLabel -> {
                // CustomFloatingLabel runs its own focus hook, so it is given the action instead
                // of a focus listener.
                view.onFocusGainedChangeAction = onFocusGainedAction
            }
            else -> {
                view.setOnFocusChangeListener { focusedView, hasFocus ->
                    if (hasFocus) onFocusGainedAction()
                    else {
                        // Only the phone field validates on focus loss: a complete number clears
                        // hasError and restores the hint; anything else sets hasError and shows
                        // the red error.
                        if (focusedView.id == R.id.editTextCarrierNumber) {
                            if (binding.formFieldsLayout.fullInfoLayout.countryCodePicker.isValidFullNumber) {
                                viewModel.hasError.setValue(false)
                                binding.formFieldsLayout.fullInfoLayout.editTextCarrierInfo.text = getString(R.string.phone_number_info_label)
                                binding.formFieldsLayout.fullInfoLayout.editTextCarrierInfo.setTextColor(ContextCompat.getColor(this, R.color.blackAlpha66))
                            } else {
                                viewModel.hasError.setValue(true)
                                binding.formFieldsLayout.fullInfoLayout.editTextCarrierInfo.text = getString(R.string.pos_phone_error_info)
                                binding.formFieldsLayout.fullInfoLayout.editTextCarrierInfo.setTextColor(ContextCompat.getColor(this, R.color.red))
                            }
                        }
                    }
                }
            }
        }

        // Repeats the focus action on click, so tapping a field that already has focus still
        // brings it back into view.
        view.setOnClickListener { clickedView ->
            scrollOffset = clickedView.top - marginBottom
            binding.testDriveParentML.setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
            binding.testDriveParentML.transitionToEnd()
            binding.scrollView.smoothScrollTo(0, scrollOffset)
            binding.scrollView.setNestedScrollingEnabled(false)
            binding.toolbarLayout.translationZ = dpToPx(5f).toFloat()
            binding.headerBackground.translationZ = dpToPx(5f).toFloat()
            binding.titleCard.hide()
            binding.sendTestDriveLL.hide()
        }
    }

    /**
     * The checkbox is an image, so its state lives in termsAccepted and the drawable is swapped by
     * hand on each tap.
     */
    private fun setupTermsCheckbox() = with(binding) {
        formFieldsLayout.ivCheckbox.setOnClickListener {
            if (termsAccepted) {
                termsAccepted = false
                formFieldsLayout.ivCheckbox.setImageDrawable(ContextCompat.getDrawable(this@BookTestDriveFormActivity, R.drawable.ic_round_checkbox_empty))
            } else {
                formFieldsLayout.ivCheckbox.setImageDrawable(ContextCompat.getDrawable(this@BookTestDriveFormActivity, R.drawable.ic_round_checkbox_filled))
                termsAccepted = true
            }
            viewModel.termsAccepted.setValue(termsAccepted)
        }
    }

    /**
     * Builds the terms line: plain lead-in text, then a bold orange span that opens the terms page
     * in WebActivity.
     */
    private fun setupTermsText() {
        val termsText = SpanBuilder().apply {
            append(getString(R.string.book_test_drive_terms_agree), StyleSpan(android.graphics.Typeface.NORMAL))
            append(" ")
            append(
                getString(R.string.book_test_drive_terms_conditions),
                StyleSpan(android.graphics.Typeface.BOLD),
                ForegroundColorSpan(ContextCompat.getColor(this@BookTestDriveFormActivity, R.color.orange)),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val activity = this@BookTestDriveFormActivity
                        val intent = WebActivity.createIntent(
                            activity,
                            "",
                            "https://api.mobileapp.example/" + activity.getString(R.string.web_terms_test_drive_url),
                            false
                        )
                        startActivity(intent)
                    }

                    // Turns off the default underline that ClickableSpan adds.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
            )
        }.build()

        with(binding.formFieldsLayout.tvConditions) {
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan.
            movementMethod = LinkMovementMethod.getInstance() // Make it clickable
            highlightColor = Color.TRANSPARENT // Remove highlight on click
            text = termsText
        }
    }

    /**
     * Every field gets the same 12dp margin, so each scrolls to sit 12dp below the top of the
     * scroll view.
     */
    private fun setupFieldFocus() = with(binding.formFieldsLayout) {
        setupFocusBehavior(fullInfoLayout.nameET, dpToPxInt(12))
        setupFocusBehavior(fullInfoLayout.editTextCarrierNumber, dpToPxInt(12))
        setupFocusBehavior(fullInfoLayout.emailET, dpToPxInt(12))
        setupFocusBehavior(messageET, dpToPxInt(12))
        setupFocusBehavior(fullInfoLayout.addressDetailsET, dpToPxInt(12))
        setupFocusBehavior(rfidET, dpToPxInt(12))
    }

    /**
     * Both cards start a pick only when neither side is uploading, so at most one upload runs at a
     * time. The card sets uploadingFront before permissions are checked.
     */
    fun setupUploadImages() = with(binding.formFieldsLayout) {
        frontCV.setDebouncedClickListener {
            letAll2(viewModel.carRegistrationFrontLoading.value, viewModel.carRegistrationBackLoading.value) { frontLoading, backLoading ->
                if (!frontLoading && !backLoading) {
                    uploadingFront = true
                    requestImagePermissionsAndPick()
                }
            }
        }

        backCV.setDebouncedClickListener {
            letAll2(viewModel.carRegistrationFrontLoading.value, viewModel.carRegistrationBackLoading.value) { frontLoading, backLoading ->
                if (!frontLoading && !backLoading) {
                    uploadingFront = false
                    requestImagePermissionsAndPick()
                }
            }
        }
    }

    /**
     * With a VIN, brand and model come straight from the intent and are locked, and only branches
     * are loaded. Without one, the brand list is observed and the model dropdown stays disabled
     * until a brand is chosen.
     */
    private fun restoreSelections() = with(binding.formFieldsLayout.fullInfoLayout) {
        if (!vin.isNullOrEmpty()) {
            selectedBrand = preSelectedBrand
            selectedModel = preSelectedModel

            viewModel.brandValid.setValue(true)
            viewModel.modelValid.setValue(true)
            setDropdownState(chooseBrandDropDown, false)
            chooseBrandDropDown.setValue(selectedBrand?.name ?: "", true)
            setDropdownState(chooseModelDropDown, false)
            chooseModelDropDown.setValue(selectedModel?.name ?: "", true)
            // Branches depend on brand and car type, so a restored brand reloads them and clears
            // any branch choice.
            selectedBrand?.let {
                viewModel.loadBranches(it.id, carType)
                viewModel.branchValid.setValue(false)
                selectedBranch = null
            }

        } else {
            chooseBrandDropDown.setValue(getString(R.string.book_test_drive_select_brand), false)
            viewModel.brands.observe(this@BookTestDriveFormActivity) { onBrandsLoaded(it) }

            // The dropdown's tag holds its placeholder text; toString fails if the tag is null.
            chooseModelDropDown.setValue(chooseModelDropDown.tag.toString(), false)
            setDropdownState(chooseModelDropDown, false)
            viewModel.models.observe(this@BookTestDriveFormActivity) { onModelsLoaded(it) }
        }

        // The branch dropdown starts disabled and is enabled only when onBranchesLoaded gets more
        // than one branch.
        chooseBranchDropDown.setValue(chooseBranchDropDown.tag.toString(), false)
        setDropdownState(chooseBranchDropDown, false)
        viewModel.branches.observe(this@BookTestDriveFormActivity) { onBranchesLoaded(it) }

    }

    /**
     * Turns the brand list into dropdown entries. With none the dropdown is disabled, with one it
     * is auto-selected and locked, with more a popup is built. A launch or deep-link brand is
     * applied afterwards and overrides the result.
     */
    private fun onBrandsLoaded(brands: List<Brand>?) {
        if (brands == null) return
        val labels = ArrayList<LabelValue>()
        for (brand in brands) {
            // The id is stored as a string value and matched back to a Brand by comparing strings
            // in the click listener.
            labels.add(LabelValue(brand.name, brand.id.toString()))
        }
        val clickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                selectedBrand = brands.find { it.id.toString() == labelValue.value }
                preSelectedBrand = selectedBrand
                // Clearing the pre-selected model stops applyModelSelection from forcing a model
                // of the old brand when the new brand's models arrive.
                preSelectedModel = null
                binding.formFieldsLayout.fullInfoLayout.chooseBrandDropDown.setValue(labelValue.label ?: "", true)
                brandPopup?.dismiss()
                viewModel.brandValid.setValue(true)
                // Every brand change reloads models and branches and marks both as unchosen,
                // because they depend on the brand.
                selectedBrand?.let {
                    viewModel.loadModels(it.id)
                    viewModel.modelValid.setValue(false)
                    selectedModel = null
                    viewModel.loadBranches(it.id, carType)
                    viewModel.branchValid.setValue(false)
                    selectedBranch = null
                }
            }
        }
        val brandDropdown = binding.formFieldsLayout.fullInfoLayout.chooseBrandDropDown
        if (labels.isEmpty()) {
            setDropdownState(brandDropdown, false)
        } else if (labels.size == 1) {
            setDropdownState(brandDropdown, false)
            selectedBrand = brands[0]
            brandDropdown.setValue(labels[0].label ?: "", true)
            viewModel.brandValid.setValue(true)
            selectedBrand?.let {
                viewModel.loadModels(it.id)
                viewModel.loadBranches(it.id, carType)
                viewModel.modelValid.setValue(false)
                viewModel.branchValid.setValue(false)
                selectedModel = null
                selectedBranch = null
            }
        } else {
            setDropdownState(brandDropdown, true)
            brandPopup = createDropdownPopup(labels, brandDropdown, clickListener)
        }

        // Matched against the view model's current brand list, so it has no effect if that value
        // differs from the list passed in.
        preSelectedBrand?.let { preBrand ->
            val found = viewModel.brands.value?.find { it.id == preBrand.id }
            selectedBrand = found
            if (found != null) {
                brandDropdown.setValue(selectedBrand?.name ?: "", true)
                viewModel.brandValid.setValue(true)
                viewModel.loadModels(found.id)
                viewModel.modelValid.setValue(false)
                selectedModel = null
                viewModel.loadBranches(found.id, carType)
                viewModel.branchValid.setValue(false)
                selectedBranch = null
            }
        }

        // The deep-link brand is applied last, so it overrides both the single-brand default and
        // the pre-selected brand. Notification-centre launches also lock the dropdown.
        deepLinkBrandId?.let { brandId ->
            val found = viewModel.brands.value?.find { it.id == brandId.toInt() }
            selectedBrand = found
            if (found != null) {
                brandDropdown.setValue(selectedBrand?.name ?: "", true)
                viewModel.brandValid.setValue(true)
                viewModel.loadModels(found.id)
                viewModel.modelValid.setValue(false)
                selectedModel = null
                viewModel.loadBranches(found.id, carType)
                viewModel.branchValid.setValue(false)
                selectedBranch = null
                if (fromNotificationCenter == true) {
                    setDropdownState(brandDropdown, false)
                }
            }
        }

        // With a VIN the brand cannot change, so the dropdown is locked showing whatever brand
        // matched, or empty text.
        if (deepLinkVin != null) {
            setDropdownState(brandDropdown, false)
            brandDropdown.setValue(selectedBrand?.name ?: "", true)
        }
    }

    /**
     * Same zero/one/many handling as brands, but selecting a model loads nothing further.
     * applyModelSelection runs after every load to re-apply a launch, clicked or deep-link model.
     */
    private fun onModelsLoaded(models: List<CarModel>?) {
        if (models == null) return
        val labels = ArrayList<LabelValue>()
        for (model in models) {
            labels.add(LabelValue(model.name, model.id.toString()))
        }
        val clickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                selectedModel = models.find { it.id.toString() == labelValue.value }
                // Kept as the pre-selected model so a later reload of the same list re-selects it.
                preSelectedModel = selectedModel
                binding.formFieldsLayout.fullInfoLayout.chooseModelDropDown.setValue(labelValue.label ?: "", true)
                modelPopup?.dismiss()
                viewModel.modelValid.setValue(true)
            }
        }
        val modelDropdown = binding.formFieldsLayout.fullInfoLayout.chooseModelDropDown
        if (labels.isEmpty()) {
            setDropdownState(modelDropdown, false)
        } else if (labels.size == 1) {
            setDropdownState(modelDropdown, false)
            selectedModel = models[0]
            modelDropdown.setValue(labels[0].label ?: "", true)
            viewModel.modelValid.setValue(true)
        } else {
            setDropdownState(modelDropdown, true)
            modelPopup = createDropdownPopup(labels, modelDropdown, clickListener)
        }
        applyModelSelection()
    }

    /**
     * Same zero/one/many handling as brands and models. The branch is not carried over between
     * loads, so every brand change needs a new branch choice.
     */
    private fun onBranchesLoaded(branches: List<Location2>?) {
        if (branches == null) return
        val labels = ArrayList<LabelValue>()
        for (branch in branches) {
            labels.add(LabelValue(branch.name, branch.id.toString()))
        }
        val clickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                selectedBranch = branches.find { it.id.toString() == labelValue.value }
                binding.formFieldsLayout.fullInfoLayout.chooseBranchDropDown.setValue(labelValue.label ?: "", true)
                branchPopup?.dismiss()
                viewModel.branchValid.setValue(true)
            }
        }
        val branchDropdown = binding.formFieldsLayout.fullInfoLayout.chooseBranchDropDown
        if (labels.isEmpty()) {
            setDropdownState(branchDropdown, false)
        } else if (labels.size == 1) {
            setDropdownState(branchDropdown, false)
            selectedBranch = branches[0]
            branchDropdown.setValue(labels[0].label ?: "", true)
            viewModel.branchValid.setValue(true)
        } else {
            setDropdownState(branchDropdown, true)
            branchPopup = createDropdownPopup(labels, branchDropdown, clickListener)
        }
    }

    /**
     * The intent extras must be read before carType is set, because restoreSelections and the
     * brand handlers pass carType to loadBranches.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        preSelectedBrand = intent?.getParcelableExtra(EXTRA_PRE_SELECTED_BRAND)
        preSelectedModel = intent?.getParcelableExtra(EXTRA_PRE_SELECTED_MODEL)
        vin = intent?.getStringExtra(EXTRA_VIN)
        // preOwned is null only when there is no intent; otherwise getBooleanExtra gives false
        // when the extra is missing, which maps to NEW.
        carType = if (preOwned == true) CarCondition.USED else CarCondition.NEW

        setTransparentStatusBar()

        // The lifecycle owner lets the layout's LiveData expressions update. formViewModel,
        // loggedIn, serviceModel and position are layout variables read by the binding.
        binding.lifecycleOwner = this
        binding.formViewModel = viewModel
        binding.loggedIn = rfid
        binding.serviceModel = this

        // RFID launches require the RFID field. observeValidity runs after this so the combined
        // check takes the requirement into account.
        viewModel.rfidRequired.setValue(rfid)
        viewModel.observeValidity()

        binding.formFieldsLayout.fullInfoLayout.nameET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.backButton
            .setOnClickListener { view: View ->
            onBackPressed()
        }

        // Links the picker to the phone field so isValidFullNumber and fullNumber are computed
        // from what is typed there.
        binding.formFieldsLayout.fullInfoLayout.countryCodePicker.registerCarrierNumberEditText(binding.formFieldsLayout.fullInfoLayout.editTextCarrierNumber)
        observeErrors()
        // Runs before observeFields so the dropdowns and their observers are set before field
        // validity starts flowing.
        restoreSelections()
        observeFields()
        viewModel.isSending.observe(this@BookTestDriveFormActivity) { onSendingChanged(it) }
        viewModel.bookingSent.observe(this@BookTestDriveFormActivity) { onSubmitSuccess(it) }

        binding.submitTV.setOnClickListener { onSubmitClick(it) }

        // While a finger is down the parent scroll view is told not to intercept touches, so the
        // multi-line message field can scroll its own text. Interception is allowed again on
        // ACTION_UP.
        binding.formFieldsLayout.messageET.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            if ((event.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the touch to the edit text's normal handling.
            false
        }

        setupFieldFocus()
        setupUIForKeyboardBehavior(binding.testDriveParentML)
        binding.formFieldsLayout.fullInfoLayout.editTextDriveDate.setOnClickListener { showDriveDatePicker() }
        binding.formFieldsLayout.fullInfoLayout.editTextContactDate.setOnClickListener { showContactDatePicker() }
        binding.formFieldsLayout.fullInfoLayout.chooseLocationTV.setDebouncedClickListener { openMapActivity() }
        setupTermsText()
        setupObservers()
        setupClickListeners()
        setupTermsCheckbox()
        // 88dp is passed to the layout as a pixel position variable.
        binding.position = dpToPxInt(88)
        setupUploadImages()

        binding.testDriveParentML.setBackgroundColor(Color.WHITE)
        // Lets the keyboard-closed handler bring the send bar back.
        layoutReady = true

        // Only the buy-online entry is tracked separately; every other launch counts as the brands
        // entry.
        if (fromBuyOnline == true) {
            analytics.trackBuyOnlineOpenTestDrive()
        } else {
            analytics.trackBrandsOpenTestDrive()
        }


    }

    private fun setupObservers() {
        viewModel.me.observe(this) { onUserLoaded(it) }
    }

    /**
     * A logged-in user's phone number is filled from the profile and the country picker is locked
     * and greyed. Guests keep an editable picker.
     */
    private fun onUserLoaded(user: AppUser?) {
        binding.dataViewModel = user
        with(binding.formFieldsLayout.fullInfoLayout.countryCodePicker) {
            if (!viewModel.isLoggedIn) {
                setContentColor(ContextCompat.getColor(context, R.color.black))
                setCcpClickable(true)
            } else {
                fullNumber = user?.phoneNumber
                setContentColor(ContextCompat.getColor(context, R.color.grayLight))
                setCcpClickable(false)
            }
        }
    }

    /**
     * Submits only when all fields are valid and the terms are accepted. Invalid data shows a
     * toast plus every field error; valid data without terms gives a separate toast.
     */
    private fun onSubmitClick(view: View) {
        when {
            allValid -> when {
                termsAccepted -> submitForm()
                else -> showToast(
                    R.string.explore_brands_book_test_drive,
                    R.string.car_appraisal_check_terms_message,
                    R.drawable.ic_toast_wrong,
                )
            }

            else -> {
                showToast(
                    R.string.explore_brands_book_test_drive,
                    R.string.service_empty_error_message,
                    R.drawable.ic_toast_wrong,
                )
                showValidationErrors()
                // For RFID launches both registration images are required, so empty cards are
                // flagged; other launches skip this check.
                if (rfid == true) {
                    if (viewModel.primaryText.value.isNullOrBlank()) {
                        binding.formFieldsLayout.frontCV.setIsEmptyError(true)
                    }
                    if (viewModel.secondaryText.value.isNullOrBlank()) {
                        binding.formFieldsLayout.backCV.setIsEmptyError(true)
                    }
                }
            }
        }
    }

    /**
     * Collects the form into bookTestDrive arguments. Missing brand, branch, model and drive time
     * become empty strings, while missing location, contact methods and RFID stay null.
     */
    private fun submitForm() {
        val brandId = selectedBrand?.id?.toString() ?: ""
        val branchId = selectedBranch?.id?.toString() ?: ""
        val modelName = selectedModel?.name ?: ""
        val name = binding.formFieldsLayout.fullInfoLayout.nameET.text.trim().toString()
        val email = binding.formFieldsLayout.fullInfoLayout.emailET.text.trim().toString()
        val phoneNumber = binding.formFieldsLayout.fullInfoLayout.countryCodePicker.fullNumber
        val latitude = location?.latitude
        val longitude = location?.longitude
        val contactTime = contactDateText
        // The drive date is sent in UTC ISO form; no date, or a null result from the formatter,
        // gives an empty string.
        val driveTime = driveDate?.let { DateUtils.formatIsoUtc(it) ?: "" } ?: ""
        val message = binding.formFieldsLayout.messageET.text?.toString()?.trim() ?: ""
        val address = binding.formFieldsLayout.fullInfoLayout.addressDetailsET.text.trim().toString()
        // Joins the methods with commas and strips the trailing one. For example, ["Email", "SMS"]
        // builds "Email,SMS," and becomes "Email,SMS".
        val preferredContactMethods = if (contactMethods.isEmpty()) {
            null
        } else {
            var joined = ""
            for (method in contactMethods) {
                joined = joined + method + ","
            }
            joined.trimEnd(',')
        }
        // A blank RFID is sent as null rather than an empty string.
        val rfidNumber = if (binding.formFieldsLayout.rfidET.text.trim().toString().isEmpty()) {
            null
        } else {
            binding.formFieldsLayout.rfidET.text.trim().toString()
        }
        val images = letAll2(
            viewModel.primaryText.value,
            viewModel.secondaryText.value
        ) { frontUrl, backUrl -> arrayOf(frontUrl, backUrl) }
        // A VIN is sent only when there is no RFID number. The EXTRA_VIN value comes first and the
        // deep-link VIN is the fallback.
        val vinNumber = if (rfidNumber == null) {
            if (!vin.isNullOrEmpty()) vin else deepLinkVin
        } else {
            null
        }
        viewModel.bookTestDrive(
            carType,
            brandId,
            modelName,
            vinNumber,
            branchId,
            name,
            email,
            phoneNumber,
            latitude,
            longitude,
            address,
            contactTime,
            driveTime,
            message,
            preferredContactMethods,
            rfidNumber,
            images
        )
        // Tracked as soon as the request is started, whatever its outcome.
        if (fromBuyOnline == true) {
            analytics.trackBuyOnlineSubmitTestDrive()
        } else {
            analytics.trackSubmitTestDrive()
        }
    }

    private fun nameValidObserver(valid: Boolean?) {
        viewModel.fullNameValid.setValue(valid)
    }

    /**
     * While sending, the button is disabled and its text cleared so only the progress bar shows;
     * both are restored afterwards.
     */
    private fun onSendingChanged(isSending: Boolean) {
        if (isSending) {
            binding.sendPB.show()
            binding.submitTV.isEnabled = false
            binding.submitTV.text = ""
        } else {
            binding.sendPB.hide()
            binding.submitTV.isEnabled = true
            binding.submitTV.text = getString(R.string.submit)
        }
    }

    /**
     * Only a true value reacts: it shows a confirmation and leaves the screen. False does nothing
     * here.
     */
    private fun onSubmitSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            showToast(
                R.string.explore_brands_book_test_drive,
                R.string.service_booking_sentl_message,
                R.drawable.ic_toast_correct,
            )
            onBackPressed()
        }
    }

    private fun emailValidObserver(valid: Boolean?) {
        viewModel.emailValid.setValue(valid)
    }

    private fun addressValidObserver(valid: Boolean?) {
        viewModel.addressValid.setValue(valid)
    }

    private fun rfidValidObserver(valid: Boolean?) {
        viewModel.rfidValid.setValue(valid)
    }

    /**
     * Stores the combined validity and recolours the submit text. It stays dimmed (33% white)
     * until both validity and terms hold. The button can still be tapped, and onSubmitClick
     * explains what is missing.
     */
    private fun termsValidObserver(isAllValid: Boolean) {
        allValid = isAllValid
        binding.submitTV.setTextColor(ContextCompat.getColor(this, if (isAllValid && termsAccepted) R.color.white else R.color.whiteAlpha33))
    }

    /**
     * The same colour rule seen from the terms side; each observer reads the other condition from
     * its stored copy.
     */
    private fun onTermsCheckedChanged(isChecked: Boolean) {
        binding.submitTV.setTextColor(
            ContextCompat.getColor(
                this,
                if (isChecked && allValid) R.color.white else R.color.whiteAlpha33
            )
        )
    }


    private fun showPhoneInfo() {
        binding.formFieldsLayout.fullInfoLayout.editTextCarrierInfo.text = getString(R.string.phone_number_info_label)
        binding.formFieldsLayout.fullInfoLayout.editTextCarrierInfo.setTextColor(ContextCompat.getColor(this, R.color.blackAlpha66))
    }


    /**
     * The subscription is disposed before super.onDestroy while the views it touches still exist.
     */
    override fun onDestroy() {
        phoneSubscription?.dispose()
        super.onDestroy()
    }

    /**
     * The base class receives every result first. The picker opens only when this request code
     * came back with all permissions granted; an empty result, as after a cancelled request, does
     * nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionsResult(requestCode, grantResults)
        if (requestCode == REQUEST_CODE_TAKE_FROM_GALLERY && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            openImagePicker()
        }
    }

    /**
     * Nested scrolling is turned back on after returning to the screen, since focusing a field
     * turns it off.
     */
    override fun onResume() {
        super.onResume()
        binding.scrollView.setNestedScrollingEnabled(true)
        // When the keyboard closes, the focus-time changes are undone: padding reset, the header
        // transition made drivable again (expanded to collapsed), nested scrolling re-enabled, the
        // send bar shown, and focus cleared from the form's leaf views.
        KeyboardEventListener(this) { isOpen ->
            if (!isOpen) {
                // keyboard is closed
                with(binding) {
                    scrollView.setPaddingRelative(0, 0, 0, 0)
                    testDriveParentML.setTransition(R.id.expandedHeader, R.id.collapsedHeader)
                    scrollView.setNestedScrollingEnabled(true)
                    if (layoutReady) {
                        sendTestDriveLL.show()
                    }
                }
                clearFocusRecursively(binding.formFieldsLayout.root)
            }
        }
    }

    /**
     * Uploads the current compressedFile to whichever side uploadingFront names.
     */
    override fun onComplete() {
        uploadImage(compressedFile)
    }

    /**
     * REQUEST_CODE_TAKE_FROM_GALLERY is shared by the permission request and the picker chooser;
     * the map screen uses the literal 100.
     */
    companion object {

        const val EXTRA_VIN = "EXTRA_VIN"
        const val EXTRA_IS_PRE_OWNED = "EXTRA_IS_PRE_OWNED"
        const val EXTRA_IS_FROM_BUY_ONLINE = "EXTRA_IS_FROM_BUY_ONLINE"
        const val EXTRA_IS_FROM_NOTIFICATION_CENTER = "EXTRA_IS_FROM_NOTIFICATION_CENTER"
        const val EXTRA_IS_RFID = "EXTRA_IS_RFID"


        const val DEEP_LINK_BRAND_ID = "DEEP_LINK_BRAND_ID"
        const val DEEP_LINK_MODEL_ID = "DEEP_LINK_MODEL_ID"
        const val DEEP_LINK_VIN = "DEEP_LINK_VIN"

        private const val REQUEST_CODE_TAKE_FROM_GALLERY = 9900
        private const val EXTRA_PRE_SELECTED_BRAND = "EXTRA_PRE_SELECTED_BRAND"
        private const val EXTRA_PRE_SELECTED_MODEL = "EXTRA_PRE_SELECTED_MODEL"

        /**
         * The VIN given here is stored under DEEP_LINK_VIN, so it arrives as deepLinkVin, not as
         * the vin field read from EXTRA_VIN.
         */
        fun newIntent(
            context: Context,
            isRfid: Boolean,
            preSelectedBrand: Brand?,
            preSelectedModel: CarModel? = null,
            vin: String? = null,
            isPreOwned: Boolean = false,
            isFromBuyOnline: Boolean = false,
        ) = Intent(context, BookTestDriveFormActivity::class.java)
            .apply {
                putExtra(EXTRA_IS_RFID, isRfid)
                putExtra(EXTRA_PRE_SELECTED_BRAND, preSelectedBrand)
                putExtra(EXTRA_PRE_SELECTED_MODEL, preSelectedModel)
                putExtra(DEEP_LINK_VIN, vin)
                putExtra(EXTRA_IS_PRE_OWNED, isPreOwned)
                putExtra(EXTRA_IS_FROM_BUY_ONLINE, isFromBuyOnline)
            }

        /**
         * Brand and model ids travel as strings and are parsed with toInt when the lists load. A
         * null isFromNotificationCenter adds a null extra, which getBooleanExtra reads as false.
         */
        fun newDeepLinkIntent(
            context: Context,
            isRfid: Boolean,
            isPreOwned: Boolean,
            brandId: String?,
            modelId: String?,
            vin: String?,
            isFromNotificationCenter: Boolean?,
        ) = Intent(context, BookTestDriveFormActivity::class.java)
            .apply {
                putExtra(EXTRA_IS_RFID, isRfid)
                putExtra(DEEP_LINK_BRAND_ID, brandId)
                putExtra(DEEP_LINK_MODEL_ID, modelId)
                putExtra(DEEP_LINK_VIN, vin)
                putExtra(EXTRA_IS_PRE_OWNED, isPreOwned)
                putExtra(EXTRA_IS_FROM_NOTIFICATION_CENTER, isFromNotificationCenter)
            }

    }

    /**
     * Set in onCreate before any branch load reads it; reading it earlier throws.
     */
    lateinit var carType: CarCondition
    /**
     * Chooses the card that the next upload result fills. The card click sets it and it stays
     * until the other card is clicked.
     */
    internal var uploadingFront = true
    /**
     * These flags are null only when there is no intent; a missing extra gives false.
     */
    private val preOwned: Boolean? by lazy {
        intent?.getBooleanExtra(EXTRA_IS_PRE_OWNED, false)
    }

    private val fromBuyOnline: Boolean? by lazy {
        intent?.getBooleanExtra(EXTRA_IS_FROM_BUY_ONLINE, false)
    }

    private val fromNotificationCenter: Boolean? by lazy {
        intent?.getBooleanExtra(EXTRA_IS_FROM_NOTIFICATION_CENTER, false)
    }

    private val rfid: Boolean? by lazy {
        intent?.getBooleanExtra(EXTRA_IS_RFID, false)
    }

    /**
     * The deep-link values are read once, on first use, from the launch intent.
     */
    private val deepLinkBrandId: String? by lazy {
        intent.getStringExtra(DEEP_LINK_BRAND_ID)
    }
    private val deepLinkModelId: String? by lazy {
        intent.getStringExtra(DEEP_LINK_MODEL_ID)
    }
    private val deepLinkVin: String? by lazy {
        intent.getStringExtra(DEEP_LINK_VIN)
    }
    /**
     * Holds the checked contact method names in the order they were checked, for submitForm to
     * join.
     */
    private val contactMethods = mutableListOf<String>()
    /**
     * Only decides whether the keyboard-closed handler shows the send bar again.
     */
    private var layoutReady = true
}
