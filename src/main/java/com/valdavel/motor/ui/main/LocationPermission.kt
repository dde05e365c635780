package com.valdavel.motor.ui.main

import android.Manifest
import s.a.b

private val PERMISSIONS = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION
)

/**
 * A grant leads straight to onLocationPermissionGranted; otherwise the request is made with code
 * 5.
 */
fun FindUsFragment.requestLocationPermission() {
    when {
        b.b(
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
    // Only results for request code 5, the code requestLocationPermission uses, are handled here.
    if (requestCode != 5) return
    when {
        b.e(*grantResults) -> onLocationPermissionGranted()
        !b.d(
            this,
            *PERMISSIONS
        ) -> centerOnDefaultLocation()
        else -> centerOnCurrentLocation()
    }
}
