/*
 * Collects the vehicle's mileage for a service booking, using a view model shared with the
 * activity and the rest of the flow. When the view is created it marks the service type as mileage
 * and logs an analytics event. It then prefills the field from the view model's mileage LiveData
 * and watches edits to show or hide submit. Submit hides the keyboard and compares the entry with
 * the vehicle's last known mileage. A higher entry switches the service type to recovery and
 * navigates on, while any other entry shows an error toast and re-enables the button.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.util.ServiceType
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FragmentFerrariBookingMileageBinding
import com.valdavel.motor.utils.AnalyticsTracker
import io.reactivex.disposables.Disposable
import com.jakewharton.rxbinding2.widget.RxTextView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FerrariBookingMileageFragment : LabelPopupFragment() {

    /**
     * Scoped to the activity, so the values set here are the ones later booking screens read.
     */
    private val viewModel by sharedViewModel<FerrariServicesViewModel>()

    private lateinit var binding: FragmentFerrariBookingMileageBinding

    private val utilsManager by inject<AnalyticsTracker>()

    /**
     * Holds the subscription created by watchMileageInput.
     */
    private var mileageDisposable : Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ferrari_booking_mileage, container, false)
        binding.ferrariServicesViewModel = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set each time the view is created, so coming back to this screen turns RECOVERY back
        // into MILEAGE.
        viewModel.serviceTypeLiveData.value = ServiceType.MILEAGE
        utilsManager.trackFerrariPickupMileage()

        binding.submitCLB.setOnClickListener {
            (activity as Activity).window.decorView.hideKeyboard()

            if(isMileageValid()) {
                // The loading state stays until the next valid edit, when the watcher calls
                // hideLoading.
                binding.submitCLB.showLoading()
                navigateToRecovery()
            }
            else {
                showIncorrectMileageError()
            }
        }
        watchMileageInput()
        observeLastKnownMileage()

        activity?.let {
            if (it is AppCompatActivity) {
                val keyboardEventListener = KeyboardEventListener(it) { isKeyboardVisible ->
                    scrollToField(binding.mileageET, isKeyboardVisible)
                }
            }
        }
    }

    private fun navigateToRecovery() {
        // postValue is delivered later on the main thread, after navigate has already run.
        viewModel.serviceTypeLiveData.postValue(ServiceType.RECOVERY)
        findNavController().navigate(R.id.action_mileage_to_recovery, null)
    }

    private fun showIncorrectMileageError() {
        (activity as? BaseActivity)?.showToast(R.string.booking_incorrect_mileage_title, R.string.booking_incorrect_mileage_msg)
        binding.submitCLB.showEnabledState()
    }

    private fun isMileageValid(): Boolean {
        // With no vehicle or no last known mileage there is nothing to compare, so the entry
        // counts as valid.
        val lastKnownMilage = viewModel.vehicleLiveData.value?.lastKnownMilage ?: return true
        try {
            binding.mileageET.text.toString().toDouble()
        } catch (e: Exception) {
            // An entry that cannot be parsed becomes "0", which also fires the text watcher and
            // posts 0 as the service mileage.
            binding.mileageET.setText("0")
        }
        // The comparison is strict: with a last known 12000, an entry of 12000 fails and 12001
        // passes.
        return binding.mileageET.text.toString().toDouble() > lastKnownMilage.toDouble()
    }

    private fun observeLastKnownMileage() {
        viewModel.mileageLiveData.observe(viewLifecycleOwner) {
            // Each emission replaces whatever the user has typed and runs the text watcher again.
            binding.mileageET.setText(it.toString())
        }
    }

    /**
     * Receives keyboard visibility and scrolls to the field's top offset within its parent, or
     * back to zero when the keyboard closes.
     */
    private fun scrollToField(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            val top = v.top
            binding.scrollView.smoothScrollTo(0, top)
        } else
            binding.scrollView.smoothScrollTo(0, 0)
    }

    private fun watchMileageInput() {
        // Submit is enabled only for input of 1 to 7 characters
        mileageDisposable = RxTextView.afterTextChangeEvents(binding.mileageET)
                .subscribe {
                    val length = it.editable()?.length
                    if (length != null) {
                        // Empty input or more than seven characters hides submit instead of
                        // resetting it; valid input shows it again.
                        if (length in 1..7) {
                            binding.submitCLB.show()
                            binding.submitCLB.hideLoading()
                            // Stored as an Int, while isMileageValid compares the text as a
                            // Double.
                            viewModel.serviceMileage.postValue(it.editable().toString().toInt())
                        }
                        else {
                            binding.submitCLB.hide()
                        }
                    }
                }
    }
}
