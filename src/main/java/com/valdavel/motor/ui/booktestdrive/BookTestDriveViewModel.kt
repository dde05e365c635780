/*
 * Backs a location picker for booking a test drive. Text written to searchQuery goes through the
 * MediatorLiveData source set up in init into Places autocomplete, which fills predictions and
 * clears loading. Place ids put into placeIdInput, addressInput or placeIdForDetails are mapped by
 * switchMap into address text or a Place through GooglePlacesUtils. Reverse lookup of a LatLng
 * through LocationRepository posts its address into placeAddress, so placeAddress gets values from
 * both its place id input and getGooglePlaceId.
 */
package com.valdavel.motor.ui.booktestdrive

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import app.api.response.GoogleAddressDetails
import app.api.response.LocationPrediction
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.LocationRepository
import com.valdavel.motor.utils.GooglePlacesUtils
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.launch

class BookTestDriveViewModel(private val placesClient: PlacesClient?,
                             private val googlePlacesAutocompleteSessionToken: AutocompleteSessionToken,
                             private val locationRepository: LocationRepository
) : LiveCoroutinesViewModel() {
    val searchQuery = MutableLiveData<String>()
    val predictions = MediatorLiveData<List<LocationPrediction>>()
    val loading = MutableLiveData<Boolean>()
    fun setSelectedLatLng(latLng: LatLng) {
        selectedLatLng.value = Event(latLng)
    }

    val selectedLatLng = MutableLiveData<Event<LatLng>>()
    private val placeIdInput = MutableLiveData<String>()
    fun setPlaceId(placeId: String) {
        placeIdInput.value = placeId
    }

    /**
     * Each new place id starts a fresh address lookup. The result is cast to MutableLiveData so
     * getGooglePlaceId can post into it.
     */
    val placeAddress = placeIdInput.switchMap {
        launchOnViewModelScope {
            GooglePlacesUtils.getAddressNameByPlaceId(placesClient, it)
        }
    } as MutableLiveData<String>

    fun getGooglePlaceId(locationLatLng: LatLng) {
        viewModelScope.launch {
            // The point is sent as "latitude, longitude"; for example, 25.2 and 55.3 become "25.2,
            // 55.3". Errors are only printed. A null displayAddress posts null, and postValue lets
            // the callback run on any thread.
            locationRepository.getGooglePlaceId(
                "${locationLatLng.latitude}, ${locationLatLng.longitude}",
                { error: String ->
                    print(error)
                },
                { response: GoogleAddressDetails ->
                    placeAddress.postValue(response.displayAddress?.toString())
                }
            )
        }
    }

    val locationLatLng = MutableLiveData<LatLng>()
    private val addressInput = MutableLiveData<String>()
    val addressResult = addressInput.switchMap {
        launchOnViewModelScope {
            GooglePlacesUtils.getAddressNameByPlaceId(placesClient, it)
        }
    } as MutableLiveData<String>


    val placeIdForDetails = MutableLiveData<String>()
    val latLngResult = MutableLiveData<LatLng>()
    /**
     * placeResult receives the full Place for each id written to placeIdForDetails. latLngResult
     * is never set here.
     */
    val placeResult = placeIdForDetails.switchMap {
        launchOnViewModelScope {
            GooglePlacesUtils.getPlaceByPlaceId(placesClient, it)
        }
    } as MutableLiveData<Place>

    fun setLoading(value: Boolean) {
        loading.value = value
    }

    private fun runAutocomplete(query: String) {
        viewModelScope.launch {
            GooglePlacesUtils.getAutocomplete(query, placesClient, googlePlacesAutocompleteSessionToken, { _: String ->
                predictions.value = listOf()
                setLoading(false)
            }) { autocompletePredictions ->
                val list = mutableListOf<LocationPrediction>()
                if (autocompletePredictions.isNotEmpty()) {
                    // The current-location row uses addressResult's latest value with a null place
                    // id. It is added only when autocomplete found something, so 3 predictions
                    // plus a known location give 4 rows.
                    if (locationLatLng.value != null) {
                        list.add(LocationPrediction(addressResult.value, null))
                    }
                    autocompletePredictions.forEach { prediction ->
                        list.add(LocationPrediction(prediction.getPrimaryText(null).toString(), prediction.placeId))
                    }
                }
                setLoading(false)
                predictions.value = list
            }
        }
    }

    init {
        // Every searchQuery change, including the same text again, starts a new autocomplete
        // request.
        predictions.addSource(searchQuery) {
            runAutocomplete(it)
        }
    }

    /**
     * Writes each query into searchQuery, which the init block forwards to runAutocomplete.
     */
    val queryListener = { query: String ->
        searchQuery.value = query
    }
}
