/*
 * Finds a location to show on a map and offers small map helpers. requestCurrentLocation checks
 * the fine-location permission, asks the fused client for the last known location and reports it
 * through LocationResultCallback. With no usable fix it runs a location settings check, which
 * either hands a ResolvableApiException to the caller or reports the fixed default coordinates.
 * Every report carries a flag that is true only when real device coordinates were used. The
 * remaining functions build map URLs, move the camera, open directions and compare coordinates.
 */
package com.valdavel.motor.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.Task

object LocationUtils {

    /**
     * onLocationResult receives the chosen coordinates and whether they came from the device;
     * startResolution receives the exception to resolve and may throw SendIntentException, which
     * is caught and turned into a default report.
     */
    interface LocationResultCallback {
        fun onLocationResult(latLng: LatLng, isLocationUsed: Boolean)

        @Throws(IntentSender.SendIntentException::class)
        fun startResolution(resolvable: ResolvableApiException)
    }

    /**
     * Asks whether high-accuracy location settings are satisfied, with setAlwaysShow asking for
     * the settings dialog whenever a resolution is needed; it runs only when the last-location
     * lookup produced no fix.
     */
    private fun checkLocationSettings(
        context: Context,
        caller: LocationResultCallback
    ) {
        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(LocationRequest().also {
            it.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        })

        builder.setAlwaysShow(true)
        LocationServices.getSettingsClient(context)
            .checkLocationSettings(builder.build())
            .addOnCompleteListener {
                resolveLocationSettings(caller, it)
            }
    }

    private fun resolveLocationSettings(
        caller: LocationResultCallback,
        it: Task<LocationSettingsResponse>
    ) {
        try {
            // Rethrows a failure as ApiException; when settings are already satisfied the default
            // location is still reported, because this path is only reached when no fix was
            // available.
            it.getResult(ApiException::class.java)
            caller.onLocationResult(getDefaultLocation(), false)
        } catch (exception: ApiException) {
            // Only RESOLUTION_REQUIRED starts a resolution. Success, other status codes, and a
            // failed send or cast report the default location.
            when (exception.statusCode) {
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {

                    try {
                        val resolvable =
                            exception as ResolvableApiException
                        // When this call returns normally, no onLocationResult is made on this
                        // path.
                        caller.startResolution(resolvable)
                    } catch (e: IntentSender.SendIntentException) {
                        caller.onLocationResult(getDefaultLocation(), false)
                    } catch (e: ClassCastException) {
                        caller.onLocationResult(getDefaultLocation(), false)
                    }
                }
                else -> caller.onLocationResult(getDefaultLocation(), false)
            }
        }
    }

    /**
     * A null forceDefaultLocation behaves like false, since only true selects the default. When
     * currentFusedLocationClient is null no callback is made at all, though the map's my-location
     * layer is still enabled.
     */
    fun requestCurrentLocation(
        currentActivity: FragmentActivity?,
        currentMap: GoogleMap?,
        currentFusedLocationClient: FusedLocationProviderClient?,
        context: Context,
        caller: LocationResultCallback,
        forceDefaultLocation: Boolean? = false
    ) {
        // Without the permission only the default is reported: the last-location lookup and the
        // my-location layer below need it.
        if (currentActivity == null || ContextCompat.checkSelfPermission(
                currentActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            caller.onLocationResult(getDefaultLocation(), false)
            return
        }
        currentFusedLocationClient?.lastLocation?.addOnCompleteListener { task ->
            onLastLocationResult(
                forceDefaultLocation,
                caller,
                context,
                task
            )
        }
        // The my-location dot is shown while the built-in my-location button stays hidden.
        currentMap?.isMyLocationEnabled = true
        currentMap?.uiSettings?.isMyLocationButtonEnabled = false
    }

    private fun onLastLocationResult(
        forceDefaultLocation: Boolean?,
        caller: LocationResultCallback,
        context: Context,
        task: Task<Location>
    ) {
        // A null last location, for example when no fix has been cached, starts the settings check
        // instead of reporting here.
        if (task.isSuccessful && task.result != null) {
            // The cast follows the null check in the branch condition above.
            val location = task.result as Location
            val latLng: LatLng
            val isLocationUsed: Boolean
            // Even when forced, the default is reported here only after a real fix succeeds.
            if (forceDefaultLocation == true) {
                latLng = getDefaultLocation()
                isLocationUsed = false
            } else {
                // Example: a fix at 25.1, 55.2 with forceDefaultLocation false or null reports
                // LatLng(25.1, 55.2) with isLocationUsed true.
                latLng = LatLng(location.latitude, location.longitude)
                isLocationUsed = true
            }
            caller.onLocationResult(latLng, isLocationUsed)
        } else {
            // init resolution
            checkLocationSettings(context, caller)
        }
    }

    /**
     * Builds a plain http Maps query from Kotlin's default Double formatting; LatLng(1.5, 2.25)
     * ends in q=loc:1.5,2.25.
     */
    fun buildMapsUrl(latLng: LatLng): String {
        return "http://maps.google.com/maps?q=loc:${latLng.latitude},${latLng.longitude}"
    }

    /**
     * Returns a new LatLng with the same fixed coordinates on each call; every default report in
     * this object uses it.
     */
    fun getDefaultLocation(): LatLng {
        return LatLng(25.206864, 55.271049)
    }

    /**
     * Jumps without animation; zoom defaults to 11 and a null map makes this a no-op.
     */
    fun moveCamera(currentMap: GoogleMap?, latLng: LatLng, zoom: Float = 11f) {
        currentMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom))
    }

    fun openDirections(latLng: LatLng, context: Context) {
        val destinationLat = latLng.latitude
        val destinationLng = latLng.longitude
        // The empty path segment adds a trailing slash after dir, and appendQueryParameter
        // percent-encodes the comma between latitude and longitude.
        val gmmIntentUri: Uri = Uri.Builder()
            .scheme("https")
            .authority("www.google.com")
            .appendPath("maps")
            .appendPath("dir")
            .appendPath("")
            .appendQueryParameter("api", "1")
            .appendQueryParameter("destination", "$destinationLat,$destinationLng")
            .build()
        // No package is named, so the system resolves which installed app handles the https URI.
        val mapIntent = Intent(Intent.ACTION_VIEW)
        mapIntent.data = Uri.parse(gmmIntentUri.toString())
        context.startActivity(mapIntent)
    }

    /**
     * Only the first argument may be null, and a null first argument never matches.
     */
    fun isSameLocation(lng: LatLng?, second: LatLng): Boolean {
        if (lng == null) {
            return false
        }
        // Compare coordinates rounded to three decimal places
        val lat1 = Math.round(lng.latitude * 1000.0) / 1000.0
        val lon1 = Math.round(lng.longitude * 1000.0) / 1000.0
        val lat2 = Math.round(second.latitude * 1000.0) / 1000.0
        val lon2 = Math.round(second.longitude * 1000.0) / 1000.0
        // Example: latitudes 25.2061 and 25.2064 both round to 25.206 and match, while 25.2064 and
        // 25.2066 round to 25.206 and 25.207 and differ even though they lie closer together.
        return (lat1 == lat2) && (lon1 == lon2)
    }

}
