/*
 * Holds one action of a brand service and writes it to a Parcel or reads it back in a fixed order:
 * title, a presence flag with the action name, target, then icon. BrandService writes and reads
 * its actions inline through these same methods.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class BrandServiceAction(
    val title: String?,
    val action: BrandServiceAction2?,
    val target: String?,
    val icon: String?
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { BrandServiceAction2.valueOf(parcel.readString()!!) },
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // With a 0 flag no name string is written, and the constructor checks this flag before
        // reading a name.
        parcel.writeInt(if (action == null) 0 else 1)
        action?.let { parcel.writeString(it.name) }
        parcel.writeString(target)
        parcel.writeString(icon)
    }

    companion object CREATOR : Parcelable.Creator<BrandServiceAction> {
        override fun createFromParcel(parcel: Parcel): BrandServiceAction {
            return BrandServiceAction(parcel)
        }

        override fun newArray(size: Int): Array<BrandServiceAction?> {
            return arrayOfNulls(size)
        }
    }
}
