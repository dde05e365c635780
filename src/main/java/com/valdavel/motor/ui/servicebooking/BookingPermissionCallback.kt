/*
 * Permission callback carrying one booking, whose proceed passes that booking to the fragment's
 * addBookingToCalendar.
 */
package com.valdavel.motor.ui.servicebooking

import app.model.Booking
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionRequest

// Adds the booking to the calendar once permission is granted
internal class BookingPermissionCallback(
    target: ServiceSummaryFragment,
    private val booking: Booking
) : PermissionRequest {
    private val targetRef = WeakReference(target)

    override fun proceed() {
        // The fragment is held only weakly, so if it has already been collected the booking is
        // silently dropped.
        val fragment = targetRef.get() ?: return
        fragment.addBookingToCalendar(booking)
    }

    override fun cancel() {
    }
}
