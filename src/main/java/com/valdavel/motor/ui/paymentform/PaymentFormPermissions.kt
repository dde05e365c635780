/*
 * Extension functions on PaymentFormActivity that run submitPurchaseWithPermissions only once
 * camera and storage permissions are held. They either submit at once or request all three, then
 * submit when the result arrives.
 */
package com.valdavel.motor.ui.paymentform

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

/**
 * Permissions handling for [PaymentFormActivity]
 */


private val PERMISSIONS = arrayOf(
    Manifest.permission.CAMERA,
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun PaymentFormActivity.requestPermissions() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) {
        submitPurchaseWithPermissions()
    } else {
        ActivityCompat.requestPermissions(
            this,
            PERMISSIONS,
            6
        )
    }
}

fun PaymentFormActivity.onRequestPermissionsResult(
    requestCode: Int,
    grantResults: IntArray
) {

    // Both checks are needed: the code must equal the 6 passed above, and verifyPermissions
    // requires every result to be granted.
    if (requestCode == 6 && PermissionUtils.verifyPermissions(*grantResults)) {
        submitPurchaseWithPermissions()
    }
}
