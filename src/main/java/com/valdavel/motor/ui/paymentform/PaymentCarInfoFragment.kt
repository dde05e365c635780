package com.valdavel.motor.ui.paymentform

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FragmentPaymentCarInfoBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Payment form page for the car info step
 */
class PaymentCarInfoFragment : LabelPopupFragment() {

    /**
     * View model shared with the hosting activity and the other payment form pages
     */
    private val paymentViewModel: PaymentFormViewModel by sharedViewModel()

    private val utilsViewModel: AnalyticsTracker by inject()

    private lateinit var binding: FragmentPaymentCarInfoBinding

    /**
     * Inflates the layout and binds the view model to it
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_payment_car_info,
            container,
            false
        )
        // Binding the activity-scoped view model lets values entered on this page be read by the
        // other payment form pages.
        binding.viewModel = paymentViewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs each time this page becomes resumed, so returning to it logs the event again.
        utilsViewModel.trackBrandsPurchaseOptions()
    }

    /**
     * Factory object for creating instances of this fragment
     *
     * To give parameters, add them to the arguments bundle:
     * instance.apply {
     *      arguments = Bundle().apply {
     *          ...(key, value)
     *      }
     * }
     */
    companion object FACTORY {
        fun newInstance(): PaymentCarInfoFragment {
            // The bundle is empty because this page takes no arguments yet.
            val args = Bundle().apply {}
            return PaymentCarInfoFragment().apply {
                arguments = args
            }
        }
    }
}
