/*
 * Parcelable list item with an id, a name, an image URL and a selection flag, so it can travel in
 * Android bundles.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

class NamedImageItem(
    val id: Int,
    val name: String?,
    val imageUrl: String?,
    var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(imageUrl)
        // The flag is written as an int, and createFromParcel reads any nonzero value as true.
        out.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Parcelable lookup
     * expects.
     */
    companion object CREATOR : Parcelable.Creator<NamedImageItem> {
        override fun createFromParcel(parcel: Parcel): NamedImageItem {
            // Reads must match the write order: id, name, imageUrl, then the flag.
            return NamedImageItem(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<NamedImageItem?> {
            return arrayOfNulls(size)
        }
    }

}
