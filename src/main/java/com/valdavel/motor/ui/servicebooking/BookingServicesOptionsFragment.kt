/*
 * Runs a three-step picker for a service booking (recommended services, additional services, then
 * delivery method) on a single RecyclerView, with all state kept in the activity-scoped
 * ServiceBookingViewModel. A change of viewModel.mode reaches onServiceStepChanged, which calls
 * refreshServices. That call reloads the adapter with the items for the current step and
 * re-applies the stored selections. Adapter callbacks through ServiceListener write taps,
 * removals, concern edits and addresses back into the view model, and LiveData observers then
 * recompute whether the submit button is enabled. The submit button moves to the next step, or,
 * when no further step applies, it requests available times. The availability observers then
 * either navigate to the calendar or show a toast.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.adapters.ServiceAdapter
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.customs.CustomNestedScrollView
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.util.ReviewSection
import ae.branorio.common_ui.extensions.setLayoutAnimationAndRefresh
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.model.DeliveryMethod
import app.model.Service
import app.model.ServiceBookingType
import app.model.ServiceClass
import app.model.ServiceOption
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.FragmentBookingServicesOptionsBinding
import com.valdavel.motor.ui.booktestdrive.BookTestDriveMapActivity
import com.valdavel.motor.utils.AnalyticsTracker
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Serves as the ServiceAdapter.ServiceListener for its own list, so each row tap, removal,
 * delivery click or concern edit comes back into this class and is written into the shared view
 * model.
 */
class BookingServicesOptionsFragment : LabelPopupFragment(), ServiceAdapter.ServiceListener {

