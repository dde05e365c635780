/*
 * Shows a hub of service sections for one car, where each section's action button leads to a
 * navigation destination, another activity, WhatsApp or a contact form. The view model is shared
 * with the host activity, so the destination fragments read what this screen writes. Each
 * navigation first posts a ServiceType into serviceTypeLiveData and then navigates. Observers
 * registered in onViewCreated relabel buttons and toggle sections from the vehicle, timeslot and
 * submit state. Errors show a dialog and then leave the screen, and onResume clears any selection
 * left over from a previous visit.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ServiceType
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.SectionsBinding
import com.valdavel.motor.ui.booking.ServiceStatusActivity
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.servicebooking.ServiceBookingActivity
import com.valdavel.motor.utils.AnalyticsTracker
import app.model.Car
import app.model.FerrariBooking
import app.finance.type.InsuranceTrackingEvent
import app.api.response.FerrariServicesOptionsResponse
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FerrariServicesFragment : LabelPopupFragment() {

    /**
     * Koin's sharedViewModel scopes this instance to the host activity, so selections made in
     * later fragments survive here until onResume resets them.
     */
    private val viewModel: FerrariServicesViewModel by sharedViewModel()

    private lateinit var binding: SectionsBinding

    private val utilsManager: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding must be assigned before the observers run, because every update method
        // writes through this lateinit property.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ferrari_services, container, false)
        binding.lifecycleOwner = this

        binding.emptySection.actionButton.setOnClickListener(::onUpsellClick)
        binding.footerSection.actionButton.setOnClickListener(::onCollectionClick)
        binding.filterSection.actionButton.setOnClickListener(::onDropOffClick)
        binding.actionSection.actionButton.setOnClickListener(::onStatusClick)
        binding.listSection.actionButton.setOnClickListener(::onContactClick)
        binding.headerSection.actionButton.setOnClickListener(::onChatClick)
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Runs each time the screen comes back into view: it empties the selected services and
        // unticks every storage upsell option inside the current options result, read through
        // peekContent.
        viewModel.selectedServicesLiveData.value = arrayListOf()
        viewModel.optionsResultLiveData.value?.peekContent()?.ferrariServices?.ferrariStorageUpsell?.forEach {
            it.isSelected = false
        }
    }

    private fun onUpsellClick(view: View) {
        navigateToUpsell()
    }

    private fun onCollectionClick(view: View) {
        val car = viewModel.vehicleLiveData.value

        // Only the first entry of lastStorageAddress is copied; a null or empty list leaves the
        // previous carModelLiveData value untouched.
        val carModel = car?.lastStorageAddress
        if (carModel != null && carModel.isNotEmpty()) {
            viewModel.carModelLiveData.value = carModel[0]
        }

        // A timeslot result without a bookingId starts the mileage flow with slot loading off. An
        // existing booking goes straight to the summary with slot loading on. This matches the
        // labels set in updateCollectionButton.
        if (viewModel.timeslotResultLiveData.value?.bookingId == null) {
            viewModel.isSlotLoadingLiveData.value = false
            navigateToMileage()
        } else {
            viewModel.isSlotLoadingLiveData.value = true
            navigateToSummary()
        }
    }

    private fun onStatusClick(view: View) {
        openServiceStatus()
    }


    private fun onDropOffClick(view: View) {
        navigateToDropOff()
    }


    private fun onContactClick(view: View) {
        contactSupport()
    }

    private fun onChatClick(view: View) {
        openWhatsApp()
    }

    private fun openWhatsApp() {
        val context = this.context ?: return

        // A leading plus sign is stripped, so "+123" becomes "123". With no vehicle or no chat
        // number the method returns without any feedback.
        var whatsUpNumber =
            viewModel.vehicleLiveData.value?.openChatPhoneNumber?.trimStart('+') ?: return

        // CommonUtils.openWhatsApp reports success as a Boolean; only a false result shows the
        // error toast.
        val isOK = CommonUtils.openWhatsApp(whatsUpNumber, context)
        if (!isOK) {
            (activity as? BaseActivity)?.showToast(
                R.string.help_support_title,
                R.string.help_support_whats_up_error,
                R.drawable.ic_toast_wrong
            )
        }
    }

    private fun navigateToDropOff() {
        // postValue hands the value to the main thread later, so it can reach observers after
        // navigate has already been called.
        viewModel.serviceTypeLiveData.postValue(ServiceType.DROP_OFF)
        findNavController().navigate(R.id.action_ferrariServicesFragment_to_ferrariDropOffServiceFragment,null)
    }

    private fun navigateToSummary() {
        viewModel.serviceTypeLiveData.postValue(ServiceType.SHOW_SUMMARY)
        findNavController().navigate(R.id.action_ferrariServices_to_SummaryFragment,null)
    }

    private fun navigateToMileage() {
        viewModel.serviceTypeLiveData.postValue(ServiceType.MILEAGE)
        findNavController().navigate(R.id.action_ferrariServices_to_MileageFragment,null)
    }

    private fun navigateToUpsell() {
        viewModel.serviceTypeLiveData.postValue(ServiceType.UPSELL_SERVICES)
        findNavController().navigate(R.id.action_ferrariServices_to_upsellServices,null)
    }

    private fun contactSupport() {
        // The enquiry is tracked even when messageLiveData is null and no contact screen opens.
        utilsManager.trackInsuranceEnquiry()

        viewModel.messageLiveData.value?.let {
            val intent = context?.let { context ->

                val servicePackage = viewModel.packageLiveData.value

                val policy = viewModel.vehicleLiveData.value?.insuranceEmailId

                ContactActivity.launcher.buildIntent(
                    context,
                    it,
                    servicePackage,
                    policy,
                    null,
                    trackingName = InsuranceTrackingEvent.INSURANCE_SUBMIT_ENQUIRY.getInsuranceSubmitEnquiryTrackingName(),
                    vin = viewModel.vehicleLiveData.value?.vin
                )
            }
            startActivity(intent)
        }
    }

    private fun openServiceStatus() {
        // The variable holds the whole vehicle value, and a null vehicle ends the method. The
        // status screen opens only when the vehicle has a booking with a non-null id; otherwise
        // checkDms is asked about the vehicle.
        val booking = viewModel.vehicleLiveData.value ?: return
        if (viewModel.vehicleLiveData.value?.booking != null
            && viewModel.vehicleLiveData.value?.booking?.id != null
        ) {
            val intent = context?.let {
                ServiceStatusActivity.BookingIntentFactory.createBookingWithCarIntent(
                    it,
                    viewModel.vehicleLiveData.value!!.booking!!, booking
                )
            }
            startActivity(intent)
            // Finishing the host activity takes this screen off the back stack once the status
            // screen is shown.
            requireActivity().finish()
        } else viewModel.checkDms(booking)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        utilsManager.trackFerrariServices()

        observeViewModel()
    }

    private fun observeViewModel() {
        // Binding observers to viewLifecycleOwner detaches them when the view is destroyed, so a
        // recreated view does not stack duplicate observers.
        viewModel.isValidLiveData.observe(this.viewLifecycleOwner, ::onRecoveryConfirmed)

        viewModel.errorLiveData.observe(this.viewLifecycleOwner, EventObserver { error ->
            when (error.code) {
                3100 ->
                    (activity as? BaseActivity)?.showErrorDialog(
                        getString(R.string.error_atm_title),
                        getString(R.string.error_atm_msg)
                    )
                3103 ->
                    (activity as? BaseActivity)?.showErrorDialog(
                        getString(R.string.error_user_not_found_title),
                        getString(R.string.error_user_not_found_msg)
                    )
                3104 ->
                    (activity as? BaseActivity)?.showErrorDialog(
                        getString(R.string.error_car_not_found_title),
                        getString(R.string.error_car_not_found_msg)
                    )
                3105 -> {
                    (activity as? BaseActivity)?.showErrorDialog(
                        getString(R.string.error_service_not_found_title),
                        getString(R.string.service_no_available_days_msg)
                    )
                }
                else ->
                    (activity as? BaseActivity)?.showErrorResponse(error)
            }
            // The screen is left after every error, whichever dialog was shown.
            activity?.onBackPressed()
        })

        viewModel.bookingInfoLiveData.observe(this.viewLifecycleOwner, ::openServiceBooking)
        viewModel.timeslotResultLiveData.observe(this.viewLifecycleOwner, ::updateCollectionButton)
        viewModel.isSubmitLiveData.observe(this.viewLifecycleOwner, ::updateEnabledState)
        viewModel.vehicleLiveData.observe(this.viewLifecycleOwner, ::updateDetailsButton)
    }

    /**
     * A null value is ignored. A car opens the booking activity, and this activity is then
     * finished.
     */
    private fun openServiceBooking(car: Car?) {
        if (car != null) {
            val intent = context?.let {
                ServiceBookingActivity.createCarInfoIntent(it, car)
            }
            startActivity(intent)
            requireActivity().finish()
        }
    }

    private fun updateCollectionButton(booking: FerrariBooking?) {
        // With no bookingId the title is blanked and the collection request text is shown;
        // otherwise the button offers the stored booking's details.
        if (booking?.bookingId == null) {
            binding.footerSection.title.text = ""
            binding.footerSection.description.text =
                getString(R.string.ferrari_collection_request)
        } else {
            binding.footerSection.title.text = getString(R.string.ferrari_show_details)
            binding.footerSection.description.text =
                getString(R.string.ferrari_storage_service_summary)
        }
    }

    private fun updateEnabledState(enabled: Boolean?) {
        // The Boolean may be null and is passed to the binding unchanged.
        binding.showFooter = enabled
    }

    private fun updateDetailsButton(car: Car?) {
        // The label depends on the booking's bookingId, while openServiceStatus decides from the
        // booking's id.
        val details = if (car?.booking?.bookingId == null) {
            getString(R.string.booking_cell_book_now)
        } else {
            getString(R.string.ferrari_show_details)
        }
        binding.actionSection.actionLabel.text = details

        // Both flags come from the car, so a null car sets them to null.
        binding.showEmpty = car?.canOpeChatWithUs
        binding.showHeader = car?.canSendRenewalInsurance
    }

    private fun onRecoveryConfirmed(isValid: Boolean?) {
        if (isValid == true) {
            val amount =  viewModel.timeslotResultLiveData.value?.recoveryAmount
            // This replaces the whole options result with a new response that carries only the
            // recovery amount taken from the timeslot result.
            viewModel.optionsResultLiveData.postValue(Event(FerrariServicesOptionsResponse(recoveryAmount = amount)))

            viewModel.selectedLocationLiveData.postValue(viewModel.timeslotResultLiveData.value?.location)
            viewModel.isUpsellSelectedLiveData.postValue(true)
            viewModel.hasPaidLiveData.postValue(true)
            navigateToSummary()
            // Resetting to false right after handling matters because LiveData redelivers its last
            // value to a new observer. A true left in place would repeat this navigation whenever
            // the view is recreated. The false value reaches this observer again but does nothing.
            viewModel.isValidLiveData.value = false
        }
    }

}
