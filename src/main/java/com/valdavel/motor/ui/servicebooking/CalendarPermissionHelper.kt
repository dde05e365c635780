/*
 * Adds a booking to the calendar once both calendar permissions are held, asking the user first if
 * either is missing. The request uses code 7, and the fragment must forward its result to
 * handlePermissionResult, which runs the stored callback only when all grants succeed.
 */
package com.valdavel.motor.ui.servicebooking

import android.Manifest
import app.model.Booking
import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.PermissionUtils

private val calendarPermissions = arrayOf(
    Manifest.permission.WRITE_CALENDAR,
    Manifest.permission.READ_CALENDAR
)

// Holds the callback while waiting for the permission result
private var pendingCallback: PermissionRequest? = null

fun ServiceSummaryFragment.requestCalendarPermission(booking: Booking) {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *calendarPermissions)) {
        addBookingToCalendar(booking)
    } else {
        // One file-level slot shared by every fragment, so a second request before the result
        // arrives replaces the first booking.
        pendingCallback = BookingPermissionCallback(this, booking)
        // Triggers onRequestPermissionsResult
        requestPermissions(calendarPermissions, 7)
    }
}

// Forward onRequestPermissionsResult here
fun ServiceSummaryFragment.handlePermissionResult(
    requestCode: Int,
    grantResults: IntArray
) {
    when (requestCode) {
        7 -> {
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                pendingCallback?.proceed()
            }
            pendingCallback = null
        }
    }
}
