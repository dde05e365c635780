/*
 * Lets the user choose whether to add a recovery pickup and, if so, pick its address on a map. It
 * then requests available service times and moves on to the calendar screen. State lives in the
 * activity-scoped FerrariServicesViewModel: isUpsellSelectedLiveData holds the toggle and
 * carModelLiveData holds the chosen address text. Observers set up in observeViewModel keep the
 * footer text and submit button in step with both. A submit click starts loading, and
 * getAvailableTimes answers through availableTimesLiveData or errorMessageLiveData, whose
 * observers end the loading state.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ServiceType
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FerrariServicesBinding6
import com.valdavel.motor.ui.booktestdrive.BookTestDriveMapActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.gms.maps.model.LatLng
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel

class FerrariBookingRecoveryFragment : LabelPopupFragment() {

    // Shared with the hosting activity
    private val viewModel by viewModel<FerrariServicesViewModel>(owner = {
        ViewModelOwner.from(requireActivity(), requireActivity())
    })

    private lateinit var binding: FerrariServicesBinding6

    private val bookingUtils: AnalyticsTracker by inject()

    /**
     * Set only in onActivityResult from the map picker's extras; either stays null if its extra is
     * missing.
     */
    private var address: String? = null
    private var location: LatLng? = null

    private fun openMapPicker() {
        // The same request code 100 is what onActivityResult checks to recognise this result.
        startActivityForResult(context?.let { BookTestDriveMapActivity.newIntent(it) }, 100)

    }

    private fun submitBooking() {
        // The loading state stays until the availableTimes observer or the error observer hides
        // it.
        binding.submitCLB.showLoading()
        viewModel.getAvailableTimes()
    }

    private fun observeViewModel() {
        viewModel.isUpsellSelectedLiveData.observe(viewLifecycleOwner, this::updateRecoveryButton)
        viewModel.carModelLiveData.observe(viewLifecycleOwner, this::updateRecoveryAddress)
        viewModel.availableTimesLiveData.observe(viewLifecycleOwner, EventObserver {
            // With no days returned, the button is restored and a toast explains. Otherwise the
            // shared view model's service type is set to CALENDAR before navigating.
            if (it.availableDays.isNullOrEmpty()) {
                binding.submitCLB.hideLoading()
                binding.submitCLB.showEnabledState()
                (activity as? BaseActivity)?.showToast(
                    getString(R.string.service_no_available_days_title),
                    getString(R.string.service_no_available_days_msg)
                )
            } else {
                viewModel.serviceTypeLiveData.postValue(ServiceType.CALENDAR)
                findNavController().navigate(R.id.action_recovery_to_calendar)
            }
        })
        viewModel.errorMessageLiveData.observe(viewLifecycleOwner, EventObserver {
            binding.submitCLB.hideLoading()
            binding.submitCLB.showEnabledState()
            // Three codes map to their own string resources, and any other code goes to
            // showErrorResponse. If the activity is not a BaseActivity, the receiver is null and
            // no message is shown.
            with(activity as? BaseActivity) {
                when (it.code) {
                    105 -> {
                        this?.showToast(
                            getString(R.string.error_no_service_title),
                            getString(R.string.error_no_service_msg)
                        )
                    }
                    3100 -> {
                        this?.showToast(
                            getString(R.string.error_atm_title),
                            getString(R.string.error_atm_msg)
                        )
                    }
                    3104 -> {
                        this?.showToast(
                            getString(R.string.error_car_not_found_title),
                            getString(R.string.error_car_not_found_msg)
                        )
                    }
                    else -> this?.showErrorResponse(it)
                }
            }
        })
    }

    private fun updateRecoveryButton(selected: Boolean) {
        // A null address counts as empty. For example, selected=true with "" disables the button,
        // while selected=false enables it whatever the address.
        val address = viewModel.carModelLiveData.value ?: ""
        if (selected && address.isEmpty()) {
            binding.submitCLB.showDisabledState()
        } else {
            binding.submitCLB.showEnabledState()
        }
    }

    private fun updateRecoveryAddress(address: String) {
        // With recovery on and no address, the footer shows a hint and the button is disabled.
        // Otherwise the address is shown, and the button is enabled only while recovery is on; it
        // is left as it is when recovery is off.
        if (address.isEmpty() && viewModel.isUpsellSelectedLiveData.value == true) {
            binding.includedFooter.addressText.setText(
                getString(
                    R.string.ferrari_select_recovery_address_hint
                )
            )
            binding.submitCLB.showDisabledState()
        } else {
            binding.includedFooter.addressText.setText(address)
            if (viewModel.isUpsellSelectedLiveData.value == true) binding.submitCLB.showEnabledState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FerrariServicesBinding6>(
            inflater,
            R.layout.fragment_ferrari_booking_recovery,
            container,
            false
        )
        this.binding = binding
        binding.ferrariViewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bookingUtils.trackFerrariPickupRecovery()
        binding.submitCLB.setOnClickListener {
            // With recovery selected but no address, the click only resets the button and sends no
            // request.
            if (viewModel.isUpsellSelectedLiveData.value == true &&
                viewModel.carModelLiveData.value.isNullOrEmpty()
            ) {
                binding.submitCLB.showEnabledState()
            } else {
                submitBooking()
            }
        }
        binding.includedFooter.optionButton.setOnClickListener {
            // The footer's option and toggle buttons both flip the same flag. If the flag was
            // never set, value?.not() posts null. postValue applies later on the main thread, and
            // the observers then update the button and address.
            viewModel.isUpsellSelectedLiveData.postValue(
                viewModel.isUpsellSelectedLiveData.value?.not()
            )
        }
        binding.includedFooter.toggleButton.setOnClickListener {
            viewModel.isUpsellSelectedLiveData.postValue(
                viewModel.isUpsellSelectedLiveData.value?.not()
            )
        }
        binding.includedFooter.mapButton.setOnClickListener {
            openMapPicker()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the map picker started in openMapPicker()
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            address = data?.extras?.getString("EXTRA_ADDRESS")
            location = data?.extras?.getParcelable("EXTRA_LATLNG")
            // addressAvailable needs both a non-empty address and a location, and it is written to
            // isPaidLiveData. carModelLiveData is replaced only when the trimmed address has text,
            // so a pick of "  " keeps the previous address.
            val addressAvailable = !address.isNullOrEmpty() && location != null
            viewModel.isPaidLiveData.value = addressAvailable
            if (address?.trim()?.isEmpty() == false) {
                viewModel.carModelLiveData.value = address?.trim()
            }
        }
    }
}
