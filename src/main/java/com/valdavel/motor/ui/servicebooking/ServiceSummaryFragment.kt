/*
 * Shows the summary of a service booking and drives its confirm, edit, cancel and calendar
 * actions. The screen starts from a booking id, which is fetched through ServiceStatusViewModel,
 * or from a booking JSON string shown at once. When no JSON string is given, it starts from the
 * selections already held in the shared ServiceBookingViewModel for a new booking. showBooking
 * copies a stored booking into the shared view model's live values, and refreshSummaryUi then
 * redraws the date, advisor, price, reference and checklist from those values, so the values must
 * be set before each redraw. The confirm button either runs the DMS check for an existing booking
 * or sends a CreateBookingRequest, and the observers set up in observeViewModel react to each
 * result by navigating, showing toasts or dialogs, updating calendar events and finishing the
 * activity.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.adapters.SummaryChecklistAdapter
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.customs.CustomLoadingButton
import ae.branorio.common_ui.extensions.formatDoublePrice
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.makeInvisible
import ae.branorio.common_ui.extensions.letAll3
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.ReviewSection
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.api.response.ErrorResponse
import app.model.Booking
import app.model.BookingStatus
import app.model.Car
import app.model.CreateBookingRequest
import app.model.DataSource
import app.model.PaymentStatus
import app.model.Service
import app.model.ServiceBookingType
import app.model.ServiceOption
import app.model.Timeslot
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServiceBookingDetailsBinding
import com.valdavel.motor.ui.booking.ServiceStatusActivity
import com.valdavel.motor.ui.booking.ServiceStatusViewModel
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.CalendarHelper
import com.valdavel.motor.utils.InAppReviewHelper
import com.valdavel.motor.utils.LocationUtils
import com.google.android.gms.maps.model.LatLng
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * The shared ServiceBookingViewModel comes from sharedViewModel, so it is scoped to the host
 * activity and its selections outlive this fragment. ServiceStatusViewModel comes from viewModel
 * and belongs to this fragment alone.
 */
class ServiceSummaryFragment : LabelPopupFragment() {

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ServiceBookingDetailsBinding
    /**
     * Read lazily from the arguments once; holds a booking serialized as JSON, which onViewCreated
     * parses with Booking.fromJsonString.
     */
    private val bookInfoArg: String? by lazy { arguments?.getString(ARG_BOOK_INFO) }
    /**
     * Set only by newInstanceForBooking; onViewCreated uses it to fetch the stored booking's
     * details.
     */
    private val bookIdArg: String? by lazy { arguments?.getString(ARG_BOOK_ID) }
    /**
     * Rebuilt on each refreshSummaryUi call, with the selected services followed by the upsells,
     * and sent as the service list of a new booking through getChecklistItemsList.
     */
    private val checklistItems: MutableList<Service> = mutableListOf()
    /**
     * Null only when the fragment has no arguments; otherwise false unless newInstance was given
     * true.
     */
    private val showCalendarReminderArg: Boolean? by lazy {
        arguments?.getBoolean(ARG_SHOW_CALENDAR_REMINDER, false)
    }
    /**
     * Car JSON stored by newInstance; showBooking parses it only when the booking itself carries
     * no car.
     */
    private val extraArg: String? by lazy { arguments?.getString(ARG_EXTRA) }
    private val viewModel: ServiceBookingViewModel by sharedViewModel()
    private val bookingViewModel: ServiceStatusViewModel by viewModel()
    private val utilsManager: AnalyticsTracker by inject()
    /**
     * Set by showBooking. A non-null value marks the screen as showing an existing booking, which
     * changes what confirm, cancel and refreshSummaryUi do.
     */
    private var serviceBooking: Booking? = null
    /**
     * Set from the shown booking's car or parsed from extraArg. It keeps its value across
     * showBooking calls, so a later booking without a car keeps the earlier car.
     */
    private var selectedCar: Car? = null
    /**
     * Created once and reused, so repeated showBooking calls do not stack reminder dialogs.
     */
    private var reminderDialog: CalendarAppointmentDialog? = null

    companion object {
        private const val ARG_BOOK_INFO = "BOOK_INFO"
        private const val ARG_BOOK_ID = "BOOK_ID"
        private const val ARG_EXTRA = ""
        private const val ARG_SHOW_CALENDAR_REMINDER = "SHOW_CALENDAR_REMINDER"

        /**
         * Only the id is stored and onViewCreated fetches the details. Because bookInfoArg is then
         * null, the new-booking setup in onViewCreated also runs before the fetch result arrives.
         */
        fun newInstanceForBooking(bookingID: String): ServiceSummaryFragment {
            val args = Bundle().apply {
                putString(ARG_BOOK_ID, bookingID)
            }

            return ServiceSummaryFragment().apply {
                arguments = args
            }
        }

        /**
         * Every parameter is optional; leaving bookInfo null makes onViewCreated take the
         * new-booking path.
         */
        fun newInstance(
            bookInfo: String? = null,
            carInfo: String? = null,
            showCalendarReminder: Boolean = false
        ): ServiceSummaryFragment {
            val args = Bundle().apply {
                putString(ARG_BOOK_INFO, bookInfo)
                putString(ARG_EXTRA, carInfo)
                putBoolean(ARG_SHOW_CALENDAR_REMINDER, showCalendarReminder)
            }

            return ServiceSummaryFragment().apply {
                arguments = args
            }
        }
    }

