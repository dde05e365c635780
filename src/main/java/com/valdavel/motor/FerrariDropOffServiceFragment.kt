/*
 * Runs a drop-off booking form for the vehicle held in the shared view model. The user picks a
 * branch and a drop-off option from popups, a drive date from a date dialog and a contact time
 * from a time dialog, and the form then sends a BookFerrariDropOffRequest. Each choice writes a
 * validity flag on FerrariServicesViewModel. The fragment mirrors isAllDataValidLiveData into
 * allValid and dims the submit title while that value is false. Branch and option lists arrive
 * through view-model LiveData, and each list decides whether its dropdown stays disabled, fills
 * itself in, or opens a popup. Submit either sends the request or shows the error text for every
 * flag that is false, and a true isDropOffValidLiveData closes the screen.
 */
package com.valdavel.motor

import ae.branorio.common_ui.adapters.LabelValueAdapter
import ae.branorio.common_ui.customs.CustomLabeledDropdown
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.viewholders.LabelViewHolder
import android.app.DatePickerDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.response.FerrariDropOffOptions
import app.model.BookFerrariDropOffRequest
import app.model.Car
import app.model.LabelValue
import app.model.Location2
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FerrariServicesBinding
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel
import com.valdavel.motor.utils.AnalyticsTracker
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.Date

class FerrariDropOffServiceFragment : LabelPopupFragment(){
    private lateinit var binding: FerrariServicesBinding
    /**
     * sharedViewModel scopes this view model to the host activity, so its LiveData values outlive
     * the fragment; onSubmitResult resets a flag for that reason.
     */
    private val viewModel: FerrariServicesViewModel by sharedViewModel()
    private val utils : AnalyticsTracker by inject()
    /**
     * Cached copy of the latest isAllDataValidLiveData value; onSubmitClicked reads it to choose
     * between submitting and showing errors.
     */
    private var allValid = false
    private var selectedBranch: Location2? = null
    private var selectedOption: FerrariDropOffOptions? = null
    /**
     * Both popups stay null unless their list has two or more entries, because smaller lists never
     * call createPopup.
     */
    private var branchPopup: PopupWindow? = null
    private var optionsPopup: PopupWindow? = null
    /**
     * Written by onContactDateTimeSet; contactDateText is shown on screen and contactDateApi is
     * the form sent in the request.
     */
    private var contactDateTime: Date? = null
    private var contactDateText: String? = null
    private var contactDateApi: String? = null
    /**
     * Holds the picked day with the time of day at which it was picked, because onDriveDateSet
     * sets only year, month and day on a fresh Calendar.
     */
    private var driveDate: Date? = null

    /**
     * Uses viewLifecycleOwner, so it must run once the view exists; onViewCreated calls it.
     */
    private fun observeAllValid() {
        viewModel.isAllDataValidLiveData.observe(viewLifecycleOwner) { isAllDataValid ->
            updateValidityColor(isAllDataValid)
        }
    }

    /**
     * The title text doubles as the submit button: white when every flag is valid, translucent
     * white otherwise. If the context is gone, only allValid is updated.
     */
    private fun updateValidityColor(isAllValid: Boolean) {
        allValid = isAllValid

        context?.let { context ->
            val color = if (isAllValid) R.color.white else R.color.whiteAlpha33
            binding.titleText.setTextColor(
                ContextCompat.getColor(
                    context,
                    color
                )
            )
        }
    }

    private fun onBackClicked(view: View){
        activity?.onBackPressed()
    }

    /**
     * Opens the date dialog on the saved drive date if there is one, otherwise on today.
     */
    private fun showDriveDatePicker() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        // The Calendar inside apply is a separate instance, so calendar still holds the current
        // moment and is passed on for the same-day test in onDriveDateSet.
        driveDate?.let {
            Calendar.getInstance().apply {
                time = it
                year = get(Calendar.YEAR)
                month = get(Calendar.MONTH)
                day = get(Calendar.DAY_OF_MONTH)
            }
        }
        val datePickerDialog = context?.let { context ->
            DatePickerDialog(
                context,
                R.style.DateTimePickerTheme,
                { datePicker, pickedYear, pickedMonth, pickedDay ->
                    onDriveDateSet(calendar, datePicker, pickedYear, pickedMonth, pickedDay)
                },
                year, month, day
            )
        }
        // minDate is the current moment, so earlier days are disabled while today stays
        // selectable.
        datePickerDialog?.datePicker?.let { picker ->
            picker.minDate = Calendar.getInstance().timeInMillis
        }
        binding.testDriveParentML.hideKeyboard()

