/*
 * Runs the date-and-time step of a service booking. It reads an availability response to limit and
 * highlight the calendar, lets the user pick a day, a timeslot and an advisor, and then moves on
 * to the summary or back to the location step. Nearly all state lives in LiveData on the shared
 * ServiceBookingViewModel: click handlers write to it, and the observers registered in
 * observeViewModel update the views and the other fields. A day pick writes bookingDateLive, whose
 * observer checks the range and then clears or re-matches the timeslot; the timeslot observer in
 * turn picks an advisor. onViewCreated restores the calendar from the view model before it
 * registers the observers.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.customs.TimeslotItemView
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ReviewSection
import ae.branorio.common_ui.extensions.hideKeyboard
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServiceBookingBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import app.model.Advisor
import app.model.Timeslot
import app.api.response.AvailableTimesResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar

class ServiceCalendarFragment : LabelPopupFragment() {

    /**
     * Set in onCreateView and read by every other method, so nothing may touch it before
     * onCreateView has run.
     */
    private lateinit var binding : ServiceBookingBinding

    private  val viewModel : ServiceBookingViewModel by sharedViewModel()
    private val utils : AnalyticsTracker by inject()
    /**
     * Day offsets from today, as computed by DateUtils.daysBetween, one for each available day in
     * the last applied response; onViewCreated checks a restored date against this list.
     */
    private val availableDayNumbers = mutableListOf<Int>()
    /**
     * Held locally so the previously marked item can be unmarked when another item is selected.
     */
    private var selectedTimeItemView: TimeslotItemView? = null

    /**
     * Fires on every layout pass to keep the scroll view at the top; it is added in onViewCreated
     * and removed in onDestroyView.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        scrollToTop()
    }

    /**
     * Turns both ends of the range into offsets from today. The minimum date is placed one day
     * before minDay: for example, minDay 3 gives today plus 2 days, while maxDay 10 gives today
     * plus 10 days.
     */
    private fun applyAvailableTimes(response: AvailableTimesResponse) {
        val minDay = DateUtils.daysBetween(response.range.from.time)
        val maxDay = DateUtils.daysBetween(response.range.to.time)
        val minDate = Calendar.getInstance().also { it.add(Calendar.DATE, minDay - 1) }
        val maxDate = Calendar.getInstance().also { it.add(Calendar.DATE, maxDay) }

        binding.calendarView.setMinimumDate(minDate)
        binding.calendarView.setMaximumDate(maxDate)
        // Cleared first so that a second response replaces the highlighted days instead of adding
        // to them.
        availableDayNumbers.clear()

        response.availableDays.forEach {
            availableDayNumbers.add(DateUtils.daysBetween(it.date.time))
        }

        binding.calendarView.setHighlightedDays(buildAvailableCalendars())
    }

    /**
     * Each offset is added to the start of today, so every highlighted day falls at midnight; for
     * example, offset 4 gives midnight four days from now.
     */
    private fun buildAvailableCalendars(): List<Calendar> = availableDayNumbers.map {
        DateUtils.getStartOfToday().also { calendar ->
            calendar.add(Calendar.DAY_OF_MONTH, it)
        }
    }

    private fun scrollToTop() {
        binding.calendarScrollView.scrollTo(0, 0)
    }

    /**
     * Driven by the canSubmit observer, so the button state always follows the view model.
     */
    private fun updateNextButton(isNextButtonEnabled: Boolean) {
        if (isNextButtonEnabled) {
            binding.submitButton.showEnabledState()
        } else {
            binding.submitButton.showDisabledState()
        }
    }

    private fun setupClickListeners() {
        binding.submitButton.setOnClickListener { onSummaryClicked(it) }
        binding.calendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) = onDayClicked(eventDay)
        })

        binding.advisorItem.setOnClickListener { onAdvisorClicked(it) }
        binding.location.setOnClickListener { onLocationClicked(it) }
        binding.timePickerItem.setOnClickListener { onTimePickerClicked(it) }
    }

    /**
     * postValue delivers later on the main thread, so mode changes only after navigate has
     * returned.
     */
    private fun onSummaryClicked(it: View) {
        findNavController().navigate(R.id.service_summary_dest)
        viewModel.mode.postValue(ReviewSection.SUMMARY)
    }

    private fun onDayClicked(eventDay: EventDay) {
        // A confirmation is only needed when the check passes without a date but fails for the picked day
        if (viewModel.mileage.value?.let { viewModel.isServiceDue(it, null) } == true) {
            // This branch returns, so the date is set only if the user confirms in the dialog's
            // onPositive. When mileage is null, the outer check is not true and the day is booked
            // directly.
            if (viewModel.mileage.value?.let { viewModel.isServiceDue(it, eventDay.calendar.time) } != true) {
                onOpenTimeSlotDialog(eventDay)
                return
            }
        }
        // dateChanged is cleared before the date is set, so the bookingDateLive observer takes
        // the fresh-selection path: it clears the timeslot and opens the picker.
        viewModel.dateChanged.value = false
        // Wrapped in an Event so the observer handles this pick only once.
        viewModel.bookingDateLive.value = Event(eventDay.calendar.time)
    }

    private fun onAdvisorClicked(it: View) {
        // hasNoAdvisorAvailable is set by updateTimeslotSelection; when the flag is false or null,
        // the click does nothing.
        if (viewModel.hasNoAdvisorAvailable.value == true) {
            viewModel.triggerCreateServiceCall(true)
        }
    }

    private fun onLocationClicked(it: View) {
        // mode is set synchronously before the pop, so the location screen sees it at once;
        // inclusive false keeps location_dest on the stack.
        viewModel.mode.value = ReviewSection.LOCATION
        findNavController().popBackStack(R.id.location_dest, false)
    }

    private fun onTimePickerClicked(it: View) {
        // Posting couponValid is what opens the time picker, and it only happens once a date has
        // been chosen.
        if (viewModel.includesDateTime.value == true) {
            viewModel.couponValid.value = Event(true)
        }
    }

    private fun onOpenTimeSlotDialog(eventDay: EventDay) {
        val bookingWarningDialog = UncoveredWarrantyDialog.newInstance()
        bookingWarningDialog.setListener(object : UncoveredWarrantyDialog.Listener {
            // The calendar already shows the tapped day, so this moves it back to the booked date;
            // if no date is booked, the tapped day stays highlighted.
            override fun onNegative(dialog: UncoveredWarrantyDialog) {
                viewModel.bookingDateLive.value?.peekContent()?.let {
                    binding.calendarView.setDate(DateUtils.getStartOfDay(it.time))
                }
                dialog.clearListener()
                dialog.dismiss()
            }

            // Does the same as the normal path in onDayClicked, so the observer treats the
            // confirmed day as a fresh pick.
            override fun onPositive(dialog: UncoveredWarrantyDialog) {
                viewModel.dateChanged.value = false
                viewModel.bookingDateLive.value = Event(eventDay.calendar.time)
                dialog.dismiss()
            }
        })
        bookingWarningDialog.show(childFragmentManager, UncoveredWarrantyDialog::class.java.simpleName)
    }

    private fun observeViewModel() {
        with(viewModel) {
            // On reset, the calendar is moved back to the current date first, because
            // bookingDateLive is read here before it is cleared; then every selection field is
            // nulled and availability is fetched again.
            retryPending.observe(viewLifecycleOwner, EventObserver { reset ->
                if (reset) {
                    viewModel.bookingDateLive.value?.peekContent()?.let {
                        val calendar = DateUtils.getStartOfDay(it.time)
                        binding.calendarView.setDate(calendar)
                    }
                    viewModel.bookingDateLive.value = null
                    viewModel.selectedAdvisor.value = null
                    viewModel.selectedTimeItemView.value = null
                    viewModel.timeslot.value = null
                    viewModel.includesDateTime.value = null
                    viewModel.getAvailableTimes()
                }
            })

            selectedAdvisor.observe(viewLifecycleOwner) {
                updateAdvisorLabel(it)
            }

            timeslot.observe(viewLifecycleOwner) {
                updateTimeslotSelection(it)
            }

            // Ignores null content, days before the start of the range's first day, and days whose
            // midnight is after the range's end. For example, with to at 10:00 on the 15th, the
            // 15th itself (midnight) is still accepted.
            bookingDateLive.observe(
                viewLifecycleOwner,
                EventObserver {
                    it?.let {
                        val day = DateUtils.getStartOfDay(it.time)
                        val times = viewModel.availabilityResult.value?.peekContent()
                        val from = times?.range?.from
                        val to = times?.range?.to
                        if ((from != null && day.before(DateUtils.getStartOfDay(from.time))) || (to != null && day.time.after(to))) {
                            return@EventObserver
                        }
                    } ?: return@EventObserver
                    // Past the guard the date is non-null, so this sets true.
                    viewModel.includesDateTime.value = it != null
                    // false means a fresh pick, as set by onDayClicked and onPositive; any other
                    // value keeps the slot's time of day on the new date.
                    if (viewModel.dateChanged.value == false) {
                        viewModel.timeslot.value = null
                        if (it != null) {
                            // Open time picker if there is a date selection
                            viewModel.couponValid.value = Event(true)
                        }
                    } else {
                        // Re-select the available timeslot that starts at the same time as the current one
                        viewModel.availabilityResult.value?.peekContent()?.availableDays?.forEach { available ->
                            available.periods.forEach {
                                // Every matching slot across all days and periods is assigned in
                                // turn, so the last match wins; later comparisons use the slot
                                // just assigned, which has the same time of day.
                                it.timeslots.find { slot ->
                                    DateUtils.isSameTimeOfDay(
                                        DateUtils.parseIsoDate(slot.startDateTime),
                                        DateUtils.parseIsoDate(timeslot.value?.startDateTime)
                                    )
                                }?.also { timeSlot ->
                                    viewModel.timeslot.value = timeSlot
                                }
                            }
                        }
                    }
                }
            )
            // Each new response is applied once; onViewCreated applies a response already held
            // with peekContent.
            availabilityResult.observe(
                viewLifecycleOwner,
                EventObserver { applyAvailableTimes(it) }
            )
            availabilityError.observe(
                viewLifecycleOwner,
                EventObserver {
                    // Known error codes get a dedicated message
                    when (it.code) {
                        // Each mapped code shows its own title and message pair; any other code
                        // goes to showErrorResponse. Nothing is shown if the activity is not a
                        // BaseActivity.
                        3104 -> {
                            (activity as? BaseActivity)?.showToast(
                                getString(R.string.error_car_not_found_title),
                                getString(R.string.error_car_not_found_msg)
                            )
                        }
                        3100 -> {
                            (activity as? BaseActivity)?.showToast(
                                getString(R.string.error_atm_title),
                                getString(R.string.error_atm_msg)
                            )
                        }
                        105 -> {
                            (activity as? BaseActivity)?.showToast(
                                getString(R.string.error_no_service_title),
                                getString(R.string.error_no_service_msg)
                            )
                        }
                        else -> {
                            (activity as? BaseActivity)?.showErrorResponse(it)
                        }
                    }
                }
            )
            // Keeps exactly one timeslot item marked, through updateSelectedItemView.
            selectedTimeItemView.observe(viewLifecycleOwner) {
                updateSelectedItemView(it)
            }


            canSubmit.observe(viewLifecycleOwner) {
                updateNextButton(it)
            }
        }
    }

    /**
     * Shows the name from viewModel.selectedAdvisor, which is the value this observer received;
     * null shows the "not specified" text.
     */
    private fun updateAdvisorLabel(it: Advisor?) {
        it?.also {
            binding.advisorItem.setValueColored(viewModel.selectedAdvisor.value?.name.orEmpty(), R.color.black)
        } ?: also {
            binding.advisorItem.setValue(getString(R.string.booking_calendar_not_specified))
        }
    }

    /**
     * A slot that hasMatchingTimeslot rejects is reset to null, which runs this observer again
     * through the null branch. For a valid slot, the advisor is chosen in this order: the view
     * model's advisor, then the vehicle's previouslySelectedAdvisor, then the first advisor
     * listed.
     */
    private fun updateTimeslotSelection(timeslot: Timeslot?) {
        timeslot?.also {
            if (!viewModel.hasMatchingTimeslot(timeslot)) {
                viewModel.timeslot.value = null
                return
            }
            // If formatting returns null, an empty label is shown.
            binding.timePickerItem.setValueColored(DateUtils.formatTime(DateUtils.parseIsoDate(timeslot.startDateTime), true) ?: "", R.color.black)
            if (!timeslot.availableAdvisors.isNullOrEmpty()) {
                viewModel.hasNoAdvisorAvailable.value = true
                val selectedAdvisor = timeslot.availableAdvisors
                    ?.find { it.advisorId == viewModel.advisor.value?.advisorId }

                if (selectedAdvisor != null) {
                    viewModel.selectedAdvisor.value = selectedAdvisor
                } else {
                    val alternativeAdvisor = timeslot.availableAdvisors
                        ?.find { it.advisorId == viewModel.vehicle.value?.previouslySelectedAdvisor }
                    if (alternativeAdvisor != null) {
                        viewModel.selectedAdvisor.value = alternativeAdvisor
                    } else
                        viewModel.selectedAdvisor.value = timeslot.availableAdvisors?.get(0)
                }
            } else {
                viewModel.hasNoAdvisorAvailable.value = false
            }
        } ?: also {
            binding.timePickerItem.setValue(getString(R.string.booking_calendar_not_specified))
            viewModel.selectedAdvisor.value = null
            viewModel.hasNoAdvisorAvailable.value = false
        }
    }

    /**
     * Unmarks the old view before marking the new one; passing null only unmarks.
     */
    private fun updateSelectedItemView(newView: TimeslotItemView?) {
        selectedTimeItemView?.setIsSelected(false)
        newView?.setIsSelected(true)
        selectedTimeItemView = newView
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_service_calendar,
            container,
            false
        )
        // Gives the layout's bindings the same shared view model that the fragment observes.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        // Removed before super so the listener cannot fire against a view that is being torn down.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the summary or location screens.
        binding.root.hideKeyboard()
    }

    /**
     * Restores the calendar before click listeners and observers are attached. A stored date whose
     * offset is not among the available days is cleared instead of shown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        utils.trackBookingCalendar()
        // Copies the view model's selected item so that the next selection can unmark it.
        selectedTimeItemView = viewModel.selectedTimeItemView.value
        viewModel.availabilityResult.value?.also { times ->
            applyAvailableTimes(times.peekContent())
            viewModel.bookingDateLive.value?.peekContent()?.also { date ->
                DateUtils.getStartOfDay(date.time).also { day ->
                    if (availableDayNumbers.contains(DateUtils.daysBetween(day.time.time))) {
                        binding.calendarView.setDate(day)
                    } else {
                        viewModel.bookingDateLive.value = null
                    }
                }
            }
        }
        binding.location.setValueColored(viewModel.selectedLocation.value?.name.orEmpty(), R.color.black)
        setupClickListeners()
        observeViewModel()
        // Added last, after the content is set up, and removed again in onDestroyView.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }
}
