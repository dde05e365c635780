/*
 * Shows the status of a service booking by hosting a summary fragment in a container. The
 * companion factory builds intents that carry either a booking serialized to JSON, optionally with
 * a car and a reminder flag, or only a booking id. onCreate reads those extras lazily and chooses
 * which summary fragment to add. Two loading flags from the view model together decide whether the
 * toolbar shows progress. The end icon shows a Medallia form, using the form id that onCreate
 * stored from the booking, and then closes the screen.
 */
package com.valdavel.motor.ui.booking

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.model.Booking
import app.model.Car
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.BookingToolbarBinding
import com.valdavel.motor.ui.servicebooking.ServiceSummaryFragment
import com.valdavel.motor.utils.AnalyticsTracker
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel

class ServiceStatusActivity : BaseActivity(), BackButtonListener {

    private val viewModel: ServiceStatusViewModel by viewModel()

    private val analytics by lazy { get<AnalyticsTracker>() }

    /**
     * Each extra is read on first use and is null when the intent lacks it.
     */
    private val bookingInfo: String? by lazy { intent?.getStringExtra(BOOK_INFO) }
    private val carInfo: String? by lazy { intent?.getStringExtra(CAR_INFO) }
    /**
     * getBooleanExtra falls back to false, so this is null only when there is no intent at all.
     */
    private val showCalendarReminder: Boolean? by lazy {
        intent?.getBooleanExtra(SHOW_CALENDAR_REMINDER, false)
    }
    private val bookingId: String? by lazy { intent?.getStringExtra(BOOK_ID) }

    /**
     * The first access inflates the layout and sets it as content. That happens in onCreate, after
     * super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView<BookingToolbarBinding>(this, R.layout.activity_service_status)
    }

    companion object BookingIntentFactory {
        private const val BOOK_INFO = "BOOK_INFO"
        private const val CAR_INFO = "CAR_INFO"
        private const val SHOW_CALENDAR_REMINDER = "SHOW_CALENDAR_REMINDER"
        private const val BOOK_ID = "BOOK_ID"
        private const val SCREEN_NAME = "Service Status"

        /**
         * Only BOOK_INFO is set, so onCreate takes the no-car branch and reparses the booking to
         * get its id.
         */
        fun createBookingIntent(context: Context, booking: Booking): Intent {
            return Intent(context, ServiceStatusActivity::class.java).apply {
                putExtra(BOOK_INFO, Booking.toJsonString(booking))
            }
        }

        /**
         * Sets all three extras, so onCreate passes the raw JSON strings and the flag straight to
         * the fragment.
         */
        fun createBookingWithCarIntent(
            context: Context,
            booking: Booking,
            car: Car,
            showCalendarReminder: Boolean = false
        ): Intent {
            return Intent(context, ServiceStatusActivity::class.java).apply {
                putExtra(BOOK_INFO, Booking.toJsonString(booking))
                putExtra(CAR_INFO, Car.toJsonString(car))
                putExtra(SHOW_CALENDAR_REMINDER, showCalendarReminder)
            }
        }

