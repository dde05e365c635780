/*
 * Wraps one non-null color string so it can travel in a Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class CarColor(
    val value: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CarColor> {
        override fun createFromParcel(parcel: Parcel): CarColor {
            // Because value is non-null, a null string in the Parcel makes the !! throw a
            // NullPointerException instead of building a CarColor.
            return CarColor(
                parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CarColor?> {
            return arrayOfNulls(size)
        }
    }
}
