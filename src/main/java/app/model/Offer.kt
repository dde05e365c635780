/*
 * Carries an offer across Android Parcels: writeToParcel writes id, description, image, url and
 * order in that sequence, and CREATOR's private constructor reads them back in the same sequence.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class Offer(val id: Int,
                 val description: String,
                 val image: String?,
                 val url: String?,
                 val order: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<Offer> {
        override fun createFromParcel(parcel: Parcel): Offer {
            return Offer(parcel)
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * description is asserted non-null, so a parcel holding null in that position throws.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    /**
     * Equal only for the exact same class with all five properties matching; the generated
     * hashCode uses those same properties, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Offer
        return id == other.id && description == other.description && image == other.image &&
                url == other.url && order == other.order
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(description)
        parcel.writeString(image)
        parcel.writeString(url)
        parcel.writeInt(order)
    }
}
