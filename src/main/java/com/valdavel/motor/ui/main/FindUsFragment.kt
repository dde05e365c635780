package com.valdavel.motor.ui.main

import ae.branorio.common_ui.customs.ExecutableCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.MainScreenBinding2
import com.valdavel.motor.utils.LocationUtils
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Find-us list: points of service near the user's location (or the default one), a place search
 * and the filter sheet. Selecting a location shows LocationDetailsFragment in the container.
 */
class FindUsFragment : LabelPopupFragment(), LocationUtils.LocationResultCallback {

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
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setMainViewModel(viewModel)
        binding.setMainScreenState(activity as? ExecutableCallback)
        binding.actionButton.setOnClickListener { requestLocationPermission() }
        binding.searchField.doAfterTextChanged { viewModel.searchPlaces(it?.toString().orEmpty()) }
        requestLocationPermission()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionResult(requestCode, grantResults)
    }

    fun onLocationPermissionGranted() = centerOnCurrentLocation()

    fun centerOnCurrentLocation() = requestLocation(false)

    fun centerOnDefaultLocation() = requestLocation(true)

    private fun requestLocation(forceDefault: Boolean) {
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
        viewModel.searchLocations(latLng.latitude, latLng.longitude)
    }

    override fun startResolution(resolvable: ResolvableApiException) {
        activity?.let { resolvable.startResolutionForResult(it, 5) }
    }
}
