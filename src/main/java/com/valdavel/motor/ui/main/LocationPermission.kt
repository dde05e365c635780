/*
 * Asks for fine location permission on behalf of FindUsFragment and routes the outcome. A grant
 * leads to onLocationPermissionGranted; any denial centers the map on a default location.
 */
package com.valdavel.motor.ui.main

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION
)

fun FindUsFragment.requestLocationPermission() {
    when {
        PermissionUtils.hasSelfPermissions(
            requireActivity(),
            *PERMISSIONS
        ) -> onLocationPermissionGranted()
        else ->
            requestPermissions(
                PERMISSIONS,
                5
            )
    }
}


fun FindUsFragment.onPermissionResult(requestCode: Int, grantResults: IntArray) {
    // Only results carrying the same request code that requestPermissions is given above are
    // handled.
    if (requestCode != 5) return
    when {
        PermissionUtils.verifyPermissions(*grantResults) -> onLocationPermissionGranted()
        !PermissionUtils.shouldShowRequestPermissionRationale(
            this,
            *PERMISSIONS
        ) -> centerOnDefaultLocation()
        else -> centerOnDefaultLocation()
    }
}