        datePickerDialog?.show()
    }

    private fun onDriveDateSet(
        calendar: Calendar,
        datePicker: DatePicker,
        pickedYear: Int,
        pickedMonth: Int,
        pickedDay: Int
    ) {
        // set(year, month, day) keeps the current hour and minute. Picking a day at 15:40
        // therefore stores that day at 15:40, which the contact picker later pre-fills.
        val selectedCalendar = Calendar.getInstance().apply {
            set(pickedYear, pickedMonth, pickedDay)
        }
        val dateText = DateUtils.formatDateDubai(selectedCalendar.time)
        binding.formFieldsLayout.dropOffInfoLayout.noticeTV.text = dateText
        binding.formFieldsLayout.dropOffInfoLayout.driveDateLabel.show()
        binding.formFieldsLayout.dropOffInfoLayout.noticeTV.setTextColor(
            ContextCompat.getColor(
                binding.formFieldsLayout.dropOffInfoLayout.noticeTV.context, R.color.black
            )
        )
        driveDate = selectedCalendar.time
        binding.formFieldsLayout.dropOffInfoLayout.driveDateErrorTV.hide()
        // This flag tracks the drive date; showValidationErrors shows driveDateErrorTV while it is
        // false.
        viewModel.isContactValidLiveData.value = true

        // A drive date of today needs a new contact time
        if (driveDate != null && DateUtils.isSameDay(driveDate!!, calendar.time)) {
            // Clearing the contact-time flag and restoring the hint text makes the user pick a
            // contact time again before the form is valid.
            viewModel.isAdvisorValidLiveData.value = false
            binding.formFieldsLayout.dropOffInfoLayout.phoneHintTV.setText(getString(R.string.ferrari_drop_off_preferred_time))
            binding.formFieldsLayout.dropOffInfoLayout.contactDateLabel.hide()
        }
    }
    /**
     * Pre-fills the time dialog from driveDate's time of day, or from the current time when no
     * drive date is set.
     */
    private fun showContactDateTimePicker() {
        val calendar = Calendar.getInstance()
        var year = calendar.get(Calendar.YEAR)
        var month = calendar.get(Calendar.MONTH)
        var day = calendar.get(Calendar.DAY_OF_MONTH)
        var hour = calendar.get(Calendar.HOUR_OF_DAY)
        var minute = calendar.get(Calendar.MINUTE)
        driveDate?.let {
            Calendar.getInstance().apply {
                time = it
                year = get(Calendar.YEAR)
                month = get(Calendar.MONTH)
                day = get(Calendar.DAY_OF_MONTH)
                hour = get(Calendar.HOUR_OF_DAY)
                minute = get(Calendar.MINUTE)
            }
        }
        // The lambda captures year, month, day, hour and minute as they are now.
        // onContactDateTimeSet receives these pre-filled values alongside the picked hours and
        // minutes.
        val timePickerDialog = TimePickerDialog.newInstance(
            { dialog, hours, minutes, seconds ->
                onContactDateTimeSet(
                    year,
                    month,
                    day,
                    hour,
                    minute,
                    dialog,
                    hours,
                    minutes,
                    seconds
                )
            },
            hour,
            minute,
            false
        )
        // Hour interval 1 and minute interval 15, so only quarter-hour minutes can be chosen.
        timePickerDialog.setTimeInterval(1, 15)
        context?.let { timePickerDialog.setAccentColor(ContextCompat.getColor(it, R.color.blue)) }
        binding.testDriveParentML.hideKeyboard()

        // With no activity there is no fragment manager, and the dialog is not shown.
        activity?.supportFragmentManager?.let { fm ->
            timePickerDialog.show(fm, TimePickerDialog::class.java.simpleName)
        }
    }

    /**
     * Builds the contact time from the pre-filled values, then replaces hour and minute with the
     * picked ones if the check allows it.
     */
    private fun onContactDateTimeSet(
        year: Int,
        month: Int,
        day: Int,
        hour: Int,
        minute: Int,
        dialog: TimePickerDialog,
        hours: Int,
        minute1: Int,
        seconds: Int
    ) {
        val selectedCalendar = Calendar.getInstance().apply {
            set(year, month, day, hour, minute)
        }
        binding.formFieldsLayout.dropOffInfoLayout.phoneHintTV.text = contactDateText
        binding.formFieldsLayout.dropOffInfoLayout.contactDateLabel.show()
        binding.formFieldsLayout.dropOffInfoLayout.contactDataErrorTV.hide()
        binding.formFieldsLayout.dropOffInfoLayout.phoneHintTV.setTextColor(
            ContextCompat.getColor(
                binding.formFieldsLayout.dropOffInfoLayout.phoneHintTV.context, R.color.black
            )
        )
        // Selecting any time marks the contact-time flag valid; showValidationErrors shows
        // contactDataErrorTV while it is false.
        viewModel.isAdvisorValidLiveData.value = true

        // Only when DateUtils.isPastTimeToday returns false does the picked hours and minute1
        // overwrite the pre-filled hour and minute. Otherwise the pre-filled time stays. For
        // example, with a pre-fill of 14:00, a pick of 16:15 is kept only if the check returns
        // false; if it returns true, 14:00 is stored.
        if (!DateUtils.isPastTimeToday(year, month, day, hours, minute1)) {
            selectedCalendar.set(year, month, day, hours, minute1)
        }
        contactDateTime = selectedCalendar.time

        // contactDateText goes to the screen, while contactDateApi uses the English formatter and
        // is what the request carries.
        contactDateText = DateUtils.formatTimeAmPm(selectedCalendar.time)
        contactDateApi = DateUtils.formatTimeAmPmEnglish(selectedCalendar.time)
        binding.formFieldsLayout.dropOffInfoLayout.phoneHintTV.text = contactDateText
    }


    /**
     * Reached only when allValid is true. A missing drive date is sent as an empty string, and a
     * vehicle that is not a Car gives null vin and id.
     */
    private fun submitRequest() {
        val driveDateText = driveDate?.let { DateUtils.formatDateDubaiEnglish(it) } ?: ""
        val r = BookFerrariDropOffRequest(selectedOption?.type
            , contactDateApi
            ,driveDateText
            ,selectedBranch
            ,(viewModel.vehicleLiveData.value as Car?)?.vin
            ,binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.text
            ,(viewModel.vehicleLiveData.value as Car?)?.id
        )
        viewModel.submitFerrariServicesDropOff(r)
    }

    /**
     * Binds the user, wires the phone field, and puts the vehicle, branch and option dropdowns in
     * their initial disabled state. It then subscribes to the LiveData that fill and validate the
     * form, and attaches the click handlers.
     */
    private fun setupViews() {
        val v = viewModel.getUser()
        binding.setUser(v)
        val layout = binding.formFieldsLayout.dropOffInfoLayout

        layout.countryCodePicker.registerCarrierNumberEditText(layout.phoneEditText)
        // Phone-number validity from the country code picker feeds isContactTimeValidLiveData.
        layout.countryCodePicker.setPhoneNumberValidityChangeListener { viewModel.isContactTimeValidLiveData.value = it }

        // With a known user, the phone number is pre-filled and the country picker is greyed out
        // and made non-clickable.
        v?.let {
            binding.formFieldsLayout.dropOffInfoLayout.countryCodePicker.fullNumber = it.phoneNumber
            binding.formFieldsLayout.dropOffInfoLayout.countryCodePicker.setContentColor(
                ContextCompat.getColor(
                    binding.formFieldsLayout.dropOffInfoLayout.countryCodePicker.context,
                    R.color.grayLight
                )
            )
            binding.formFieldsLayout.dropOffInfoLayout.countryCodePicker.setCcpClickable(false)
        }

        // The vehicle dropdown is display only; it shows formatVehicleName of the shared vehicle,
        // or an empty string when none is set.
        setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.chooseBrandDropDown, false)
        binding.formFieldsLayout.dropOffInfoLayout.chooseBrandDropDown.setValue(
            (viewModel.vehicleLiveData.value as Car?)?.let { formatVehicleName(it) } ?: "",
            true
        )
        binding.formFieldsLayout.dropOffInfoLayout.noticeTV.setOnClickListener(this::onDriveDateClicked)

        // The view's tag text serves as placeholder until the branch list arrives and
        // setupBranchDropdown enables or fills the dropdown.
        binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown.setValue(
            binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown.tag.toString(),
            false
        )
        setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown, false)

        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown.setValue(
            binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown.tag.toString(), false
        )
        setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown, false)

        // Each new list rebuilds its dropdown state and, for two or more entries, replaces the
        // stored popup.
        viewModel.dropOffLocationLiveData.observe(viewLifecycleOwner, this::setupBranchDropdown)

        viewModel.dropOffOptionsLiveData.observe(viewLifecycleOwner, this::setupOptionsDropdown)

        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.dataValidationObservable
            .observe(viewLifecycleOwner, this::onOptionTextValidity)

        binding.formFieldsLayout.dropOffInfoLayout.phoneHintTV.setOnClickListener(this::onContactDateClicked)

        // While this LiveData is true, the submit title is disabled and replaced by a progress
        // bar.
        viewModel.showDateErrorLiveData.observe(viewLifecycleOwner, this::updateSendingState)

        viewModel.isDropOffValidLiveData.observe(viewLifecycleOwner, this::onSubmitResult)

        binding.titleText.setOnClickListener(this::onSubmitClicked)
    }

    /**
     * A null list changes nothing. Otherwise the list size picks one of three states: disabled
     * when empty, auto-selected and disabled for one entry, or a popup for more.
     */
    private fun setupOptionsDropdown(options: List<FerrariDropOffOptions?>?) {
        options?.let { list ->
            val popupOptions = list.map { option ->
                return@map LabelValue(option?.title, option?.type.toString())
            }

            val listener = object : LabelViewHolder.LabelClickListener {
                override fun onLabelClick(labelValue: LabelValue, view: View) {
                    // firstOrNull returns the first option whose type string equals the clicked
                    // value, so duplicate types resolve to the earliest one.
                    selectedOption = list.firstOrNull { option ->
                        option?.type.toString() == labelValue.value
                    }
                    binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown.setValue(
                        labelValue.label ?: "",
                        true
                    )
                    optionsPopup?.dismiss()

                    // An option that needs text shows the text field with its placeholder and
                    // keeps the flag false until onOptionTextValidity reports the field's
                    // validity.
                    if (selectedOption?.withTextField == true) {
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.show()
                        selectedOption?.fieldPlaceHolder?.let { text ->
                            binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.setHint(
                                text
                            )
                        }
                        viewModel.isLocationValidLiveData.value = false
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsErrorTV.hide()
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsTextFieldErrorTV.hide()
                    } else {
                        // An option without a text field is valid at once, and the text field is
                        // hidden and emptied so no stale text is submitted.
                        viewModel.isLocationValidLiveData.value = true
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsErrorTV.hide()
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsTextFieldErrorTV.hide()
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.hide()
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.setEditTextContent(
                            ""
                        )
                    }
                }
            }

            if (popupOptions.isEmpty()) {
                setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown, false)
            } else if (popupOptions.size == 1) {
                setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown, false)
                selectedOption = list[0]
                binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown.setValue(
                    popupOptions[0].label ?: "",
                    true
                )
                // A lone option that needs text shows its text field and is invalid until that
                // field's validity decides the flag. If withTextField is null, no flag is changed.
                if (selectedOption?.withTextField == false) {
                    viewModel.isLocationValidLiveData.value = true
                    binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsErrorTV.hide()
                    binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsTextFieldErrorTV.hide()
                } else if (selectedOption?.withTextField == true) {
                    binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.show()
                    selectedOption?.fieldPlaceHolder?.let { text ->
                        binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.setHint(
                            text
                        )
                    }
                    viewModel.isLocationValidLiveData.value = false
                }
            } else {
                // Only this branch makes the dropdown clickable, because createPopup attaches the
                // click listener to the anchor.
                setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown, true)
                optionsPopup = createPopup(
                    popupOptions,
                    binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsDropDown,
                    listener
                )
            }
        }
    }


    /**
     * Relays the text field's validity only while the selected option needs text; otherwise the
     * flag set on selection stands.
     */
    private fun onOptionTextValidity(isValid: Boolean) {
        if (selectedOption?.withTextField == true) {
            viewModel.isLocationValidLiveData.value = isValid
        }
    }

    private fun onContactDateClicked(view: View) {
        showContactDateTimePicker()
    }

    /**
     * The progress bar replaces the submit label and blocks repeat taps while the flag is true.
     */
    private fun updateSendingState(isSendingDms: Boolean) {
        if (isSendingDms) {
            binding.sendPB.show()
            binding.titleText.isEnabled = false
            binding.titleText.text = ""
        } else {
            binding.sendPB.hide()
            binding.titleText.isEnabled = true
            binding.titleText.text = getString(R.string.submit)
        }
    }

    /**
     * On success, shows a confirmation toast and leaves the screen.
     */
    private fun onSubmitResult(isDropOffValid: Boolean) {
        if (isDropOffValid) {
            (activity as? BaseActivity?)?.showToast(
                R.string.ferrari_services_drop_off_services_title,
                R.string.ferrari_services_drop_off_services_message
                , iconResId = R.drawable.ic_toast_correct
            )
            activity?.onBackPressed()
            // Resetting the flag keeps a later observer of the activity-scoped view model from
            // receiving the old true and closing at once.
            viewModel.isDropOffValidLiveData.value = false
        }
    }

    /**
     * When the form is valid, tracks the action and submits. Otherwise it shows an error toast and
     * marks every invalid field.
     */
    private fun onSubmitClicked(view: View) {
        if (allValid) {
            utils.trackFerrariDropOffFormAction()
            submitRequest()

        } else {
            (activity as? BaseActivity?)?.showToast(
                toastTitle = R.string.service_header_title,
                toastSubtitle = R.string.service_empty_error_message
                , iconResId = R.drawable.ic_toast_wrong
            )
            showValidationErrors()
        }
    }

    private fun onDriveDateClicked(view: View) {
        showDriveDatePicker()
    }

    /**
     * Same three-way handling as setupOptionsDropdown. Choosing a branch, by click or
     * automatically, sets isTimeValidLiveData to true.
     */
    private fun setupBranchDropdown(locations: List<Location2?>?) {
        locations?.let { list ->
            val popupOptions: List<LabelValue> = list.map { l ->
                LabelValue(l?.name, l?.id.toString())
            }

            val listener = object : LabelViewHolder.LabelClickListener {
                override fun onLabelClick(labelValue: LabelValue, view: View) {
                    // Matches on id.toString(), so entries with equal ids resolve to the first
                    // one.
                    selectedBranch = list.firstOrNull { it?.id.toString() == labelValue.value }
                    binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown.setValue(
                        labelValue.label ?: "",
                        true
                    )
                    branchPopup?.dismiss()
                    viewModel.isTimeValidLiveData.value = true
                }
            }

            if (popupOptions.isEmpty()) {
                setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown, false)
            } else if (popupOptions.size == 1) {
                setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown, false)
                // A single branch cannot change, so its arrow is removed as well as disabling the
                // dropdown.
                binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown.setArrow(null)
                selectedBranch = list[0]
                binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown.setValue(
                    popupOptions[0].label ?: "",
                    true
                )
                viewModel.isTimeValidLiveData.value = true
            } else {
                setDropdownEnabled(binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown, true)
                branchPopup = createPopup(
                    popupOptions,
                    binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown,
                    listener
                )
            }
        }
    }

    /**
     * Each flag that is exactly false shows its own error text; a null flag shows nothing.
     */
    private fun showValidationErrors() {
        // The branch dropdown's style follows isTimeValidLiveData, so an unchosen branch gets the
        // disabled look.
        binding.formFieldsLayout.dropOffInfoLayout.chooseBranchDropDown.applyEnabledStyle(
            viewModel.isTimeValidLiveData.value
        )

        if (viewModel.isAdvisorValidLiveData.value == false) {
            binding.formFieldsLayout.dropOffInfoLayout.contactDataErrorTV.show()
        }
        if (viewModel.isContactValidLiveData.value == false) {
            binding.formFieldsLayout.dropOffInfoLayout.driveDateErrorTV.show()
        }
        // When the option flag is false, the visibility of the text field decides which error
        // shows. A hidden field means no option was chosen; a visible field means the required
        // text is invalid.
        if (viewModel.isLocationValidLiveData.value == false && binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.visibility != View.VISIBLE) {
            binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsErrorTV.show()
        }
        if (viewModel.isLocationValidLiveData.value == false && binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionTextFieldET.visibility == View.VISIBLE) {
            binding.formFieldsLayout.dropOffInfoLayout.ferrariDropOffOptionsTextFieldErrorTV.show()
        }
    }

    /**
     * Returns null for a null or empty list. Otherwise it builds a wrap-content popup around a
     * RecyclerView of labels, whose clicks go to listener.
     */
    private fun createPopup(
        items: List<LabelValue>?,
        anchorView: View,
        listener: LabelViewHolder.LabelClickListener
    ): PopupWindow? {
        if (items.isNullOrEmpty()) {
            return null
        }
        val popupView: View =
            LayoutInflater.from(context).inflate(R.layout.label_value_popup_window, null)
        // Creating the PopupWindow
        val popupWindow = PopupWindow(
            popupView,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val recyclerView: RecyclerView = popupView.findViewById(R.id.itemsRecyclerView)
        val adapter = LabelValueAdapter(
            delegate = listener
        )
        adapter.updateLabelValues(items)
        recyclerView.adapter = adapter
        // Outside-touchable and focusable with a non-null background, so a tap outside dismisses
        // the popup.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Show the popup when the anchor view is clicked
        anchorView.setOnClickListener {
            onDropdownClicked(anchorView, popupWindow, it)
        }
        return popupWindow
    }

    /**
     * Hides the keyboard first so the popup is not covered, then drops the popup below the anchor,
     * raised by 2 dp and aligned to the end.
     */
    private fun onDropdownClicked(anchorView: View, popupWindow: PopupWindow, view: View) {
        binding.testDriveParentML.hideKeyboard()

        // For a CustomLabeledDropdown the popup anchors to its inner text view rather than the
        // whole labeled control.
        if (anchorView is CustomLabeledDropdown) {
            popupWindow.showAsDropDown(
                anchorView.getTextView(), 0, dpToPxInt(-2),
                Gravity.END
            )
        } else {
            popupWindow.showAsDropDown(
                anchorView, 0, dpToPxInt(-2),
                Gravity.END
            )
        }
    }

    /**
     * Both the view's enabled state and the dropdown's own state are set, so clicks and the
     * dropdown's look stay in step.
     */
    private fun setDropdownEnabled(dropdown: CustomLabeledDropdown, enabled: Boolean) {
        dropdown.isEnabled = enabled
        dropdown.setDropDownEnabled(enabled)
    }

    /**
     * Joins brand and model names and adds the middle and last plate parts. For example, plate
     * A-12-345 splits into three parts and adds (12-345), while a plate with two parts adds
     * nothing.
     */
    private fun formatVehicleName(vehicle: Car): String {
        var name = vehicle.brand?.name + " " + vehicle.model?.name
        vehicle.plateNumber?.split("-")?.let { split ->
            if (split.size > 2) {
                name += " (${split[1]}-${split[2]})"
            }
        }
        return name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be inflated here before setupViews, which reads it throughout.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ferrari_drop_off_service, container, false
        )
        // Lets data-bound expressions in the layout observe LiveData with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.headerImage.setOnClickListener(this::onBackClicked)
        // Runs on the shared view model before setupViews subscribes to its LiveData.
        viewModel.initValidationObservers()
        setupViews()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On each resume, a keyboard listener scrolls the form so dividerView sits at the top when
        // the keyboard opens, keeping the fields below it in view. The activity is cast to
        // AppCompatActivity for the listener.
        activity?.let {
            // Scroll the form up when the keyboard opens
            KeyboardEventListener(it as AppCompatActivity) { isShown ->
                if (isShown) {
                    val top =
                        binding.formFieldsLayout.dropOffInfoLayout.dividerView.top
                    binding.scrollView.smoothScrollTo(0, top)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Records the form view and then starts mirroring overall validity onto the submit title.
        utils.trackFerrariDropOffForm()
        observeAllValid()
    }

}
