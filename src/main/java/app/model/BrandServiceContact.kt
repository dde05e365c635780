/*
 * Carries a titled contact number between Android components as a Parcelable, where writeToParcel
 * and CREATOR handle both nullable strings in the same order. Equality and hashing use both
 * fields.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class BrandServiceContact(
    val title: String?,
    val number: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BrandServiceContact> {
            // Reads title then number to match writeToParcel, so swapping the order on either side
            // would swap the two fields.
            override fun createFromParcel(parcel: Parcel) =
                BrandServiceContact(
                    title = parcel.readString(),
                    number = parcel.readString()
                )

            override fun newArray(size: Int): Array<BrandServiceContact?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(number)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BrandServiceContact) return false

        if (title != other.title) return false
        if (number != other.number) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so title null with number null hashes to 0, which stays
        // consistent with equals.
        var result = title?.hashCode() ?: 0
        result = 31 * result + (number?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BrandServiceContact(title=$title, number=$number)"
    }
}
