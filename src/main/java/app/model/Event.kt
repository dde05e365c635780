/*
 * Describes an event with an optional date, invite status and map location. writeToParcel writes
 * the fields in a fixed order, and createFromParcel reads them back in that order. Nullable nested
 * values are preceded by a 0/1 presence flag. Equality and hashing rest on id and name only.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class Event(
    val id: String,
    val name: String?,
    val description: String?,
    val date: Date?,
    val title: String?,
    val body: String?,
    val status: InviteStatus?,
    val mapLocation: EventMapLocation?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Event> {
            override fun createFromParcel(parcel: Parcel) = Event(
                id = parcel.readString()!!,
                name = parcel.readString(),
                description = parcel.readString(),
                date = parcel.readSerializable() as Date?,
                title = parcel.readString(),
                body = parcel.readString(),
                status = if (parcel.readInt() == 0) null else InviteStatus.valueOf(parcel.readString()!!),
                mapLocation = if (parcel.readInt() == 0) null else EventMapLocation.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Event?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeSerializable(date)
        parcel.writeString(title)
        parcel.writeString(body)
        // A 0/1 flag comes before the nullable enum. It is stored by constant name, so renaming an
        // InviteStatus constant makes valueOf throw on restore.
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }

        // Follows the same flag scheme as status, but writes the location's fields inline into
        // this parcel.
        if (mapLocation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            mapLocation.writeToParcel(parcel, flags)
        }
    }

    // Events are compared by id and name only.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing runtime classes also rejects null, because null?.javaClass is null.
        if (other?.javaClass != Event::class.java) return false

        other as Event
        return this.id == other.id && this.name == other.name
    }

    override fun hashCode(): Int {
        // id must parse as an Int, so id "42" with name null hashes to 42, and large sums wrap
        // around.
        return Integer.parseInt(id) + (name?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Event(id=$id, name=$name, description=$description, date=$date, title=$title, body=$body, status=$status, mapLocation=$mapLocation)"
    }
}
