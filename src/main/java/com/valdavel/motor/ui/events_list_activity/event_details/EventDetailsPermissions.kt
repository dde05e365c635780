/*
 * Asks for camera and storage permissions before the details screen continues to
 * requestPermissionsAndPick, using request code 4 for the system dialog.
 */
package com.valdavel.motor.ui.events_list_activity.event_details

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSIONS = arrayOf(
            CAMERA,
            READ_EXTERNAL_STORAGE,
            WRITE_EXTERNAL_STORAGE
    )

fun EventDetailsActivity.requestPermissions() {
        // If all the permissions are already held, the dialog is skipped and the flow continues
        // directly.
        if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
            requestPermissionsAndPick()
        } else {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 4)
        }
    }

/**
 * This must receive the results of the request above. Any other request code, or grant results
 * that PermissionUtils rejects, leaves the flow stopped.
 */
fun EventDetailsActivity.handlePermissionResult(
        requestCode: Int,
        grantResults: IntArray) {
    when (requestCode) {
        4 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                requestPermissionsAndPick()
            }
        }
    }
}