    /**
     * Returns the live list itself, so a caller holding it sees later rebuilds made by
     * refreshSummaryUi.
     */
    fun getChecklistItemsList(): List<Service> = checklistItems

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it to the container; the fragment manager
        // attaches the returned root.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_service_summary,
            container,
            false
        )

        binding.serviceBookingViewModel = viewModel
        // Takes the vehicle as it is at this moment; showBooking later replaces binding.model with
        // the booking's car.
        binding.model = viewModel.vehicle.value
        // Lets data-bound expressions observe the LiveData values of the view models.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onPause() {
        // Runs before super.onPause, so the shared view model's cancelAll is called each time the
        // fragment leaves the foreground.
        viewModel.cancelAll()
        super.onPause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Called after the default dispatch; handlePermissionResult receives only the request code
        // and the grant results, not the permission names.
        handlePermissionResult(requestCode, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs each time the view is created, including when the fragment returns from the back
        // stack.
        utilsManager.trackBookingDetails()

        // The result arrives through bookingDetailsResult and is drawn by showBooking. This call
        // passes false as the second flag, while the refresh after a JSON booking passes true.
        bookIdArg?.let { bookingId ->
            bookingViewModel.getBookingDetails(bookingId, false)
        }

        // Falls back to the new-booking summary when no stored booking with an id is available
        bookInfoArg?.let { bookingJson ->
            val booking = Booking.fromJsonString(bookingJson)
            if (booking != null) {
                showBooking(booking)
                // Sets the form even when medalliaForms is null, clearing any earlier form;
                // showBooking itself only sets it when the value is non-null.
                viewModel.selectedBranch.value = booking.medalliaForms
            }

            // Re-fetches the stored booking by its id, so the server copy replaces the JSON copy
            // once it arrives.
            serviceBooking?.id?.let {
                bookingViewModel.getBookingDetails(it.toString(), true)
            }

        } ?: run {
            // A new booking starts with couponApplied false; showBooking posts true for a stored
            // booking.
            viewModel.couponApplied.postValue(false)
            // For a new booking the action button shows its end icon and opens the remove-coupon
            // dialog; showBooking hides that icon again.
            binding.actionButton.setIconEndVisible(true)
            binding.actionButton.setOnClickListener {
                showRemoveCouponDialog()
            }
            // Copies the user's choices into the location and advisor values that refreshSummaryUi
            // and the create request read.
            viewModel.location.value = viewModel.selectedLocation.value
            viewModel.advisor.value = viewModel.selectedAdvisor.value

            // Must come after the two copies above, since it reads location and advisor.
            refreshSummaryUi()
        }

        // Observers are attached after the first draw. LiveData delivers its latest value when an
        // observer attaches, so a result that arrived earlier is still handled.
        observeViewModel()
        setupClickListeners()
    }

    /**
     * Registers every observer with viewLifecycleOwner, so the observers stop when the view is
     * destroyed and are added again for a new view. Event-wrapped values are consumed through
     * getContentIfNotHandled or EventObserver.
     */
    private fun observeViewModel() {
        with(viewModel) {
            cancelError.observe(viewLifecycleOwner, Observer { errorEvent ->
                handleErrorEvent(errorEvent)
            })
        }

        with(bookingViewModel) {
            // Each fetched booking is redrawn through showBooking, which overwrites the shared
            // view model's selections.
            bookingDetailsResult.observe(viewLifecycleOwner, Observer { booking ->
                onBookingChanged(booking)
            })
            loadingBooking.observe(viewLifecycleOwner, Observer { isLoading ->
                onLoadingChanged(isLoading)
            })
            refreshingBooking.observe(viewLifecycleOwner, Observer { isLoading ->
                onRescheduleFlagChanged(isLoading)
            })

            // True starts the edit flow in onNavigateToBooking; false does nothing.
            dmsCheckPassed.observe(viewLifecycleOwner, Observer { shouldNavigate ->
                onNavigateToBooking(shouldNavigate)
            })
            dmsError.observe(viewLifecycleOwner, EventObserver { error ->
                (activity as? BaseActivity)?.showErrorResponse(error)
            })
        }

        with(viewModel) {
            cancelled.observe(viewLifecycleOwner, Observer { event ->
                onBookingCancelled(event)
            })

            // Every create error first stops the confirm button's spinner and then chooses the
            // message by error code.
            bookingCreateError.observe(viewLifecycleOwner, EventObserver { error ->
                binding.confirmCLB.hideLoading()
                // Codes 3100, 3103, 3104, 3105 and 3106 each show their own title and message
                // toast, 3107 opens a blocking dialog, and any other code goes to
                // showErrorResponse.
                when (error.code) {
                    3100 -> {
                        (activity as? BaseActivity)?.showToast(
                            getString(R.string.error_atm_title),
                            getString(R.string.error_atm_msg)
                        )
                    }
                    3103 -> {
                        (activity as? BaseActivity)?.showToast(
                            getString(R.string.error_user_not_found_title),
                            getString(R.string.error_user_not_found_msg)
                        )
                    }
                    3104 -> {
                        (activity as? BaseActivity)?.showToast(
                            getString(R.string.error_car_not_found_title),
                            getString(R.string.error_car_not_found_msg)
                        )
                    }
                    3105 -> {
                        (activity as? BaseActivity)?.showToast(
                            getString(R.string.error_service_not_found_title),
                            getString(R.string.service_no_available_days_msg)
                        )
                    }
                    3106 -> {
                        (activity as? BaseActivity)?.showToast(
                            getString(R.string.error_delivery_not_found_title),
                            getString(R.string.error_delivery_not_found_msg)
                        )
                    }
                    // The dialog cannot be cancelled, so the user must press OK. OK dismisses the
                    // dialog, goes back, and then sets retryPending on the shared view model.
                    // onConfirmClicked shows the same dialog when the selection has timed out.
                    3107 -> {
                        context?.let {
                            CustomAlertDialog.CustomAlertDialogBuilder(it).apply {
                                setCancelable(false)
                                setTitle(getString(R.string.error_booking_confirm_timeout_title))
                                setMessage(getString(R.string.error_booking_confirm_timeout_msg))
                                setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                                    dialog.dismiss()
                                    activity?.onBackPressed()
                                    viewModel.retryPending.value = Event(true)
                                }
                            }.show()
                        }
                    }
                    else -> (activity as? BaseActivity)?.showErrorResponse(error)
                }
            })

            // Null values are ignored; each non-null booking runs onBookingConfirmed.
            createdBooking.observe(viewLifecycleOwner, Observer { booking ->
                booking?.let { onBookingConfirmed(it) }
            })
        }
    }

    /**
     * When the host is not a BaseActivity, nothing is shown and the event stays unconsumed,
     * because getContentIfNotHandled is only reached inside the let.
     */
    private fun handleErrorEvent(errorEvent: Event<ErrorResponse>) {
        ((activity as? BaseActivity)?.let {
            errorEvent.getContentIfNotHandled()?.let { error ->
                it.showErrorResponse(error)
            }
        })
    }

    private fun onBookingChanged(booking: Booking) {
        showBooking(booking)
    }

    /**
     * While loading, the cancel and confirm buttons are both disabled, and both are enabled again
     * when loading ends.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        if (isLoading) {
            binding.skipCLB.isEnabled = false
            binding.confirmCLB.showDisabledState()
        } else {
            binding.skipCLB.isEnabled = true
            binding.confirmCLB.showEnabledState()
        }
    }

    /**
     * The binding's loading flag follows refreshingBooking, not loadingBooking.
     */
    private fun onRescheduleFlagChanged(refreshingBooking: Boolean) {
        binding.loading = refreshingBooking
    }

    /**
     * Needs both a shown booking and an attached activity; without either, a passed DMS check is
     * dropped. The edit screen is started from the host activity with request code 3121, so the
     * result goes back to that activity.
     */
    private fun onNavigateToBooking(shouldNavigate: Boolean) {
        if (shouldNavigate) {
            letAll2(serviceBooking, activity) { booking, activity ->
                utilsManager.trackBookingEdit()

                val intent = ServiceBookingActivity.createBookInfoIntent(activity, booking)
                (activity as ServiceStatusActivity).startActivityForResult(intent, 3121)
            }
        }
    }

    /**
     * Acts once per event: it removes the calendar event under the booking reference, shows a
     * success toast, and closes the host with RESULT_OK.
     */
    private fun onBookingCancelled(cancellationEvent: Event<Boolean>) {
        cancellationEvent.getContentIfNotHandled()?.let {

            utilsManager.trackBookingCancel()
            // When the booking has no bookingId, no calendar event is deleted.
            serviceBooking?.bookingId?.split(*charArrayOf())?.last()?.let {
                Timber.e("delete event id $it")
                deleteCalendarEvent(it)
            }

            (activity as? BaseActivity)?.showToast(
                getString(R.string.booking_cancel_toast_title),
                getString(R.string.booking_cancel_toast_desc),
                R.drawable.ic_toast_correct
            )
            // The result is set before finish so that it is delivered to the caller.
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Runs after a new booking is created. It tracks the location, shows a toast, removes any
     * calendar event under the earlier bookingCode, opens the status screen for the new booking,
     * and finishes only after the in-app review flow calls back.
     */
    private fun onBookingConfirmed(bookingCode: Booking) {

        utilsManager.trackLocationDetails(bookingCode.location?.nameEn)

        (activity as? BaseActivity)?.showToast(
            getString(R.string.booking_confirm_toast_title),
            getString(R.string.booking_confirm_toast_desc),
            R.drawable.ic_toast_correct
        )

        binding.confirmCLB.hideLoading()
        // Deletes by the shared view model's bookingCode, not by the new booking's bookingId.
        viewModel.bookingCode?.split(*charArrayOf())?.last()?.let {
            deleteCalendarEvent(it)
        }

        // The status screen opens only when the context, the booking and binding.model are all
        // non-null; binding.model may still be the vehicle set in onCreateView.
        letAll3(context, bookingCode, binding.model) { context, booking, car ->
            startActivity(ServiceStatusActivity.createBookingWithCarIntent(context, booking, car, true))
        }

        // The activity finishes inside the review callback, so it stays open until that flow
        // reports back; with no activity attached, nothing finishes.
        activity?.let {
            InAppReviewHelper.showInAppReview(it) {
                activity?.finish()
            }
        }
    }

    /**
     * Shows the selected branch's cancel survey when that branch has an Android cancel form id.
     * The same screen, action, location and brand are tracked for the request, the open and any
     * error. The screen name is the mode's toString, and in MILEAGE mode the location is left out
     * of both the custom parameters and the tracking calls.
     */
    private fun reportCancelForm(action: String) {
        val screenName = viewModel.mode.value.toString()
        val locationName = if (viewModel.mode.value != ReviewSection.MILEAGE) {
            viewModel.location.value?.nameEn
        } else {
            null
        }

        val medalliaForm = viewModel.selectedBranch.value
        // With no branch form, or no cancel form id, no survey is shown and nothing is tracked.
        if (medalliaForm != null) {
            val formId = medalliaForm.cancelFormIDAndroid

            if (formId != null) {
                val customParams = hashMapOf<String, Any>()
                customParams["SCREEN_NAME"] = screenName
                customParams["ACTION"] = action
                if (locationName != null) {
                    customParams["LOCATION"] = locationName
                }

                // The parameters are set before showForm so that the form receives them.
                MedalliaDigital.setCustomParameters(customParams)

                utilsManager.trackMedalliaSurveyBookingAbandoned(
                    formId,
                    screenName,
                    action,
                    locationName,
                    viewModel.vehicle.value?.brand?.nameEn
                )

                MedalliaDigital.showForm(formId, object : MDResultCallback {
                    override fun onSuccess() {
                        utilsManager.trackMedalliaSurveyBookingAbandonedOpen(
                            formId,
                            screenName,
                            action,
                            locationName,
                            viewModel.vehicle.value?.brand?.nameEn
                        )
                    }

                    override fun onError(error: MDExternalError) {
                        utilsManager.trackMedalliaSurveyBookingAbandonedError(
                            formId,
                            screenName,
                            action,
                            locationName,
                            viewModel.vehicle.value?.brand?.nameEn
                        )
                    }
                })

            }
        }
    }

    /**
     * Follows the same flow as reportCancelForm, but uses the booking form id and the fixed screen
     * name, and adds the location whenever it has an English name. The callbacks read the location
     * and brand again, so they report the view model's values at callback time.
     */
    private fun reportBookingForm(action: String) {
        val medalliaForm = viewModel.selectedBranch.value
        if (medalliaForm != null) {
            val formId = medalliaForm.bookingFormIDAndroid

            if (formId != null) {
                val customParams = hashMapOf<String, Any>()
                customParams["SCREEN_NAME"] = "Service Status"
                customParams["ACTION"] = action
                viewModel.location.value?.nameEn?.let {
                    customParams["LOCATION"] = it
                }

                MedalliaDigital.setCustomParameters(customParams)

                utilsManager.trackMedalliaSurveyBookingConfirm(
                    formId,
                    "Service Status",
                    action,
                    viewModel.location.value?.nameEn,
                    viewModel.vehicle.value?.brand?.nameEn
                )

                MedalliaDigital.showForm(formId, object : MDResultCallback {
                    override fun onSuccess() {

                        utilsManager.trackMedalliaSurveyBookingConfirmOpen(
                            formId,
                            "Service Status",
                            action,
                            viewModel.location.value?.nameEn,
                            viewModel.vehicle.value?.brand?.nameEn
                        )
                    }

                    override fun onError(error: MDExternalError) {

                        utilsManager.trackMedalliaSurveyBookingConfirmError(
                            formId,
                            "Service Status",
                            action,
                            viewModel.location.value?.nameEn,
                            viewModel.vehicle.value?.brand?.nameEn
                        )
                    }
                })
            }
        }
    }

    /**
     * The call icon shows only for a non-blank phone number and is hidden when the number is null
     * or blank. The directions icon shows for any location, even one without coordinates, in which
     * case tapping it does nothing.
     */
    private fun setupCallAndDirectionButtons() {
        viewModel.location.value?.phoneNumber?.let { phone ->
            if (phone.isNotBlank()) {
                binding.callIV.show()
                binding.callIV.setOnClickListener {
                    dialPhoneNumber(phone)
                }
            } else {
                binding.callIV.hide()
            }
        } ?: binding.callIV.hide()

        viewModel.location.value?.let {
            binding.directionIV.show()
            binding.directionIV.setOnClickListener {
                openDirectionsToBranch()
            }
        } ?: binding.directionIV.hide()
    }

    /**
     * Needs a context and both coordinates; if either coordinate is null, the tap is ignored.
     */
    private fun openDirectionsToBranch() {
        context?.let { context ->
            letAll2(viewModel.location.value?.latitude, viewModel.location.value?.longitude) { lat, lng ->
                val branchLocation = LatLng(lat, lng)

                LocationUtils.openDirections(branchLocation, context)
            }
        }
    }

    /**
     * Copies a stored booking into the shared view model and the binding, sets the buttons and
     * labels by payment category, then redraws through refreshSummaryUi. It runs for the JSON
     * argument and again for each fetched result, so every step overwrites the earlier values
     * rather than adding to them.
     */
    private fun showBooking(booking: Booking) {
        booking.medalliaForms?.let { medalliaForm ->
            viewModel.selectedBranch.value = medalliaForm
        }

        // postValue applies the value later on the main thread, so couponApplied reads true only
        // after this method has returned.
        viewModel.couponApplied.postValue(true)
        booking.car?.let { selectedCar = it }

        // The extraArg fallback applies only while no car has been found yet.
        if (selectedCar == null && extraArg != null) {
            selectedCar = Car.fromJsonString(extraArg!!)
        }
        viewModel.vehicle.value = selectedCar
        binding.model = selectedCar
        serviceBooking = booking

        // The reminder dialog shows only when showCalendarReminderArg is true. Each fetched result
        // can reach this point again, and showRescheduleDialog checks whether its dialog is
        // already added.
        letAll2(booking, showCalendarReminderArg) { serviceBooking, shouldShow ->
            if (shouldShow) {
                showRescheduleDialog(serviceBooking)
            }
        }
        viewModel.couponResponse.value = booking.coupon

        binding.actionButton.setIconEndVisible(false)
        if (serviceBooking?.coupon == null) {
            binding.couponDiscountTV.hide()
        }
        booking.services?.let { allServices ->

            viewModel.selectedServices.value = ArrayList(allServices.filter {
                it.serviceType == null || it.serviceType in listOf(
                    ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP,
                    ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN,
                    ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK,
                    ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL
                )
            })

            viewModel.selectedUpsells.value = ArrayList(allServices.filter {
                it.serviceType in listOf(
                    ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL_UPSELL,
                    ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK_UPSELL,
                    ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP_UPSELL
                )
            })
        }
        // Only the first option is used; an empty list leaves the previous selection unchanged.
        booking.options?.let { options ->
            if (options.isNotEmpty()) {
                (viewModel.selectedOptions as MutableLiveData<ServiceOption>).value = options[0]
            }
        }
        viewModel.location.value = booking.location

        // Without an end date the slot spans only the start date
        letAll2(booking.toDate, booking.fromDate) { toDate, fromDate ->
            viewModel.dateChanged.value = true
            // dateChanged is set only in this two-date branch. A booking with neither date leaves
            // the timeslot at its earlier value.
            viewModel.timeslot.value = Timeslot(
                null,
                DateUtils.formatTimestampUtc(toDate),
                DateUtils.formatTimestampUtc(fromDate)
            )
        } ?: run {
            booking.fromDate?.let { fromDate ->
                viewModel.timeslot.value = Timeslot(
                    null,
                    DateUtils.formatTimestampUtc(fromDate),
                    DateUtils.formatTimestampUtc(fromDate)
                )
            }
        }
        // A booking without an advisor clears the advisor, and refreshSummaryUi then shows a dash
        // as the name.
        viewModel.advisor.value = booking.advisor

        // UPCOMING and OVERDUE show the price note and offer editing, although UPCOMING with the
        // reminder flag shows only Done. CURRENT hides the price note and all three buttons. Any
        // other or null category shows the price note but still hides all three buttons.
        when (serviceBooking?.category) {

            PaymentStatus.UPCOMING -> {
                binding.serviceCategory.hide()
                binding.priceToBeProvided.show()

                // With the calendar reminder flow only the done button is offered, otherwise the booking can be edited
                letAll2(serviceBooking, showCalendarReminderArg) { _, shouldShowReminder ->
                    if (shouldShowReminder) {
                        binding.doneBtn.show()
                        binding.confirmCLB.makeInvisible()
                        binding.skipCLB.makeInvisible()
                        binding.doneBtn.setOnClickListener {
                            reportBookingForm("Done")
                            activity?.finish()
                        }
                    } else {
                        binding.doneBtn.hide()
                        binding.confirmCLB.show()
                        binding.confirmCLB.setTitle(getString(R.string.booking_summary_edit_button))
                        binding.confirmCLB.setAllCaps(false)
                    }
                } ?: run {
                    binding.doneBtn.hide()
                    binding.confirmCLB.show()
                    binding.confirmCLB.setTitle(getString(R.string.booking_summary_edit_button))
                    binding.confirmCLB.setAllCaps(false)
                }
            }
            PaymentStatus.OVERDUE -> {
                binding.serviceCategory.show()
                binding.serviceCategory.text = getString(R.string.booking_status_missed_string)
                context?.let {
                    binding.serviceCategory.setTextColor(ContextCompat.getColor(it, R.color.red))
                }
                binding.priceToBeProvided.show()

                binding.doneBtn.hide()

                binding.confirmCLB.setTitle(getString(R.string.booking_summary_edit_button))
                binding.confirmCLB.setAllCaps(false)
                binding.confirmCLB.show()
            }
            // The "current" label appears only when the booking has no status; when it has one,
            // updateServiceStatus decides which progress views show.
            PaymentStatus.CURRENT -> {
                serviceBooking?.status?.let {
                    binding.serviceCategory.hide()
                } ?: run {
                    binding.serviceCategory.show()
                    binding.serviceCategory.text = getString(R.string.booking_status_current_string)
                    context?.let {
                        binding.serviceCategory.setTextColor(ContextCompat.getColor(it, R.color.blue))
                    }
                }
                binding.priceToBeProvided.hide()

                binding.skipCLB.makeInvisible()
                binding.confirmCLB.makeInvisible()
                binding.doneBtn.makeInvisible()
            }
            else -> {
                binding.serviceCategory.hide()
                binding.priceToBeProvided.show()

                binding.skipCLB.makeInvisible()
                binding.confirmCLB.makeInvisible()
                binding.doneBtn.makeInvisible()
            }
        }
        // Runs after the category branch because it also hides the status group for any booking
        // that is not CURRENT.
        updateServiceStatus(serviceBooking)

        // When the booking has no reference, the shared bookingCode is shown instead;
        // refreshSummaryUi below applies the same fallback again.
        if (serviceBooking?.bookingId == null) {
            setBookingRefId(viewModel.bookingCode)
        }

        refreshSummaryUi()
    }

    /**
     * Shows the progress group for the in-progress, cleaning and ready statuses, each with its own
     * label, row icon and car image, but only for a CURRENT booking. A null booking or a null
     * status hides the group. Any other status changes no views, so the group keeps its visibility
     * unless the category check below hides it.
     */
    private fun updateServiceStatus(booking: Booking?) {

        if (booking == null) {
            binding.serviceStatusGroup.hide()
        } else {
            booking.status?.let { status ->
                when (status) {
                    BookingStatus.BOOKING_STATUS_IN_PROGRESS -> {
                        binding.serviceStatusGroup.show()
                        binding.rowFiveText.text = getString(R.string.booking_status_in_progress)
                        activity?.let { context ->
                            binding.rowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_service_status_in_progress))
                            binding.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_service_in_progress))
                        }
                    }
                    BookingStatus.BOOKING_STATUS_IN_CLEANING -> {
                        binding.serviceStatusGroup.show()
                        binding.rowFiveText.text = getString(R.string.booking_status_cleaning)

                        activity?.let { context ->
                            binding.rowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_service_status_in_cleaning))
                            binding.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_service_cleaning))
                        }
                    }
                    BookingStatus.BOOKING_STATUS_IN_READY -> {
                        binding.serviceStatusGroup.show()
                        binding.rowFiveText.text = getString(R.string.booking_status_ready)
                        activity?.let { context ->
                            binding.rowIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_service_status_ready))
                            binding.carImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_service_check))
                        }
                    }
                    else -> {
                    }
                }
                // Runs after the status branch, so a booking that is not CURRENT hides the group
                // even when a case above showed it.
                if (booking.category != PaymentStatus.CURRENT) {
                    binding.serviceStatusGroup.hide()
                }
            } ?: binding.serviceStatusGroup.hide()
        }

    }

    /**
     * Returns at once while the dialog is attached, so repeated calls do not add it twice. The
     * dialog and its listener are built only on the first call, so the booking captured for the
     * permission request is the one from that first call. Positive asks for calendar permission
     * and then dismisses; negative clears the listener and then dismisses.
     */
    private fun showRescheduleDialog(booking: Booking) {

        if (reminderDialog?.isAdded == true) return

        if (reminderDialog == null) {
            reminderDialog = CalendarAppointmentDialog.newInstance().apply {
                setListener(object : CalendarAppointmentDialog.Listener {
                    override fun onNegative(dialog: CalendarAppointmentDialog) {
                        dialog.clearListener()
                        dialog.dismiss()
                    }

                    override fun onPositive(dialog: CalendarAppointmentDialog) {
                        requestCalendarPermission(booking)
                        dialog.dismiss()
                    }
                })
            }
        }
        reminderDialog?.show(childFragmentManager, CalendarAppointmentDialog::class.java.simpleName)
    }

    /**
     * Opens the coupon entry dialog as a child of this fragment.
     */
    private fun showInfoDialog() {
        EnterCouponDialogFragment.newInstance()
            .show(childFragmentManager, EnterCouponDialogFragment::class.java.name)
    }

    /**
     * Keep only dismisses. Remove posts a null coupon, which the create request then reads as no
     * coupon code.
     */
    private fun showRemoveCouponDialog() {
        context?.let { context ->
            CustomAlertDialog.CustomAlertDialogBuilder(context).apply {
                setCancelable(false)
                setTitle(getString(R.string.remove_coupon_aleret_title))
                setMessage(getString(R.string.remove_coupon_aleret_msg))
                setPositiveButton(getString(R.string.remove_coupon_aleret_keep_button)) { dialog, _ ->
                    dialog.dismiss()
                }
                setNegativeButton(getString(R.string.remove_coupon_aleret_remove_button)) { dialog, _ ->
                    viewModel.couponResponse.postValue(null)
                    dialog.dismiss()
                }
            }.show()
        }
    }

    /**
     * A null or empty code hides both reference views; otherwise the binding subtitle gets the
     * last part of the split and both views are shown.
     */
    private fun setBookingRefId(bookingCode: String?) {

        if (!bookingCode.isNullOrEmpty()) {
            binding.subtitle = bookingCode.split(*charArrayOf()).last()

            binding.bookingRefIdTitleTV.show()
            binding.bookingRefIdValTV.show()
        } else {
            binding.bookingRefIdTitleTV.hide()
            binding.bookingRefIdValTV.hide()
        }
    }

    /**
     * The confirm button is passed to its handler so that the handler can switch it into its
     * loading state.
     */
    private fun setupClickListeners() {
        binding.skipCLB.setOnClickListener { onCancelClicked() }
        val button = binding.confirmCLB
        button.setOnClickListener { onConfirmClicked(button) }
        binding.toolbar.cardView.setOnClickListener { onInfoClicked() }
    }

    private fun onInfoClicked() {
        showInfoDialog()
    }

    /**
     * Opens the cancel dialog. On confirm, the cancel survey is reported before anything else. A
     * cancellable booking without an id then does nothing, while any other category, or a new
     * booking with no serviceBooking, closes the host.
     */
    private fun onCancelClicked() {
        val dialog = CancelBookingDialog.create()
        dialog.setListener(object : CancelBookingDialog.CancelListener {
            override fun onConfirm(dialog: CancelBookingDialog) {
                reportCancelForm("Cancel")
                val status = serviceBooking?.category

                // Only upcoming or overdue bookings can be cancelled on the server
                if (status == PaymentStatus.UPCOMING || status == PaymentStatus.OVERDUE) {
                    serviceBooking?.id?.let {
                        // The result comes back through cancelled, handled by onBookingCancelled,
                        // or through cancelError.
                        viewModel.cancelBooking(it.toString())
                    }
                } else {
                    activity?.finish()
                }
            }

            override fun onCancel(dialog: CancelBookingDialog) {
                dialog.clearListener()
                dialog.dismiss()
            }
        })
        dialog.show(childFragmentManager, CancelBookingDialog::class.java.simpleName)
    }

    /**
     * A new booking can be created only while the last fetch is newer than timeoutSeconds allows.
     * If lastFetchedAt or timeoutSeconds is null, the tap does nothing.
     */
    private fun onConfirmClicked(button: CustomLoadingButton) {

        // An existing booking is edited after the DMS check, otherwise a new booking is created
        letAll2(serviceBooking, activity) { _, _ ->
            bookingViewModel.checkDms()
        } ?: run {
            letAll2(viewModel.lastFetchedAt.value, viewModel.timeoutSeconds.value) { lastRequest, maxIdle ->
                val now = System.currentTimeMillis()
                val difference = now - lastRequest
                // Example: with timeoutSeconds 300 the threshold is 300000 ms. A tap 300001 ms
                // after lastFetchedAt shows the timeout dialog, while a tap at exactly 300000 ms
                // still creates the booking.
                val thresholdInMs: Long = (maxIdle * 1000).toLong()

                if (difference > thresholdInMs) {
                    context?.let {
                        CustomAlertDialog.CustomAlertDialogBuilder(it).apply {
                            setCancelable(false)
                            setTitle(getString(R.string.error_booking_confirm_timeout_title))
                            setMessage(getString(R.string.error_booking_confirm_timeout_msg))
                            setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                                dialog.dismiss()
                                activity?.onBackPressed()
                                viewModel.retryPending.value = Event(true)
                            }
                        }.show()
                    }
                } else {
                    // The spinner stops in the createdBooking observer or the bookingCreateError
                    // observer.
                    button.showLoading()

                    // Arguments are positional, and the end time is passed before the start time.
                    // The services are the checklist built by the last refreshSummaryUi, so that
                    // method must have run first.
                    val data = CreateBookingRequest(
                        viewModel.mileage.value?.toString(),
                        viewModel.notes.value,
                        viewModel.timeslot.value?.endDateTime,
                        viewModel.timeslot.value?.startDateTime,
                        viewModel.vehicle.value,
                        viewModel.location.value,
                        getChecklistItemsList(),
                        viewModel.selectedOptions.value,
                        viewModel.advisor.value,
                        viewModel.couponResponse.value?.couponCode
                    )
                    // The result comes back through createdBooking or bookingCreateError.
                    viewModel.createBooking(data, viewModel.bookingId)
                }
            }
        }
    }

    /**
     * Skipped when the fragment has no context.
     */
    private fun deleteCalendarEvent(bookingRef: String) {
        context?.let {
            CalendarHelper.deleteEventsByBookingRef(it, bookingRef)
        }
    }

    /**
     * Redraws from the shared view model, so it must run after those values are set. For a stored
     * booking, the mileage and date come from the booking; for a new booking, they come from the
     * view model.
     */
    private fun refreshSummaryUi() {

        binding.dateText.text =
            DateUtils.formatLongDayTime(DateUtils.parseIsoDate(viewModel.timeslot.value?.startDateTime))

        val advisorName = viewModel.advisor.value?.name ?: "-"

        binding.subtitleText.text = getString(R.string.booking_summary_date_advisor, advisorName)

        context?.let {
            // The price is the selected option's gross value; with no option, null is passed to
            // formatDoublePrice.
            binding.price = formatDoublePrice(viewModel.selectedOptions.value?.grossValue?.toDouble(), it)
        }

        // Prefers the booking's own reference and falls back to the shared bookingCode.
        serviceBooking?.bookingId?.let {
            setBookingRefId(it)
        } ?: setBookingRefId(viewModel.bookingCode)

        // The call and directions icons are set up only for a stored booking.
        if (serviceBooking != null) {
            setupCallAndDirectionButtons()
        }

        val mileage: Int?
        val selectedDate: java.util.Date?
        if (serviceBooking != null) {
            mileage = serviceBooking?.mileage?.toIntOrNull()
            selectedDate = serviceBooking?.bookingDate
        } else {
            mileage = viewModel.mileage.value
            selectedDate = viewModel.bookingDateLive.value?.peekContent()
        }
        // With no mileage, the inspection flag is false and isServiceDue is not called. Example: a
        // booking mileage of "12k" fails toIntOrNull, so the flag is false.
        val isModelInspectionDue = if (mileage == null) false else viewModel.isServiceDue(mileage, selectedDate)

        val checklistAdapter = SummaryChecklistAdapter()
        // The list is cleared before refilling so that repeated calls do not duplicate entries;
        // services come first, then upsells.
        checklistItems.clear()

        viewModel.selectedServices.value?.let { services ->
            checklistItems.addAll(services)
        }
        viewModel.selectedUpsells.value?.let { upsells ->
            checklistItems.addAll(upsells)
        }

        checklistAdapter.setServicesWithConcerns(checklistItems, isModelInspectionDue)

        binding.checklistRV.adapter = checklistAdapter

        // Migrated bookings show their RTS description instead of the checklist
        if (serviceBooking?.source == DataSource.MIGRATED) {
            val description = serviceBooking?.rts?.description
            if (description != null && description.isNotBlank()) {
                binding.checklistTV.show()
                binding.rowThreeText.show()
                binding.rowThreeText.text = serviceBooking?.rts?.description
            } else if (checklistItems.isEmpty()) {
                binding.checklistRV.hide()
                binding.checklistTV.hide()
            } else {
                binding.checklistRV.show()
                binding.checklistTV.show()
            }
        } else {
            binding.rowThreeText.hide()
            if (checklistItems.isEmpty()) {
                binding.checklistRV.hide()
                binding.checklistTV.hide()
            } else {
                binding.checklistRV.show()
                binding.checklistTV.show()
            }
        }

        // The document reminder shows when any checklist item is a BODYSHOP service;
        // BODYSHOP_UPSELL items do not count.
        if (checklistItems.firstOrNull {
                it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP
            } != null) {
            binding.requiredDocReminder.show()
        } else {
            binding.requiredDocReminder.hide()
        }

    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call.
     */
    private fun dialPhoneNumber(phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        startActivity(intent)
    }

    /**
     * Adds the booking to the device calendar; without a context or a bookingDate, nothing
     * happens. Example: latitude 25.2 and longitude 55.3 give the location "25.2,55.3". If either
     * coordinate is null, eventLocation is null and the value after ?: is passed instead.
     */
    fun addBookingToCalendar(booking: Booking) {
        letAll2(context, booking.bookingDate) { context, date ->
            val eventTitle = getString(
                R.string.calendar_event_title,
                booking.car?.brand?.name,
                booking.car?.model?.name,
                booking.advisor?.name,
                booking.bookingId?.split(*charArrayOf())?.last()
            )

            val eventDescription = getString(
                R.string.calendar_event_description,
                booking.car?.brand?.name,
                booking.car?.model?.name,
                booking.advisor?.name,
                booking.location?.name,
                booking.bookingId?.split(*charArrayOf())?.last()
            )

            val eventLocation = letAll2(booking.location?.latitude, booking.location?.longitude) { t1, t2 ->
                "$t1,$t2"
            }

            val hasConflict = CalendarHelper.addEvent(
                context,
                eventTitle,
                eventDescription,
                eventLocation ?: "",
                date
            )

            Timber.e("event shouldDisplayOverlapWarning $hasConflict")

            // When addEvent reports a conflict, a dialog that must be closed with OK is shown
            // instead of the success toast.
            if (hasConflict) {
                CustomAlertDialog.CustomAlertDialogBuilder(context).apply {
                    setCancelable(false)
                    setTitle(getString(R.string.booking_calendar_conflict_title))
                    setMessage(getString(R.string.booking_calendar_event_conflict_message))
                    setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                        dialog.dismiss()
                    }
                }.show()
            } else {
                (context as ServiceStatusActivity).showToast(
                    getString(R.string.booking_calendar_add_success_title),
                    getString(R.string.booking_calendar_add_success_body),
                    R.drawable.ic_toast_correct
                )
            }
        }
    }

}
