/*
 * Hosts the multi-step service booking flow. It seeds the shared view model from a booking or car
 * passed as JSON in the launching intent, then drives the navigation host from the view model's
 * mode. The back key and the toolbar end icon step mode back one section at a time. Leaving from
 * the first step, or confirming the discard dialog, closes the screen after offering a Medallia
 * abandonment survey. View model events open and dismiss the advisor and time slot bottom sheets
 * and toggle the toolbar end icon.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.util.ReviewSection
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Booking
import app.model.Car
import app.model.PaymentStatus
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ToolbarBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceBookingActivity : BaseActivity(), BackButtonListener {

    private val viewModel: ServiceBookingViewModel by viewModel()

    /**
     * Inflates the layout and sets it as the content view on first access. Its first use in
     * onCreate therefore has to come before the nav host fragment is looked up.
     */
    private val binding: ToolbarBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_booking_service)
    }

    private val utils by inject<AnalyticsTracker>()

    lateinit var navController: NavController

    /**
     * Booking JSON written by createBookInfoIntent, or null when that extra is absent.
     */
    private val bookInfo by lazy {
        intent?.getStringExtra("BOOK_INFO")
    }

    private val carInfo by lazy {
        intent?.getStringExtra("CAR_INFO")
    }

    private fun ignoreClick(view: View) = Unit

    /**
     * The survey appears only when the selected branch carries an Android cancel form id;
     * otherwise nothing is tracked or shown. The screen name is the current mode, location is left
     * out on the mileage step, and action records which exit was taken. Tracking fires once before
     * the form is shown and again from the error or success callback.
     */
    private fun showMedaliaForm(action: String) {
        val pageView = viewModel.mode.value.toString()
        val location = if (viewModel.mode.value == ReviewSection.MILEAGE) null else viewModel.location.value?.nameEn
        viewModel.selectedBranch.value?.cancelFormIDAndroid?.let { formId ->
            val params = hashMapOf<String, Any>("SCREEN_NAME" to pageView)
            location?.let { params["LOCATION"] = it }
            params["ACTION"] = action
            MedalliaDigital.setCustomParameters(params)
            val car = viewModel.vehicle.value?.brand?.nameEn
            utils.trackMedalliaSurveyBookingAbandoned(formId, pageView, action, location, car)
            MedalliaDigital.showForm(
                formId,
                object : MDResultCallback {
                    override fun onError(error: MDExternalError) {
                        utils.trackMedalliaSurveyBookingAbandonedError(
                            formId,
                            pageView,
                            action,
                            location,
                            viewModel.vehicle.value?.brand?.nameEn
                        )
                    }

                    override fun onSuccess() {
                        utils.trackMedalliaSurveyBookingAbandonedOpen(
                            formId,
                            pageView,
                            action,
                            location,
                            viewModel.vehicle.value?.brand?.nameEn
                        )
                    }
                },
            )
        }
    }

    /**
     * A cancelable confirm dialog. Confirming runs the survey with action Home and closes the
     * activity; cancelling only dismisses the dialog.
     */
    private fun showDiscardDialog() {
        val builder = CustomAlertDialog.CustomAlertDialogBuilder(this)
        builder.setCancelable(true)
        builder.setTitle(getString(R.string.booking_discard_alert_title))
        builder.setMessage(getString(R.string.booking_discard_alert_desc))
        builder.setIconId(R.drawable.ic_discard_booking)
        builder.setPositiveButton(getString(R.string.confirm), ::onDiscardConfirmed)
        builder.setNegativeButton(getString(R.string.cancel), ::onDiscardCancelled)
        builder.show()
    }

    private fun onDiscardConfirmed(dialog: DialogInterface, which: Int) {
        showMedaliaForm(action = "Home")
        finish()
    }

    private fun onDiscardCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun onBackClicked() {
        showDiscardDialog()
    }

    /**
     * Maps each mode to the one before it. Branches that fall through also call navigateUp, while
     * ADDITIONAL_SERVICES and DELIVERY only change mode and return. Because postValue is used,
     * mode keeps its old value until the main thread runs the posted update.
     */
    override fun onBackPressed() {
        // Back is ignored while a retry is in progress.
        if (viewModel.retrying.value == true) return
        window.decorView.hideKeyboard()
        when (viewModel.mode.value) {
            ReviewSection.MILEAGE -> {
                showMedaliaForm(action = "X")
                finish()
                return
            }

            ReviewSection.LOCATION -> {
                viewModel.mode.postValue(ReviewSection.MILEAGE)
            }

            ReviewSection.SERVICES -> viewModel.mode.postValue(ReviewSection.LOCATION)
            ReviewSection.ADDITIONAL_SERVICES -> {
                viewModel.mode.postValue(ReviewSection.SERVICES)
                return
            }

            ReviewSection.DELIVERY -> {
                viewModel.mode.postValue(
                    if (viewModel.selectedUpsells.value.isNullOrEmpty()) ReviewSection.SERVICES else
                        ReviewSection.ADDITIONAL_SERVICES
                )
                return
            }

            // Example: with no service options and no upsells, CALENDAR goes back to SERVICES.
            // With options present it goes to DELIVERY, whatever the upsells are.
            ReviewSection.CALENDAR -> viewModel.mode.postValue(
                if (viewModel.serviceOptions.value?.peekContent()?.options.isNullOrEmpty())
                    if (viewModel.selectedUpsells.value.isNullOrEmpty()) ReviewSection.SERVICES else
                        ReviewSection.ADDITIONAL_SERVICES
                else ReviewSection.DELIVERY
            )

            ReviewSection.SUMMARY -> {
                // A null loading value also blocks going back, so only an explicit false lets the
                // summary return to the calendar.
                if (viewModel.loading.value != false) return
                viewModel.mode.postValue(ReviewSection.CALENDAR)
            }

            else -> return
        }
        navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.backButtonListener = this

        // Upcoming or overdue bookings prefill the flow and switch off mileage filtering.
        bookInfo?.let {
            val bookInfo = Booking.fromJsonString(it)
            val vehicle = bookInfo?.car
            viewModel.vehicle.value = vehicle
            viewModel.selectedBranch.value = bookInfo?.medalliaForms
            if (bookInfo?.category == PaymentStatus.UPCOMING || bookInfo?.category == PaymentStatus.OVERDUE) {
                viewModel.populateFromBooking(bookInfo)
                viewModel.filterByMileage.value = false
            }
            // The mileage string is parsed as a double and then truncated, so "12500.7" becomes
            // 12500. A non-numeric string is skipped.
            bookInfo?.mileage?.toDoubleOrNull()?.toInt()?.let { mileage ->
                viewModel.pendingMileage.postValue(mileage)
            }
        }

        // Runs after the booking block, so when both extras are present the car's vehicle and
        // forms replace the booking's.
        carInfo?.let { carInfo ->
            val vehicle = Car.fromJsonString(carInfo)
            viewModel.selectedBranch.value = vehicle?.medalliaForms
            viewModel.vehicle.value = vehicle
        }
        binding.contentLayout.setBackgroundColor(getColor(R.color.white))
        navController = supportFragmentManager.findFragmentById(R.id.serviceBookingNavHost)
            .let { it as NavHostFragment }.navController
        setTransparentStatusBar()
        // true shows the advisor sheet, tagged with its class name. false finds the sheet by that
        // tag and dismisses it, and does nothing if it is not showing.
        viewModel.availabilityFlag.observe(this, EventObserver { show ->
            if (show) {
                val sheet = AdvisorSelectionSheet()
                sheet.show(supportFragmentManager, AdvisorSelectionSheet::class.java.name)
            } else {
                val sheet = supportFragmentManager.findFragmentByTag(
                    AdvisorSelectionSheet::class.java.name
                )
                (sheet as AdvisorSelectionSheet?)?.dismiss()
            }
        })
        // Uses the same show-or-dismiss pattern for the time slot sheet, driven by couponValid.
        viewModel.couponValid.observe(this, EventObserver {
            if (it) {
                val sheet = TimeSlotsBottomSheet()
                sheet.show(supportFragmentManager, TimeSlotsBottomSheet::class.java.name)
            } else {
                val sheet = supportFragmentManager.findFragmentByTag(
                    TimeSlotsBottomSheet::class.java.name
                )
                (sheet as TimeSlotsBottomSheet?)?.dismiss()
            }
        })
        // The end icon is visible only while times are loading on the services step; any other
        // combination hides it.
        viewModel.loadingAvailableTimes.observe(this, EventObserver {
            if (it && viewModel.mode.value == ReviewSection.SERVICES)
                binding.toolbar.setIconEndVisibility(true)
            else binding.toolbar.setIconEndVisibility(false)
        })
        // A no-op listener still makes the separator clickable, so taps on it are consumed there.
        binding.separatorView.setOnClickListener { ignoreClick(it) }
    }

    /**
     * The end icon shares the full back logic, including the retry guard.
     */
    override fun onEndIconClicked() = onBackPressed()

    /**
     * Each factory stores its model as JSON under the same key that the matching lazy property
     * reads.
     */
    companion object {
        fun createCarInfoIntent(context: Context, car: Car) =
            Intent(context, ServiceBookingActivity::class.java).also {
                it.putExtra("CAR_INFO", Car.toJsonString(car))
            }

        fun createBookInfoIntent(context: Context, booking: Booking) =
            Intent(context, ServiceBookingActivity::class.java).also {
                it.putExtra("BOOK_INFO", Booking.toJsonString(booking))
            }
    }

}
