/*
 * Holds one advisor that Gson reads from or writes to JSON, and lets it pass between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same order: four
 * strings, then the selection flag. isSelected has no SerializedName and defaults to false, so it
 * starts false unless a caller passes true.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Advisor(
        @SerializedName("advisorId") val advisorId: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("jobTitle") val jobTitle: String?,
        @SerializedName("email") val email: String?,
        var isSelected: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(advisorId)
        parcel.writeString(name)
        parcel.writeString(jobTitle)
        parcel.writeString(email)
        // The flag is written as 1 or 0, and createFromParcel reads any nonzero int back as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Advisor> {
        override fun createFromParcel(parcel: Parcel): Advisor {
            return Advisor(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Advisor?> {
            return arrayOfNulls(size)
        }
    }
}
