/*
 * Holds the data of one brand service and lets Android pass it between components through a
 * Parcel. writeToParcel and the private constructor must handle fields in the same order. A
 * nullable nested value is preceded by a 0 or 1 presence flag, and each list is preceded by its
 * size. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class BrandService(
    val title: String?,
    val description: String?,
    val shortDescription: String?,
    val image: String?,
    val background: String?,
    val order: Int,
    val type: BrandService2?,
    val brand: Brand?,
    val actions: List<BrandServiceAction>,
    val contacts: List<BrandServiceContact>
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes, so any field added to one must be added to
     * the other at the same position. The type is rebuilt from its stored name with valueOf.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt().takeIf { it != 0 }?.let { BrandService2.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { Brand.CREATOR.createFromParcel(parcel) },
        (0 until parcel.readInt()).map { BrandServiceAction.CREATOR.createFromParcel(parcel) },
        (0 until parcel.readInt()).map { BrandServiceContact.CREATOR.createFromParcel(parcel) }
    )

    override fun describeContents() = 0

    /**
     * Returns true only when title and description are null or empty and both lists are empty;
     * shortDescription, image, background, type and brand are not checked.
     */
    fun isServiceEmpty(): Boolean {
        return title.isNullOrEmpty() && description.isNullOrEmpty() &&
            actions.isNullOrEmpty() && contacts.isNullOrEmpty()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(shortDescription)
        parcel.writeString(image)
        parcel.writeString(background)
        parcel.writeInt(order)
        // A flag of 1 tells the reader that a name string follows; with 0 nothing follows, and
        // type is read back as null.
        parcel.writeInt(if (type == null) 0 else 1)
        type?.let { parcel.writeString(it.name) }
        parcel.writeInt(if (brand == null) 0 else 1)
        brand?.writeToParcel(parcel, flags)
        // The count goes first so the reader knows how many items to read; for example, 2 is
        // followed by two encoded actions.
        parcel.writeInt(actions.count())
        actions.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(contacts.count())
        contacts.forEach { it.writeToParcel(parcel, flags) }
    }

    companion object CREATOR : Parcelable.Creator<BrandService> {
        override fun createFromParcel(parcel: Parcel): BrandService {
            return BrandService(parcel)
        }

        override fun newArray(size: Int): Array<BrandService?> {
            return arrayOfNulls(size)
        }
    }
}
