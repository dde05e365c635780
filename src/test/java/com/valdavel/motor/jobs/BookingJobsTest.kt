/*
 * Drives the service booking jobs end to end through the real screens under Robolectric: a guest's
 * service request form, an owner's booking through the wizard with a coupon, and an owner's
 * reschedule and cancel of a booking. Each test signs in or stays a guest, starts the app through
 * JobTest, opens the Service tab and taps and types as a user would. It then checks what the
 * backend holds, through the Koin BookingRepository or the backend's log file. The private helpers
 * find views and fragments by waiting for them, because the screens load their data
 * asynchronously, and standIn sets what a named backend part answers partway through a test.
 */
package com.valdavel.motor.jobs

import ae.branorio.common_ui.customs.TimeslotItemView
import android.Manifest
import android.app.DatePickerDialog
import android.content.ContentUris
import android.content.DialogInterface
import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.api.response.AvailableTimesResponse
import app.api.response.BookingDetailsResponse
import app.model.AvailableTimesRequest
import app.model.Booking
import app.model.CreateBookingRequest
import app.model.ServiceBooking
import app.model.ServiceBookingOptions
import app.model.ServiceLocationsResult
import com.applandeo.materialcalendarview.extensions.CalendarGridView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.valdavel.motor.R
import com.valdavel.motor.databinding.BookingFormBinding
import com.valdavel.motor.databinding.FragmentBookingServicesOptionsBinding
import com.valdavel.motor.databinding.ProgressButtonBinding
import com.valdavel.motor.databinding.ServiceBookingBinding
import com.valdavel.motor.databinding.ServiceBookingBinding5
import com.valdavel.motor.databinding.ServiceBookingBinding6
import com.valdavel.motor.databinding.ServiceBookingDetailsBinding
import com.valdavel.motor.databinding.ServiceBookingFormBinding
import com.valdavel.motor.repository.BookingRepository
import com.valdavel.motor.ui.booking.ServiceStatusActivity
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.main.ServiceFragment
import com.valdavel.motor.ui.servicebooking.BookingLocationFragment
import com.valdavel.motor.ui.servicebooking.BookingMileageFragment
import com.valdavel.motor.ui.servicebooking.BookingServicesOptionsFragment
import com.valdavel.motor.ui.servicebooking.CancelBookingDialog
import com.valdavel.motor.ui.servicebooking.EnterCouponDialogFragment
import com.valdavel.motor.ui.servicebooking.ServiceBookingActivity
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel
import com.valdavel.motor.ui.servicebooking.ServiceCalendarFragment
import com.valdavel.motor.ui.servicebooking.ServiceSummaryFragment
import com.valdavel.motor.ui.servicebooking.TimeSlotsBottomSheet
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.io.File
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboCursor
import org.robolectric.shadows.ShadowDialog

/** The service booking jobs (JOBS.md J6, J7, J8) from the Service tab, against the backend stand-in. */
class BookingJobsTest : JobTest() {

