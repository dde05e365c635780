/*
 * Runs the concierge jobs end to end under Robolectric: paying for two cars and then signing for
 * both from the cars' status list, booking storage with two extras, and a drop-off request. Tests
 * reach the status list from the home tab and follow the nav host's current fragment through
 * screen and navHostFragments. They hand results between activities with receiveResult, because
 * Robolectric only records the activities a screen starts. Outside pages for payment and signing
 * are ended by finishPage, which feeds the payment screen its result URL, after standIn has set
 * what that page would have done on the backend.
 */
package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.FerrariCarsStatusListAdapter
import ae.branorio.common_ui.binding2.LabelHintBindingBase
import ae.branorio.common_ui.util.DateUtils
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.api.response.CarDetails
import app.model.ActionStatus
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.databinding.HomeBinding2
import com.valdavel.motor.databinding.ServicesFragmentBinding
import com.valdavel.motor.databinding.ServicesListBinding
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.ui.ferrari_car_list.FerrariCarPayListFragment
import com.valdavel.motor.ui.ferrari_car_list.FerrariCarSignListFragment
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListActivity
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.paymentform.DocusignHintActivity
import androidx.databinding.ViewDataBinding
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnDayClickListener
import com.valdavel.motor.databinding.FerrariServicesBinding6
import com.valdavel.motor.databinding.AbstractBookTestDriveBinding
import com.valdavel.motor.ui.booktestdrive.BookTestDriveMapActivity
import com.valdavel.motor.databinding.FragmentFerrariBookingMileageBinding
import com.valdavel.motor.databinding.FragmentFerrariUpsellServicesBinding
import com.valdavel.motor.databinding.SectionsBinding
import com.valdavel.motor.databinding.ServiceBookingBindingBase
import com.valdavel.motor.databinding.ServiceCalendarBinding
import com.valdavel.motor.ui.ferrari_services.FerrariBookingMileageFragment
import com.valdavel.motor.ui.ferrari_services.FerrariBookingRecoveryFragment
import com.valdavel.motor.ui.ferrari_services.FerrariServiceCalendarFragment
import com.valdavel.motor.ui.ferrari_services.FerrariServiceSummaryFragment
import com.valdavel.motor.ui.ferrari_services.FerrariServicesActivity
import com.valdavel.motor.ui.ferrari_services.FerrariServicesFragment
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel
import com.valdavel.motor.ui.ferrari_services.FerrariTimeSlotsBottomSheet
import com.valdavel.motor.ui.ferrari_services.FerrariUpsellServicesFragment
import org.koin.androidx.viewmodel.ext.android.getViewModel
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.view.View.MeasureSpec
import app.api.response.EligibleFerrariCarsResponse
import com.valdavel.motor.FerrariDropOffServiceFragment
import com.valdavel.motor.databinding.FerrariServicesBinding
import com.valdavel.motor.repository.ProfileRepository
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Jobs J9, J10 (JOBS.md): the concierge brand's services, and its cars' status list with signing and payment. */
class ConciergeJobsTest : JobTest() {

