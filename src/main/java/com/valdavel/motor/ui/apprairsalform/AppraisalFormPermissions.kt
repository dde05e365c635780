/*
 * Opens image selection if camera and both storage permissions are already granted; otherwise asks
 * for all three, and the answer arrives in the activity's permission callback with request code 0.
 */
package com.valdavel.motor.ui.apprairsalform

import android.Manifest
import androidx.core.app.ActivityCompat
import permissions.dispatcher.PermissionUtils

private val PERMISSIONS = arrayOf(
  Manifest.permission.CAMERA,
  Manifest.permission.READ_EXTERNAL_STORAGE,
  Manifest.permission.WRITE_EXTERNAL_STORAGE
)

fun AppraisalFormActivity.checkPermissions() {
  if (PermissionUtils.hasSelfPermissions(this, *PERMISSIONS)) selectImages()
  else ActivityCompat.requestPermissions(this, PERMISSIONS, 0)
}
