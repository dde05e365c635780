/*
 * Wraps a callback-based client in suspend functions that look up address details for a coordinate
 * string and search locations by coordinates, types, countries and cities. Each method moves to
 * the IO dispatcher, calls setLoading(true) and hands the client a callback. That callback calls
 * setLoading(false) and routes the ApiResponse to the caller's onSuccess or onError lambda.
 * Results reach the caller only through these lambdas, never as return values.
 */
package com.valdavel.motor.repository

import app.api.client.CarSearchFacade
import app.api.response.GoogleAddressDetails
import app.api.response.LocationResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.response2.describeFailure
import app.api.response2.messageOf
import app.model.Location2
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import timber.log.Timber

class LocationRepository(
    private val locationClient: CarSearchFacade
) {
    init {
        Timber.d("Injection LocationRepository")
    }
    suspend fun getGooglePlaceId(
        latLng: String,
        onError: (String) -> Unit,
        onSuccess: (GoogleAddressDetails) -> Unit
    ) {
        // The function resumes once getMapLocation returns, so if the client answers later, the
        // callback runs after the caller has moved on.
        withContext(Dispatchers.IO) {
            setLoading(true)
            val callback: (response: ApiResponse<GoogleAddressDetails?>) -> Unit = { response ->
                setLoading(false)
                when (response) {
                    is ApiResponse.Success -> {
                        // A Success whose data is null calls neither lambda, so the caller gets no
                        // signal at all.
                        response.data?.let(onSuccess)
                    }

                    is HttpFailure -> {
                        // HTTP failures become text through describeFailure and exceptions through
                        // messageOf. Any other ApiResponse subtype falls into the empty else
                        // branch and reports nothing.
                        onError(response.describeFailure())
                    }

                    is ExceptionFailure -> {
                        onError(response.messageOf())
                    }

                    else -> {

                    }
                }
            }
            locationClient.getMapLocation(latLng, callback)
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
        onSuccess: (List<Location2>) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            setLoading(true)
            val callback: (response: ApiResponse<LocationResponse?>) -> Unit = { response ->
                setLoading(false)
                when (response) {
                    is ApiResponse.Success -> {
                        // Only the results list is forwarded. A null response body is dropped
                        // without calling onError.
                        response.data?.let { onSuccess.invoke(it.results) }
                    }

                    is HttpFailure -> {
                        onError(response.describeFailure())
                    }

                    is ExceptionFailure -> {
                        onError(response.messageOf())
                    }

                    else -> {}

                }

            }
            // Null latitude or longitude is passed through unchanged, so the client decides how a
            // search without coordinates behaves.
            locationClient.searchCars(
                latitude, longitude, posTypes, country,
                city, callback
            )
        }
    }

}
