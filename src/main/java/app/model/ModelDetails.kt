/*
 * Holds a title, a description, an optional image and three mutable settings, and implements
 * Parcelable by hand so instances can travel inside an Android Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class ModelDetails(
    val title: String,
    val description: String,
    val image: String?,
    var isWithPrice: Boolean = false,
    var header: String = "",
    var tapName: String = ""
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ModelDetails> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; any reordering on either
         * side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): ModelDetails {
            return ModelDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ModelDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(image)
        // The flag travels as 1 or 0; createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isWithPrice) 1 else 0)
        parcel.writeString(header)
        parcel.writeString(tapName)
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }
}
