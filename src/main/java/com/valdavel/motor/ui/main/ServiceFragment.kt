/*
 * Runs a service booking screen in one of two modes, chosen by whether the session has a user: a
 * guest form, or a logged-in view with horizontal lists of cars and bookings. Each form field's
 * validation stream is copied into a boolean on BookingViewModel, whose combined formValidity
 * decides whether the send button submits or shows errors. Brand, location and offer lists arrive
 * as LiveData and become LabelValue popups; picking a brand starts a location search, and its
 * result rebuilds the location popup. A MotionLayout header is collapsed by field focus and
 * restored when the keyboard hides, with its scene file swapped per mode. The fragment keeps its
 * own state for the chosen brand, location, offer and date, and submitBooking reads that state.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.adapters.LabelValueAdapter
import ae.branorio.common_ui.adapters.ServiceBookNowAdapter
import ae.branorio.common_ui.adapters.ServiceBookingAdapter
import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.CustomLabeledDropdown
import ae.branorio.common_ui.customs.ExecutableCallback
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.viewholders.BookingViewHolder2
import ae.branorio.common_ui.viewholders.CarViewHolder2
import ae.branorio.common_ui.viewholders.LabelViewHolder
import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.AppUser
import app.model.Booking
import app.model.Brand
import app.model.Car
import app.model.LabelValue
import app.model.Location2
import app.model.ServiceBooking
import app.api.response.BrandOffers
import app.api.response.BrandWithOffers
import app.api.response.ErrorResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.BookingFormBinding
import com.valdavel.motor.ui.booking.BookingViewModel
import com.valdavel.motor.ui.booking.ServiceStatusActivity
import com.valdavel.motor.ui.servicebooking.ServiceBookingActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date
import timber.log.Timber
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for the car and booking view holders used by the logged-in lists,
 * which setupRecyclers wires by passing this fragment to the adapters.
 */