        /**
         * Only BOOK_ID is set, so only the bookingId block in onCreate adds a fragment.
         */
        fun createBookingIdIntent(context: Context, bookingID: String): Intent {
            return Intent(context, ServiceStatusActivity::class.java).apply {
                putExtra(BOOK_ID, bookingID)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Close this screen once the screen started with this request code returns
        when (requestCode) {
            // Finishes for this request code whatever resultCode is; other codes are ignored.
            3121 -> {
                finish()
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the finishing screen slides down, matching the slide-up used on
        // entry.
        overridePendingTransition(R.anim.no_animation, R.anim.anim_slide_down)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.anim_slide_up, R.anim.no_animation)
        binding.actionHandler = this
        binding.bookingViewModel = viewModel
        setTransparentStatusBar()
        // Progress hides only when both flags are false. For example, if refreshing becomes false
        // while checkingDms is true, progress stays. It hides when checkingDms later turns false.
        // If the other flag has no value yet (null), progress is left as it is.
        viewModel.refreshingBooking.observe(this) { isLoading ->
            if (isLoading) binding.toolbar.showProgress() else viewModel.checkingDms.value?.let {
                if (!it) binding.toolbar.hideProgress()
            }
        }
        viewModel.checkingDms.observe(this) { isLoading ->
            if (isLoading) binding.toolbar.showProgress() else viewModel.refreshingBooking.value?.let {
                if (!it) binding.toolbar.hideProgress()
            }
        }
        // A booking-details error shows the response and then closes the screen.
        viewModel.bookingDetailsError.observe(this, EventObserver {
            showErrorResponse(it)
            finish()
        })

        bookingInfo?.let {
            val fm = supportFragmentManager
            // Stores the booking's medalliaForms for showMedalliaForm. If the JSON fails to parse,
            // serviceStatus stays unchanged and no form can be shown later.
            Booking.fromJsonString(it)?.let { booking ->
                viewModel.serviceStatus.value = booking.medalliaForms
            }
            val transaction = fm.beginTransaction()
            val car = carInfo
            // With car data, the fragment receives the serialized strings as they are rather than
            // a parsed booking.
            if (car != null) {
                val showReminder = showCalendarReminder
                if (showReminder != null) {
                    transaction.add(
                        R.id.fragment_container,
                        ServiceSummaryFragment.newInstance(it, car, showReminder)
                    )
                    transaction.commit()
                } else {
                    transaction.add(
                        R.id.fragment_container,
                        ServiceSummaryFragment.newInstance(it, car)
                    )
                    transaction.commit()
                }
            } else {
                // With no car, the fragment loads the booking by its id, passed as a string.
                // Nothing is added when parsing fails or id is null.
                Booking.fromJsonString(it)?.let { b ->
                    b.id?.let { id ->
                        transaction.add(
                            R.id.fragment_container,
                            ServiceSummaryFragment.newInstanceForBooking(id.toString())
                        )
                        transaction.commit()
                    }
                }
            }
        }
        // Independent of the BOOK_INFO block; each factory sets only one of BOOK_INFO and BOOK_ID.
        bookingId?.let {
            val fm = supportFragmentManager
            val transaction = fm.beginTransaction()
            transaction.add(
                R.id.fragment_container,
                ServiceSummaryFragment.newInstanceForBooking(it)
            )
            transaction.commit()
        }
    }

    override fun onBackClicked() {

    }

    /**
     * Requests the form with action "Done" and then finishes straight away.
     */
    override fun onEndIconClicked() {
        showMedalliaForm("Done")
        this.finish()
    }

    /**
     * Does nothing when serviceStatus or its bookingFormIDAndroid is null. LOCATION is added only
     * once booking details with an English location name have loaded.
     */
    private fun showMedalliaForm(action : String){
        viewModel.serviceStatus.value?.let {
            it.bookingFormIDAndroid?.let { formId ->
                val customParams = HashMap<String, Any>()
                customParams["SCREEN_NAME"] = SCREEN_NAME
                customParams["ACTION"] = action
                viewModel.bookingDetailsResult.value?.let { booking ->
                    booking.location?.nameEn?.let { location ->
                        customParams["LOCATION"] = location
                    }
                }
                // Custom parameters are set before showForm is called.
                MedalliaDigital.setCustomParameters(customParams)
                // Logs the attempt first. The callbacks below then log either an error or a
                // successful open, and they read bookingDetailsResult again at callback time.
                analytics.trackMedalliaSurveyBookingConfirm(formId, SCREEN_NAME, action , viewModel.bookingDetailsResult.value?.location?.nameEn , viewModel.bookingDetailsResult.value?.car?.brand?.nameEn)
                MedalliaDigital.showForm(formId, object : MDResultCallback {
                    override fun onError( error: MDExternalError ) {
                        analytics.trackMedalliaSurveyBookingConfirmError(formId, SCREEN_NAME, action , viewModel.bookingDetailsResult.value?.location?.nameEn,viewModel.bookingDetailsResult.value?.car?.brand?.nameEn)
                    }

                    override fun onSuccess() {
                        analytics.trackMedalliaSurveyBookingConfirmOpen(formId, SCREEN_NAME, action , viewModel.bookingDetailsResult.value?.location?.nameEn,viewModel.bookingDetailsResult.value?.car?.brand?.nameEn)
                    }
                })
            }
        }
    }
}
