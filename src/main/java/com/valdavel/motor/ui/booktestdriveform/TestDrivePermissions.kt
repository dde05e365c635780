/*
 * Image picking starts only once the camera and both storage permissions are granted. If all three
 * are already held, checkImagePermissions picks at once; otherwise it requests them under code 1.
 * onPermissionsResult then picks only if that request comes back fully granted.
 */
package com.valdavel.motor.ui.booktestdriveform

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSIONS = arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)


fun BookTestDriveFormActivity.checkImagePermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        requestImagePermissionsAndPick()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSIONS, 1)
    }
}


fun BookTestDriveFormActivity.onPermissionsResult(requestCode: Int, grantResults: IntArray) {
    if (requestCode == 1) {
        if (PermissionUtils.verifyPermissions(*grantResults)) {
            requestImagePermissionsAndPick()
        }
    }
}