    @Test
    fun j7_aGuestSendsTheServiceRequestForm() {
        val main = startApp()
        val service = serviceTab(main)
        val screen = DataBindingUtil.findBinding<BookingFormBinding>(service.requireView())!!
        tap(screen.priceText) // proceed as a guest
        val form = screen.bookingForm
        assertTrue(form.nameET.left > 0) // the fields keep the screen's padding
        assertTrue(screen.bookingScrollView.top < screen.titleCard.bottom + 130 * app.resources.displayMetrics.density) // the 130dp margin counts from the top, not under the header
        form.nameET.editText.setText("Huda Karim")
        form.emailET.editText.setText("huda@mail.example")
        pick(form.chooseBrandDropDown, "Aurelio")
        pick(form.chooseLocationDropDown, "Al Quoz Service Centre")
        form.chooseModelET.editText.setText("Strada")
        form.plateNumberET.editText.setText("K 48213")
        form.mileageET.editText.setText("18500")
        // Tapping the date label opens a platform DatePickerDialog; confirming it leads to a time
        // picker, which is looked up by tag after idle().
        tap(form.label3View)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from 0, so this is 15 January 2030.
            datePicker.updateDate(2030, 0, 15)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        val time = service.childFragmentManager.findFragmentByTag(TimePickerDialog::class.java.simpleName) as TimePickerDialog
        // Confirms the time picker with whatever time it shows.
        time.requireDialog().findViewById<View>(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick()
        // The code ae selects the +971 country code, which the sent phone number below starts
        // with.
        form.countryPicker.setCountryForNameCode("ae")
        form.editTextCarrierNumber.requestFocus()
        form.editTextCarrierNumber.setText("50 111") // too short: checked when the field loses focus
        form.nameET.editText.requestFocus()
        screen.statusText.performClick() // the send bar hides while a field has the keyboard, which never closes here
        idle()
        assertEquals(service.getString(R.string.pos_phone_error_info), form.hintText.text.toString())
        // The failed check must keep the form from being sent: no logged form holds the entered
        // name.
        assertTrue(forms().none { "Huda Karim" in it })

        form.editTextCarrierNumber.requestFocus()
        form.editTextCarrierNumber.setText("50 111 2233")
        form.nameET.editText.requestFocus()
        screen.statusText.performClick()
        val sent = waitFor("the stand-in to hold the request") { forms().firstOrNull { "Huda Karim" in it } }
        // +971501112233 is +971 followed by 50 111 2233 without spaces. The picked brand and
        // location go out as id 1. The date is matched only as far as 2030-01-1, so any day from
        // the 10th to the 19th passes. The body is the assertion message, so a failure shows what
        // was sent.
        assertTrue(sent, listOf("\"phoneNumber\": \"+971501112233\"", "\"locationId\": \"1\"", "\"brandId\": \"1\"", "\"serviceDate\": \"2030-01-1").all { it in sent })
    }

    @Test
    fun j6_anOwnerBooksAServiceThroughTheWizardWithACoupon() {
        signIn("+971503200001") // seed.json: owns car 3201, last known at 12000 km
        val main = startApp()
        val tab = DataBindingUtil.findBinding<BookingFormBinding>(serviceTab(main).requireView())!!
        standIn("dms", """{"up": false}""") // the booking system is down: its check answers success false
        // The first tap runs the availability check while the system is down; the test only waits
        // for its progress to end, then brings the system up and taps again to reach the wizard.
        tapRow(tab.bookingLoggedUser.bookNowRV, "Aurelio Terra X")
        waitFor("the check's progress to end") { tab.firstProgress.takeIf { it.visibility == View.GONE } }
        standIn("dms", """{"up": true}""")
        tapRow(tab.bookingLoggedUser.bookNowRV, "Aurelio Terra X")
        val wizard = next(ServiceBookingActivity::class.java)

        // step waits until the wizard's nav host shows this fragment, so each step is used only
        // after the previous submit has taken effect.
        val mileage = DataBindingUtil.findBinding<ServiceBookingBinding6>(step<BookingMileageFragment>(wizard).requireView())!!
        mileage.mileageET.setText("11000") // below the car's last known mileage: refused
        tap(mileage.submitCLB)
        // A refused mileage leaves the step with its submit button disabled.
        assertFalse(mileage.submitCLB.isEnabled)
        mileage.mileageET.setText("12500")
        tap(mileage.submitCLB)

        val location = DataBindingUtil.findBinding<ServiceBookingBinding5>(step<BookingLocationFragment>(wizard).requireView())!!
        val firstCentre = waitFor("the centres") { texts(location.locationsRecyclerView).firstOrNull { it.endsWith(" Centre") } }
        assertEquals("Al Quoz Service Centre", firstCentre) // Dubai's before Abu Dhabi's, in the emirates' order
        tapRow(location.locationsRecyclerView, "Al Quoz Service Centre")
        tap(location.submitCLB)

        val services = DataBindingUtil.findBinding<FragmentBookingServicesOptionsBinding>(step<BookingServicesOptionsFragment>(wizard).requireView())!!
        tapRow(services.servicesRV, "Oil and filter change") // the 10,000 km service comes preselected for 12500 km
        val concern = app.getString(R.string.concern_caption)
        tap(row(services.servicesRV, concern).findViewById(R.id.label)) // no concern to report
        tap(services.dividerView) // on to the delivery options, through the view over the step's button
        tapRow(services.servicesRV, "Shuttle drop to your office") // instead of the preselected wait at the centre
        tap(services.submitCLB)

        val calendar = DataBindingUtil.findBinding<ServiceBookingBinding>(step<ServiceCalendarFragment>(wizard).requireView())!!
        // The first offered day is taken from the view model's availability answer, so the test
        // follows whatever days the seed makes available.
        val firstDay = ViewModelProvider(wizard)[ServiceBookingViewModel::class.java].availabilityResult.value!!.peekContent().availableDays.first().date
        tapDay(calendar.calendarView, firstDay)
        // The bottom sheet is added with its class name as tag; the block waits for both the
        // fragment and its dialog.
        val sheet = waitFor("the time slots") { wizard.supportFragmentManager.findFragmentByTag(TimeSlotsBottomSheet::class.java.name)?.let { (it as TimeSlotsBottomSheet).dialog } }
        idle()
        // Taps the first TimeslotItemView in the sheet's window once one exists.
        tap(waitFor("a time slot") { views(sheet.window!!.decorView).filterIsInstance<TimeslotItemView>().firstOrNull() })
        tap(calendar.submitButton)

        val summaryStep = step<ServiceSummaryFragment>(wizard)
        val summary = DataBindingUtil.findBinding<ServiceBookingDetailsBinding>(summaryStep.requireView())!!
        tap(summary.toolbar.cardView) // enter a coupon
        val couponDialog = waitFor("the coupon dialog") { summaryStep.childFragmentManager.findFragmentByTag(EnterCouponDialogFragment::class.java.name)?.view }
        DataBindingUtil.findBinding<ServiceBookingFormBinding>(couponDialog)!!.apply {
            bookingEditText.setText("WELCOME10")
            tap(submitButton)
        }
        // The coupon counts as applied once the summary's action button shows both the discount
        // and the code.
        waitFor("the coupon on the summary") { texts(summary.actionButton).takeIf { "-10% #WELCOME10" in it } }
        assertFalse(summary.doneBtn.isShown) // a new booking offers Confirm and Cancel, not Done
        tap(summary.confirmCLB)

        // The status screen receives the new booking as JSON in the BOOK_INFO extra, and its id is
        // used to read the booking back from the backend.
        val made = Booking.fromJsonString(next(ServiceStatusActivity::class.java).intent.getStringExtra("BOOK_INFO")!!)!!
        // ok hands the block a success and a failure callback and yields the success value;
        // getBookingDetails takes the failure callback before the success one.
        val held = ok<BookingDetailsResponse> { ok, fail -> GlobalContext.get().get<BookingRepository>().getBookingDetails(made.id.toString(), fail, ok) }.booking!!
        assertEquals("Al Quoz Service Centre", held.location?.name)
        // Both the members and the order of the service list are checked.
        assertEquals(listOf("SP-10K", "SP-OIL"), held.services!!.map { it.serviceProductId })
        assertEquals("OPT-SHUTTLE", held.options!!.single()?.appointmentOptionId)
        assertTrue("Advisor: ${held.advisor!!.name}" in texts(summary.root))
        assertEquals("WELCOME10", held.coupon?.code)
        // 682.5 + 336 = 1018.5; less 10% this gives 916.65, compared within 0.01 to absorb Float
        // rounding.
        assertEquals((682.5f + 336f) * 0.9f, held.estimatedGrossTotal!!, 0.01f) // seed.json prices less 10%
    }

    @Test
    fun j8_anOwnerReschedulesABookingKeepingItsServicesThenCancelsIt() {
        signIn("+971503200002") // seed.json: owns car 3202
        val bookings = GlobalContext.get().get<BookingRepository>()
        // The booking is made straight through the repository rather than the screens, so the test
        // starts from an existing upcoming booking.
        val car = ok<ServiceBooking> { ok, fail -> bookings.getServiceBooking(fail, ok) }.userCars!!.single()
        // Takes the first Dubai centre the backend lists.
        val location = ok<ServiceLocationsResult> { ok, fail -> bookings.getLocations(car.carId, fail, ok) }.availableLocations!!.dubai!!.first()
        val options = ok<ServiceBookingOptions> { ok, fail -> bookings.getServiceOptions(car.carId, null, location.altayerId, fail, ok) }
        // Keeps only the two services the test later expects to survive the reschedule.
        val services = options.recommendedServices.filter { it.serviceProductId in listOf("SP-10K", "SP-OIL") }
        val days = ok<AvailableTimesResponse> { ok, fail ->
            bookings.getAvailableTimes(AvailableTimesRequest(services, null, car.altayerBrandId, location.altayerId!!, car.vehicleUuid!!), fail, ok)
        }.availableDays
        // The first slot of the first period on the first available day.
        val slot = days.first().periods.first().timeslots.first()
        val booked = ok<Booking> { ok, fail ->
            val shuttle = options.options.single { it.appointmentOptionId == "OPT-SHUTTLE" }
            // The coupon is used once here, and the reschedule must not count it as a second use.
            bookings.createBooking(CreateBookingRequest("12500", null, slot.endDateTime, slot.startDateTime, car, location, services, shuttle, null, "WELCOME10"), null, fail, ok)
        }

        // Calendar access is granted up front, so the app can query and delete calendar events
        // without a permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)
        shadowOf(app.contentResolver).setCursor(CalendarContract.Events.CONTENT_URI, RoboCursor().apply { // the app's event for the booking, and the user's own
            setColumnNames(listOf(CalendarContract.Events._ID, CalendarContract.Events.TITLE, CalendarContract.Events.DELETED))
            // Both events name the booking id but only the first is the app's, so the final check
            // shows that deletion picks the app's event and not any event that mentions the
            // booking.
            setResults(arrayOf(arrayOf<Any>("1", "Service: Aurelio Strada with Omar (${booked.bookingId})", 0), arrayOf<Any>("2", "Ask for a courtesy car, booking ${booked.bookingId}", 0)))
        })

        val main = startApp()
        val lists = DataBindingUtil.findBinding<BookingFormBinding>(serviceTab(main).requireView())!!.bookingLoggedUser
        val upcoming = lists.servicesRV
        tapRow(upcoming, "Aurelio Strada")
        assertTrue("an upcoming booking, none current", lists.cancelledBookingsTitle.isShown && !lists.upcomingBookingsTitle.isShown)
        val shown = next(ServiceStatusActivity::class.java)
        tap(summary(shown).callIV)
        // Started activities are taken one by one until the dial intent; first throws if none was
        // started.
        assertEquals("tel:+97143330100", generateSequence { shadowOf(app).nextStartedActivity }.first { it.action == Intent.ACTION_DIAL }.dataString) // the dialer, with the centre's number
        // Edit is the summary's confirm button, enabled once the booking has loaded.
        tap(waitFor("the booking's Edit") { summary(shown).confirmCLB.takeIf { it.isEnabled } })
        val wizard = next(ServiceBookingActivity::class.java)
        // Submitting mileage and location unchanged keeps the booking's own values.
        tap(DataBindingUtil.findBinding<ServiceBookingBinding6>(step<BookingMileageFragment>(wizard).requireView())!!.submitCLB)
        tap(DataBindingUtil.findBinding<ServiceBookingBinding5>(step<BookingLocationFragment>(wizard).requireView())!!.submitCLB)
        val servicesStep = DataBindingUtil.findBinding<FragmentBookingServicesOptionsBinding>(step<BookingServicesOptionsFragment>(wizard).requireView())!!
        val concern = app.getString(R.string.concern_caption)
        tap(row(servicesStep.servicesRV, concern).findViewById(R.id.label)) // no concern to report
        // This first submit leaves the services list for the delivery options.
        tap(servicesStep.submitCLB)
        tap(servicesStep.submitCLB) // the booking's own delivery option
        val calendar = DataBindingUtil.findBinding<ServiceBookingBinding>(step<ServiceCalendarFragment>(wizard).requireView())!!
        // days[1] is the second available day, so the booking moves off the first day it was made
        // on.
        tapDay(calendar.calendarView, days[1].date)
        val sheet = waitFor("the time slots") { wizard.supportFragmentManager.findFragmentByTag(TimeSlotsBottomSheet::class.java.name)?.let { (it as TimeSlotsBottomSheet).dialog } }
        idle()
        tap(waitFor("a time slot") { views(sheet.window!!.decorView).filterIsInstance<TimeslotItemView>().firstOrNull() })
        tap(calendar.submitButton)
        tap(DataBindingUtil.findBinding<ServiceBookingDetailsBinding>(step<ServiceSummaryFragment>(wizard).requireView())!!.confirmCLB)
        next(ServiceStatusActivity::class.java)

        val moved = ok<BookingDetailsResponse> { ok, fail -> bookings.getBookingDetails(booked.id.toString(), fail, ok) }.booking!!
        assertEquals(listOf("SP-10K", "SP-OIL"), moved.services!!.map { it.serviceProductId })
        assertEquals("OPT-SHUTTLE", moved.options!!.single()?.appointmentOptionId)
        assertEquals("WELCOME10", moved.coupon?.code) // the booking's own coupon is no second use
        // Only the day of year is compared, in the default time zone, so the slot's time of day
        // does not matter.
        val day = Calendar.getInstance().apply { time = days[1].date }.get(Calendar.DAY_OF_YEAR)
        assertEquals(day, Calendar.getInstance().apply { time = moved.bookingDate!! }.get(Calendar.DAY_OF_YEAR))

        // The same list row now opens the moved booking for the cancel.
        tapRow(upcoming, "Aurelio Strada")
        val status = next(ServiceStatusActivity::class.java)
        // Cancel is the summary's skip button, enabled once the booking has loaded.
        tap(waitFor("the booking's Cancel") { summary(status).skipCLB.takeIf { it.isEnabled } })
        val dialog = waitFor("the cancel dialog") { status.supportFragmentManager.fragments.filterIsInstance<ServiceSummaryFragment>().single().childFragmentManager.fragments.filterIsInstance<CancelBookingDialog>().firstOrNull()?.view }
        // The primary button is the keep choice, so the positive button below is the one that
        // cancels.
        assertEquals(app.getString(R.string.cancel_booking_dialog_keep), DataBindingUtil.findBinding<ProgressButtonBinding>(dialog)!!.primaryButton.text.toString())
        tap(DataBindingUtil.findBinding<ProgressButtonBinding>(dialog)!!.positiveBtn)
        waitFor("the status screen to close") { status.takeIf { it.isFinishing } }
        // Cancelling a second time must fail with code 103; the success callback is wrapped so
        // that it passes null to ok.
        assertEquals(103, failure { ok, fail -> bookings.cancelBooking(booked.id.toString(), fail) { ok(null) } }.code) // already cancelled
        assertEquals(setOf(1L), shadowOf(app.contentResolver).deletedUris.map { ContentUris.parseId(it) }.toSet()) // the booking's calendar event alone
    }

    /** Drops the permission requests (notifications, calendar) the app started, which Robolectric records as activities. */
    private fun serviceTab(main: MainActivity): ServiceFragment {
        // Selects the Service item on the bottom navigation, then waits until the fragment tagged
        // f2 exists and has a view.
        views(main.window.decorView).filterIsInstance<BottomNavigationView>().single().selectedItemId = R.id.service_dest
        return waitFor("the Service tab") { main.supportFragmentManager.findFragmentByTag("f2")?.takeIf { it.view != null } as ServiceFragment? }
    }

    /**
     * Reified so the cast can check the step's type. The nav host's newest child fragment is the
     * step shown, and a null from the safe cast keeps the wait going while an earlier step is
     * still on top.
     */
    private inline fun <reified F : Fragment> step(wizard: ServiceBookingActivity): F = waitFor("the step ${F::class.java.simpleName}") {
        wizard.supportFragmentManager.findFragmentById(R.id.serviceBookingNavHost)!!.childFragmentManager.fragments.lastOrNull() as? F
    }.also { idle() }

    /** The summary a status screen shows, once it shows its booking. */
    private fun summary(status: ServiceStatusActivity): ServiceBookingDetailsBinding = waitFor("the booking's summary") {
        // A blank date text means the booking has not been bound yet, so the wait continues.
        status.supportFragmentManager.fragments.filterIsInstance<ServiceSummaryFragment>().singleOrNull()?.view?.let { DataBindingUtil.findBinding<ServiceBookingDetailsBinding>(it) }?.takeIf { it.dateText.text.isNotBlank() }
    }

    /** The row of a list that shows this text, once the list has it (scrolled to, as a user does). */
    private fun row(list: RecyclerView, text: String): View = waitFor("a row \"$text\"") {
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) } ?: null.also { list.scrollBy(0, list.height / 2) }
    }

    /**
     * row scrolls the list by half its height on each attempt that finds no matching attached
     * child, so a tap can leave the list scrolled.
     */
    private fun tapRow(list: RecyclerView, text: String) = tap(row(list, text))

    /** Taps a day of the calendar's month grid. */
    private fun tapDay(calendar: View, day: Date) {
        val wanted = Calendar.getInstance().apply { time = day }
        // Searches every month grid for the first position whose Date has the same year and day of
        // year; firstNotNullOf throws when no grid holds the day.
        val (grid, position) = views(calendar).filterIsInstance<CalendarGridView>().firstNotNullOf { grid ->
            (0 until grid.count).firstOrNull { i ->
                val d = Calendar.getInstance().apply { time = grid.getItemAtPosition(i) as Date }
                d.get(Calendar.YEAR) == wanted.get(Calendar.YEAR) && d.get(Calendar.DAY_OF_YEAR) == wanted.get(Calendar.DAY_OF_YEAR)
            }?.let { grid to it }
        }
        // getChildAt counts only attached children, so the adapter position is shifted by the
        // first visible position; for example, position 10 with 7 first visible is child 3.
        grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, position.toLong())
        idle()
    }

    /** Opens a dropdown's popup, once its entries are loaded, and taps the entry with this label. */
    private fun pick(dropdown: View, label: String) {
        waitFor("$label to be offered") {
            if (dropdown.isEnabled) tap(dropdown) // locked while its entries load
            // Only a popup that is showing counts, and the entry's text must equal the label
            // exactly.
            shadowOf(app).latestPopupWindow?.takeIf { it.isShowing }?.contentView?.let { content ->
                views(content).firstOrNull { (it as? TextView)?.text == label }
            }
        }.performClick()
        idle()
    }

    /** The forms the stand-in has stored, one JSON body a line of its log. */
    private fun forms() = File(System.getProperty("motor.backend.log")).readLines().filter { it.startsWith("FORM service-request") }
}
