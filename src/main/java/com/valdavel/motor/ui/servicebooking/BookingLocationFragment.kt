/*
 * Lets the user pick a city and a service location for a booking, then requests the service
 * options for that location and moves on to the options screen. State lives in a
 * ServiceBookingViewModel shared with the activity, so the selections made here are visible to the
 * other booking screens. onViewCreated builds both lists first and only then starts observing the
 * view model, because the observers read the location adapter. A location change enables or
 * disables the submit button through the adapter's selectLocation result. Submitting may first
 * show a confirmation dialog; the request's success navigates, and its failure re-enables the
 * button.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.adapters.CitiesAdapter
import ae.branorio.common_ui.adapters.ServiceLocationsAdapter
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ReviewSection
import ae.branorio.common_ui.extensions.setLayoutAnimationAndRefresh
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.viewholders.FilterViewHolder
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.response.ErrorResponse
import app.model.City
import app.model.Location2
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServiceBookingBinding5
import com.valdavel.motor.utils.AnalyticsTracker
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Receives item clicks from both the cities list and the locations list through onItemClick.
 */
class BookingLocationFragment : LabelPopupFragment(), FilterViewHolder.ItemClickListener {

    /**
     * Loaded in onViewCreated before setupRecyclerViews runs, since that method applies it to the
     * locations list.
     */
    private lateinit var slideInAnimation: LayoutAnimationController

    private lateinit var binding: ServiceBookingBinding5
    /**
     * Scoped to the activity, so selectedLocation, selectedCity and mode persist across the
     * booking screens that share it.
     */
    private val viewModel: ServiceBookingViewModel by sharedViewModel()
    lateinit var citiesAdapter: CitiesAdapter
    lateinit var locationAdapter: ServiceLocationsAdapter

    private val utilsManager: AnalyticsTracker by inject()

    private var disposable: Disposable? = null

