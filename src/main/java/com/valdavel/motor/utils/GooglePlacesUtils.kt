/*
 * Wraps Places SDK lookups for the UI: three methods fetch a place by ID with the same four fields
 * and hand back a LiveData, and one runs an address autocomplete query and reports through
 * callbacks. Each method switches to the IO dispatcher, builds its request and registers Task
 * listeners. It does not wait for the Task: the LiveData is returned at once and the success
 * listener fills it in later. With a null PlacesClient no request is made, so the returned
 * LiveData only receives a posted null and autocomplete calls neither callback.
 */
package com.valdavel.motor.utils

import ae.branorio.common_ui.util.CityBounds
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

object GooglePlacesUtils {

    /**
     * Resolves the place's display name into the returned LiveData; a null display name leaves the
     * LiveData untouched inside the success listener.
     */
    suspend fun getAddressNameByPlaceId(
        placesClient: PlacesClient?,
        placeId: String
    ) = withContext(Dispatchers.IO) {
        val mutableLiveData = MutableLiveData<String?>()
        var address: String? = null
        // Specify the fields to return.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.FORMATTED_ADDRESS
        )
        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.builder(placeId, placeFields)
            .build()
        // Listeners added without an executor run on the main thread, which is why the listener
        // can set value directly instead of posting it.
        placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
            val place = response.place
            address = place.displayName
            if (address != null){
                mutableLiveData.value = address
            }
        }
        mutableLiveData.postValue(address)
        return@withContext mutableLiveData
    }

    /**
     * Queries address-type predictions for the typed text, restricted to country code "AE" and
     * biased toward the rectangle from CityBounds, with the caller's session token attached so
     * successive queries share it.
     */
    suspend fun getAutocomplete(
        s: CharSequence,
        placesClient: PlacesClient?,
        token: AutocompleteSessionToken,
        onError: (String) -> Unit,
        onList: (List<AutocompletePrediction>) -> Unit
    ) = withContext(Dispatchers.IO) {
        var response: List<AutocompletePrediction>? = null

        // Use the builder to create a FindAutocompletePredictionsRequest.
        val request =
            FindAutocompletePredictionsRequest.builder()
                .setCountries("AE")
                .setTypesFilter(listOf(PlaceTypes.ADDRESS))
                .setLocationBias(RectangularBounds.newInstance(CityBounds.getBounds()))
                .setQuery(s.toString())
                .setSessionToken(token)
                .build()
        // Predictions arrive through onList after this suspend function has already returned,
        // because the Task is not awaited.
        placesClient?.findAutocompletePredictions(request)
            ?.addOnSuccessListener { prediction: FindAutocompletePredictionsResponse ->
                val predictions: List<AutocompletePrediction> = prediction.autocompletePredictions
                response = predictions
                onList(predictions)
            }
            ?.addOnFailureListener { exception: Exception ->
                if (exception is ApiException) {
                    // Only ApiException failures are logged and forwarded; any other exception
                    // reaches neither callback.
                    Timber.d("Place not found: %s", exception.statusCode)
                    // A null exception message is passed on as an empty string.
                    onError(exception.message ?: "")
                }
            }
    }

    /**
     * Same fetch as the name lookup but yields the place's location; unlike that method, the
     * listener sets the value even when the location is null.
     */
    suspend fun getLatLngByPlaceId(
        placesClient: PlacesClient?,
        placeId: String
    ) = withContext(Dispatchers.IO) {
        val mutableLiveData = MutableLiveData<LatLng?>()
        var latlng: LatLng? = null
        // Specify the fields to return.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.FORMATTED_ADDRESS
        )
        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.builder(placeId, placeFields)
            .build()
        placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
            val place = response.place
            latlng = place.location
            mutableLiveData.value = latlng
        }
        mutableLiveData.postValue(latlng)
        return@withContext mutableLiveData
    }

    /**
     * The returned Place carries only the four requested fields; getters for any other field
     * return null for this request.
     */
    suspend fun getPlaceByPlaceId(
        placesClient: PlacesClient?,
        placeId: String
    ) = withContext(Dispatchers.IO) {
        val mutablePlace = MutableLiveData<Place?>()
        var place: Place? = null
        // Specify the fields to return.
        val placeFields = listOf(
            Place.Field.ID,
            Place.Field.DISPLAY_NAME,
            Place.Field.LOCATION,
            Place.Field.FORMATTED_ADDRESS
        )
        // Construct a request object, passing the place ID and fields array.
        val request = FetchPlaceRequest.builder(placeId, placeFields)
            .build()
        placesClient?.fetchPlace(request)?.addOnSuccessListener { response ->
            place = response.place
            if (place != null){
                mutablePlace.value = place
            }
        }
        mutablePlace.postValue(place)
        return@withContext mutablePlace
    }

}
