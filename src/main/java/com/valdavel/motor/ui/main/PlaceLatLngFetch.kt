/*
 * Looks up coordinates for one place ID through the view model's Places client, returning LiveData
 * that may hold null.
 */
package com.valdavel.motor.ui.main

import androidx.lifecycle.LiveData
import com.valdavel.motor.utils.GooglePlacesUtils
import com.google.android.gms.maps.model.LatLng

class PlaceLatLngFetch(val viewModel: MainActivityViewModel, val placeId: String) {

    /**
     * Being suspend, this can only be called from a coroutine or another suspend function.
     */
    suspend fun fetch(): LiveData<LatLng?> {
        return GooglePlacesUtils.getLatLngByPlaceId(
            viewModel.placesClient,
            placeId
        )
    }
}
