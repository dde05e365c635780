/*
 * Turns a latitude and longitude pair into a maps URL through LocationUtils.buildMapsUrl.
 */
package com.valdavel.motor.ui.servicebooking

import com.valdavel.motor.utils.LocationUtils
import com.google.android.gms.maps.model.LatLng

internal object LatLngFormatter : (Double, Double) -> String {
    override fun invoke(lat: Double, lng: Double): String = LocationUtils.buildMapsUrl(LatLng(lat, lng))
}
