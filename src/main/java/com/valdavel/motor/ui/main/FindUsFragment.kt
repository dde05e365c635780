/*
 * Lists points of service around a position and lets the user search places and filter by brand.
 * The position comes from the device, from the default fallback, or from a picked place
 * prediction, and each one goes to the activity-scoped view model as a location search. Taps on a
 * location are written into that same view model rather than handled here, so whatever observes it
 * there sees the choice.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.adapters.BottomSheetType
import ae.branorio.common_ui.adapters.FilterAdapter
import ae.branorio.common_ui.adapters.GooglePlacesAdapter
import ae.branorio.common_ui.adapters.LocationAdapter
import ae.branorio.common_ui.binding.bindFilters
import ae.branorio.common_ui.customs.ExecutableCallback
import ae.branorio.common_ui.viewholders.FilterViewHolder
import ae.branorio.common_ui.viewholders.LocationViewHolder
import ae.branorio.common_ui.viewholders.PlaceViewHolder2
import app.model.Brand
import app.model.Location2
import app.model.Pos
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.MainScreenBinding2
import com.valdavel.motor.utils.LocationUtils
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Find-us list: points of service near the user's location (or the default one), a place search
 * and the filter sheet. Selecting a location shows LocationDetailsFragment in the container.
 */
class FindUsFragment : LabelPopupFragment(), LocationUtils.LocationResultCallback, LocationViewHolder.LocationDelegate,
    FilterViewHolder.ItemClickListener, PlaceViewHolder2.PlaceListener, GooglePlacesAdapter.FinishedBindingListener {

    private lateinit var binding: MainScreenBinding2
    private val viewModel: MainActivityViewModel by sharedViewModel()

    companion object {
        fun newInstance(): FindUsFragment = FindUsFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_find_us, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view's lifecycle rather than the fragment's, so bound LiveData stops updating
        // once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setMainViewModel(viewModel)
        // Null when the host activity does not implement ExecutableCallback.
        binding.setMainScreenState(activity as? ExecutableCallback)
        binding.bottomList.adapter = LocationAdapter(this)
        binding.searchList.adapter = GooglePlacesAdapter(this, this)
        binding.menuList.adapter = FilterAdapter(this, BottomSheetType.FIND_US_MAP)
        binding.actionButton.setOnClickListener { requestLocationPermission() }
        // Every change, including the clearing in onPlaceSelected, starts a place search with the
        // current text.
        binding.searchField.doAfterTextChanged { viewModel.searchPlaces(it?.toString().orEmpty()) }
        // Permission is asked on every view creation, and again from the action button.
        requestLocationPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResult(requestCode, grantResults)
    }

    fun onLocationPermissionGranted() = centerOnCurrentLocation()

    /**
     * Both go through requestLocation; passing true asks for the default position instead of the
     * device one.
     */
    fun centerOnCurrentLocation() = requestLocation(false)

    fun centerOnDefaultLocation() = requestLocation(true)

    private fun requestLocation(forceDefault: Boolean) {
        // A detached fragment has no context, so the request is dropped without notice.
        val ctx = context ?: return
        LocationUtils.requestCurrentLocation(
            activity,
            null,
            LocationServices.getFusedLocationProviderClient(ctx),
            ctx,
            this,
            forceDefault
        )
    }

    override fun onLocationResult(latLng: LatLng, isLocationUsed: Boolean) {
        // isLocationUsed is ignored, so device and default positions both start a search around
        // them.
        viewModel.searchLocations(latLng.latitude, latLng.longitude)
    }

    // A row or its info opens the location's points of service (LocationDetailsFragment)
    override fun onLocationLongClick(location: Location2, rootView: View) = onLocationClick(location, rootView)

    override fun onLocationClick(location: Location2, rootView: View) {
        // The location is stored before the flag is raised, so anything observing
        // brandsCheckedLive in the shared view model already finds it.
        viewModel.notificationsLive.value = location
        viewModel.brandsCheckedLive.value = true
    }

    /**
     * Opens directions to the location's coordinates; the Pos overload, favourite and share taps
     * do nothing here.
     */
    override fun onMapClick(location: Location2, rootView: View) =
        LocationUtils.openDirections(LatLng(location.latitude, location.longitude), requireContext())

    override fun onMapClick(location: Pos, rootView: View) {}

    override fun onLocationFavourite(location: Location2, rootView: View) {}

    override fun onLocationShare(location: Location2, rootView: View) {}

    override fun onItemClick(item: Any, view: View) {
        // Only Brand items filter, and the callback rebinds the filter menu with the list it
        // receives.
        if (item is Brand) viewModel.filterLocationsByBrand(item) { bindFilters(binding.menuList, it) }
    }

    // A picked place (Places autocomplete) centres the search on it
    override fun onPlaceSelected(place: AutocompletePrediction, view: View) {
        // Clearing the field also fires the text watcher, so searchPlaces runs with an empty
        // query.
        binding.searchField.setText("")
        // The coroutine belongs to the view's lifecycle and is cancelled with the view; a null
        // result starts no search.
        viewLifecycleOwner.lifecycleScope.launch {
            PlaceLatLngFetch(viewModel, place.placeId).fetch().observe(viewLifecycleOwner) { latLng ->
                latLng?.let { viewModel.searchLocations(it.latitude, it.longitude) }
            }
        }
    }

    override fun onFinishedBinding() {}

    override fun startResolution(resolvable: ResolvableApiException) {
        // Started from the activity, so the resolution result goes to the activity's
        // onActivityResult; with no activity attached, nothing starts.
        activity?.let { resolvable.startResolutionForResult(it, 5) }
    }
}