    @Test
    fun j10_payForTwoCarsThenSignBoth() {
        signIn("+971501400001")
        val status = openStatusList(startApp())
        val cars = statusRows(status.get(), 3) // the "Need to pay" header and the two cars
        // Tapping the pay section's header opens the pay list with every car ticked.
        tap(DataBindingUtil.getBinding<LabelHintBindingBase>(cars.first { it.first is FerrariCarsStatusListAdapter.SectionHeader }.second)!!.labelView)

        val payList = DataBindingUtil.getBinding<ServicesFragmentBinding>(status.get().navHostFragments().filterIsInstance<FerrariCarPayListFragment>().single().requireView())!!
        // getChildAt(1) is the second car row, present once the list has laid out at least two
        // rows.
        val secondCar = waitFor("the cars to pay") { payList.itemsList.getChildAt(1) }
        tap(secondCar) // 1402 (5,775 AED) unticked: the total is 1401's alone
        // With only 1401 ticked the total reads 2,100 AED; ticking 1402 again adds its 5,775 AED,
        // 7,875 AED in all.
        assertEquals("2,100 AED", payList.statusText.text.toString())
        tap(secondCar)
        tap(payList.submitButton)
        val payment = startedFor(status.get(), PaymentCreditCardActivity::class.java)
        // Both ticked ids go to the payment page as one comma-separated carIds parameter.
        assertEquals("1401,1402", Uri.parse(payment.getStringExtra("PAYMENT_URL")).getQueryParameter("carIds"))
        standIn("mark-paid", """{"carIds": [1401, 1402]}""") // the card payment page, an outside host
        // finishPage yields the payment screen's result, which is handed to the status list as if
        // that screen had returned.
        shadowOf(status.get()).receiveResult(payment, Activity.RESULT_OK, finishPage(payment, "checkout/success"))
        status.pause().resume() // back from the payment page, the list reloads: both cars wait for signing
        // NEED_TO_SING, as ActionStatus names it, makes the wait last until the reload shows a car
        // awaiting signature.
        val signHeader = statusRows(status.get(), 3, ActionStatus.NEED_TO_SING).first { it.first is FerrariCarsStatusListAdapter.SectionHeader }.second
        tap(DataBindingUtil.getBinding<LabelHintBindingBase>(signHeader)!!.labelView) // "Sign all": both cars ticked
        val signList = status.get().navHostFragments().filterIsInstance<FerrariCarSignListFragment>().single()
        tap(DataBindingUtil.getBinding<ServicesListBinding>(signList.requireView())!!.submitButton)
        val hint = startedFor(status.get(), DocusignHintActivity::class.java)
        // The hint screen is built from the started intent, since Robolectric does not launch it;
        // its submit sets the result passed back next.
        val hintScreen = Robolectric.buildActivity(DocusignHintActivity::class.java, hint).setup().get()
        tap(views(hintScreen).first { it.id == com.valdavel.motor.R.id.submitCLB })
        shadowOf(status.get()).receiveResult(hint, Activity.RESULT_OK, shadowOf(hintScreen).resultIntent)
        val signing = startedFor(status.get(), PaymentCreditCardActivity::class.java)
        // Only the first car's id is in the signing URL.
        assertEquals(Backend.start() + "docusign/1401", signing.getStringExtra("PAYMENT_URL"))
        standIn("mark-signed", """{"carId": 1401}""") // the signing page, an outside host
        shadowOf(status.get()).receiveResult(signing, Activity.RESULT_OK, finishPage(signing, "docusign/success"))

        val after = statusRows(status.get(), 3, ActionStatus.ACTIVE) // the one document signs both cars
        // Both car ids, sorted, must now be ACTIVE; rows that are not CarDetails, such as the
        // header, drop out through mapNotNull.
        assertEquals(listOf(1401, 1402), after.mapNotNull { (it.first as? CarDetails)?.takeIf { d -> d.car.ferrariServiceInfo?.status == ActionStatus.ACTIVE }?.car?.id }.sorted())
    }

