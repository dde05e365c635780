/*
 * A gate pass record passed between Android components as a Parcelable through a hand-written
 * creator. writeToParcel and createFromParcel must handle the fields in the same order. The
 * nullable location and advisor objects are each preceded by an int flag, 1 when present and 0
 * when null, so the reader knows whether to build one.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator

data class GatePass(
    val id: String,
    val checkInDateTime: String?,
    val checkOutDateTime: String?,
    val auditMetadata: String?,
    val location: Location2?,
    val advisor: Advisor?,
    val wipNumber: String?,
    val advisorId: String?
) : Parcelable {
    private class GatePassCreator : Parcelable.Creator<GatePass> {
        override fun createFromParcel(src: Parcel) = GatePass(
            src.readString()!!,
            src.readString(),
            src.readString(),
            src.readString(),
            if (src.readInt() == 0) null else parcelableCreator<Location2>().createFromParcel(src),
            if (src.readInt() == 0) null else Advisor.CREATOR.createFromParcel(src),
            src.readString(),
            src.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<GatePass?>(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android framework looks up to
         * rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GatePass> = GatePassCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(id)
            writeString(checkInDateTime)
            writeString(checkOutDateTime)
            writeString(auditMetadata)
            if (location != null) {
                writeInt(1)
                location.writeToParcel(this, flags)
            } else writeInt(0)
            if (advisor != null) {
                writeInt(1)
                advisor.writeToParcel(this, flags)
            } else writeInt(0)
            writeString(wipNumber)
            writeString(advisorId)
        }
    }
}
