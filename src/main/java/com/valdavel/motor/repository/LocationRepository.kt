package com.valdavel.motor.repository

import app.api.client.CarSearchFacade
import app.api.response.GoogleAddressDetails
import app.api.response.LocationResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.core.api.describeFailure
import app.core.api.messageOf
import app.core.data.model.Location
import kotlinx.coroutines.withContext
import n.a.f1
import v.a.a

class LocationRepository(
    private val locationClient: CarSearchFacade
) {
    init {
        a.a("Injection LocationRepository")
    }
    suspend fun getGooglePlaceId(
        id2: String?,
        onError: (String) -> Unit,
        onSuccess: (GoogleAddressDetails) -> Unit
    ) {
        withContext(f1.b()) {
            setLoading(true)
            // setLoading(false) runs first for every response kind, so loading is cleared even on
            // failures or unmatched variants.
            val callback: (response: ApiResponse<GoogleAddressDetails?>) -> Unit = { response ->
                setLoading(false)
                when (response) {
                    is ApiResponse.Success -> {
                        // A Success with null data calls neither onSuccess nor onError.
                        response.data?.let(onSuccess)
                    }

                    is HttpFailure -> {
                        onError(describeFailure(response))
                    }

                    is ExceptionFailure -> {
                        onError(messageOf(response))
                    }

                    else -> {

                    }
                }
            }
            locationClient.getNearbyCars(id2, callback)
        }
    }

    fun setLoading(isLoading: Boolean) {}

    suspend fun searchLocations(
        latitude: Double?,
        longitude: Double?,
        posTypes: List<Int>,
        country: List<String>,
        city: List<String>,
        onError: (String) -> Unit,
        onSuccess: (List<Location>) -> Unit
    ) {
        withContext(f1.b()) {
            setLoading(true)
            val callback: (response: ApiResponse<LocationResponse?>) -> Unit = { response ->
                setLoading(false)
                when (response) {
                    is ApiResponse.Success -> {
                        // Only the results list is passed on. A null body calls neither callback.
                        response.data?.let { onSuccess.invoke(it.results) }
                    }

                    is HttpFailure -> {
                        onError(describeFailure(response))
                    }

                    is ExceptionFailure -> {
                        onError(messageOf(response))
                    }

                    else -> {}

                }

            }
            locationClient.searchCars(
                latitude, longitude, posTypes, country,
                city, callback
            )
        }
    }

}
