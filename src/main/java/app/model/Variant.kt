/*
 * Holds a variant id and an optional code, and passes them through a Parcel in the order id, then
 * code; createFromParcel reads them back in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Variant(
        val id: String,
        val code: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Variant> {
        override fun createFromParcel(parcel: Parcel): Variant {
            return Variant(
                    parcel.readString()!!,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<Variant?> {
            return arrayOfNulls(size)
        }
    }
}