    private lateinit var binding: FragmentBookingServicesOptionsBinding
    lateinit var serviceAdapter: ServiceAdapter
    /**
     * Maps a serviceProductId to that service's index in the adapter. onShowMoreClicked fills it
     * for selected recommended services, and reorderServices receives it when the full service
     * list arrives.
     */
    private var servicePrices: MutableMap<String, Int> = mutableMapOf()
    /**
     * Loaded in onViewCreated only when context is non-null. setupServiceList and
     * onServiceStepChanged both read it, so the load must happen before either of them runs.
     */
    private lateinit var slideInAnimation: LayoutAnimationController
    /**
     * sharedViewModel scopes the instance to the host activity, so the mode and selections written
     * here are the same objects that other screens of the booking flow read.
     */
    private val viewModel: ServiceBookingViewModel by sharedViewModel()
    private val utils by inject<AnalyticsTracker>()
    private var disposable: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_services_options,
            container,
            false
        )
        // The lifecycle owner is set together with the view model so that layout expressions bound
        // to viewModel LiveData refresh while the fragment is active.
        binding.viewModel = this.viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Sets the submit button for the delivery step. A COLLECT_DELIVER option needs a non-blank
     * first address, while any other option or no option at all enables the button. For example,
     * addresses ["  "] disables it, ["Street 1"] enables it, and a null option enables it.
     */
    private fun onDeliveryMethodChanged(newDeliveryMethod: ServiceOption?) {
        if (newDeliveryMethod == null) {
            binding.submitCLB.showEnabledState()
        } else {
            if (newDeliveryMethod.transportationType == DeliveryMethod.COLLECT_DELIVER) {
                if (newDeliveryMethod.addresses.isNullOrEmpty()) {
                    binding.submitCLB.showDisabledState()
                } else {
                    // Only the first address is checked; any later entries do not affect the
                    // result.
                    if (newDeliveryMethod.addresses[0].isBlank()) {
                        binding.submitCLB.showDisabledState()
                    } else {
                        binding.submitCLB.showEnabledState()
                    }
                }
            } else {
                binding.submitCLB.showEnabledState()
            }

        }
    }

    /**
     * Runs on every mode change. For the three list steps it hides the keyboard, reloads the
     * adapter and replays the slide-in animation. Other modes, such as CALENDAR posted by the
     * availability observer, leave the list as it is.
     */
    private fun onServiceStepChanged(newMode: ReviewSection?) {
        if (newMode == ReviewSection.SERVICES || newMode == ReviewSection.ADDITIONAL_SERVICES || newMode == ReviewSection.DELIVERY) {
            activity!!.window.decorView.hideKeyboard()

            refreshServices()

            binding.servicesRV.setLayoutAnimationAndRefresh(slideInAnimation)

            // Reassigning selectedOptions to its own value makes its observers fire again, so
            // onDeliveryMethodChanged re-evaluates the address rule as soon as the delivery list
            // is shown.
            if (newMode == ReviewSection.DELIVERY) {
                viewModel.selectedOptions.value = viewModel.selectedOptions.value
            }
        }
    }

    /**
     * The row view passed to onDeliveryClicked, kept so that onActivityResult can write the picked
     * address into that row's addressTV.
     */
    private var addressView :View? = null
    /**
     * Replaces the address list of the currently selected option and assigns the same object again
     * so that observers run. Nothing happens when no option is selected.
     */
    private fun saveAddresses(addresses: ArrayList<String>) {
        val deliveryWrapper = viewModel.selectedOptions.value
        //Save into delivery wrapper selected from the list
        if (deliveryWrapper != null) {
            deliveryWrapper.addresses = arrayListOf()
            deliveryWrapper.addresses.addAll(addresses)
            viewModel.selectedOptions.value = deliveryWrapper
        }
    }

    /**
     * Before asking for options again, this records the current adapter index of each selected
     * recommended service that has an id, then calls getServiceOptions and sets filterByMileage to
     * false. The serviceOptions observer later passes the recorded indexes to reorderServices.
     */
    private fun onShowMoreClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        val serviceOptions = viewModel.serviceOptions.value?.peekContent()
        serviceOptions?.recommendedServices?.forEach { service ->
            if (service.isSelected)
                service.serviceProductId?.let {serviceId ->
                    servicePrices[serviceId] = serviceAdapter.indexOfService(service.serviceProductId)
                }
        }
        viewModel.getServiceOptions()
        viewModel.filterByMileage.value = false
    }

    /**
     * Bound to dividerView. concernError means a selected concern-type service has no concerns.
     * concernPending means concern services are offered, none is selected and editMode is false.
     */
    private fun onContinueClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        var concernError = false

        val selectedServices = viewModel.selectedServices.value
        selectedServices?.forEach { service ->
            if (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN) {
                if (service.concerns.isNullOrEmpty()) {
                    concernError = true
                }
            }
        }

        var concernPending = false
        if (viewModel.serviceOptions.value?.peekContent()?.recommendedServices?.any { it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN } == true) {
            if (viewModel.selectedServices.value?.none { it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN } == true && viewModel.editMode.value == false) {
                concernPending = true
            }
        }

        // In the SERVICES step, a concern problem only opens the dialog while submit is disabled.
        // With submit enabled, the code falls through to the normal click.
        if (viewModel.mode.value == ReviewSection.SERVICES && (concernError || concernPending)) {
            if (binding.submitCLB.isEnabled.not()) {
                showConcernDialog()
                return
            }
        }
        // Forwards to submitCLB's own listener, onNextClicked, so the step logic lives in one
        // place.
        if (binding.submitCLB.isEnabled) {
            binding.submitCLB.callOnClick()
        }
    }


    /**
     * Moves to the next step. From SERVICES it goes to ADDITIONAL_SERVICES when upsells exist,
     * otherwise to DELIVERY when options exist. From ADDITIONAL_SERVICES it goes to DELIVERY when
     * options exist. Whenever no branch returns, including from DELIVERY, it requests available
     * times. For example, SERVICES with no upsells and no options goes straight to the
     * availability request.
     */
    private fun onNextClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        var concernPending = false
        if (viewModel.serviceOptions.value?.peekContent()?.recommendedServices?.any { it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN } == true) {
            // editMode is compared with false, so a null editMode never makes a concern pending.
            if (viewModel.selectedServices.value?.none { it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN } == true && viewModel.editMode.value == false) {
                concernPending = true
            }
        }
        val availableOptions = viewModel.serviceOptions.value?.peekContent()?.options

        when (viewModel.mode.value) {
            ReviewSection.SERVICES -> {
                when {
                    // A pending concern stops every transition out of SERVICES; the only effect is
                    // the dialog.
                    concernPending -> {
                        showConcernDialog()
                        return
                    }
                    viewModel.selectedUpsells.value.isNullOrEmpty().not() || concernPending -> {
                        viewModel.mode.value = ReviewSection.ADDITIONAL_SERVICES
                        return
                    }
                    availableOptions.isNullOrEmpty().not() -> {
                        viewModel.mode.value = ReviewSection.DELIVERY
                        return
                    }
                }
            }
            ReviewSection.ADDITIONAL_SERVICES -> {
                if (availableOptions.isNullOrEmpty().not()) {
                    viewModel.mode.value = ReviewSection.DELIVERY
                    return
                }
            }
            else -> {}
        }
        showLoadedServices()
    }

    /**
     * The order of steps matters here. The animation is loaded before setupServiceList uses it,
     * and the adapter exists before observeViewModel registers observers that call into it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val scrollView = view.findViewWithTag<CustomNestedScrollView>(getString(R.string.scroll_tag))
        context?.let {
            slideInAnimation =
                AnimationUtils.loadLayoutAnimation(it, R.anim.recycler_items_slide_in_animation)
        }

        setupServiceList()
        observeViewModel()

        // dividerView takes the guarded continue path, which may click submitCLB. submitCLB's
        // listener performs the actual step change.
        binding.dividerView.setOnClickListener { onContinueClicked(it) }
        binding.submitCLB.setOnClickListener { onNextClicked(it) }

        // The title is built from two spans, a label in lightBlack followed by a call-to-action in
        // blue. The whole title view is clickable and starts the show-more request.
        val labelBuilder = SpanBuilder()
        context?.let {
            labelBuilder.appendWithSpace(getString(R.string.show_more_services_label),
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.lightBlack)))
            labelBuilder.appendWithSpace(getString(R.string.show_more_services_button),
                    ForegroundColorSpan(ContextCompat.getColor(it, R.color.blue)))

            binding.titleView.text = labelBuilder.build()
        }

        binding.titleView.setOnClickListener(::onShowMoreClicked)

        val notes = viewModel.notes.value
    }

    /**
     * Matches the neutral-button callback signature of the dialog builder; it only dismisses the
     * dialog.
     */
    private fun dismissDialog(dialogInterface: DialogInterface, which: Int) {
        dialogInterface.dismiss()
    }

    /**
     * The list starts in RECOMMENDED mode with this fragment as the listener. Later steps switch
     * the display mode on the same adapter instead of creating a new one.
     */
    private fun setupServiceList() {
        serviceAdapter = ServiceAdapter(this, ServiceAdapter.DisplayMode.RECOMMENDED)
        binding.servicesRV.adapter = serviceAdapter
        binding.servicesRV.setLayoutAnimationAndRefresh(slideInAnimation)
    }

    /**
     * Not cancelable, so only the OK button closes it. Nothing is shown when the fragment is
     * detached and context is null.
     */
    private fun showConcernDialog() {
        context?.let {
            val customAlertDialog = CustomAlertDialog.CustomAlertDialogBuilder(it).apply {
                setCancelable(false)
                setIconId(R.drawable.ic_concern_popup)
                setTitle(getString(R.string.service_selection_concern_popup_title))
                setMessage(getString(R.string.service_selection_concern_popup_body))
                setNeutralButton(getString(R.string.ok), ::dismissDialog)
            }
            customAlertDialog.show()
        }
    }

    /**
     * Ignores the new list and recomputes the submit state from the view model's current values.
     */
    private fun onServicesListChanged(services: ArrayList<Service>?) {
        refreshSubmitButton()
    }

    /**
     * Ignores the toggled value; a change of editMode matters only because concernPending reads
     * it.
     */
    private fun onConcernToggled(toggled: Boolean?) {
        refreshSubmitButton()
    }

    /**
     * Stores the edited addresses on the option currently selected in the view model, then assigns
     * that option again so onDeliveryMethodChanged re-checks the first address. Nothing happens
     * when no option is selected.
     */
    override fun onDeliveryUpdated(
        deliveryItem: ServiceOption,
        addresses: ArrayList<String>
    ) {
        val deliveryWrapper = viewModel.selectedOptions.value
        //Save into delivery wrapper selected from the list
        deliveryWrapper?.let { delivery ->
            delivery.addresses = arrayListOf()
            delivery.addresses.addAll(addresses)
            viewModel.selectedOptions.value = delivery
        }
    }

    /**
     * Remembers the row view and opens the map activity under request code 100, the code that
     * onActivityResult matches.
     */
    override fun onDeliveryClicked(
        deliveryItem: ServiceOption,
        view: View
    ) {
        addressView = view
        val intent = context?.let { BookTestDriveMapActivity.newIntent(it) }
        // Called with a null intent when the fragment has no context.
        startActivityForResult(intent, 100)
    }

    /**
     * Calls toggleEditMode, flips this service's no-concern confirmation, and then redraws the
     * whole list under the same idle guard used elsewhere.
     */
    override fun onServiceRemoved(service: Service) {
        viewModel.toggleEditMode()

        service.isNoConcernConfirmed = !service.isNoConcernConfirmed

        // Only refresh while the list is idle and not laying out
        if (!binding.servicesRV.isComputingLayout && binding.servicesRV.scrollState == RecyclerView.SCROLL_STATE_IDLE) binding.servicesRV.adapter?.notifyDataSetChanged()
    }

    /**
     * Finds the selected service with the same serviceProductId, removes it, rebuilds its concerns
     * and appends it again. The edited service therefore moves to the end of the list. Re-posting
     * the list triggers refreshSubmitButton, which checks for blank concerns.
     */
    override fun onConcernsChanged(service: Service, concerns: ArrayList<String>) {
        val servicesList = viewModel.selectedServices.value

        val selectedService =
            viewModel.selectedServices.value?.first { service1 -> service1.serviceProductId == service.serviceProductId }

        selectedService?.let {
            servicesList?.remove(it)
            it.concerns = arrayListOf()
            it.concerns.addAll(concerns)
            servicesList?.add(it)
            viewModel.selectedServices.value = servicesList
        }
    }

    /**
     * Taps are ignored while loading is true or still null. In SERVICES and ADDITIONAL_SERVICES,
     * membership is decided by isSelected before the flag is flipped: a selected item is removed
     * and an unselected one is added.
     */
    override fun onItemClicked(item: Any, view: View) {

        val isLoading = viewModel.loading.value
        if (isLoading != null && !isLoading) {
            when (item) {
                is Service -> {
                    when (viewModel.mode.value) {
                        ReviewSection.SERVICES -> {
                            serviceAdapter.selectService(item)

                            val servicesList = viewModel.selectedServices.value
                            if (item.isSelected) servicesList?.remove(item) else servicesList?.add(item)
                            // postValue delivers on a later main-thread pass, so observers see the
                            // list only after item.isSelected below has already been flipped.
                            viewModel.selectedServices.postValue(servicesList)
                            item.isSelected = !item.isSelected
                            // Any tap on a concern service resets its confirmation and sets
                            // editMode to false. This can make concernPending true again if no
                            // concern service remains selected.
                            if (item.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN) {
                                item.isNoConcernConfirmed = false
                                viewModel.editMode.postValue(false)
                            }
                        }
                        ReviewSection.ADDITIONAL_SERVICES -> {
                            val extrasList = viewModel.selectedUpsells.value
                            if (item.isSelected) extrasList?.remove(item) else extrasList?.add(item)
                            viewModel.selectedUpsells.postValue(extrasList)
                            item.isSelected = !item.isSelected
                        }
                        else -> {}
                    }
                }
                is ServiceOption -> {
                    // Delivery works as single select. Tapping the selected option clears it;
                    // tapping another option clears the adapter's selection and selects the new
                    // one. For example, with option A selected, tapping A gives null and tapping B
                    // gives B.
                    if (binding.servicesRV.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                        val deliveryWrapper = viewModel.selectedOptions.value
                        if (deliveryWrapper == null) viewModel.selectedOptions.value = item
                        else {
                            if (item.appointmentOptionId == deliveryWrapper.appointmentOptionId) viewModel.selectedOptions.value =
                                null
                            else {
                                serviceAdapter.clearSelection()
                                viewModel.selectedOptions.value = item
                            }
                        }
                        // The flag is true whenever an option remains selected, so the tapped item
                        // ends up false only when the tap cleared it.
                        item.isSelected = viewModel.selectedOptions.value != null
                    }
                }
            }
        }
        // Only refresh while the list is idle and not laying out
        if (!binding.servicesRV.isComputingLayout && binding.servicesRV.scrollState == RecyclerView.SCROLL_STATE_IDLE) binding.servicesRV.adapter?.notifyDataSetChanged()
    }

    /**
     * Follows the same loading guard as onItemClicked. For services it only ensures membership:
     * the item is appended when no entry with its serviceProductId exists, and the list is posted
     * again either way. For delivery options it applies the same single-select toggle as
     * onItemClicked, but only while the list is idle and not computing layout.
     */
    override fun onItemRemoved(item: Any) {
        val isLoading = viewModel.loading.value
        if (isLoading == null || isLoading) return

        when (item) {
            is Service -> {
                when (viewModel.mode.value) {
                    ReviewSection.SERVICES -> {
                        val servicesList = viewModel.selectedServices.value

                        val isSelected =
                            servicesList?.filter { it.serviceProductId == item.serviceProductId }
                                ?.firstOrNull()
                        if (isSelected == null) servicesList?.add(item)

                        viewModel.selectedServices.postValue(servicesList)
                        if (item.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN) {
                            item.isNoConcernConfirmed = false
                            viewModel.editMode.postValue(false)
                        }
                    }
                    ReviewSection.ADDITIONAL_SERVICES -> {
                        val extrasList = viewModel.selectedUpsells.value

                        val isSelected =
                            extrasList?.filter { it.serviceProductId == item.serviceProductId }
                                ?.firstOrNull()
                        if (isSelected == null) extrasList?.add(item)

                        viewModel.selectedUpsells.postValue(extrasList)
                    }
                    else -> {}
                }
            }
            is ServiceOption -> {
                if (!binding.servicesRV.isComputingLayout && binding.servicesRV.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    val deliveryWrapper = viewModel.selectedOptions.value
                    if (deliveryWrapper != null) {
                        if (item.appointmentOptionId == deliveryWrapper.appointmentOptionId) viewModel.selectedOptions.value =
                            null
                        else {
                            serviceAdapter.clearSelection()
                            viewModel.selectedOptions.value = item
                        }
                    } else viewModel.selectedOptions.value = item
                }
            }
        }
    }

    /**
     * Does nothing until selectedServices has a value. In SERVICES, submit is disabled for an
     * empty selection, for a selected concern service whose concerns are missing or contain a
     * blank entry, and for a pending concern; concerns ["noise", " "], for example, disable it.
     * Every other mode enables submit. refreshExtras runs after each evaluation.
     */
    private fun refreshSubmitButton() {
        viewModel.selectedServices.value?.let { selectedServices ->
            when (viewModel.mode.value) {
                ReviewSection.SERVICES -> {
                    if (selectedServices.isEmpty()) {
                        binding.submitCLB.showDisabledState()
                    } else {
                        var concernError = false

                        selectedServices.forEach { service ->
                            if (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN) {
                                if (service.concerns.isNullOrEmpty()) {
                                    concernError = true
                                } else {
                                    service.concerns.forEach {
                                        if (it.isBlank()) {
                                            concernError = true
                                        }
                                    }
                                }
                            }
                        }

                        var concernPending = false
                        if (viewModel.serviceOptions.value?.peekContent()?.recommendedServices?.any { it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN } == true) {
                            if (selectedServices.none { it.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN } == true && viewModel.editMode.value == false) {
                                concernPending = true
                            }
                        }

                        if (concernError || concernPending)
                            binding.submitCLB.showDisabledState()
                        else
                            binding.submitCLB.showEnabledState()
                    }
                }
                else -> {
                    binding.submitCLB.showEnabledState()
                }
            }

            // Runs after the button state is set in every mode, including the early SERVICES cases
            // that disable the button.
            viewModel.refreshExtras()
        }
    }

    /**
     * Starts the button's loading state. The availabilityResult and availabilityError observers
     * are what end it.
     */
    private fun showLoadedServices() {
        binding.root.hideKeyboard()
        binding.submitCLB.showLoading()
        viewModel.getAvailableTimes()
    }

    /**
     * isServiceDue is false when no mileage is set; otherwise it comes from the mileage and the
     * peeked booking date. Each step sets its display mode and loads its own items. It then writes
     * back only the entries from the adapter's selection result that have isSelected set.
     */
    private fun refreshServices() {
        val carMileage = viewModel.mileage.value
        val isServiceDue = when (carMileage) {
            null -> false
            else -> viewModel.isServiceDue(
                carMileage,
                viewModel.bookingDateLive.value?.peekContent()
            )
        }

        when (viewModel.mode.value) {
            ReviewSection.SERVICES -> {
                utils.trackBookingServiceRecommended()
                serviceAdapter.setDisplayMode(ServiceAdapter.DisplayMode.RECOMMENDED)

                viewModel.serviceOptions.value?.let {
                    serviceAdapter.setItems(
                        it.peekContent().recommendedServices,
                        isServiceDue,
                        ServiceClass.SERVICE_CLASS_RECOMMENDED,
                    )

                    viewModel.selectedServices.value?.let { services ->
                        val servicesList = arrayListOf<Service>()
                        servicesList.addAll(serviceAdapter.selectServices(services).filter{ it.isSelected })
                        // Assigning the list fires onServicesListChanged, so the submit button is
                        // re-evaluated for this step.
                        viewModel.selectedServices.value = servicesList
                    }
                }
            }
            ReviewSection.ADDITIONAL_SERVICES -> {
                utils.trackBookingServiceAdditional()
                // Entering the additional step stops any spinner and always enables submit,
                // because extras are optional.
                binding.submitCLB.hideLoading()
                binding.submitCLB.showEnabledState()

                serviceAdapter.setDisplayMode(ServiceAdapter.DisplayMode.ADDITIONAL)

                // The additional list is built from selectedUpsells itself, so the step shows only
                // items already held in that list.
                viewModel.selectedUpsells.value?.let {
                    serviceAdapter.setItems(
                        it.toList(),
                        isServiceDue,
                        ServiceClass.SERVICE_CLASS_ADDITIONAL,
                    )

                    viewModel.selectedUpsells.value?.let { upsells ->
                        val servicesList = arrayListOf<Service>()
                        servicesList.addAll(serviceAdapter.selectServices(upsells).filter{ it.isSelected })
                        viewModel.selectedUpsells.value = servicesList
                    }
                }
            }
            ReviewSection.DELIVERY -> {
                utils.trackBookingDeliveryMethod()
                serviceAdapter.setDisplayMode(ServiceAdapter.DisplayMode.DELIVERY)

                viewModel.serviceOptions.value?.let {
                    serviceAdapter.setItems(
                        it.peekContent().options,
                        isServiceDue,
                        null,
                    )

                    viewModel.selectedOptions.value?.let { deliveryWrapper ->
                        val servicesList = serviceAdapter.selectDelivery(deliveryWrapper)
                        viewModel.selectedOptions.value = servicesList
                    }
                }
            }
            else -> {}
        }

        // Each step change scrolls back to the top of the list.
        binding.servicesRV.smoothScrollToPosition(0)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so each one stops when the view is destroyed,
     * even if the fragment instance stays alive.
     */
    private fun observeViewModel() {
        viewModel.editMode.observe(viewLifecycleOwner, ::onConcernToggled)
        viewModel.selectedServices.observe(viewLifecycleOwner, ::onServicesListChanged)
        viewModel.selectedOptions.observe(viewLifecycleOwner, ::onDeliveryMethodChanged)
        viewModel.mode.observe(viewLifecycleOwner, ::onServiceStepChanged)
        // Handled as one-shot events. The list is repopulated only when isAllServicesLoaded is set
        // and the step is SERVICES; false is passed to setItems and selectServices. The entries
        // are then reordered with the indexes recorded in onShowMoreClicked.
        viewModel.serviceOptions.observe(viewLifecycleOwner, EventObserver {
            val carMileage = viewModel.mileage.value
            val isServiceDue = when (carMileage) {
                null -> false
                else -> viewModel.isServiceDue(
                    carMileage,
                    viewModel.bookingDateLive.value?.peekContent()
                )
            }
            // Outside SERVICES, or before all services are loaded, the event is consumed without
            // touching the list.
            if (it.isAllServicesLoaded && viewModel.mode.value == ReviewSection.SERVICES) {
                activity!!.window.decorView.hideKeyboard()
                serviceAdapter.setDisplayMode(ServiceAdapter.DisplayMode.RECOMMENDED)

                viewModel.serviceOptions.value?.let {
                    serviceAdapter.setItems(
                        it.peekContent().recommendedServices,
                        isServiceDue,
                        ServiceClass.SERVICE_CLASS_RECOMMENDED,
                        false
                    )

                    viewModel.selectedServices.value?.let { services ->
                        val servicesList = arrayListOf<Service>()
                        servicesList.addAll(serviceAdapter.selectServices(services, false).filter{ it.isSelected })
                        viewModel.selectedServices.value = servicesList
                    }
                    serviceAdapter.reorderServices(servicePrices)
                }
            }
        })

        // A missing or empty availableDays ends the loading state and shows a toast. Otherwise
        // CALENDAR is posted as the mode, which onServiceStepChanged ignores, and the fragment
        // navigates to the calendar destination.
        viewModel.availabilityResult.observe(viewLifecycleOwner, EventObserver { result ->
            if (result.availableDays.isNullOrEmpty()) {
                binding.submitCLB.hideLoading()
                binding.submitCLB.showEnabledState()

                (activity as? BaseActivity)?.apply {
                    showToast(
                        getString(R.string.service_no_available_days_title),
                        getString(R.string.service_no_available_days_msg)
                    )
                }

            } else {
                viewModel.mode.postValue(ReviewSection.CALENDAR)
                findNavController().navigate(R.id.next_action_calender)
            }
        })

        // Every error first restores the button. Codes 105, 3100 and 3104 each show their own
        // title and message strings, and any other code goes to showErrorResponse. Nothing is
        // shown when the host is not a BaseActivity.
        viewModel.availabilityError.observe(viewLifecycleOwner, EventObserver { error ->
            binding.submitCLB.hideLoading()
            binding.submitCLB.showEnabledState()

            when (error.code) {

                105 -> (activity as? BaseActivity)?.apply {
                    showToast(
                        getString(R.string.error_no_service_title),
                        getString(R.string.error_no_service_msg)
                    )
                }

                3100 -> (activity as? BaseActivity)?.apply {
                    showToast(
                        getString(R.string.error_atm_title),
                        getString(R.string.error_atm_msg)
                    )
                }

                3104 -> (activity as? BaseActivity)?.apply {
                    showToast(
                        getString(R.string.error_car_not_found_title),
                        getString(R.string.error_car_not_found_msg)
                    )
                }

                else -> (activity as? BaseActivity)?.showErrorResponse(error)
            }
        })
    }

    /**
     * Acts only on request code 100 with RESULT_OK. The EXTRA_ADDRESS string is shown trimmed in
     * the remembered row but stored untrimmed as a one-element address list. A missing extra
     * leaves everything unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 100 && resultCode == Activity.RESULT_OK -> {
                val addresses: String? = data?.extras?.getString("EXTRA_ADDRESS")
                addresses?.let {
                    addressView?.findViewById<TextView>(R.id.addressTV)?.apply { text = addresses.trim() }
                    val list = arrayListOf<String>()
                    list.add(it)
                    saveAddresses(list)
                }
            }
        }
    }

    /**
     * Disposes the held subscription, if any, before the base class tears down.
     */
    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * viewModel.cancelAll runs on every pause, before the base class handles the pause, not only
     * when the fragment is finally closed.
     */
    override fun onPause() {
        viewModel.cancelAll()
        super.onPause()
    }
}
