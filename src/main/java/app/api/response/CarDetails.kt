/*
 * Bundles a car with its optional bookings, drop-off flag and recall, and can be passed as a
 * Parcelable.
 */
package app.api.response

import android.os.Parcelable
import app.model.Booking
import app.model.Car
import app.model.FerrariBooking
import app.model.Recall
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and reading code for every constructor property.
 */
@Parcelize
data class CarDetails(
    var car: Car,
    val ferrariStorageBooking: FerrariBooking?,
    var booking: Booking?,
    var canShowDropOff: Boolean?,
    var recall: Recall,
    var isSelected: Boolean = false,
    var isClicked: Boolean = false
    ) : Parcelable
