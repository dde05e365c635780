/*
 * Parcelable city entry with a mutable selection flag; writeToParcel and CREATOR must keep the
 * same field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class City(
    val cityId: String,
    val cityName: String,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cityId)
        dest.writeString(cityName)
        // Stored as 1 or 0; createFromParcel reads any nonzero as true.
        dest.writeInt(if (isSelected) 1 else 0)

    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
