/*
 * Carries a status, an optional amount and an optional document URL, written to a parcel so the
 * object can pass between Android components. Each nullable non-string field is preceded by an int
 * flag, 1 for present and 0 for absent. The parcel constructor reads the values in the same order
 * that writeToParcel writes them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class FerrariServiceInfo(
    val status: ActionStatus?,
    val ferrariServiceAmount: Double? = null,
    val documentToSignUrl: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else ActionStatus.valueOf(parcel.readString()!!),
        if (parcel.readInt() != 0)
            parcel.readDouble()
        else null,
        parcel.readString()
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (status == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The enum travels as its name and is rebuilt with valueOf, which throws if the name
            // matches no constant.
            out.writeString(status.name)
        }
        ferrariServiceAmount.let {
            if (it == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeDouble(it)
            }
        }
        out.writeString(documentToSignUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FerrariServiceInfo> {
            override fun createFromParcel(parcel: Parcel) = FerrariServiceInfo(parcel)
            override fun newArray(size: Int): Array<FerrariServiceInfo?> = arrayOfNulls(size)
        }
    }
}