    @Test
    fun j9_bookStorageForTheCarWithTwoExtras() {
        signIn("+971501400002")
        val services = openActiveCarsServices()
        // The footer's action opens the booking's mileage step.
        tap(screen<SectionsBinding>(services, FerrariServicesFragment::class.java).footerSection.actionButton)

        val mileage = screen<FragmentFerrariBookingMileageBinding>(services, FerrariBookingMileageFragment::class.java)
        mileage.mileageET.setText("7000") // below the car's last known 7300: refused
        tap(mileage.submitCLB)
        // A refused value leaves the mileage step as the nav host's newest fragment.
        assertEquals(FerrariBookingMileageFragment::class.java, services.navHostFragments().last().javaClass)
        mileage.mileageET.setText("7450")
        tap(mileage.submitCLB)
        val recovery = screen<FerrariServicesBinding6>(services, FerrariBookingRecoveryFragment::class.java)
        tap(recovery.includedFooter.toggleButton) // a pick-up of the car, from an address on the map
        tap(recovery.includedFooter.mapButton)
        // The map picker is started for a result; the test builds it itself and returns its result
        // to the services screen.
        val mapIntent = startedFor(services, BookTestDriveMapActivity::class.java)
        val map = Robolectric.buildActivity(BookTestDriveMapActivity::class.java, mapIntent).setup().get()
        val picker = binding<AbstractBookTestDriveBinding>(map)
        // The floating button takes the map's centre, and submit becomes enabled once that address
        // is known.
        picker.fab.performClick()
        waitFor("the address of the map's centre") { picker.submitButton.takeIf { it.isEnabled } }.performClick()
        shadowOf(services).receiveResult(mapIntent, shadowOf(map).resultCode, shadowOf(map).resultIntent)
        tap(recovery.submitCLB)

        val calendar = screen<ServiceCalendarBinding>(services, FerrariServiceCalendarFragment::class.java)
        // The first available day from the view model's availability answer.
        val day = services.viewModel().availableTimesLiveData.value!!.peekContent().availableDays.first()
        tapDay(calendar.calendarView, day.date)
        val sheet = waitFor("the time slots") { services.supportFragmentManager.findFragmentByTag(FerrariTimeSlotsBottomSheet::class.java.name)?.view }
        // The expected period label formats the first period's ISO start and end as hours through
        // periodRangeFormat.
        val hours = day.periods.first().let { app.getString(R.string.periodRangeFormat, DateUtils.formatHour(DateUtils.parseIsoDate(it.periodStart)), DateUtils.formatHour(DateUtils.parseIsoDate(it.periodEnd))) }
        assertTrue("a period's hours beside its slots", waitFor("the period's hours") { views(sheet).filterIsInstance<TextView>().firstOrNull { it.text.toString() == hours } }.isShown)
        // Slot views are found by clickability and class name rather than by type.
        waitFor("a slot") { views(sheet).firstOrNull { it.isClickable && it.javaClass.simpleName.contains("Timeslot") } }.performClick()
        // takeIf gives null while the form is incomplete, so the wait lasts until
        // isFormCompleteLiveData turns true.
        waitFor("the advisor") { services.viewModel().isFormCompleteLiveData.value?.takeIf { it } }
        tap(calendar.continueButton)

        val upsells = screen<FragmentFerrariUpsellServicesBinding>(services, FerrariUpsellServicesFragment::class.java)
        // Exactly two extras must be on offer before both are ticked.
        waitFor("two extras") { upsells.servicesRV.takeIf { it.childCount == 2 } }
        (0 until 2).forEach { tap(upsells.servicesRV.getChildAt(it)) }
        tap(upsells.loadButton)
        val summary = screen<ServiceBookingBindingBase>(services, FerrariServiceSummaryFragment::class.java)
        tap(summary.payButton) // the pick-up is paid before the booking is confirmed
        clickPositive()
        val payment = startedFor(services, PaymentCreditCardActivity::class.java)
        // The paid car is the booked vehicle, by its id, with recovery true for the pick-up.
        standIn("mark-paid", """{"carIds": [${services.viewModel().vehicleLiveData.value!!.id}], "recovery": true}""") // the card payment page, an outside host
        shadowOf(services).receiveResult(payment, Activity.RESULT_OK, finishPage(payment, "checkout/success"))
        tap(summary.confirmButton)

        // A non-null timeslot result means the booking request has been answered.
        waitFor("the booking") { services.viewModel().timeslotResultLiveData.value }
        val booking = eligibleCars().groupedCars?.needToPay?.single()?.ferrariStorageBooking // the stand-in holds it, to be paid
        // Sorted, so the order the backend keeps does not matter; three product ids are expected
        // for this booking.
        assertEquals(listOf("FS-1M", "FU-CHG", "FU-DET"), booking?.services?.mapNotNull { it.serviceProductId }?.sorted())
        // The address picked on the map must be the first option's only address.
        assertEquals(listOf(shadowOf(map).resultIntent.getStringExtra("EXTRA_ADDRESS")), booking?.options?.firstOrNull()?.addresses)
    }

