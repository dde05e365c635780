/*
 * Carries plate details across Android Parcels: writeToParcel stores the five fields in
 * declaration order, and CREATOR rebuilds them through the private constructor, which reads them
 * back in that same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class CarPlate(val plate: String?, val region: String?, val plateType: String, val prefix: String?, val suffix: String?) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CarPlate> {
        override fun createFromParcel(parcel: Parcel): CarPlate {
            return CarPlate(parcel)
        }

        override fun newArray(size: Int): Array<CarPlate?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in writeToParcel's order; plateType is asserted non-null and throws if the
     * parcel holds null in that position.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(plate)
        parcel.writeString(region)
        parcel.writeString(plateType)
        parcel.writeString(prefix)
        parcel.writeString(suffix)
    }
}
