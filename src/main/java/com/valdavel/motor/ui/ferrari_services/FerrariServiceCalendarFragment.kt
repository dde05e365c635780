/*
 * Runs the calendar step of a service booking, using a view model shared at activity scope with
 * the other booking screens. On view creation it restores the date range and highlighted days from
 * any cached available times, keeps a previously chosen date only if it is still available, then
 * wires click listeners and LiveData observers. A day tap either opens UncoveredWarrantyDialog or
 * publishes the date as an Event. The date observer checks that date against the available range
 * and matches the selected slot, and a slot change picks an advisor that drives the labels. A
 * success event clears all selection state and reloads the times.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.customs.TimeslotItemView
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ServiceType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.model.Advisor
import app.model.Timeslot
import app.api.response.AvailableTimesResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServiceCalendarBinding
import com.valdavel.motor.ui.servicebooking.UncoveredWarrantyDialog
import com.valdavel.motor.utils.AnalyticsTracker
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.util.Calendar
import java.util.Date

class FerrariServiceCalendarFragment : LabelPopupFragment() {
    private lateinit var binding: ServiceCalendarBinding

    private val viewModel by sharedViewModel<FerrariServicesViewModel>()
    private val analyticsTracker by inject<AnalyticsTracker>()

    /**
     * Day offsets from today, as returned by DateUtils.daysBetween. applyAvailableTimes rebuilds
     * the list, and getAvailableCalendars and the date restore in onViewCreated read it.
     */
    private val availableDayNumbers = mutableListOf<Int>()

    /**
     * The TimeslotItemView currently shown as selected, kept so the next selection can unselect
     * it.
     */
    private var selectedAdvisorView: TimeslotItemView? = null

    /**
     * Runs on every layout pass of the root view, so the scroll view jumps back to the top each
     * time. It is registered in onViewCreated and removed in onDestroy.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        scrollToTop(this)
    }

    /**
     * Shows the form-complete state from isFormCompleteLiveData on the continue button, using the
     * button's enabled and disabled states.
     */
    private fun onNextButtonEnabledChanged(fragment: FerrariServiceCalendarFragment, isNextButtonEnabled: Boolean) {
        if (isNextButtonEnabled) {
            fragment.binding.continueButton.showEnabledState()
        } else {
            fragment.binding.continueButton.showDisabledState()
        }
    }

    private fun scrollToTop(fragment: FerrariServiceCalendarFragment) {
        fragment.binding.scrollView.scrollTo(0, 0)
    }

    /**
     * Needs binding to be inflated already, so it is called from onViewCreated.
     */
    private fun bindClickListeners() {
        binding.continueButton.setOnClickListener {
            onUpsellClicked(it)
        }

        binding.calendarView.setOnDayClickListener(object : OnDayClickListener {
            override fun onDayClick(eventDay: EventDay) {
                onDayClicked(eventDay)
            }
        })

        binding.locationSelectView.setOnClickListener {
            onPlaceholderClicked(it)
        }

        binding.timePickItem.setOnClickListener {
            onTimeClicked(it)
        }

        binding.advisorPickItem.setOnClickListener {
            onAdvisorClicked(it)
        }
    }

    /**
     * The service type is set with postValue, so it is applied asynchronously on the main thread
     * and may arrive after the navigation call.
     */
    private fun onUpsellClicked(view: View) {
        viewModel.serviceTypeLiveData.postValue(ServiceType.STORAGE_UPSELL_SERVICES)
        findNavController().navigate(R.id.action_calendar_to_upsellServices, null)
    }

    /**
     * The warning dialog opens only when serviceMileage is non-null, isServiceDue with a null date
     * is true, and isServiceDue for the tapped day's time is false. Every other case publishes the
     * date directly.
     */
    private fun onDayClicked(eventDay: EventDay) {
        val date = viewModel.serviceMileage.value

        if (date != null && viewModel.isServiceDue(date, null)) {
            val interval = viewModel.serviceMileage.value
            if (interval == null || !viewModel.isServiceDue(interval, eventDay.calendar.time)) {
                showTimeSlotPicker(eventDay)
                return
            }
        }

        // isSelected is set to false before the date goes out, so the date observer clears the
        // slot and raises showErrorLiveData instead of matching a slot.
        viewModel.isSelectedLiveData.value = false
        viewModel.selectedDateLiveData.value = Event(eventDay.calendar.time)
    }

    private fun onPlaceholderClicked(view: View) {
    }

    /**
     * isSuccessLiveData becomes true only after the date observer accepts an in-range date.
     */
    private fun onTimeClicked(view: View) {
        if (viewModel.isSuccessLiveData.value == true) {
            viewModel.showErrorLiveData.value = Event(true)
        }
    }

    /**
     * isDateValidLiveData is true only after onTimeslotChanged has found at least one advisor for
     * the selected slot.
     */
    private fun onAdvisorClicked(view: View) {
        if (viewModel.isDateValidLiveData.value == true) {
            viewModel.setShowSuccess(true)
        }
    }

    /**
     * The negative button sets the calendar to the tapped day, removes the listener and dismisses.
     * The positive button publishes the date the same way as the direct path in onDayClicked, with
     * isSelected false and then the date.
     */
    private fun showTimeSlotPicker(eventDay: EventDay) {
        UncoveredWarrantyDialog.newInstance().apply {
            setListener(object : UncoveredWarrantyDialog.Listener {
                override fun onNegative(dialog: UncoveredWarrantyDialog) {
                    binding.calendarView.setDate(eventDay.calendar)
                    dialog.clearListener()
                    dialog.dismiss()
                }

                override fun onPositive(dialog: UncoveredWarrantyDialog) {
                    viewModel.isSelectedLiveData.value = false
                    viewModel.selectedDateLiveData.value = Event(eventDay.calendar.time)
                    dialog.dismiss()
                }

            })
        }.show(childFragmentManager, UncoveredWarrantyDialog::class.java.simpleName)

    }

    /**
     * Both range ends become day offsets from now. The minimum gets one extra day back and the
     * maximum does not. For example, with from two days ahead and to thirty days ahead, the
     * minimum is tomorrow and the maximum is thirty days ahead. Both keep the current time of day.
     */
    private fun applyAvailableTimes(availableTimes: AvailableTimesResponse) {
        val fromDaysDiff = DateUtils.daysBetween(availableTimes.range.from.time)
        val toDaysDiff = DateUtils.daysBetween(availableTimes.range.to.time)

        val fromCalendar = Calendar.getInstance().apply {
            add(Calendar.DATE, fromDaysDiff - 1)
        }

        val toCalendar = Calendar.getInstance().apply {
            add(Calendar.DATE, toDaysDiff)
        }

        binding.calendarView.setMinimumDate(fromCalendar)
        binding.calendarView.setMaximumDate(toCalendar)

        // The list is cleared first so days from an earlier response do not stay highlighted.
        availableDayNumbers.clear()

        for (availableDay in availableTimes.availableDays) {
            val availableDiff = DateUtils.daysBetween(availableDay.date.time)
            availableDayNumbers.add(availableDiff)
        }

        binding.calendarView.setHighlightedDays(getAvailableCalendars())
    }

    /**
     * Each offset is counted from the start of today, so an offset of 3 becomes midnight three
     * days ahead.
     */
    private fun getAvailableCalendars(): List<Calendar> {
        val availableCalendars = arrayListOf<Calendar>()

        for (diff in availableDayNumbers) {
            val availableDay = DateUtils.getStartOfToday()
            availableDay.add(Calendar.DATE, diff)
            availableCalendars.add(availableDay)
        }

        return availableCalendars
    }

    private fun bindObservers() {
        // On success
        viewModel.showSuccessLiveData.observe(viewLifecycleOwner, EventObserver {
            // Only a true payload resets the screen. A false one is ignored.
            if (it) {
                // Set calendar date
                viewModel.selectedDateLiveData.value?.peekContent()?.let {
                    // The calendar keeps showing the chosen day after the selection below is
                    // cleared.
                    val startDay = DateUtils.getStartOfDay(it.time)
                    binding.calendarView.setDate(startDay)
                }

                // Clear data
                viewModel.selectedDateLiveData.value = null
                viewModel.selectedAdvisorLiveData.value = null
                viewModel.selectedTimeslotViewLiveData.value = null
                // Setting the slot to null runs onTimeslotChanged's null branch, which resets the
                // time label, clears the advisor and marks the date invalid.
                viewModel.selectedSlotLiveData.value = null
                // getAvailableTimes then reloads. Its result comes back through
                // availableTimesLiveData and reapplies the range and highlights.
                viewModel.isSuccessLiveData.value = null

                // Refresh data
                viewModel.getAvailableTimes()
            }
        })

        // Selected advisor changed
        viewModel.selectedAdvisorLiveData.observe(viewLifecycleOwner) {
            updateAdvisorLabel(it)
        }

        // Selected slot changed
        viewModel.selectedSlotLiveData.observe(viewLifecycleOwner) {
            onTimeslotChanged(it)
        }

        // Selected date changed
        viewModel.selectedDateLiveData.observe(viewLifecycleOwner, EventObserver<Date> { date ->
            if (date == null) return@EventObserver

            // Dates are compared at day granularity, so a time late on the range's last day still
            // passes the maximum check. If the times have not loaded, the bound is null and
            // Calendar.before or after returns false, so the check is skipped.
            val currentDate = DateUtils.getStartOfDay(date.time)
            val minDate = viewModel.availableTimesLiveData.value?.peekContent()?.range?.from?.let { DateUtils.getStartOfDay(it.time) }

            if (currentDate.before(minDate)) return@EventObserver

            val maxDate = viewModel.availableTimesLiveData.value?.peekContent()?.range?.to?.let { DateUtils.getStartOfDay(it.time) }

            if (currentDate.after(maxDate)) return@EventObserver

            // Marks success once the date falls inside the range.
            viewModel.isSuccessLiveData.value = date != null

            // Every day tap sets isSelected to false, so this branch clears the slot, raises the
            // error event and skips slot matching.
            if (viewModel.isSelectedLiveData.value == false) {
                viewModel.selectedSlotLiveData.value = null

                if (date != null) {
                    viewModel.showErrorLiveData.value = Event(true)
                }
                return@EventObserver
            }

            // Otherwise, each period of each available day is scanned for a timeslot whose start
            // matches the selected slot's start under DateUtils.isSameTimeOfDay. A later matching
            // period overwrites an earlier match.
            viewModel.availableTimesLiveData.value?.peekContent()?.availableDays?.forEach {
                it.periods.forEach { period ->
                    var timeslot: Timeslot? = null
                    // timeslot is reset to null after each non-match, so it is non-null only when
                    // the loop breaks on a match.
                    for (timeslot2 in period.timeslots) {
                        timeslot = timeslot2

                        if (DateUtils.isSameTimeOfDay(
                                DateUtils.parseIsoDate(timeslot.startDateTime),
                                DateUtils.parseIsoDate(viewModel.selectedSlotLiveData.value?.startDateTime)
                            )
                        ) {
                            break
                        }

                        timeslot = null
                    }

                    if (timeslot != null) {
                        // This write triggers the selectedSlotLiveData observer, which runs
                        // onTimeslotChanged.
                        viewModel.selectedSlotLiveData.value = timeslot
                    }
                }
            }
        })

        // Available times response
        viewModel.availableTimesLiveData
            .observe(viewLifecycleOwner, EventObserver {
                onAvailableTimesLoaded(it)
            })

        // Error
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, EventObserver {
            // Codes 105, 3100 and 3104 each get a fixed title and message from string resources,
            // shown as a toast. Any other code goes to showErrorResponse. Nothing is shown if the
            // activity is not a BaseActivity.
            when (it.code) {
                105, 3100, 3104 -> {
                    val baseActivity = activity as? BaseActivity ?: return@EventObserver
                    val title: String;
                    val message: String;

                    if (it.code == 105) {
                        title = getString(R.string.error_no_service_title)
                        message = getString(R.string.error_no_service_msg)
                    } else if (it.code == 3100) {
                        title = getString(R.string.error_atm_title)
                        message = getString(R.string.error_atm_msg)
                    } else { // Car not found
                        title = getString(R.string.error_car_not_found_title)
                        message = getString(R.string.error_car_not_found_msg)
                    }

                    baseActivity.showToast(title, message)
                }
                else -> {
                    (activity as? BaseActivity)?.showErrorResponse(it)
                }
            }
        })

        // Selected time slot view changed
        viewModel.selectedTimeslotViewLiveData.observe(viewLifecycleOwner) {
            updateSelectedView(it)
        }

        // Form state changed
        viewModel.isFormCompleteLiveData.observe(viewLifecycleOwner) {
            onNextButtonEnabledChanged(this, it)
        }
    }

    /**
     * The label reads the view model's current advisor rather than the parameter. When called from
     * the observer, these are the same value.
     */
    private fun updateAdvisorLabel(advisor: Advisor?) {
        if (advisor == null) {
            binding.advisorPickItem.setValue(getString(R.string.booking_calendar_not_specified))
        } else {
            binding.advisorPickItem.setValueColored(
                viewModel.selectedAdvisorLiveData.value?.name.orEmpty(),
                R.color.black
            )
        }
    }

    /**
     * If isTimeslotBooked returns false, the slot is cleared, which re-enters this method with
     * null. Advisors are chosen in this order: the one whose advisorId matches
     * selectedTimeLiveData, then the vehicle's previouslySelectedAdvisor, then the first in the
     * list. For example, with advisors A and B, no time match and a vehicle preference of B, B is
     * chosen.
     */
    private fun onTimeslotChanged(timeslot: Timeslot?) {
        if (timeslot != null) {

            if (!viewModel.isTimeslotBooked(timeslot)) {
                viewModel.selectedSlotLiveData.value = null
                return
            }

            val timeString = DateUtils.formatTime(
                DateUtils.parseIsoDate(timeslot.startDateTime),
                twelveHour = false
            ) ?: ""

            binding.timePickItem.setValueColored(timeString, R.color.black)

            val advisors = timeslot.availableAdvisors ?: listOf()

            // isDateValid stays false here, so onAdvisorClicked will not request success.
            if (advisors.isEmpty()) {
                // Available advisors are not found even though we have a slot
                viewModel.isDateValidLiveData.value = false
                return
            }

            viewModel.isDateValidLiveData.value = true

            val selectedAdvisor = advisors.find { it.advisorId == viewModel.selectedTimeLiveData.value?.advisorId }

            if (selectedAdvisor != null) {
                viewModel.selectedAdvisorLiveData.value = selectedAdvisor
                return
            }

            val preferred = advisors.find { it.advisorId == viewModel.vehicleLiveData.value?.previouslySelectedAdvisor }

            if (preferred != null) {
                viewModel.selectedAdvisorLiveData.value = preferred
                return
            }

            viewModel.selectedAdvisorLiveData.value = advisors.first()
            return
        } else {
            binding.timePickItem.setValue(getString(R.string.booking_calendar_not_specified))
            viewModel.selectedAdvisorLiveData.value = null
        }

        // Only the null branch reaches this line, because every non-null path returns earlier.
        viewModel.isDateValidLiveData.value = false
    }

    private fun onAvailableTimesLoaded(availableTimes: AvailableTimesResponse) {
        applyAvailableTimes(availableTimes)
    }

    /**
     * Unselects the previous view before selecting the new one. A null argument simply leaves
     * nothing selected.
     */
    private fun updateSelectedView(new: TimeslotItemView?) {
        selectedAdvisorView?.setIsSelected(false)
        new?.setIsSelected(true)
        selectedAdvisorView = new
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout's serviceCalendar variable is bound to the shared view model. Setting
        // lifecycleOwner lets the layout's LiveData expressions refresh.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ferrari_service_calendar,
            container,
            false
        )

        binding.serviceCalendar = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the scroll-to-top listener added in onViewCreated.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(globalLayoutListener)
    }

    override fun onResume() {
        super.onResume()
        // Each resume sets the service type back to CALENDAR, after onUpsellClicked had set
        // STORAGE_UPSELL_SERVICES.
        viewModel.serviceTypeLiveData.postValue(ServiceType.CALENDAR)
        (activity as? BaseActivity)?.setupUIForKeyboardBehavior(binding.root)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        analyticsTracker.trackFerrariPickupCalendar()

        // The previously selected view is restored from the view model so that the next selection
        // can unselect it.
        selectedAdvisorView = viewModel.selectedTimeslotViewLiveData.value

        // Cached times set up the calendar before the observers are attached.
        viewModel.availableTimesLiveData.value?.peekContent()?.let {
            applyAvailableTimes(it)

            viewModel.selectedDateLiveData.value?.peekContent()?.let {
                val day = DateUtils.getStartOfDay(it.time)
                val diff = DateUtils.daysBetween(day.time.time)

                // A stored date is kept only if its offset from today is among the available days.
                // For example, a date two days ahead stays only if 2 is in the list. Otherwise the
                // date is cleared.
                if (availableDayNumbers.contains(diff)) {
                    binding.calendarView.setDate(day)
                } else {
                    viewModel.selectedDateLiveData.value = null
                }
            }
        }

        // Set service location
        binding.locationSelectView.setValueColored(
            viewModel.selectedLocationLiveData.value?.name.orEmpty(),
            R.color.black
        )

        // Listeners and observers are attached after the restore above.
        bindClickListeners()
        bindObservers()

        // Scroll to top on every layout pass
        binding.root
            .viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
    }
}