    @Test
    fun j9_dropOffTheCarForCollection() {
        signIn("+971501400003")
        val services = openActiveCarsServices()
        // The filter section's action opens the drop-off form.
        tap(screen<SectionsBinding>(services, FerrariServicesFragment::class.java).filterSection.actionButton)

        val form = screen<FerrariServicesBinding>(services, FerrariDropOffServiceFragment::class.java)
        val fields = form.formFieldsLayout.dropOffInfoLayout
        tap(form.titleText) // nothing chosen yet: refused, the form stays
        tap(fields.ferrariDropOffOptionsDropDown)
        // The popup's content is measured at 1080 by up to 1920 pixels and laid out, so its views
        // have sizes and positions before one is searched for and clicked.
        val options = shadowOf(app).latestPopupWindow.contentView.apply {
            measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.AT_MOST))
            layout(0, 0, measuredWidth, measuredHeight)
        }
        // Only views with click listeners count, so the option row itself is clicked rather than
        // its inner text.
        views(options).filter { it.hasOnClickListeners() }.first { "I will drop the car myself" in texts(it) }.performClick()
        tap(fields.noticeTV)
        val tomorrow = Calendar.getInstance().apply { add(Calendar.DATE, 1) }
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Tomorrow's date, so the chosen day lies in the future.
            updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH))
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        Thread.sleep(3600) // a user takes longer over the form than the 3.5 s between two toasts (BaseActivity.showCustomToast)
        // Opens the time picker; notifyOnDateListener below then delivers its current time as the
        // chosen one.
        tap(fields.phoneHintTV)
        idle()
        (services.supportFragmentManager.findFragmentByTag(TimePickerDialog::class.java.simpleName) as TimePickerDialog).notifyOnDateListener()
        idle()
        // Submits the form now that the option, date and time are set.
        tap(form.titleText)

        waitFor("the services screen again") { services.navHostFragments().lastOrNull() as? FerrariServicesFragment }
        // executePendingBindings fills the toast's bound texts before they are read.
        assertEquals(listOf("Drop-off services", "Your drop-off request was sent."), texts(ShadowToast.getLatestToast().view!!.also { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }))
        // Car 1404 must be the only car holding a pick-up booking.
        assertEquals(listOf(1404), eligibleCars().pickUpBooking?.map { it.car.id }) // the stand-in holds the drop-off
    }

    /** The home tab's concierge card (HomeBinding2's callText, which has no id) opens the cars' status list. */
    private fun openStatusList(main: MainActivity): ActivityController<FerrariCarsStatusListActivity> {
        // Finds the first view whose binding is a HomeBinding2, then reads its callText field by
        // reflection.
        val home = waitFor("the home tab") { views(main).firstNotNullOfOrNull { DataBindingUtil.getBinding<HomeBinding2>(it) as? HomeBinding2 } }
        (HomeBinding2::class.java.getDeclaredField("callText").apply { isAccessible = true }.get(home) as android.view.View).performClick()
        // The intent the tap started is built into an activity with setup(), which brings it to
        // resumed; the returned controller lets a test pause and resume it.
        val intent = waitFor("the status list") { shadowOf(app).nextStartedActivity }
        return Robolectric.buildActivity(FerrariCarsStatusListActivity::class.java, intent).setup()
    }

    /** Taps the active car on the status list and waits for its concierge services' options. */
    private fun openActiveCarsServices(): FerrariServicesActivity {
        val status = openStatusList(startApp())
        // Two rows: the active car and one other; the first CarDetails row is tapped.
        tap(statusRows(status.get(), 2, ActionStatus.ACTIVE).first { it.first is CarDetails }.second)
        val services = next(FerrariServicesActivity::class.java)
        // Waits until the concierge options have loaded, which the first screen needs.
        waitFor("the concierge options") { services.viewModel().optionsResultLiveData.value }
        return services
    }

    /**
     * Reads the eligible cars straight from ProfileRepository, to see what the backend now holds.
     */
    private fun eligibleCars() =
        ok<EligibleFerrariCarsResponse> { ok, fail -> GlobalContext.get().get<ProfileRepository>().getEligibleFerrariCars(fail, ok) }

    /**
     * Koin's getViewModel for this activity, which returns the view model its screens use.
     */
    private fun FerrariServicesActivity.viewModel() = getViewModel<FerrariServicesViewModel>()

    /** The binding of the screen the nav host shows, once it is of the given fragment type. */
    private fun <B : ViewDataBinding> screen(host: FragmentActivity, type: Class<*>): B =
        waitFor(type.simpleName) { host.navHostFragments().lastOrNull()?.takeIf { type.isInstance(it) }?.view?.let { DataBindingUtil.getBinding<B>(it) } }

    /** A tap on the calendar's day, delivered to the listener the calendar screen gave it. */
    private fun tapDay(calendar: CalendarView, date: java.util.Date) {
        // Reads the private calendarProperties by reflection and asks it for the day-click
        // listener the screen registered, so the tap bypasses the month grid and works for days
        // that are not laid out.
        val properties = CalendarView::class.java.getDeclaredField("calendarProperties").apply { isAccessible = true }.get(calendar)
        val listener = properties.javaClass.getMethod("getOnDayClickListener").invoke(properties) as OnDayClickListener
        listener.onDayClick(EventDay(java.util.Calendar.getInstance().apply { time = date }))
        idle()
    }

    /**
     * The child fragments of each fragment the activity holds, so a nav host's destinations
     * appear; callers take the last one as the screen shown.
     */
    private fun FragmentActivity.navHostFragments() =
        supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }

    /** The status list's rows (item, view) once it shows count of them, and the given status among its cars. */
    private fun statusRows(screen: Activity, count: Int, carStatus: ActionStatus? = null): List<Pair<Any, android.view.View>> = waitFor("$count rows") {
        // list finds the RecyclerView that uses this adapter type; null keeps the wait going until
        // it exists.
        val list = list<FerrariCarsStatusListAdapter>(screen.window.decorView) ?: return@waitFor null
        val adapter = list.adapter as FerrariCarsStatusListAdapter
        // Items of all sections in order, headers included: a header and two cars make three.
        val items = adapter.sections().flatten()
        // Keeps waiting while the count differs, or while no car has the wanted status yet, as
        // before a reload.
        if (items.size != count || (carStatus != null && items.none { (it as? CarDetails)?.car?.ferrariServiceInfo?.status == carStatus })) return@waitFor null
        (0 until list.childCount).map { list.getChildAt(it) }.map { items[list.getChildAdapterPosition(it)] to it }.takeIf { it.size == count }
    }

    /**
     * Takes started-for-result intents until one names this activity class; the others are
     * dropped, and each one taken must name a component.
     */
    private fun <A : Activity> startedFor(screen: Activity, type: Class<A>): Intent = waitFor("${type.simpleName} to be started") {
        generateSequence { shadowOf(screen).nextStartedActivityForResult?.intent }.firstOrNull { it.component!!.className == type.name }
    }

    /** The outside page redirects to its result URL; the payment screen reads it as written and closes with its result. */
    private fun finishPage(intent: Intent, result: String): Intent? {
        // Builds the payment screen from the intent and calls its WebView client's onPageStarted
        // with the base address plus the result path.
        val page = Robolectric.buildActivity(PaymentCreditCardActivity::class.java, intent).setup().get()
        val web = views(page).filterIsInstance<WebView>().single()
        shadowOf(web).webViewClient.onPageStarted(web, Backend.start() + result, null)
        // The screen must have set RESULT_OK on seeing that URL; its result intent is returned for
        // receiveResult.
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        return shadowOf(page).resultIntent
    }
}