    //true until the user picks a location in this fragment
    private var isInitialLoad: Boolean = true


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_booking_location, container, false
        )
        // Binding the view model with a lifecycle owner lets LiveData expressions in the layout
        // refresh on their own.
        binding.serviceViewModel = viewModel
        binding.lifecycleOwner = this

        return binding.root
    }


    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onPause() {
        // Stops any outstanding view model work whenever the screen is paused.
        viewModel.cancelAll()
        super.onPause()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        utilsManager.trackBookingLocation()
        // The button stays disabled until the selectedLocation observer reports a selection the
        // adapter accepts.
        binding.submitCLB.showDisabledState()
        context?.let {
            slideInAnimation = AnimationUtils.loadLayoutAnimation(
                it,
                R.anim.recycler_items_slide_in_animation

            )
        }
        // Must run before observeViewModel, because onLocationsLoaded and isSelectionValid both
        // depend on the location adapter.
        setupRecyclerViews()
        observeViewModel()

        binding.submitCLB.setOnClickListener { onSubmitClicked(it) }
    }

    private fun setupRecyclerViews() {

        //setup cities
        citiesAdapter = CitiesAdapter(this)
        binding.servicesList.adapter = citiesAdapter
        context?.let {
            binding.servicesList.layoutManager = LinearLayoutManager(
                it,
                RecyclerView.HORIZONTAL, false
            )
        }

        //setup locations
        val selectedCar = viewModel.vehicle.value

        // The location adapter is created only when the vehicle has a brand. Without one,
        // onLocationsLoaded skips the adapter and isSelectionValid returns false, so submit stays
        // disabled.
        selectedCar?.let {
            if (it.brand != null) {
                locationAdapter = ServiceLocationsAdapter(this, it.brand!!.id)
                binding.locationsRecyclerView.adapter = locationAdapter
                context?.let {
                    binding.locationsRecyclerView.layoutManager =
                        LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                }
            }
        }
        binding.locationsRecyclerView.setLayoutAnimationAndRefresh(slideInAnimation)
    }

    /**
     * Not cancelable, so the user has to choose between confirming and cancelling.
     */
    private fun showConfirmDialog(title: String, body: String) {
        activity?.let { ctx ->
            CustomAlertDialog.CustomAlertDialogBuilder(ctx).apply {
                setCancelable(false)
                setIconId(R.drawable.ic_chosen_location_info)
                setTitle(title)
                setMessage(body)
                setPositiveButton(getString(R.string.confirm)) { d, i -> onConfirmClicked(d, i) }
                setNegativeButton(getString(R.string.cancel)) { d, i -> onCancelClicked(d, i) }
            }.show()
        }
    }

    /**
     * Confirming continues the same submit path that a location without a warning takes directly.
     */
    private fun onConfirmClicked(d: DialogInterface, i: Int) {
        //continue the submit process
        d.dismiss()
        resetSubmitState()
    }

    private fun onCancelClicked(d: DialogInterface, i: Int) {
        //only close the dialog
        d.dismiss()
    }

    private fun observeViewModel() {

        //watch selected location to enable and disable submit button
        viewModel.selectedLocation.observe(viewLifecycleOwner, Observer {
            updateSubmitButton(it)
        })

        //watch and set the locations to be shown on the adapter
        viewModel.filteredLocations.observe(viewLifecycleOwner, Observer {
            //pass all locations to the adapter
            onLocationsLoaded(it)
        })

        //watch and navigate to options screen
        viewModel.serviceOptions.observe(viewLifecycleOwner, EventObserver {
            //stop the loading state of the submit button
            binding.submitCLB.hideLoading()
            //navigate to services options
            viewModel.mode.value = ReviewSection.SERVICES
            // mode is set to SERVICES before navigating, so the destination reads the updated
            // value from the shared view model.
            findNavController().navigate(R.id.services_options_dest, null)
        })

        //watch and show error
        viewModel.serviceOptionsError.observe(viewLifecycleOwner, EventObserver {
            onErrorLoadingLocations(it)
        })
    }

    /**
     * A non-null location enables the button only if the adapter agrees to select it.
     */
    private fun updateSubmitButton(loc: Location2?) {
        when {
            loc == null -> binding.submitCLB.showDisabledState()
            isSelectionValid(loc) -> binding.submitCLB.showEnabledState()
            else -> binding.submitCLB.showDisabledState()
        }
    }

    /**
     * Fills the adapter with a "used" section and an "available" section, passing filteredLocation
     * as the preselected entry. It then syncs the current selection.
     */
    private fun onLocationsLoaded(it: List<Location2>?) {
        it?.takeIf { ::locationAdapter.isInitialized }?.let {
            locationAdapter.setLocations(
                firstSectionTitle = getString(R.string.booking_select_location_used),
                secondSectionTitle = getString(R.string.booking_select_location_available),
                selectedLocation = viewModel.filteredLocation.value,
                serviceAvailableLocations = it
            )
        }

        // With no selection yet, filteredLocation (if any) becomes the selection. Otherwise the
        // same value is written back, which notifies observers again, so updateSubmitButton
        // rechecks it against the freshly loaded adapter.
        viewModel.selectedLocation.let { selected ->
            if (selected.value == null) {
                viewModel.filteredLocation.value?.let { current ->
                    viewModel.selectedLocation.value = current
                }
            } else
                viewModel.selectedLocation.value = selected.value

        }

    }

    /**
     * Ends loading and re-enables submit so the user can retry after the error is shown.
     */
    private fun onErrorLoadingLocations(it: ErrorResponse) {
        binding.submitCLB.hideLoading()
        binding.submitCLB.showEnabledState()
        (activity as? BaseActivity)?.showErrorResponse(it)
    }

    private fun onSubmitClicked(it: View) {

        // A location with a warning title and a non-blank body asks for confirmation first. A
        // blank body, or the fallback branch when letAll2 yields null, submits straight away.
        letAll2(
            viewModel.selectedLocation.value?.warningTitle,
            viewModel.selectedLocation.value?.warningBody
        ) { title, body ->
            if (body.isNullOrBlank()) {
                resetSubmitState()
            } else {
                showConfirmDialog(title, body)
            }
        } ?: run {
            resetSubmitState()
        }


    }

    /**
     * Has a side effect: the adapter marks the item as selected. isFirstSection is true whenever
     * filteredLocation exists, and isSetDefault stays true until the user taps a location. The
     * result is compared with true so that a null result counts as invalid.
     */
    private fun isSelectionValid(selectedItem: Location2?): Boolean {
        if (selectedItem == null) return false
        (binding.locationsRecyclerView.adapter as? ServiceLocationsAdapter)?.let {
            //the adapter decides whether the selected location can be submitted
            return it.selectLocation(
                selectedItem,
                isFirstSection = viewModel.filteredLocation.value != null,
                isSetDefault = isInitialLoad
            ) == true
        } ?: return false
    }

    /**
     * Shows loading and starts the request. The answer arrives through serviceOptions (navigate)
     * or serviceOptionsError (restore the button).
     */
    private fun resetSubmitState() {
        //show the loading state
        binding.submitCLB.showLoading()

        //submit the selected location
        viewModel.getServiceOptions()
    }

    /**
     * If editMode is null nothing happens, and if it is true the tap is ignored, so selection only
     * works while editMode is false.
     */
    override fun onItemClick(selectItem: Any, view: View) {
        viewModel.editMode.value?.let {
            // if we are in view mode which refers to edit mode in case of new services booking
            if (it) {
                //prevent selecting
            } else {
                when (selectItem) {
                    is City -> {
                        // The adapter reports whether the city ended up selected. true stores it
                        // as selectedCity, false clears selectedCity, and a missing adapter leaves
                        // it unchanged.
                        val selected = (binding.servicesList.adapter as? CitiesAdapter)?.selectCity(
                            selectItem.cityId
                        )

                        selected?.let { result ->
                            if (result) {
                                viewModel.selectedCity.value = selectItem
                            } else {
                                viewModel.selectedCity.value = null
                            }
                        }
                    }

                    is Location2 -> {
                        // Setting this value triggers the selectedLocation observer, which
                        // rechecks the submit button. The loops below keep the isSelected flag of
                        // every cached location in line with this id.
                        viewModel.selectedLocation.value = selectItem

                        //set selected location in all cities
                        viewModel.locationsByEmirate.value?.forEach { map ->
                            map.value.forEach { loc ->
                                loc.isSelected = loc.id == selectItem.id
                            }
                        }

                        //set the selected location from map search
                        viewModel.bookingLocation.value?.let { searched ->
                            searched.isSelected = (searched.id == selectItem.id)
                        }
                        // From here on, isSelectionValid passes isSetDefault = false to the
                        // adapter.
                        isInitialLoad = false
                    }
                }

            }
        }

    }


}
