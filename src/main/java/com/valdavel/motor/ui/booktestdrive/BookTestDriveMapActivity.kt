/*
 * Lets the user pin a point by typing a place search, by the device location button, or by
 * dragging the map under the centre marker. Typed text goes to the view model as a query and the
 * adapter lists its predictions. A tapped prediction either loads place details by id or falls
 * back to the stored device location, and a place with coordinates moves the map. Submit hands
 * back whatever point and address the view model last holds.
 */
package com.valdavel.motor.ui.booktestdrive

import ae.branorio.common_ui.adapters.TestDriveLocationAdapter
import ae.branorio.common_ui.viewholders.PlaceViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import app.api.response.LocationPrediction
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.AbstractBookTestDriveBinding
import com.valdavel.motor.utils.LocationUtils
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Picks a location on a map, by search or by moving the map under the centred marker. Returns
 * RESULT_OK with EXTRA_ADDRESS and EXTRA_LATLNG.
 */
class BookTestDriveMapActivity : BaseActivity(), PlaceViewHolder.PlaceDelegate,
    TestDriveLocationAdapter.PlacesBindingListener, LocationUtils.LocationResultCallback {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, BookTestDriveMapActivity::class.java)
    }

    private val viewModel: BookTestDriveViewModel by viewModel()
    private lateinit var binding: AbstractBookTestDriveBinding
    private var map: GoogleMap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_book_test_drive_map)
        binding.lifecycleOwner = this
        binding.setViewModel(viewModel)
        binding.recyclerView.adapter = TestDriveLocationAdapter(this, this)
        // Every edit, including clearing the field, sends the full current text as a new query.
        binding.formLayout.inputET.doAfterTextChanged { viewModel.queryListener(it.toString()) }
        // Places without a location are ignored; otherwise the map jumps to them.
        viewModel.placeResult.observe(this) { place -> place.location?.let { selectLocation(it) } }
        binding.fab.setOnClickListener { requestCurrentLocation() }
        binding.submitButton.setOnClickListener { submit() }
        (supportFragmentManager.findFragmentById(R.id.map) as? SupportMapFragment)?.getMapAsync { googleMap ->
            map = googleMap
            // Runs whenever the camera comes to rest, after a user drag and after moveCamera in
            // selectLocation alike, so the map centre always ends up as the selected point and a
            // place id is looked up for it.
            googleMap.setOnCameraIdleListener {
                val target = googleMap.cameraPosition.target
                viewModel.setSelectedLatLng(target)
                viewModel.getGooglePlaceId(target)
            }
            // Runs only once the map exists, so the first location result can move the camera.
            requestCurrentLocation()
        }
    }

    private fun requestCurrentLocation() {
        LocationUtils.requestCurrentLocation(this, map, LocationServices.getFusedLocationProviderClient(this), this, this)
    }

    private fun selectLocation(latLng: LatLng) {
        viewModel.setSelectedLatLng(latLng)
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f))
    }

    private fun submit() {
        // Nothing happens until some point has been selected; the address is sent as it stands,
        // even when it is still null.
        val latLng = viewModel.selectedLatLng.value?.peekContent() ?: return
        setResult(Activity.RESULT_OK, Intent()
            .putExtra("EXTRA_ADDRESS", viewModel.placeAddress.value)
            .putExtra("EXTRA_LATLNG", latLng))
        finish()
    }

    override fun onPlaceClick(place: LocationPrediction, view: View) {
        // The list is cleared first, so the predictions close whichever branch runs.
        viewModel.predictions.value = listOf()
        val placeId = place.placeId
        // A prediction without an id falls back to locationLatLng, which onLocationResult fills
        // only when the device location was used; if that is null, the tap only closes the list.
        if (placeId == null) {
            viewModel.locationLatLng.value?.let { selectLocation(it); viewModel.getGooglePlaceId(it) }
        } else {
            viewModel.setPlaceId(placeId)
            viewModel.placeIdForDetails.value = placeId
        }
    }

    override fun onPlacesBound() {
        viewModel.setLoading(false)
    }

    override fun onLocationResult(latLng: LatLng, isLocationUsed: Boolean) {
        // Only a real device position is stored for the fallback in onPlaceClick; the map moves
        // either way.
        if (isLocationUsed) viewModel.locationLatLng.value = latLng
        selectLocation(latLng)
        viewModel.getGooglePlaceId(latLng)
    }

    override fun startResolution(resolvable: ResolvableApiException) {
        resolvable.startResolutionForResult(this, 1)
    }
}
