/*
 * Shows the summary of a Ferrari service booking and lets the user confirm, pay for the recovery
 * option, change or cancel, or close it. The screen shares FerrariServicesViewModel and
 * ServiceStatusViewModel with the host. populateSummary runs first: for an existing booking (one
 * with a bookingId) it copies that booking back into the view model, then it fills the date,
 * advisor, buttons and checklist. Clicks then lead to createBooking, cancelFerrariBooking or a
 * card-payment activity. The observers turn view model results into toasts, dialogs, finishing the
 * activity or renavigating to this same destination.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.adapters.FerrariSummaryChecklistAdapter
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.customs.CustomLoadingButton
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.extensions.formatDoublePrice
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ServiceType
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import app.model.DeliveryMethod
import app.model.FerrariBooking
import app.model.FerrariCreateBookingRequest
import app.model.ServiceProduct
import app.model.Timeslot
import app.api.response.ErrorResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServiceBookingBindingBase
import com.valdavel.motor.ui.booking.ServiceStatusViewModel
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.ui.servicebooking.CancelBookingDialog
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FerrariServiceSummaryFragment : LabelPopupFragment() {

    /**
     * Shared with the host, so every value written here is seen by the other screens of the flow
     * and outlives this fragment's view.
     */
    private val ferrariViewModel: FerrariServicesViewModel by sharedViewModel()
    private val bookingViewModel by sharedViewModel<ServiceStatusViewModel>()
    private val utilsManager: AnalyticsTracker by inject()

    /**
     * Rebuilt on each populateSummary call and sent as the services of the create request in
     * onConfirmClicked.
     */
    val serviceList = mutableListOf<ServiceProduct>()
    private lateinit var binding: ServiceBookingBindingBase
    /**
     * Reads through binding, so it is valid only after onCreateView has assigned binding.
     */
    private val bookingRefIdTextView: TextView get() = binding.bookingRefIdValTV

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ferrari_service_summary,
            container,
            false
        )
        binding.viewModel = ferrariViewModel
        // A snapshot of the vehicle when the view is inflated; later changes to vehicleLiveData do
        // not reassign this variable, while LiveData expressions in the layout keep updating
        // through the lifecycle owner set below.
        binding.booking = ferrariViewModel.vehicleLiveData.value
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        utilsManager.trackFerrariPickupSummary()
        // The booking reference is shown only for an existing booking; otherwise its views keep
        // whatever state the layout gives them.
        ferrariViewModel.timeslotResultLiveData.value?.bookingId?.let {
            bindBookingRef(it)
        }
        // populateSummary writes into the shared LiveData before the observers below are attached.
        // Once observing starts, LiveData hands the current timeslot result to onBookingLoaded.
        populateSummary()
        observeViewModels()
        setClickListeners()

    }

    private fun observeViewModels() {
        bookingViewModel.refreshingBooking.observe(
            viewLifecycleOwner,
            Observer<Boolean> { isLoading ->
                updateConfirmButton(isLoading)
            }
        )

        // The loading flag goes straight into the binding; the layout decides what it shows or
        // hides.
        bookingViewModel.loadingBooking.observe(
            viewLifecycleOwner,
            Observer<Boolean> { isLoading ->
                binding.setIsLoading(isLoading)
            }
        )

        // A value here is handled as a completed cancellation: see onBookingCancelled.
        ferrariViewModel.retryLiveData.observe(viewLifecycleOwner, Observer {
            onBookingCancelled(it)
        })

        ferrariViewModel.optionsResponseLiveData.observe(viewLifecycleOwner,
            Observer { onBookingSubmitResult(it) })

        ferrariViewModel.timeslotResultLiveData.observe(viewLifecycleOwner,
            Observer { onBookingLoaded(it) })

        // Each submit error arrives once through EventObserver. The confirm loader is stopped
        // first so the button is never left spinning, then each known code picks its own title and
        // message pair.
        ferrariViewModel.submitErrorLiveData.observe(viewLifecycleOwner, EventObserver<ErrorResponse> {
            binding.confirmButton.hideLoading()
            when (it.code) {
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

                // This code gets a blocking dialog instead of a toast. Its OK button calls
                // onBackPressed twice on the host activity, then posts a one-shot success event.
                // The same dialog is built in onConfirmClicked when the timeslots have gone stale.
                3107 -> {
                    context?.let { ctx ->
                        CustomAlertDialog.CustomAlertDialogBuilder(ctx).apply {
                            setCancelable(false)
                            setTitle(getString(R.string.error_booking_confirm_timeout_title))
                            setMessage(getString(R.string.error_booking_confirm_timeout_msg))
                            setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                                dialog.dismiss()
                                activity?.onBackPressed()
                                activity?.onBackPressed()
                                ferrariViewModel.showSuccessLiveData.value = Event(true)
                            }
                        }.show()
                    }
                }
                else -> (activity as? BaseActivity)?.showErrorResponse(it)
            }
        })

    }

    /**
     * Fills the screen in two modes. With an existing booking it copies the booking into the view
     * model and shows its own services and advisor. Without one it uses the user's current choices
     * in the view model.
     */
    private fun populateSummary() {


        val booking = ferrariViewModel.timeslotResultLiveData.value
        if (booking?.bookingId != null) {

            // Both the upsell flag and the paid flag come from hasRecoveryOption, so a booked
            // recovery counts as already paid and the confirm button stays enabled.
            ferrariViewModel.isUpsellSelectedLiveData.value = booking.hasRecoveryOption

            ferrariViewModel.hasPaidLiveData.value = booking.hasRecoveryOption

            // This changes the object held by the options event in place; peekContent does not
            // consume the event.
            ferrariViewModel.optionsResultLiveData.value?.peekContent()?.recoveryAmount =
                ferrariViewModel.timeslotResultLiveData.value?.recoveryAmount

            val firstOptionAddresses = ferrariViewModel.timeslotResultLiveData.value?.options
                ?.takeIf { it.isNotEmpty() }?.get(0)?.addresses
            // Only the first address of the first option is used. Empty options or addresses leave
            // carModelLiveData as it was.
            if (!firstOptionAddresses.isNullOrEmpty()) {
                (ferrariViewModel.carModelLiveData as MutableLiveData).value = firstOptionAddresses[0]
            }

            ferrariViewModel.isSlotSelectedLiveData.value = true


            // The timeslot is rebuilt from the booking's dates formatted as UTC text. If either
            // date is missing or fails to format, the selected slot becomes null.
            ferrariViewModel.selectedSlotLiveData.value =
                ferrariViewModel.timeslotResultLiveData.value?.toDate?.let { toDate ->
                    DateUtils.formatTimestampUtc(toDate)?.let { toText ->
                        ferrariViewModel.timeslotResultLiveData.value?.fromDate?.let { date ->
                            DateUtils.formatTimestampUtc(
                                date
                            )
                        }?.let { fromText ->
                            Timeslot(
                                null,
                                toText,
                                fromText
                            )
                        }
                    }
                }

        }

        // With no selected slot, parseIsoDate receives null and the date text is whatever those
        // helpers return for it.
        val selectedTimeslot = ferrariViewModel.selectedSlotLiveData.value
        val formattedDate = DateUtils.formatLongDayTime(
            DateUtils.parseIsoDate(
                selectedTimeslot?.startDateTime
            )
        )
        binding.dateTV.text = formattedDate


        // An existing booking shows Close in place of Confirm, because it has nothing left to
        // submit.
        if (ferrariViewModel.timeslotResultLiveData.value?.bookingId != null) {
            binding.confirmButton.visibility = View.GONE
            binding.closeButton.visibility = View.VISIBLE
        } else {
            binding.confirmButton.visibility = View.VISIBLE
            binding.closeButton.visibility = View.GONE
        }

        // Confirm is disabled only when recovery is chosen and the paid flag is explicitly false.
        // A null paid flag leaves it enabled.
        if (ferrariViewModel.isUpsellSelectedLiveData.value == true && ferrariViewModel.hasPaidLiveData.value == false) {
            binding.confirmButton.showDisabledState()
        } else {
            binding.confirmButton.showEnabledState()
        }

        val adapter = FerrariSummaryChecklistAdapter()
        serviceList.clear()
        // Existing booking: the checklist is the booking's services and the booking's advisor
        // becomes the selected one. New booking: the first storage service (if any) comes first,
        // then every service marked selected.
        if (ferrariViewModel.timeslotResultLiveData.value?.bookingId != null) {
            ferrariViewModel.timeslotResultLiveData.value?.services?.let {
                serviceList.addAll(it)
            }
            ferrariViewModel.selectedAdvisorLiveData.value =
                ferrariViewModel.timeslotResultLiveData.value?.advisor
        }else {
        ferrariViewModel.optionsResultLiveData.value?.peekContent()?.ferrariServices?.ferrariStorage?.firstOrNull()?.let {
            serviceList.add(it)
        }
        ferrariViewModel.selectedServicesLiveData.value?.filter {
            it.isSelected
        }?.let {
            serviceList.addAll(it)
        }
        }
        // Falls back to "-" when no advisor is selected or the view model holds none.
        val advisor = ferrariViewModel.selectedAdvisorLiveData.value?.let {
            it.name
        }
            ?: "-"
        binding.advisorTV.text = getString(R.string.booking_summary_date_advisor, advisor)
        adapter.updateItems(serviceList)
        binding.checklistRV.adapter = adapter
        binding.checklistRV.show()

    }

    /**
     * Builds the confirm dialog for the recovery payment. The message is the vehicle brand and
     * model, then the plate in bold, then a second message part, then the recovery amount in bold.
     */
    private fun showPaymentConfirmDialog() {
        // Returns silently when the fragment is detached.
        val context = context ?: return

        val carPlatePref =
            ferrariViewModel.vehicleLiveData.value?.carPlate?.let { it.prefix }
        val carPlateSuff =
            ferrariViewModel.vehicleLiveData.value?.carPlate?.let { it.suffix }
        // Plate text examples: prefix "A" and suffix "123" give "A-123". Prefix "A" alone gives
        // "A". A blank prefix with suffix "123" gives "123". Both blank or missing give "".
        var carPlate = carPlatePref ?: ""
        if (!carPlatePref.isNullOrBlank() && !carPlateSuff.isNullOrBlank()) {
            carPlate = String.format("%s-%s", carPlatePref, carPlateSuff)
        } else if (carPlatePref.isNullOrBlank()) {
            carPlate = if (!carPlateSuff.isNullOrBlank()) carPlateSuff else ""
        }

        val spanBuilder = SpanBuilder()

        spanBuilder.append(
            String.format(
                getString(R.string.ferrari_payment_confirm_dialog_msg1),
                String.format(
                    "%s %s",
                    ferrariViewModel.vehicleLiveData.value?.brand?.name,
                    ferrariViewModel.vehicleLiveData.value?.model?.name
                )
            )
        )
        spanBuilder.append(" ")
        spanBuilder.append(carPlate, StyleSpan(Typeface.BOLD))
        spanBuilder.append(getString(R.string.ferrari_payment_confirm_dialog_msg2))
        spanBuilder.append(" ")
        // An unknown recovery amount leaves the bold part empty instead of failing.
        spanBuilder.append(
            ferrariViewModel.optionsResultLiveData.value?.peekContent()?.recoveryAmount?.let {
                formatDoublePrice(it.toDouble(), requireContext())
            } ?: "", StyleSpan(Typeface.BOLD)

        )

        CustomAlertDialog.CustomAlertDialogBuilder(requireContext()).apply {
            setCancelable(false)
            setIconId(R.drawable.ic_ferrari_payment_confirm)
            setTitle(getString(R.string.ferrari_payment_confirm_dialog_title))
            setMessage(spanBuilder.build())
            setPositiveButton(
                getString(R.string.ferrari_payment_confirm_dialog_btn),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    startRecoveryPayment()
                }
            )
            setNegativeButton(
                getString(R.string.cancel),
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                }

            )
        }.show()
    }

    /**
     * Uri.Builder has only query parameters here, so its string is just the query part, for
     * example "?Accept-Language=en&carIds=…". That part is appended to a fixed base address and
     * the ferrari_services_payment path string.
     */
    private fun startRecoveryPayment() {
        val paymentUrl = Uri.Builder()
            .appendQueryParameter(
                "Accept-Language",
                if (CommonUtils.isArabicLocale()) "ar" else "en"
            )
            .appendQueryParameter(
                "carIds",
                ferrariViewModel.vehicleLiveData.value?.id.toString()
            )
            .appendQueryParameter(
                "isRecovery",
                ferrariViewModel.isUpsellSelectedLiveData.value?.toString()
            )
            .appendQueryParameter("userId", ferrariViewModel.getUserId())
            .build().let {
                "https://api.mobileapp.example/" +
                        getString(R.string.ferrari_services_payment) +
                        it.toString()
            }


        // The result comes back to onActivityResult. That method looks only at the result code,
        // not at this request code.
        startActivityForResult(
            context?.let {
                PaymentCreditCardActivity
                    .newIntent(
                        it,
                        paymentUrl,
                        null,
                        null,
                        null,
                        PaymentCreditCardActivity.PaymentFlow.RECOVERY_PAYMENT
                    )
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }, 3033
        )
    }

    /**
     * Opens the cancel dialog. On confirm, an existing booking is cancelled through the view model
     * and the outcome comes back through retryLiveData; a booking not yet created just finishes
     * the activity.
     */
    private fun onChangeBookingClicked(view: View) {
        val cancelBookingDialog = CancelBookingDialog.create()

        cancelBookingDialog.setListener(object : CancelBookingDialog.CancelListener {
            override fun onConfirm(cancelBookingDialog: CancelBookingDialog) {
                if (ferrariViewModel.timeslotResultLiveData.value?.bookingId != null) {
                    ferrariViewModel.timeslotResultLiveData.value?.id?.let {
                        // The id is turned into an Int and then into text before it is sent, so
                        // any fraction is dropped.
                        ferrariViewModel.cancelFerrariBooking(it.toInt().toString())
                    }
                } else {
                    activity?.finish()
                }
            }

            override fun onCancel(cancelBookingDialog: CancelBookingDialog) {
                // The listener is cleared before dismissing, so the dialog holds no further
                // reference to this fragment.
                cancelBookingDialog.clearListener()
                cancelBookingDialog.dismiss()
            }

        })

        cancelBookingDialog.show(childFragmentManager, CancelBookingDialog::class.java.simpleName)
    }

    /**
     * On RESULT_OK, a missing status extra counts as unpaid (false). Any other result code leaves
     * the paid flag and the button as they are.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (resultCode) {
            Activity.RESULT_OK -> {
                ferrariViewModel.hasPaidLiveData.value =
                    data?.getBooleanExtra("FERRARI_RECOVERY_PAYMENT_STATUS", false)
                // The payment reference is stored in carPlateLiveData as it stands, and may be
                // null when the extra is missing.
                ferrariViewModel.carPlateLiveData.value = data?.getStringExtra("FERRARI_RECOVERY_PAYMENT_REFERENCE")

                if (ferrariViewModel.hasPaidLiveData.value == true) {
                    binding.confirmButton.showEnabledState()
                } else {
                    binding.confirmButton.showDisabledState()
                }

            }
        }
    }

    private fun setClickListeners() {
        binding.changeBookingButton.setOnClickListener {
            onChangeBookingClicked(it)
        }

        // The button itself is passed along as the loader, so onConfirmClicked can start its
        // spinner. onBookingLoaded and the submit error handler stop it.
        with(binding.confirmButton) {
            setOnClickListener {
                onConfirmClicked(this, it)
            }
        }

        binding.closeButton.setOnClickListener { onCloseClicked(it) }
        binding.payButton.setOnClickListener { onPayClicked(it) }

    }

    /**
     * Passes the time the slots were fetched and the idle timeout (in seconds) to letAll2. If more
     * time has passed than the timeout allows, it shows the timeout dialog in place of submitting.
     * Example: a timeout of 300 allows 300000 ms, so a confirm 300001 ms after the fetch is
     * refused.
     */
    private fun onConfirmClicked(loader: CustomLoadingButton, view: View) {
        letAll2(
            ferrariViewModel.timesFetchedAt.value,
            ferrariViewModel.timeoutLiveData.value,
            { availableTimeLastRequestTime: Long, maxIdleTimeForConfirm: Int ->
                if (System.currentTimeMillis() - availableTimeLastRequestTime > maxIdleTimeForConfirm * 1000) {
                    context?.let { ctx ->
                        CustomAlertDialog.CustomAlertDialogBuilder(ctx).apply {
                            setCancelable(false)
                            setTitle(getString(R.string.error_booking_confirm_timeout_title))
                            setMessage(getString(R.string.error_booking_confirm_timeout_msg))
                            setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                                dialog.dismiss()
                                activity?.onBackPressed()
                                activity?.onBackPressed()
                                ferrariViewModel.showSuccessLiveData.value = Event(true)
                            }
                        }.show()
                    }
                } else {
                    loader.showLoading()
                    // Resets the addresses of the first collect-and-deliver option to a new list.
                    // When recovery is chosen it adds carModelLiveData's value, which
                    // populateSummary may have filled from a booking address. The request below
                    // looks up this same option again, so it sends the changed list.
                    ferrariViewModel.optionsResultLiveData.value?.peekContent()?.ferrariServices?.ferrariOptions?.takeIf {
                        it.isNotEmpty()
                    }?.firstOrNull { x ->
                        x.transportationType == DeliveryMethod.COLLECT_DELIVER
                    }?.let { option ->
                        option.addresses = ArrayList()
                        if (ferrariViewModel.isUpsellSelectedLiveData.value == true) {
                            option.addresses?.add(ferrariViewModel.carModelLiveData.value.toString())
                        }
                    }

                    // Recovery off sends no option. The booking result arrives through
                    // timeslotResultLiveData and failures arrive through submitErrorLiveData.
                    ferrariViewModel.createBooking(
                        FerrariCreateBookingRequest(
                            ferrariViewModel.serviceMileage.value?.toString(),
                            null,
                            ferrariViewModel.selectedSlotLiveData.value?.endDateTime,
                            ferrariViewModel.selectedSlotLiveData.value?.startDateTime,
                            ferrariViewModel.vehicleLiveData.value,
                            ferrariViewModel.selectedLocationLiveData.value,
                            serviceList,
                            if(ferrariViewModel.isUpsellSelectedLiveData.value == true){ferrariViewModel.optionsResultLiveData.value?.peekContent()?.ferrariServices?.ferrariOptions?.firstOrNull { x ->
                            x.transportationType == DeliveryMethod.COLLECT_DELIVER }}else{null},
                            ferrariViewModel.selectedAdvisorLiveData.value,
                            null
                        )
                    )
                }

            }
        )
    }

    private fun onCloseClicked(view: View) {
        activity?.finish()
    }

    private fun onPayClicked(view: View) {
        showPaymentConfirmDialog()
    }

    /**
     * Shows only the part before the first '-', so "AB12-XY" is shown as "AB12". Null or empty
     * hides both the value and its title.
     */
    private fun bindBookingRef(bookingRef: String?) {
        if (bookingRef.isNullOrEmpty()) {
            bookingRefIdTextView.hide()
            binding.bookingRefIdTitleTV.hide()
        } else {

            binding.setBookingRefId(
                bookingRef.split('-').first()
            )

            bookingRefIdTextView.show()
            binding.bookingRefIdTitleTV.show()
        }
    }

    /**
     * While the booking refreshes, both Change and Confirm are blocked. Afterwards Confirm follows
     * the same unpaid-recovery rule as populateSummary.
     */
    private fun FerrariServiceSummaryFragment.updateConfirmButton(isLoading: Boolean) {
        if (isLoading) {
            binding.changeBookingButton.isEnabled = false
            binding.confirmButton.showDisabledState()
        } else {
            binding.changeBookingButton.isEnabled = true
            if (ferrariViewModel.isUpsellSelectedLiveData.value == true && ferrariViewModel.hasPaidLiveData.value == false) {
                binding.confirmButton.showDisabledState()
            } else {
                binding.confirmButton.showEnabledState()
            }
        }
    }

    /**
     * Acts only when getContentIfNotHandled returns content. It tracks the cancellation, shows a
     * toast, and finishes with RESULT_OK so the caller gets the result.
     */
    private fun FerrariServiceSummaryFragment.onBookingCancelled(event: Event<*>?) {
        event?.getContentIfNotHandled()?.let {
            utilsManager.trackFerrariPickupCancelAppointment()
            (activity as? BaseActivity)?.showToast(
                getString(R.string.booking_cancel_toast_title),
                getString(R.string.ferrari_booking_cancel_toast_desc),
                R.drawable.ic_toast_correct
            )
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    /**
     * Error events on this stream are shown only when the host is a BaseActivity. Otherwise the
     * event is left unread.
     */
    private fun FerrariServiceSummaryFragment.onBookingSubmitResult(event: Event<ErrorResponse>?) {
        if (activity is BaseActivity) {
            event?.getContentIfNotHandled()?.let {
                (activity as? BaseActivity)?.showErrorResponse(it)
            }
        }
    }

    /**
     * Runs for every timeslot result, including the value already present when observing starts.
     * Navigation happens only when slot loading is explicitly false, a booking id exists and the
     * type is still SUMMARY.
     */
    private fun FerrariServiceSummaryFragment.onBookingLoaded(response: FerrariBooking?) {
        binding.confirmButton.hideLoading()
        if (ferrariViewModel.isSlotLoadingLiveData.value == false
            && response?.bookingId != null && ferrariViewModel.serviceTypeLiveData.value == ServiceType.SUMMARY
        ) {
            // The type switches to SHOW_SUMMARY before navigating to this same destination. The
            // new instance shares the view model and gets the same result again, but this check
            // stops it from navigating again.
            ferrariViewModel.serviceTypeLiveData.value = ServiceType.SHOW_SUMMARY
            utilsManager.trackFerrariPickupConfirmAppointment()
            (activity as? BaseActivity)?.showToast(
                getString(R.string.ferrari_booking_confirm_toast_title),
                getString(R.string.booking_confirm_toast_desc),
                R.drawable.ic_toast_correct
            )
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_summaryFragment_self, null)
        }
    }
}
