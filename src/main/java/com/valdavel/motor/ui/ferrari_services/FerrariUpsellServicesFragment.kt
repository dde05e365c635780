/*
 * Shows the list of upsell services, lets the user toggle which ones they want, and then either
 * submits the choice or moves on to the summary screen. The view model is shared with the host
 * activity, so the service type and selected list it holds are also seen by the other screens in
 * that activity. Item clicks change selectedServicesLiveData, whose observer enables or disables
 * the action button. The service type decides what the button does. A successful save closes the
 * activity, and errors are shown as toasts or as the generic error display.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.adapters.FerrariServiceAdapter
import ae.branorio.common_ui.customs.CustomNestedScrollView
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ServiceType
import ae.branorio.common_ui.extensions.setLayoutAnimationAndRefresh
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.model.ServiceProduct
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FragmentFerrariUpsellServicesBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class FerrariUpsellServicesFragment : LabelPopupFragment(), FerrariServiceAdapter.OnServiceClickListener {

    /**
     * Scoped to the host activity rather than this fragment, so the state survives navigation
     * between the service screens.
     */
    private val viewModel: FerrariServicesViewModel by sharedViewModel()
    private val servicesManager: AnalyticsTracker by inject()

    private lateinit var binding: FragmentFerrariUpsellServicesBinding
    /**
     * Assigned in setupRecyclerView, which runs on every view creation.
     */
    lateinit var ferrariServiceAdapter: FerrariServiceAdapter
    private lateinit var slideInAnimation: LayoutAnimationController


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ferrari_upsell_services, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not refresh.
        binding.setLifecycleOwner(this)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scrollView =
            view.findViewWithTag<CustomNestedScrollView>(getString(R.string.scroll_tag))

        context?.let {
            // Must be loaded before setupRecyclerView and observeViewModel below, because both
            // read this lateinit field.
            slideInAnimation = AnimationUtils.loadLayoutAnimation(
                it,
                R.anim.recycler_items_slide_in_animation
            )
        }

        // Runs on every view creation, so returning to this screen records the event again.
        servicesManager.trackFerrariPickupUpsell()

        setupRecyclerView()
        observeViewModel()

        binding.loadButton.setOnClickListener { onActionButtonClick(it) }
        // Retrying re-requests the options and does not reset the current selection.
        binding.errorView.setOnTapListener {
            viewModel.fetchFerrariServiceOptions()
        }
    }

    /**
     * Null list in UPSELL_SERVICES enables the button, and null in any other type leaves it
     * unchanged. An empty list disables it only in UPSELL_SERVICES, so in STORAGE_UPSELL_SERVICES
     * an empty selection can still proceed to the summary.
     */
    private fun updateEmptyState() {
        val services = viewModel.selectedServicesLiveData.value
        if (services == null) {
            if (viewModel.serviceTypeLiveData.value == ServiceType.UPSELL_SERVICES) {
                binding.loadButton.showEnabledState()
            }
        } else {
            if (services.size == 0 && viewModel.serviceTypeLiveData.value == ServiceType.UPSELL_SERVICES) {
                binding.loadButton.showDisabledState()
            } else {
                binding.loadButton.showEnabledState()
            }
        }
    }

    private fun openSummary() {
        // postValue applies later on the main thread, so navigation starts before observers see
        // SUMMARY.
        viewModel.serviceTypeLiveData.postValue(ServiceType.SUMMARY)
        findNavController().navigate(R.id.action_upsellServicesFragment_to_summary, null)
    }

    private fun observeViewModel() {
        viewModel.selectedServicesLiveData.observe(viewLifecycleOwner) {
            updateEmptyState()
        }
        viewModel.serviceTypeLiveData.observe(viewLifecycleOwner) {
            // Entering either upsell type clears the keyboard and replays the slide-in animation
            // on the list.
            if (it == ServiceType.UPSELL_SERVICES || it == ServiceType.STORAGE_UPSELL_SERVICES) {
                (activity as Activity).window.decorView.hideKeyboard()
                binding.servicesRV.setLayoutAnimationAndRefresh(slideInAnimation)
            }
        }
        viewModel.optionsResultLiveData.observe(viewLifecycleOwner, EventObserver { serviceBookingOptions ->
        })

        // Only a true value reacts, showing a success toast and closing the whole activity. A
        // false value is ignored.
        viewModel.isSavingLiveData.observe(viewLifecycleOwner) { isSuccess ->
            if (isSuccess) {
                (activity as? BaseActivity)?.showToast(
                    R.string.success,
                    R.string.upsell_services_sent_message,
                    R.drawable.ic_toast_correct
                )
                activity?.finish()
            }
        }


        // Codes 3103, 3104 and 3105 get their own title and message. Code 3100 falls to the else
        // branch. For example, 3104 shows the car-not-found pair, and 3100 shows the ATM error
        // pair.
        viewModel.errorLiveData.observe(viewLifecycleOwner, EventObserver { errorResponse ->
            if (errorResponse.code in listOf(3100, 3103, 3104, 3105)) {
                (activity as? BaseActivity)?.let { baseActivity ->
                    val titlePrefix: String
                    val detailsPrefix: String
                    when (errorResponse.code) {
                        3103 -> {
                            titlePrefix = getString(R.string.error_user_not_found_title)
                            detailsPrefix = getString(R.string.error_user_not_found_msg)
                        }
                        3104 -> {
                            titlePrefix = getString(R.string.error_car_not_found_title)
                            detailsPrefix = getString(R.string.error_car_not_found_msg)
                        }
                        3105 -> {
                            titlePrefix = getString(R.string.error_service_not_found_title)
                            detailsPrefix = getString(R.string.service_no_available_days_msg)
                        }
                        else -> {
                            titlePrefix = getString(R.string.error_atm_title)
                            detailsPrefix = getString(R.string.error_atm_msg)
                        }
                    }

                    baseActivity.showToast(titlePrefix, detailsPrefix)
                }
                // Skips the generic showErrorResponse, so each of these four codes produces only
                // one message.
                return@EventObserver
            }
            (activity as? BaseActivity)?.showErrorResponse(errorResponse)
        })
    }

    private fun setupRecyclerView() {
        ferrariServiceAdapter = FerrariServiceAdapter(this)

        binding.servicesRV.adapter = ferrariServiceAdapter
        binding.servicesRV.setLayoutAnimationAndRefresh(slideInAnimation)
    }

    /**
     *   Event onClick Services item
     */
    override fun onServiceClick(item: Any, view: View) {
        // A null processing state counts as busy, so clicks are ignored until the view model
        // reports false.
        val isProcessing = viewModel.isProcessingLiveData.value
        if (isProcessing != null && !isProcessing) {
            // Only products in either upsell mode can be toggled, so clicks in other modes change
            // nothing.
            if (item is ServiceProduct && (viewModel.serviceTypeLiveData.value == ServiceType.UPSELL_SERVICES || viewModel.serviceTypeLiveData.value == ServiceType.STORAGE_UPSELL_SERVICES)) {
                ferrariServiceAdapter.selectService(item)
                val bookings = viewModel.selectedServicesLiveData.value
                // isSelected is read before it is flipped, so an item already marked selected is
                // removed and an unselected one is added.
                if (item.isSelected) {
                    bookings?.remove(item)
                } else {
                    bookings?.add(item)
                }
                // The same list instance is posted after being changed in place, which still
                // notifies observers and triggers updateEmptyState.
                viewModel.selectedServicesLiveData.postValue(bookings)
                // The flag is flipped last, so the next click reverses this one.
                item.isSelected = !item.isSelected
            }
        }
        // The list is refreshed even when the click was ignored. It is skipped during a layout
        // pass, where notifying the adapter throws, and while the list is scrolling.
        if (!binding.servicesRV.isComputingLayout)
            if (binding.servicesRV.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                binding.servicesRV.adapter?.notifyDataSetChanged()
            }
    }

    /**
     * Service types other than the two upsell modes leave the button with no effect.
     */
    private fun onActionButtonClick(view: View) {
        if (viewModel.serviceTypeLiveData.value == ServiceType.UPSELL_SERVICES) {
            servicesManager.trackFerrariPickupUpsellSubmit()
            viewModel.submitFerrariServiceOptions()
        } else if (viewModel.serviceTypeLiveData.value == ServiceType.STORAGE_UPSELL_SERVICES) {
            openSummary()
        }
    }
}
