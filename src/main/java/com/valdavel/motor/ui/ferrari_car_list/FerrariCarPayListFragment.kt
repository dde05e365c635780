/*
 * Shows the shared view model's cars as a selectable list and sends the chosen ones to a card
 * payment page. Tapping a row adds or removes that car in returnBookings, and the observer on that
 * list enables the submit button only when the list is non-empty. Submitting joins the selected
 * car ids into a query string, opens PaymentCreditCardActivity in the services payment flow and
 * then backs out of this screen. The view model is shared with the hosting activity, so this
 * fragment and the activity's other screens read and change the same selection.
 */
package com.valdavel.motor.ui.ferrari_car_list

import ae.branorio.common_ui.adapters.FerrariCarsSignAndPayListAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.viewholders.CarDetailsHolder
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.api.response.CarDetails
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServicesFragmentBinding
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lets the user select the cars to pay for and opens the services payment page.
 */
class FerrariCarPayListFragment : LabelPopupFragment(), CarDetailsHolder.CarDetailsListener, BackButtonListener {

    private lateinit var binding: ServicesFragmentBinding

    private lateinit var adapter: FerrariCarsSignAndPayListAdapter

    private val payViewModel: FerrariCarsStatusListViewModel by sharedViewModel()

    private val utils: AnalyticsTracker by inject()

    /**
     * Disables submit when returnBookings is null or empty, so payment can only start with at
     * least one car, and enables it otherwise.
     */
    private fun updateEmptyState() {
        payViewModel.returnBookings.value?.let {
            if (it.size == 0) {
                binding.submitButton.showDisabledState()
            } else {
                binding.submitButton.showEnabledState()
            }
        } ?: binding.submitButton.showDisabledState()
    }

    private fun setupListeners() {
        // Observing with viewLifecycleOwner ties the subscription to the fragment's view, so
        // updates stop once that view is destroyed.
        payViewModel.returnBookings.observe(viewLifecycleOwner, ::onPayListChanged)
        binding.submitButton.setOnClickListener(::onConfirmClicked)
    }

    private fun onPayListChanged(carDetails: ArrayList<CarDetails>?) {
        updateEmptyState()
    }

    private fun onConfirmClicked(view: View) {
        utils.trackFerrariStorageServiceToPayAction()
        // A null returnBookings value does nothing, so no payment page opens.
        payViewModel.returnBookings.value?.let {
            startPayment(it)
        }
    }

    /**
     * Falls back to groupedCars.needToPay when called with null; if both are null, no ids are
     * added and carIds is sent empty.
     */
    private fun startPayment(cars: ArrayList<CarDetails>?) {
        var carIdString = ""
        val tempString =
            cars ?: payViewModel.groupedCars.value?.needToPay
        tempString?.forEach {
            carIdString += it.car.id.toString() + ","
        }
        // Drops the trailing comma: ids 4 and 9 build "4,9," and become "4,9", while an empty
        // string stays empty.
        carIdString = carIdString.dropLast(1)
        // The language parameter follows the device locale: "ar" for Arabic and "en" for anything
        // else.
        val uriBuilder = Uri.Builder()
            .appendQueryParameter(
                "Accept-Language",
                if (CommonUtils.isArabicLocale()) "ar" else "en"
            )
            .appendQueryParameter("carIds", carIdString)
            .appendQueryParameter("userId", payViewModel.getProfileId())

        // The endpoint path comes from a string resource, and the built URI adds the query
        // parameters after it.
        val creditCardUrl = "https://api.mobileapp.example/" + getString(R.string.ferrari_services_payment) + uriBuilder.build()

        val intent =
            context?.let {
                PaymentCreditCardActivity.newIntent(
                    it,
                    creditCardUrl,
                    null,
                    null,
                    null,
                    PaymentCreditCardActivity.PaymentFlow.SERVICES_PAYMENT
                ).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }

        // Request code 303 goes with the launch, and this screen is closed straight away rather
        // than waiting for the payment result.
        startActivityForResult(
            intent,
            303
        )
        activity?.onBackPressed()
    }

    /**
     * The add-or-remove branch reads isSelected before this method flips it, so a selected car is
     * removed and an unselected one is added. The same list object is changed in place and posted
     * back, so the observer runs updateEmptyState again. The full adapter refresh then redraws the
     * toggled row.
     */
    override fun onCarDetailsClick(carDetails: CarDetails, view: View) {
        adapter.selectCar(carDetails)
        val list = payViewModel.returnBookings.value
        if (carDetails.isSelected) {
            list?.remove(carDetails)
        } else {
            list?.add(carDetails)
        }
        payViewModel.returnBookings.postValue(list)
        carDetails.isSelected = !carDetails.isSelected
        binding.itemsList.adapter?.notifyDataSetChanged()
    }

    override fun onBackClicked() {
        /* Do nothing */
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ferrari_car_pay_list,
            container,
            false
        )
        // In the layout, this fragment acts as the row listener and as the toolbar's view model,
        // and the shared view model is bound for direct reads.
        binding.listener = this
        binding.servicesViewModel = payViewModel
        binding.toolbarViewModel = this
        binding.lifecycleOwner = this
        adapter = FerrariCarsSignAndPayListAdapter(this, true)
        binding.itemsList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        utils.trackFerrariStorageServiceNeedToPay()
        setupListeners()
    }

    /**
     * The toolbar end icon only closes the screen and leaves the shared selection unchanged.
     */
    override fun onEndIconClicked() {
        activity?.onBackPressed()
    }
}