class ServiceFragment : LabelPopupFragment(),
    BookingViewHolder2.BookingListener, CarViewHolder2.CarClickListener {

    /**
     * Scoped to this fragment, while sessionViewModel is shared with the host activity and carries
     * the session, the user, the selected tab and a car id handed over from elsewhere.
     */
    private val bookingViewModel: BookingViewModel by viewModel()
    private val sessionViewModel: MainActivityViewModel by sharedViewModel()
    private val analyticsTracker: AnalyticsTracker by inject()
    private lateinit var binding: BookingFormBinding
    /**
     * Mirrors the last formValidity value from updateSendButtonColor; onSendClicked reads it to
     * choose between submitting and showing field errors.
     */
    private var isAllValid = false
    /**
     * Selected brand, location, date and offer are kept here rather than in the view model;
     * submitBooking turns them into the ids and date strings it sends.
     */
    private var selectedBrand: Brand? = null
    private var selectedLocationName: String? = null
    private var selectedLocation: Location2? = null
    private var pickedDateTime: Date? = null
    private var selectedOfferId: Int? = null
    /**
     * Popups are kept so that a fresh list, or a pick from the list, can dismiss the one already
     * showing before a new one replaces it.
     */
    private var locationPopup: PopupWindow? = null
    private var brandPopup: PopupWindow? = null
    private var offerPopup: PopupWindow? = null
    /**
     * Tells the keyboard-hidden handler in onResume whether to show the send bar again; it is
     * false in the empty and logged-in layouts.
     */
    private var formVisible = true
    /**
     * Scene resource chosen by updateBookingLayout; it stays 0 until that runs, and
     * adjustCollapsingLayout reloads whatever it holds.
     */
    private var collapsingToolbarXml = 0
    /**
     * True until user details have been applied once; onBookingDetailsChanged rebuilds the layout
     * only while this is set, and a tab change or logout sets it again.
     */
    private var detailsPending = true
    /**
     * Subscription to phone text changes from observeFormFields, disposed in onDestroy.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    /**
     * Last scroll target in pixels, worked out by attachFocusScroll and scrollToView as the view's
     * top minus the offset.
     */
    private var scrollOffset: Int = 0

    override fun onCarClick(item: Car, view: View) {
        // A car tap only hands the car to checkDms; the screen opened afterwards comes from the
        // selectedItem observer set up in onViewCreated, and failures from dmsError.
        bookingViewModel.checkDms(item)
    }

    override fun onBookingClick(item: Booking, view: View) {
        // letAll2 passes the context and the booking to the block, which opens the status screen
        // for that booking.
        letAll2(context, item) { context, booking ->
            startActivity(
                ServiceStatusActivity.createBookingIntent(
                    context,
                    booking
                )
            )
        }
    }

    /**
     * Runs after onCreateView, so binding exists; both observers use viewLifecycleOwner and stop
     * when the view is destroyed.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Every tab value reaches onBookingCountChanged, which resets the screen for any tab other
        // than 2.
        sessionViewModel.selectedTab.observe(viewLifecycleOwner) {
            onBookingCountChanged(it)
        }
        observeBookingDetails()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_service,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroy() {
        // Ends the phone-field subscription made in observeFormFields.
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // With no token the guest visit is tracked; with a token any car id saved in the session
        // is cleared before this screen uses it.
        val token = sessionViewModel.token
        val hostActivity = activity as? AppCompatActivity
        if (token == null) {
            analyticsTracker.trackService()
        } else {
            sessionViewModel.clearSelectedCarId()
        }
        // The guest form gets a keyboard listener that undoes the focus layout set by
        // attachFocusScroll; the logged-in view is instead scrolled to the top and expanded.
        if (sessionViewModel.getUser() == null) {
            binding.bookingScrollView.setNestedScrollingEnabled(true)
            if (hostActivity != null) {
                KeyboardEventListener(hostActivity) { isShowing ->
                    if (!isShowing) {
                        // Removes padding and re-arms the expanded-to-collapsed transition, which
                        // attachFocusScroll had replaced with a collapsed-to-collapsed one to hold
                        // the header shut while typing.
                        binding.bookingScrollView.setPaddingRelative(0, 0, 0, 0)
                        binding.bookingParentML.setTransition(
                            R.id.bookingExpandedHeader,
                            R.id.bookingCollapsedHeader
                        )
                        binding.bookingScrollView.setNestedScrollingEnabled(true)
                        // The send bar comes back only when the form layout is showing, so the
                        // empty and logged-in layouts stay without it.
                        if (formVisible) {
                            binding.sendBookingLL.show()
                        }
                        // Clearing focus from every leaf lets the next tap on a field fire its
                        // focus-gained action again.
                        clearFocusRecursive(binding.bookingForm.root)
                    }
                }
            }
        } else {
            adjustCollapsingLayout()
            binding.bookingScrollView.fullScroll(View.FOCUS_UP)
            binding.bookingParentML.transitionToStart()
            bookingViewModel.loadServiceOptions()
        }
        // Brands are requested on every resume, for both modes.
        bookingViewModel.loadBrands()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host activity becomes the binding's listener only when it implements
        // ExecutableCallback; otherwise the cast gives null.
        activity?.let { binding.listener = it as? ExecutableCallback }
        binding.lifecycleOwner = this

        setupClickListeners()

        binding.viewModel = bookingViewModel

        binding.lifecycleOwner = this
        // Links the country picker to the phone field, so later fullNumberWithPlus and
        // isValidFullNumber calls read the typed number with the chosen country code.
        binding.bookingForm.countryPicker.registerCarrierNumberEditText(binding.bookingForm.editTextCarrierNumber)
        // selectedItem carries the car to open; openServiceBooking starts the car screen once both
        // the context and the car are present.
        bookingViewModel.selectedItem.observe(viewLifecycleOwner) { car ->
            openServiceBooking(car)
        }
        observeErrors()
        setupLocationDropdown()
        observeFormFields()
        bookingViewModel.bookingSending.observe(viewLifecycleOwner) { isSending ->
            onSendingChanged(isSending)
        }
        bookingViewModel.bookingSent.observe(viewLifecycleOwner) { isSuccess ->
            onBookingSuccess(isSuccess)
        }
        // Makes the keyboard's action key move to the next field instead of finishing input.
        binding.bookingForm.nameET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.bookingForm.editTextCarrierNumber.imeOptions = EditorInfo.IME_ACTION_NEXT
        binding.bookingForm.plateNumberET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT
        // statusText is the send button; onSendingChanged swaps its label for a progress bar while
        // a booking is sending.
        binding.statusText.setOnClickListener { view -> onSendClicked(view) }

        setupFormFocusListeners()
        (activity as? BaseActivity)?.setupUIForKeyboardBehavior(binding.bookingParentML)

        // Tapping the date label opens the date picker and then the time picker, which store the
        // result in pickedDateTime.
        binding.bookingForm.label3View.setOnClickListener { view -> onDateClicked(view) }
        setupPickAndDropText()
        // Offers may arrive at any time; each emission rebuilds the offer dropdown through
        // onOffersChanged.
        bookingViewModel.offers.observe(viewLifecycleOwner) { offers ->
            onOffersChanged(offers)
        }
    }

    private fun observeErrors() {
        // Both error streams go to the activity's error display; nothing is shown when the host is
        // not a BaseActivity.
        bookingViewModel.dmsError.observe(viewLifecycleOwner, EventObserver { error: ErrorResponse ->
            (activity as? BaseActivity)?.showErrorResponse(error)
        })
        bookingViewModel.bookingErrorEvent.observe(viewLifecycleOwner, EventObserver { error: ErrorResponse ->
            (activity as? BaseActivity)?.showErrorResponse(error)
        })
    }

    private fun openServiceBooking(car: Car?) {
        letAll2(context, car) { context, item ->
            startActivity(ServiceBookingActivity.createCarInfoIntent(context, item))
        }
    }

    private fun observeFormFields() {
        // Any edit to the phone field puts back the neutral hint and colour, clearing the red
        // error that validateForm or onFocusChangedPhone may have set.
        disposable = com.jakewharton.rxbinding2.widget.RxTextView.afterTextChangeEvents(binding.bookingForm.editTextCarrierNumber).subscribe { onPhoneTextChanged() }

        // Each field's own validation stream is copied into the matching view model flag; the
        // phone number has no flag here and is checked only on blur and in validateForm.
        binding.bookingForm.nameET.dataValidationObservable
            .observe(viewLifecycleOwner) { valid -> forwardNameValidity(valid) }
        binding.bookingForm.emailET.dataValidationObservable
            .observe(viewLifecycleOwner) { valid -> forwardEmailValidity(valid) }
        binding.bookingForm.mileageET.dataValidationObservable
            .observe(viewLifecycleOwner) { valid -> forwardMileageValidity(valid) }
        binding.bookingForm.plateNumberET.dataValidationObservable
            .observe(viewLifecycleOwner) { valid -> forwardPlateValidity(valid) }
        binding.bookingForm.chooseModelET.dataValidationObservable
            .observe(viewLifecycleOwner) { valid -> forwardModelValidity(valid) }

        // The combined validity from the view model drives the send button colour and the
        // isAllValid gate.
        bookingViewModel.formValidity.observe(viewLifecycleOwner) { isValid ->
            updateSendButtonColor(isValid)
        }
    }

    private fun onPhoneTextChanged() {
        context?.let {
            binding.bookingForm.hintText.text = getString(R.string.phone_number_info_label)
            binding.bookingForm.hintText.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.blackAlpha66
                )
            )
        }
    }

    private fun forwardNameValidity(isValid: Boolean?) {
        // Copies the value into the view model as it arrives, null included.
        bookingViewModel.fullNameValid.setValue(isValid)
    }

    private fun forwardEmailValidity(isValid: Boolean?) {
        bookingViewModel.emailValid.setValue(isValid)
    }

    private fun forwardMileageValidity(isValid: Boolean?) {
        bookingViewModel.mileageValid.setValue(isValid)
    }

    private fun forwardPlateValidity(isValid: Boolean?) {
        bookingViewModel.plateValid.setValue(isValid)
    }

    private fun forwardModelValidity(isValid: Boolean?) {
        bookingViewModel.modelValid.setValue(isValid)
    }

    /**
     * Stores the flag for onSendClicked and shows the button in full white when valid, or white at
     * reduced alpha when not.
     */
    private fun updateSendButtonColor(isAllValid: Boolean) {
        this.isAllValid = isAllValid
        context?.let {
            binding.statusText.setTextColor(
                ContextCompat.getColor(
                    it, if (isAllValid) {
                        R.color.white
                    } else {
                        R.color.whiteAlpha33
                    }
                )
            )
        }
    }

    private fun onBookingSuccess(isSuccess: Boolean) {
        // Only a true value acts; false leaves the form as it is, and errors come through
        // bookingErrorEvent instead.
        if (isSuccess) {
            (activity as? BaseActivity)?.showToast(
                R.string.service_header_title,
                R.string.service_booking_sentl_message,
                R.drawable.ic_toast_correct
            )
            // Clears the form before the bookings refresh, so the next booking starts from empty
            // fields and false validity flags.
            resetForm()
            notifyMainActivityBooked()
        }
    }

    private fun notifyMainActivityBooked() {
        val hostActivity = activity
        // Only a MainActivity host is asked to reload its bookings.
        if (hostActivity != null && hostActivity is MainActivity) {
            hostActivity.refreshBookings()
        }
    }

    private fun onSendingChanged(isSending: Boolean) {
        // While sending, the progress bar replaces the label and the button is disabled, so it
        // cannot submit again until sending ends.
        if (isSending) {
            binding.sendPB.show()
            binding.statusText.isEnabled = false
            binding.statusText.text = ""
        } else {
            binding.sendPB.hide()
            binding.statusText.isEnabled = true
            binding.statusText.text = getString(R.string.submit)
        }
    }

    private fun onSendClicked(view: View) {
        // A form that is not valid is not sent; the toast and validateForm show the user which
        // fields need attention.
        if (isAllValid) {
            submitBooking()
        } else {
            (activity as? BaseActivity)?.showToast(
                R.string.service_header_title,
                R.string.service_empty_error_message,
                R.drawable.ic_toast_wrong
            )
            validateForm()
        }
    }

    private fun onDateClicked(view: View) {
        showDatePicker()
    }

    private fun setupPickAndDropText() {
        // Builds three spans, the middle one in bold; tapping either the text or the icon flips
        // the same pickAndDrop flag.
        val spanBuilder = SpanBuilder().apply {
            append(
                getString(R.string.service_pick_and_drop1),
                StyleSpan(Typeface.NORMAL)
            )
            append(" ")
            append(
                getString(R.string.service_pick_and_drop_bold),
                StyleSpan(Typeface.BOLD)
            )
            append(" ")
            append(
                getString(R.string.service_pick_and_drop2),
                StyleSpan(Typeface.NORMAL)
            )
        }
        binding.bookingForm.errorText.text =
            spanBuilder.build()
        binding.bookingForm.errorText.setOnClickListener { view -> togglePickAndDrop(view) }
        binding.bookingForm.iconView.setOnClickListener { view -> togglePickAndDropBold(view) }
    }

    private fun togglePickAndDrop(view: View) {
        // Flips the flag only when it already holds a value; a null flag stays null.
        val value = bookingViewModel.pickAndDrop.value
        value?.let {
            bookingViewModel.pickAndDrop.setValue(!it)
        }
    }

    private fun togglePickAndDropBold(view: View) {
        val value = bookingViewModel.pickAndDrop.value
        value?.let {
            bookingViewModel.pickAndDrop.setValue(!it)
        }
    }

    private fun showDatePicker() {
        // The pickers start at the current date and time, or at the last picked date and time when
        // one exists; for example a stored pick at 14:30 reopens on that day with the time preset
        // to 14:30.
        val currentDate = Calendar.getInstance()
        var year = currentDate.get(Calendar.YEAR)
        var month = currentDate.get(Calendar.MONTH)
        var day = currentDate.get(Calendar.DAY_OF_MONTH)
        var hour: Int = currentDate.get(Calendar.HOUR_OF_DAY)
        var minute: Int = currentDate.get(Calendar.MINUTE)
        pickedDateTime?.let { date ->
            val calendar = Calendar.getInstance()
            calendar.time = date
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
            hour = calendar.get(Calendar.HOUR_OF_DAY)
            minute = calendar.get(Calendar.MINUTE)
        }
        context?.let {
            val datePickerDialog = DatePickerDialog(
                it,
                R.style.DateTimePickerTheme,
                { _, pickedYear, pickedMonth, pickedDay ->
                    showTimePicker(
                        hour,
                        minute,
                        it,
                        pickedYear,
                        pickedMonth,
                        pickedDay
                    )
                },
                year,
                month,
                day
            )

            // Days before today are blocked, but earlier times today can still be picked;
            // onTimePicked checks for those.
            datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            // Hides the keyboard so it does not cover the dialog.
            binding.bookingParentML.hideKeyboard()
            datePickerDialog.show()
        }
    }

    private fun showTimePicker(
        hour: Int,
        minute: Int,
        context: Context,
        year: Int,
        month: Int,
        day: Int
    ) {
        // Opens in 12-hour mode, and setTimeInterval(1, 15) limits minutes to 15-minute steps, for
        // example 9:00, 9:15, 9:30 and 9:45.
        val timePicker = TimePickerDialog
            .newInstance(
                { view, pickedHour, pickedMinute, pickedSecond ->
                    onTimePicked(
                        year,
                        month,
                        day,
                        view,
                        pickedHour,
                        pickedMinute,
                        pickedSecond
                    )
                },
                hour,
                minute,
                false
            )
        timePicker.setTimeInterval(1, 15)
        timePicker.setAccentColor(ContextCompat.getColor(context, R.color.blue))
        // Shown through the child fragment manager so the dialog is tied to this fragment.
        timePicker.show(childFragmentManager, TimePickerDialog::class.java.simpleName)
    }

    private fun onTimePicked(
        pickedYear: Int,
        pickedMonth: Int,
        pickedDay: Int,
        timePickerDialog: TimePickerDialog?,
        pickedHour: Int,
        pickedMinute: Int,
        pickedSecond: Int
    ) {
        // Combine and select date/time
        // Update UI
        val calendar = Calendar.getInstance()
        // Month is zero-based, as the date picker supplies it; seconds and milliseconds keep the
        // values from now, and pickedSecond is not used.
        calendar.set(pickedYear, pickedMonth, pickedDay, pickedHour, pickedMinute)
        binding.bookingForm.label3View.text =
            DateUtils.formatDateTimeAmPm(calendar.time)
        binding.bookingForm.dateLabel.show()
        binding.bookingForm.label3View.setTextColor(
            ContextCompat.getColor(
                binding.bookingForm.label3View.context, R.color.black
            )
        )
        // The pick is stored even when it is rejected below, so the next picker opens at it.
        pickedDateTime = calendar.time
        // A time already past today marks the due date invalid and shows the date error; any other
        // pick hides the error and marks it valid.
        if (DateUtils.isPastTimeToday(pickedYear, pickedMonth, pickedDay, pickedHour, pickedMinute)
        ) {
            bookingViewModel.dueDateValid.setValue(false)
            binding.bookingForm.dataErrorTV.text =
                activity?.getString(R.string.appraisal_error_invalid_date)
            binding.bookingForm.dataErrorTV.show()
        } else {
            binding.bookingForm.dataErrorTV.hide()
            bookingViewModel.dueDateValid.setValue(true)
        }
    }

    /**
     * Goes depth first through view groups and clears focus on leaf views only; the groups
     * themselves are not cleared.
     */
    private fun clearFocusRecursive(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                clearFocusRecursive(child)
            }
        } else {
            view.clearFocus()
        }
    }

    /**
     * Returns every guest field, label and dropdown to its placeholder and sets all eight validity
     * flags and formData back to their empty state, then expands the header.
     */
    private fun resetForm() {
        binding.bookingForm.nameET.setEditTextContent("")
        binding.bookingForm.nameET.resetError()

        binding.bookingForm.emailET.setEditTextContent("")
        binding.bookingForm.emailET.resetError()
        binding.bookingForm.countryPicker.setFullNumber("")
        // guestFlag is worked out again from the picker once the number has been cleared, as
        // onFocusChangedPhone does on blur.
        bookingViewModel.guestFlag.setValue(!binding.bookingForm.countryPicker.isValidFullNumber())
        context?.let {
            binding.bookingForm.hintText.text = getString(R.string.phone_number_info_label)
            binding.bookingForm.hintText.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.blackAlpha66
                )
            )
        }

        binding.bookingForm.chooseBrandDropDown.setValue(getString(R.string.service_cars_brands), false)
        selectedBrand = null

        binding.bookingForm.chooseModelET.setEditTextContent("")
        binding.bookingForm.chooseModelET.resetError()

        selectedLocationName = null
        binding.bookingForm.chooseLocationDropDown.setValue(
            getString(R.string.service_location_title),
            false
        )
        selectedLocation = null
        binding.bookingForm.plateNumberET.setEditTextContent("")
        binding.bookingForm.plateNumberET.resetError()

        binding.bookingForm.mileageET.setEditTextContent("")
        binding.bookingForm.mileageET.resetError()

        binding.bookingForm.label3View.text = getString(R.string.service_date_title)
        binding.bookingForm.dateLabel.hide()
        binding.bookingForm.label3View.setTextColor(
            ContextCompat.getColor(
                binding.bookingForm.label3View.context,
                R.color.gray
            )
        )

        bookingViewModel.fullNameValid.setValue(false)
        bookingViewModel.emailValid.setValue(false)
        bookingViewModel.locationValid.setValue(false)
        bookingViewModel.mileageValid.setValue(false)
        bookingViewModel.plateValid.setValue(false)
        bookingViewModel.dueDateValid.setValue(false)
        bookingViewModel.brandValid.setValue(false)
        bookingViewModel.modelValid.setValue(false)
        bookingViewModel.formData.setValue(null)
        // Expands the header again, after any field focus had collapsed it.
        binding.bookingParentML.transitionToStart()
    }

    private fun setupClickListeners() {
        // The empty-state action opens onboarding through MainActivity, and priceText rebuilds the
        // layout through updateBookingLayout.
        binding.subtitleText.setOnClickListener { view -> onEmptyViewAction(view) }
        binding.priceText.setOnClickListener { view -> expandHeader(view) }
    }

    /**
     * Creates and populates a label-value popup window and makes the anchor view show it on click.
     *
     * @param items List of LabelValue items to display
     * @param anchorView The view to anchor the popup to
     * @param clickListener Listener for when items are clicked
     * @return The configured PopupWindow, or null if no items are provided
     */
    private fun createLabelValuePopup(
        items: List<LabelValue>?,
        anchorView: View,
        clickListener: LabelViewHolder.LabelClickListener
    ): PopupWindow? {
        // Returns null without building anything when there is nothing to list or the fragment is
        // not attached.
        if (items.isNullOrEmpty() || context == null) return null

        val popupContext = context ?: return null

        val popupView = LayoutInflater.from(popupContext)
            .inflate(R.layout.label_value_popup_window, null)

        val popupWindow = PopupWindow(
            popupView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        popupView.findViewById<RecyclerView>(R.id.itemsRecyclerView).also { recyclerView ->
            recyclerView.adapter = LabelValueAdapter(clickListener).apply {
                updateLabelValues(items)
            }
        }

        // Configure popup appearance
        popupWindow.apply {
            // Focusable with outside touch lets a tap elsewhere or the back key dismiss the popup;
            // the transparent background keeps that dismissal working while showing only the
            // list's own styling.
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        // Replaces the anchor's click listener on every call, so a tap always opens the newest
        // popup.
        anchorView.setOnClickListener {
            showPopupAnchored(anchorView, popupWindow, it)
        }

        return popupWindow
    }

    private fun submitBooking() {
        // Text fields are trimmed; a brand or location not yet chosen is sent as an empty id
        // string.
        val name = binding.bookingForm.nameET.text.trim()
        val email = binding.bookingForm.emailET.text.trim()
        val phone = binding.bookingForm.countryPicker.fullNumberWithPlus
        val locationId = this.selectedLocation?.id?.toString().orEmpty()
        val plateNumber = binding.bookingForm.plateNumberET.text.trim()
        val mileage = binding.bookingForm.mileageET.text.trim()
        val brandId = selectedBrand?.id?.toString().orEmpty()
        val model =
            selectedLocationName
                ?: binding.bookingForm.chooseModelET.text.trim()

        // pickedDateTime is sent as an ISO UTC string, or as empty when nothing came back;
        // pickAndDrop defaults to false when unset.
        val bookingDate = DateUtils.formatIsoUtc(pickedDateTime).orEmpty()
        val pickAndDrop = bookingViewModel.pickAndDrop.value ?: false

        bookingViewModel.sendBooking(
            name,
            email,
            phone,
            locationId,
            plateNumber,
            mileage,
            brandId,
            model,
            bookingDate,
            pickAndDrop,
            this.selectedOfferId
        )

        // Tracked after the send request, as a guest booking without a profile or as a car booking
        // with the location's English name.
        if (bookingViewModel.profile == null) {
            analyticsTracker.trackServiceBookingGuest()
        } else {
            analyticsTracker.trackServiceBookingCar(selectedLocation?.nameEn)
        }
    }

    private fun expandHeader(view: View) {
        updateBookingLayout()
    }

    /**
     * Shared helper to show popup anchored below a view.
     * Used by the brand, location and offer popups.
     *
     * @param anchorView The view to anchor the popup to
     * @param popup The PopupWindow to show
     * @param offsetView The clicked view
     */
    private fun showPopupAnchored(anchorView: View, popup: PopupWindow, offsetView: View) {
        // Hides the keyboard first so it does not cover the popup.
        binding.bookingParentML.hideKeyboard()
        when (anchorView) {
            is CustomLabeledDropdown -> {
                // A labeled dropdown is anchored at its inner text view; both cases place the
                // popup 2dp up and aligned to the end edge.
                popup.showAsDropDown(
                    anchorView.getTextView(),
                    0,
                    dpToPxInt(-2),
                    Gravity.END
                )
            }

            else -> {
                popup.showAsDropDown(anchorView, 0, dpToPxInt(-2), Gravity.END)
            }
        }
    }

    private fun showEmptyLayout() {
        binding.emptyView.show()
        binding.headerBackground.hide()
        binding.bookingTitleTV.hide()
        binding.titleCard.hide()
        binding.bookingScrollView.hide()
        binding.sendBookingLL.hide()
        binding.sendPB.hide()
        // Loading description 0 removes the motion scene, so the empty layout has no collapsing
        // header.
        binding.bookingParentML.loadLayoutDescription(0)
        binding.bookingParentML.background = activity?.getDrawable(
            R.drawable.gradient_bg
        )
        formVisible = false
    }

    private fun onEmptyViewAction(view: View) {
        val mainActivity = activity as? MainActivity
        mainActivity?.openOnboarding(2222)
    }

    private fun updateBookingLayout() {
        // Guests and profiles get different collapsing scenes; the choice is kept for
        // adjustCollapsingLayout.
        collapsingToolbarXml =
            if (bookingViewModel.profile == null) R.xml.scene_booking_collapsing_toolbar else R.xml.scene_booking_user_collapsing_toolbar

        binding.emptyView.hide()
        binding.bookingParentML.loadLayoutDescription(
            collapsingToolbarXml
        )
        // Sets the expanded-to-collapsed transition and starts expanded.
        binding.bookingParentML.setTransition(
            R.id.bookingExpandedHeader,
            R.id.bookingCollapsedHeader
        )
        binding.bookingParentML.transitionToStart()

        if (bookingViewModel.profile == null) {
            binding.headerBackground.show()
            binding.bookingTitleTV.show()
            binding.titleCard.show()
            binding.bookingScrollView.show()
            binding.bookingForm.root.show()
            binding.bookingLoggedUser.root.hide()
            binding.sendBookingLL.show()
            formVisible = true
            binding.bookingParentML.setBackgroundColor(Color.WHITE)
            // The mileage field accepts digits only.
            binding.bookingForm.mileageET.editText.inputType = InputType.TYPE_CLASS_NUMBER

            // Guest margins on the expanded state: scroll view 130dp from the top, title 4dp from
            // the top and 18dp from the start; resetHeaderConstraints uses 0, 12dp and 16dp
            // instead.
            binding.bookingParentML.getConstraintSet(R.id.bookingExpandedHeader)
                ?.setMargin(R.id.bookingScrollView, ConstraintSet.TOP, dpToPxInt(130))

            binding.bookingParentML.getConstraintSet(R.id.bookingExpandedHeader)
                ?.setMargin(R.id.bookingTitleTV, ConstraintSet.TOP, dpToPxInt(4))

            binding.bookingParentML.getConstraintSet(R.id.bookingExpandedHeader)
                ?.setMargin(R.id.bookingTitleTV, ConstraintSet.START, dpToPxInt(18))

        } else {
            binding.headerBackground.hide()
            binding.bookingTitleTV.show()
            binding.titleCard.hide()
            binding.bookingScrollView.show()
            binding.bookingForm.root.hide()
            binding.bookingLoggedUser.root.show()
            binding.sendBookingLL.hide()
            formVisible = false
            // The gradient background and header margins are applied only while attached, since
            // both need a context or live views.
            context?.let { ctx ->
                binding.bookingParentML.background =
                    ContextCompat.getDrawable(ctx, R.drawable.gradient_bg)
                resetHeaderConstraints()
            }
        }
    }

    private fun resetHeaderConstraints() {
        // Puts back the logged-in margins on the expanded state and hides the title card, whose
        // space the guest layout had reserved.
        binding.bookingParentML.getConstraintSet(R.id.bookingExpandedHeader)
            ?.setMargin(R.id.bookingScrollView, ConstraintSet.TOP, 0)
        binding.bookingParentML.getConstraintSet(R.id.bookingExpandedHeader)
            ?.setMargin(R.id.bookingTitleTV, ConstraintSet.TOP, dpToPxInt(12))

        binding.bookingParentML.getConstraintSet(R.id.bookingExpandedHeader)
            ?.setMargin(R.id.bookingTitleTV, ConstraintSet.START, dpToPxInt(16))

        binding.titleCard.hide()
    }

    // Collapses the header only when the logged-in content is taller than the scroll view.
    private fun adjustCollapsingLayout() {
        // For example, a logged-in view 900px tall in a 600px scroll view gets the collapsing
        // scene; at 500px the scene is removed, so nothing collapses.
        if (binding.bookingLoggedUser.root.height <= binding.bookingScrollView.height) {
            binding.bookingParentML.loadLayoutDescription(0)
        } else {
            // The current scene is cleared before the stored one is loaded again, then the
            // transition is re-armed and the logged-in margins are applied.
            binding.bookingParentML.loadLayoutDescription(0)
            binding.bookingParentML.loadLayoutDescription(collapsingToolbarXml)
            binding.bookingParentML.setTransition(
                R.id.bookingExpandedHeader,
                R.id.bookingCollapsedHeader
            )
            binding.titleCard.hide()
            resetHeaderConstraints()
        }
    }

    /**
     * Attaches common focus behavior to form views.
     * Automatically scrolls and adjusts header position based on the view's position.
     *
     * @param view The view to attach the focus listener to
     * @param bottomOffset The offset to subtract from the view's top position to calculate scroll offset
     */
    private fun attachFocusScroll(view: View, bottomOffset: Int) {

        // For example, a field whose top is 480px with a 36px offset is scrolled to 444px; the
        // collapsed-to-collapsed transition holds the header shut, nested scrolling is turned off,
        // the header is raised 5dp above the content and the send bar is hidden until the keyboard
        // closes.
        val action: () -> Unit = {
            scrollOffset = view.top - bottomOffset
            with(binding) {
                bookingParentML.setTransition(
                    R.id.bookingCollapsedHeader,
                    R.id.bookingCollapsedHeader
                )
                bookingParentML.transitionToEnd()
                bookingScrollView.smoothScrollTo(0, scrollOffset)
                bookingScrollView.setNestedScrollingEnabled(false)
                headerBackground.setTranslationZ(dpToPx(5f).toFloat())
                bookingTitleTV.setTranslationZ(dpToPx(5f).toFloat())
                titleCard.hide()
                sendBookingLL.hide()
            }
        }

        // CustomFloatingLabel fields have their own focus-gained hook; other views, here the phone
        // field, get a focus listener that also checks the number when focus leaves.
        if (view is CustomFloatingLabel) {
            view.onFocusGainedChangeAction = action
        } else {
            view.setOnFocusChangeListener { focusView, hasFocus ->
                onFocusChangedPhone(focusView, hasFocus, action)
            }
        }
        // A tap on a field that already has focus gives no focus change, so clicks scroll it into
        // place too.
        view.setOnClickListener { v ->
            scrollToView(bottomOffset, v)
        }
    }

    private fun setDropdownEnabled(dropdown: CustomLabeledDropdown, enabled: Boolean) {
        // Both the view and the dropdown's own flag are set, so the control looks disabled and
        // does not open.
        dropdown.isEnabled = enabled
        dropdown.setDropDownEnabled(enabled)
    }

    private fun onFocusChangedPhone(
        focusView: View,
        hasFocus: Boolean,
        action: () -> Unit
    ) {
        // Gaining focus runs the collapse action for any view; losing it checks only the phone
        // field.
        if (hasFocus) {
            action()
        } else {
            if (focusView.id == R.id.editTextCarrierNumber) {
                // A valid full number clears guestFlag and shows the neutral hint; an invalid one
                // sets guestFlag and shows the red phone error.
                if (binding.bookingForm.countryPicker.isValidFullNumber()) {
                    bookingViewModel.guestFlag.setValue(false)
                    context?.let {
                        binding.bookingForm.hintText.setText(getString(R.string.phone_number_info_label))
                        binding.bookingForm.hintText.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.blackAlpha66
                            )
                        )
                    }
                } else {
                    bookingViewModel.guestFlag.setValue(true)
                    context?.let {
                        binding.bookingForm.hintText.setText(getString(R.string.pos_phone_error_info))
                        binding.bookingForm.hintText.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.red
                            )
                        )
                    }
                }
            }
        }
    }

    private fun scrollToView(bottomOffset: Int, v: View) {
        // Does the same as the focus action in attachFocusScroll, but for a tap.
        scrollOffset = v.top - bottomOffset
        with(binding) {
            bookingParentML.setTransition(R.id.bookingCollapsedHeader, R.id.bookingCollapsedHeader)
            bookingParentML.transitionToEnd()
            bookingScrollView.smoothScrollTo(0, scrollOffset)
            bookingScrollView.setNestedScrollingEnabled(false)
            headerBackground.setTranslationZ(dpToPx(5f).toFloat())
            bookingTitleTV.setTranslationZ(dpToPx(5f).toFloat())
            titleCard.hide()
            sendBookingLL.hide()
        }
    }

    private fun setupFormFocusListeners() {
        // Each field is brought to 12dp below the collapsed header when it gains focus or is
        // tapped.
        val normalScrollOffset = dpToPxInt(12)
        attachFocusScroll(binding.bookingForm.nameET, normalScrollOffset)
        attachFocusScroll(binding.bookingForm.editTextCarrierNumber, normalScrollOffset)
        attachFocusScroll(binding.bookingForm.emailET, normalScrollOffset)
        attachFocusScroll(binding.bookingForm.mileageET, normalScrollOffset)
        attachFocusScroll(binding.bookingForm.plateNumberET, normalScrollOffset)
        attachFocusScroll(binding.bookingForm.chooseModelET, normalScrollOffset)
    }

    private fun setupLocationDropdown() {
        // A profile gets the lists of cars and bookings; a guest gets the brand dropdown, which in
        // turn fills the location dropdown.
        if (bookingViewModel.profile != null) {
            setupRecyclers()
        } else {
            setupBrandDropdown()
        }
        binding.bookingForm.chooseLocationDropDown.setValue(
            getString(R.string.service_location_title),
            false
        )
        // This LiveData delivers Location2 lists, which become the location dropdown.
        bookingViewModel.brands.observe(viewLifecycleOwner) {
            onLocationsLoaded(it)
        }
    }

    private fun onLocationsLoaded(locations: List<Location2>?) {
        // Each new list dismisses any open popup and puts the dropdown's tag text back as its
        // label before the new choices are applied.
        locationPopup?.dismiss()
        binding.bookingForm.chooseLocationDropDown.setValue(
            binding.bookingForm.chooseLocationDropDown.tag.toString(),
            false
        )
        locations?.let { cities ->
            // Convert Location2 objects to LabelValue for popup display
            val labelValues = cities.map { location ->
                LabelValue(
                    label = location.name,
                    value = location.id.toString()
                )
            }

            // Click listener for location selection
            val clickListener = object : LabelViewHolder.LabelClickListener {
                override fun onLabelClick(item: LabelValue, view: View) {
                    // The pick is matched back to its location by id string.
                    selectedLocation = cities.find { it.id.toString() == item.value }
                    binding.bookingForm.chooseLocationDropDown.setValue(
                        item.label ?: "",
                        true
                    )
                    locationPopup?.dismiss()
                    bookingViewModel.locationValid.setValue(true)
                }
            }

            // No locations disables the dropdown; a single one is chosen outright and marked
            // valid, for example a list with only one city fills the label and locks it; more than
            // one builds a popup.
            if (labelValues.isEmpty()) {
                setDropdownEnabled(binding.bookingForm.chooseLocationDropDown, false)
            } else if (labelValues.size == 1) {
                selectedLocation = cities[0]
                setDropdownEnabled(binding.bookingForm.chooseLocationDropDown, false)
                binding.bookingForm.chooseLocationDropDown.setValue(
                    labelValues[0].label ?: "",
                    true
                )
                bookingViewModel.locationValid.setValue(true)
            } else {
                setDropdownEnabled(binding.bookingForm.chooseLocationDropDown, true)
                locationPopup = createLabelValuePopup(
                    labelValues,
                    binding.bookingForm.chooseLocationDropDown,
                    clickListener
                )
            }
        }
    }

    private fun setupBrandDropdown() {
        binding.bookingForm.chooseBrandDropDown.setValue(
            getString(R.string.service_cars_brands),
            false
        )
        bookingViewModel.results.observe(viewLifecycleOwner) {
            onBrandsLoaded(it)
        }
    }

    private fun onBrandsLoaded(brands: List<Brand>?) {
        // Handled like locations: none disables the dropdown, one is chosen and locked, more build
        // a popup.
        brands?.let { brandList ->
            // Convert Brand objects to LabelValue for popup display
            val labelValues = brandList.map { brand ->
                LabelValue(
                    label = brand.name,
                    value = brand.id.toString()
                )
            }

            // Click listener for brand selection
            val clickListener = object : LabelViewHolder.LabelClickListener {
                override fun onLabelClick(item: LabelValue, view: View) {
                    selectedBrand = brandList.find { it.id.toString() == item.value }
                    binding.bookingForm.chooseBrandDropDown.setValue(
                        item.label ?: "",
                        true
                    )
                    brandPopup?.dismiss()
                    bookingViewModel.brandValid.setValue(true)
                    // Any chosen brand starts a location search for it and clears the earlier
                    // location, so the user must pick again from the new list.
                    selectedBrand?.let { brand ->
                        bookingViewModel.searchLocations(brand.id)
                        bookingViewModel.locationValid.setValue(false)
                        selectedLocation = null
                    }
                }
            }

            if (labelValues.isEmpty()) {
                setDropdownEnabled(binding.bookingForm.chooseBrandDropDown, false)
            } else if (labelValues.size == 1) {
                selectedBrand = brandList[0]
                setDropdownEnabled(binding.bookingForm.chooseBrandDropDown, false)
                binding.bookingForm.chooseBrandDropDown.setValue(
                    labelValues[0].label ?: "",
                    true
                )
                bookingViewModel.brandValid.setValue(true)
                selectedBrand?.let { brand ->
                    bookingViewModel.searchLocations(brand.id)
                    bookingViewModel.locationValid.setValue(false)
                    selectedLocation = null
                }
            } else {
                setDropdownEnabled(binding.bookingForm.chooseBrandDropDown, true)
                brandPopup = createLabelValuePopup(
                    labelValues,
                    binding.bookingForm.chooseBrandDropDown,
                    clickListener
                )
            }
        }
    }

    private fun setupRecyclers() {
        // Setup only if adapters are not already set to avoid duplicate configuration
        if (binding.bookingLoggedUser.servicesRV.adapter == null) {
            binding.bookingLoggedUser.servicesRV.adapter =
                ServiceBookingAdapter(this)
            context?.let {
                // Both lists scroll sideways; the layout manager is set only when a context is
                // there.
                binding.bookingLoggedUser.servicesRV.layoutManager =
                    LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            }
        }

        if (binding.bookingLoggedUser.bookingsRV.adapter == null) {
            binding.bookingLoggedUser.bookingsRV.adapter =
                ServiceBookingAdapter(this)
            context?.let {
                binding.bookingLoggedUser.bookingsRV.layoutManager =
                    LinearLayoutManager(it, RecyclerView.HORIZONTAL, false)
            }
        }

        if (binding.bookingLoggedUser.bookNowRV.adapter == null) {
            binding.bookingLoggedUser.bookNowRV.adapter =
                ServiceBookNowAdapter(this)
        }
        bookingViewModel.currentBookings.observe(viewLifecycleOwner) { datas ->
            onUserCarsLoaded(datas)
        }
    }

    private fun onUserCarsLoaded(datas: ServiceBooking?) {
        // New data changes the logged-in content's height, so the collapse choice is made again.
        adjustCollapsingLayout()
        // A car id saved in the session is matched against the user's cars; a match runs checkDms
        // and clears the id, so the saved car is acted on only once.
        sessionViewModel.selectedCarId?.toInt()?.let { carId ->
            val savedCar = datas?.userCars?.firstOrNull { it.id == carId }
            savedCar?.let { car ->
                bookingViewModel.checkDms(car)
                sessionViewModel.clearSelectedCarId()
            }
        }
    }

    private fun onBookingCountChanged(it: Int?) {
        // Any tab other than 2, null included, scrolls to the top, expands the header, marks
        // details for rebuilding and clears a guest form.
        if (it != 2) {
            binding.bookingScrollView.fullScroll(View.FOCUS_UP)
            binding.bookingParentML.transitionToStart()
            detailsPending = true
            if (sessionViewModel.getUser() == null) {
                resetForm()
            }
        }
    }

    private fun observeBookingDetails() {
        sessionViewModel.userInfo.observe(viewLifecycleOwner) { user ->
            onBookingDetailsChanged(user)
        }
    }

    private fun onBookingDetailsChanged(user: AppUser?) {
        // No user shows the empty layout; a user is applied only on the first update after
        // detailsPending was set, so later updates don't rebuild the layout.
        if (user == null) {
            detailsPending = true
            showEmptyLayout()
        } else if (detailsPending) {
            binding.user = user
            detailsPending = false
            updateBookingLayout()
            setupRecyclers()
        }
    }

    private fun validateForm() {
        // Each field shows its own error, and the phone hint turns red when the number is not a
        // valid full number.
        binding.bookingForm.nameET.validate()
        binding.bookingForm.emailET.validate()
        binding.bookingForm.mileageET.validate()
        binding.bookingForm.chooseModelET.validate()
        binding.bookingForm.plateNumberET.validate()

        if (!binding.bookingForm.countryPicker.isValidFullNumber()) {
            binding.bookingForm.hintText.text = getString(R.string.pos_phone_error_info)
            activity?.let {
                binding.bookingForm.hintText.setTextColor(
                    ContextCompat.getColor(
                        it, R.color.red
                    )
                )
            }
        }

        // Dropdown styles follow the brand and location flags; the date error shows only when
        // dueDateValid is false, not when it is unset.
        binding.bookingForm.chooseBrandDropDown.applyEnabledStyle(bookingViewModel.brandValid.value)
        binding.bookingForm.chooseLocationDropDown.applyEnabledStyle(bookingViewModel.locationValid.value)
        if (bookingViewModel.dueDateValid.value == false) {
            binding.bookingForm.dataErrorTV.show()
        }
    }

    private fun onOffersChanged(data: BrandWithOffers?) {
        Timber.d("Setup again again again")
        Timber.d("Got here with value $data")
        // A profile sees the user offers and a guest the guest offers.
        data?.let { data ->
            onOffersLoaded(if (bookingViewModel.profile != null) data.userOffers else data.guestOffers)
        }
    }

    private fun onOffersLoaded(offers: List<BrandOffers>?) {
        // Hide offers when there are none
        if (offers.isNullOrEmpty()) {
            // No offers hides the whole dropdown, and any earlier selectedOfferId is kept.
            binding.bookingForm.chooseOfferDropDown.hide()
            return
        }

        offerPopup?.dismiss()
        binding.bookingForm.chooseOfferDropDown.show()
        setDropdownEnabled(binding.bookingForm.chooseOfferDropDown, true)

        // The first offer is preselected and its id stored; a single offer locks the dropdown, and
        // several enable the popup built below.
        binding.bookingForm.chooseOfferDropDown.setValue(offers[0].title, true)
        if (offers.size == 1) {
            setDropdownEnabled(binding.bookingForm.chooseOfferDropDown, false)
        }
        selectedOfferId = offers[0].id
        offers.let { offersList ->
            // Convert BrandOffers objects to LabelValue for popup display
            val labelValues = offersList.map { offer ->
                LabelValue(
                    label = offer.title,
                    value = offer.id.toString()
                )
            }

            // Click listener for offer selection
            val clickListener = object : LabelViewHolder.LabelClickListener {
                override fun onLabelClick(item: LabelValue, view: View) {
                    // The pick is matched back to its offer by id string; no match sets
                    // selectedOfferId to null.
                    val offer = offersList.find { it.id.toString() == item.value }
                    selectedOfferId = offer?.id
                    binding.bookingForm.chooseOfferDropDown.setValue(
                        item.label ?: "",
                        true
                    )
                    offerPopup?.dismiss()
                }
            }

            offerPopup = createLabelValuePopup(
                labelValues,
                binding.bookingForm.chooseOfferDropDown,
                clickListener
            )
        }
    }

    companion object {

        /**
         * Creates a new instance of [ServiceFragment].
         */
        fun newInstance(): ServiceFragment {
            // Fills arguments with an empty Bundle, since the fragment reads no arguments.
            val args = Bundle()
            val fragment = ServiceFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
