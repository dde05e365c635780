/*
 * Checks camera and storage permissions for EditCarDetailsDialog and calls checkPermissionsAndPick
 * once they are held, either at once or after the result for request code 3 arrives.
 */
package com.valdavel.motor.ui.cardetails

import android.Manifest
import permissions.dispatcher.PermissionUtils

private val requiredPermissions = arrayOf(
    Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun EditCarDetailsDialog.requestPermissionsIfNeeded() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *requiredPermissions)) {
        checkPermissionsAndPick()
    } else {
        // The literal 3 must match the request code checked in onPermissionsResult.
        requestPermissions(requiredPermissions, 3)
    }
}

fun EditCarDetailsDialog.onPermissionsResult(requestCode: Int, grantResults: IntArray) {
    // Any other request code, or a result that fails the check, does nothing, so a denial silently
    // ends the flow.
    if (requestCode == 3 && PermissionUtils.verifyPermissions(*grantResults)) {
        checkPermissionsAndPick()
    }
}
