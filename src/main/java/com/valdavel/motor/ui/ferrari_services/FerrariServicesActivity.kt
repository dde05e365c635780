/*
 * Runs a multi-step booking flow inside a navigation host, with one view model shared across the
 * steps. createIntent writes the car, booking and contact as JSON strings plus flags into extras.
 * onCreate reads them back through lazy properties and seeds the view model's LiveData before it
 * wires the observers. Back presses are ignored while loading; otherwise they either post the
 * previous ServiceType and navigate up, or finish the activity. Observers open or dismiss two
 * bottom sheets, found by class-name tags, and toggle the toolbar progress from two loading flags.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.util.ServiceType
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
import app.model.Car
import app.model.Contact
import app.model.FerrariBooking
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.LottieToolbarBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FerrariServicesActivity : BaseActivity(), BackButtonListener {

    lateinit var navController: NavController
    private val viewModel: FerrariServicesViewModel by viewModel()
    /**
     * setContentView runs on the first access, which is in onCreate after super.onCreate, so the
     * layout is inflated there and the binding must not be touched earlier.
     */
    private val binding: LottieToolbarBinding by lazy {
        DataBindingUtil.setContentView<LottieToolbarBinding>(this, R.layout.activity_ferrari_services)
    }
    private val utils: AnalyticsTracker by inject()

    companion object Launcher {
        fun createIntent(
            context: Context,
            car: Car,
            timeslotResult: FerrariBooking?,
            packageData: Contact?,
            message: String?,
            isSubmit: Boolean?,
            isValid: Boolean? = null
        ): Intent {
            // These extra keys must match the lazy readers below; a null booking or contact is
            // stored as a null string and is skipped when seeding.
            val intent = Intent(context, FerrariServicesActivity::class.java)
            intent.putExtra("CAR_INFO", Car.toJsonString(car))
            intent.putExtra("FERRARI_BOOK_INFO", timeslotResult?.let { FerrariBooking.toJsonString(it) })
            intent.putExtra("CONTACT_INFO", packageData?.let { Contact.toJsonString(it) })
            intent.putExtra("CONTACT_CONTACT_EMAIL_INSURANCE_TYPE", message)
            intent.putExtra("CAN_SHOW_DROP_OFF", isSubmit)
            intent.putExtra("IS_TO_SUMMARY_BOOKING", isValid)
            return intent
        }
    }

    private val bookingInfo by lazy { intent?.getStringExtra("FERRARI_BOOK_INFO") }
    private val contactInfo by lazy { intent?.getStringExtra("CONTACT_INFO") }
    private val contactEmailInsuranceType by lazy { intent?.getStringExtra("CONTACT_CONTACT_EMAIL_INSURANCE_TYPE") }
    /**
     * getBooleanExtra returns false when the extra is absent, so a caller passing null for
     * isSubmit or isValid reads back as false.
     */
    private val canShowDropOff by lazy { intent?.getBooleanExtra("CAN_SHOW_DROP_OFF", false) }
    private val isToSummaryBooking by lazy { intent?.getBooleanExtra("IS_TO_SUMMARY_BOOKING", false) }
    private val carInfo by lazy { intent?.getStringExtra("CAR_INFO") }

    /**
     * The toolbar back button asks for confirmation and may discard the whole booking, while the
     * end icon and the system back only step back one screen.
     */
    override fun onBackClicked() {
        showDiscardDialog()
    }

    override fun onEndIconClicked() {
        onBackPressed()
    }

    private fun onOptionOneClicked(view: View) {
    }

    private fun onOptionTwoClicked(view: View) {
    }

    /**
     * Progress is hidden only when the other flag is explicitly false, so the spinner stays while
     * either call runs; for example, booking finishing while showDateErrorLiveData is still true
     * keeps it visible, and a null other flag also keeps it.
     */
    private fun updateLoadingState(loading: Boolean) {
        when (loading) {
            true -> binding.toolbar.showProgress()
            false -> if (viewModel.showDateErrorLiveData.value == false) binding.toolbar.hideProgress()
        }
    }

    private fun updateSecondaryLoadingState(loading: Boolean) {
        when (loading) {
            true -> binding.toolbar.showProgress()
            false -> if (viewModel.isBookingLiveData.value == false) binding.toolbar.hideProgress()
        }
    }

    /**
     * Confirm finishes the activity, cancel only dismisses; setCancelable(true) also lets the
     * dialog close without a choice.
     */
    private fun showDiscardDialog() {
        val uiDialog = CustomAlertDialog.CustomAlertDialogBuilder(this)
        uiDialog.setCancelable(true)
        uiDialog.setTitle(getString(R.string.booking_discard_alert_title))
        uiDialog.setMessage(getString(R.string.booking_discard_alert_desc))
        uiDialog.setIconId(R.drawable.ic_discard_booking)
        uiDialog.setPositiveButton(getString(R.string.confirm)) { _, _ ->
            onDiscardConfirmed()
        }
        uiDialog.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
            onDiscardCancelled(dialog)
        }
        uiDialog.show()
    }

    private fun onDiscardConfirmed() {
        finish()
    }

    private fun onDiscardCancelled(dialog: DialogInterface) {
        dialog.dismiss()
    }

    /**
     * A back press during loading is swallowed so the step cannot change mid-request.
     */
    override fun onBackPressed() {
        if (viewModel.isLoadingLiveData.value == true) {
            return
        }
        window.decorView.hideKeyboard()
        // Maps the current step to its previous one, e.g. RECOVERY_MAP posts RECOVERY and then
        // navigateUp runs; postValue applies later on the main thread, so observers see the new
        // type after navigateUp was called. The first step and SHOW_SUMMARY finish instead, and a
        // null or unlisted type does nothing.
        when (viewModel.serviceTypeLiveData.value) {
            ServiceType.FERRARI_SERVICES -> {
                finish()
                return
            }
            ServiceType.UPSELL_SERVICES, ServiceType.MILEAGE,
            ServiceType.DROP_OFF -> viewModel.serviceTypeLiveData.postValue(ServiceType.FERRARI_SERVICES)
            ServiceType.STORAGE_UPSELL_SERVICES -> viewModel.serviceTypeLiveData.postValue(ServiceType.CALENDAR)
            ServiceType.RECOVERY -> viewModel.serviceTypeLiveData.postValue(ServiceType.MILEAGE)
            ServiceType.RECOVERY_MAP -> viewModel.serviceTypeLiveData.postValue(ServiceType.RECOVERY)
            ServiceType.CALENDAR -> viewModel.serviceTypeLiveData.postValue(ServiceType.RECOVERY)
            ServiceType.SUMMARY -> viewModel.serviceTypeLiveData.postValue(ServiceType.STORAGE_UPSELL_SERVICES)
            ServiceType.SHOW_SUMMARY -> {
                finish()
                return
            }
            else -> return
        }
        navController.navigateUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.ferrariViewModel = viewModel
        binding.lifecycleOwner = this
        binding.toolbarState = this
        // Seeding happens before the observers are attached; most values are set synchronously,
        // but isSubmit is posted and arrives later.
        carInfo?.let { viewModel.vehicleLiveData.value = Car.fromJsonString(it) }
        bookingInfo?.let { viewModel.timeslotResultLiveData.value = FerrariBooking.fromJsonString(it) }
        contactInfo?.let { viewModel.packageLiveData.value = Contact.fromJsonString(it) }
        contactEmailInsuranceType?.let { viewModel.messageLiveData.value = it }
        canShowDropOff?.let { viewModel.isSubmitLiveData.postValue(it) }
        isToSummaryBooking?.let { viewModel.isValidLiveData.value = it }
        binding.rootLayout.setBackgroundColor(getColor(R.color.white))
        // navController must be assigned here before onBackPressed can call navigateUp on it.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.serviceBookingNavHost) as NavHostFragment
        navController = navHostFragment.navController
        setTransparentStatusBar()
        // true shows the advisor sheet under its class-name tag; false looks that tag up and
        // dismisses it, doing nothing if it is not showing.
        viewModel.showPromptLiveData.observe(this, EventObserver {
            if (it) {
                val bottomSheetFragment = FerrariAdvisorBottomSheet()
                bottomSheetFragment.show(supportFragmentManager, FerrariAdvisorBottomSheet::class.java.name)
            } else {
                val fragment = supportFragmentManager.findFragmentByTag(
                    FerrariAdvisorBottomSheet::class.java.name
                ) as FerrariAdvisorBottomSheet?
                fragment?.dismiss()
            }
        })
        // Same show/dismiss pattern as above, for the time-slots sheet.
        viewModel.showErrorLiveData.observe(this, EventObserver {
            if (it) {
                val bottomSheetFragment = FerrariTimeSlotsBottomSheet()
                bottomSheetFragment.show(supportFragmentManager, FerrariTimeSlotsBottomSheet::class.java.name)
            } else {
                val fragment = supportFragmentManager.findFragmentByTag(
                    FerrariTimeSlotsBottomSheet::class.java.name
                ) as FerrariTimeSlotsBottomSheet?
                fragment?.dismiss()
            }
        })
        // The two loading flags are cross-checked in their handlers, so one spinner reflects both
        // requests.
        viewModel.isBookingLiveData.observe(this) { updateLoadingState(it) }
        viewModel.showDateErrorLiveData.observe(this) { updateSecondaryLoadingState(it) }
        viewModel.dropOffLiveData.observe(this, EventObserver { error ->
            showErrorResponse(error)
        })
        binding.divider.setOnClickListener { onOptionOneClicked(it) }
        binding.contentView.setOnClickListener { onOptionTwoClicked(it) }
    }

    override fun onResume() {
        super.onResume()
        // Options are fetched only when none are held yet and the flow is not opened for the
        // summary; because the result is read with peekContent, reading it here does not consume
        // the event.
        if (viewModel.optionsResultLiveData.value?.peekContent() == null && isToSummaryBooking == false) {
            viewModel.fetchFerrariServiceOptions()
        }
    }
}
