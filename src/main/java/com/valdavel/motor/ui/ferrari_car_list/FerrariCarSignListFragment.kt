/*
 * Lets the user pick cars that are waiting for a signature, then takes them through signing and
 * paying a document. Pressing submit copies the first selected car's document URL into the shared
 * title LiveData. The observer on title clears it, opens DocusignHintActivity with request code
 * 999 and navigates to the car list. A successful 999 result opens the returned document in
 * PaymentCreditCardActivity with request code 303, and a successful 303 result reloads the cars.
 * While hasNoCars is true, the toolbar shows progress and both row taps and submit are ignored.
 */
package com.valdavel.motor.ui.ferrari_car_list

import ae.branorio.common_ui.adapters.FerrariCarsSignAndPayListAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.PaymentStep
import ae.branorio.common_ui.viewholders.CarDetailsHolder
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import app.api.response.CarDetails
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServicesListBinding
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel
import com.valdavel.motor.ui.paymentform.DocusignHintActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FerrariCarSignListFragment : LabelPopupFragment(), CarDetailsHolder.CarDetailsListener, BackButtonListener {

    private lateinit var binding: ServicesListBinding

    private lateinit var adapter: FerrariCarsSignAndPayListAdapter

    private val signViewModel: FerrariCarsStatusListViewModel by sharedViewModel()

    private val utils: AnalyticsTracker by inject()

    /**
     * Submit is enabled only while pickUpBookings holds at least one car; a null or empty list
     * disables it.
     */
    private fun updateEmptyState() {
        signViewModel.pickUpBookings.value?.let {
            if (it.size == 0) {
                binding.submitButton.showDisabledState()
            } else {
                binding.submitButton.showEnabledState()
            }
        } ?: binding.submitButton.showDisabledState()
    }

    /**
     * Only the first selected car's document is used; an empty list, or a car without a URL, sets
     * title to null, which opens nothing.
     */
    private fun onSignSelection(list: ArrayList<CarDetails>) {
        signViewModel.title.value = list.firstOrNull()?.car?.ferrariServiceInfo?.documentToSignUrl
    }

    private fun setupListeners() {
        signViewModel.pickUpBookings.observe(
            viewLifecycleOwner,
            ::onSignListChanged
        )
        // hasNoCars also serves as the loading flag here: true shows the toolbar progress, and
        // false or null hides it.
        signViewModel.hasNoCars.observe(viewLifecycleOwner, ::onLoadingChanged)
        signViewModel.title.observe(viewLifecycleOwner, ::onDocumentUrlChanged)
        binding.submitButton.setOnClickListener(::onSignClicked)
    }

    private fun onSignListChanged(carDetails: ArrayList<CarDetails>?) {
        updateEmptyState()
    }

    private fun onLoadingChanged(loading: Boolean?) {
        if (loading == true) {
            binding.toolbar.showProgress()
        } else {
            binding.toolbar.hideProgress()
        }
    }

    private fun onDocumentUrlChanged(documentUrl: String?) {
        // Clearing title before opening means the null it then emits is ignored. It also keeps the
        // same URL from opening again when a new observer receives the retained value.
        if (documentUrl != null && documentUrl.isNotEmpty()) {
            signViewModel.title.value = null
            openDocusign(documentUrl)
        }
    }

    private fun onSignClicked(view: View) {
        // Submit is ignored while hasNoCars is true, matching the guard on row taps.
        if (signViewModel.hasNoCars.value == true) {
            return
        }
        utils.trackFerrariStorageServiceToSignAction()
        signViewModel.pickUpBookings.value?.let {
            onSignSelection(it)
        }
    }

    private fun openDocusign(documentLink: String) {
        // Request code 999 is matched in onActivityResult to continue into the payment step.
        startActivityForResult(
            context?.let {
                DocusignHintActivity.newIntent(it, documentLink, false).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            },
            999
        )
        // Moves the shared step back to the car list and navigates away from this screen while the
        // hint activity is in front.
        signViewModel.listType.postValue(PaymentStep.CAR_LIST)
        findNavController().navigate(R.id.carSignList_to_carList)
    }

    /**
     * A null link, for example from a result without a DOCUMENT_URL extra, skips the payment step.
     */
    private fun openDocumentPayment(documentLink: String?) {
        documentLink?.let { link ->
            utils.trackFerrariDocusignOpen()
            // Request code 303 is matched in onActivityResult to reload the cars after payment.
            startActivityForResult(
                context?.let {
                    PaymentCreditCardActivity.newIntent(
                        it,
                        link,
                        null,
                        null,
                        null,
                        PaymentCreditCardActivity.PaymentFlow.DOCUSIGN
                    ).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                },
                303
            )
        }
    }

    override fun onBackClicked() {
        /* Do Nothing */
    }

    /**
     * Taps are ignored while hasNoCars is true. Otherwise the branch reads isSelected before the
     * flip below, so a selected car leaves pickUpBookings and an unselected one joins it. The list
     * is changed in place and posted back, so the observer runs updateEmptyState again.
     */
    override fun onCarDetailsClick(carDetails: CarDetails, view: View) {
        if (signViewModel.hasNoCars.value == true) {
            return
        }

        adapter.selectCar(carDetails)
        val list = signViewModel.pickUpBookings.value
        if (carDetails.isSelected) {
            list?.remove(carDetails)
        } else {
            list?.add(carDetails)
        }
        signViewModel.pickUpBookings.postValue(list)
        carDetails.isSelected = !carDetails.isSelected
        binding.itemsList.adapter?.notifyDataSetChanged()
    }

    /**
     * Only RESULT_OK triggers a step; cancelled results and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                303 -> {
                    signViewModel.loadCars()
                }
                // The hint activity's result carries the document URL to pay for under the
                // DOCUMENT_URL extra.
                999 -> {
                    openDocumentPayment(data?.getStringExtra("DOCUMENT_URL"))
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_ferrari_car_sign_list,
            container,
            false
        )
        // The fragment serves as the row listener and the back listener in the layout, and the
        // shared view model is bound for direct reads.
        binding.listener = this
        binding.viewModel = signViewModel
        binding.backListener = this
        adapter = FerrariCarsSignAndPayListAdapter(this, true)
        binding.itemsList.adapter = adapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        utils.trackFerrariStorageServiceNeedToSign()
        setupListeners()
    }

    /**
     * Posts true to the shared isEmpty flag before closing, so observers of that flag see the
     * exit.
     */
    override fun onEndIconClicked() {
        signViewModel.isEmpty.postValue(true)
        activity?.onBackPressed()
    }
}
