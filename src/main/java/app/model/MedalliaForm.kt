/*
 * Holds two nullable form IDs and makes them Parcelable so they can pass between Android
 * components. writeToParcel and the private Parcel constructor must keep the same field order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class MedalliaForm(
        val bookingFormIDAndroid: String?,
        val cancelFormIDAndroid: String?): Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them: booking ID first, then cancel ID.
     */
    private constructor(parcel: Parcel): this(
        bookingFormIDAndroid = parcel.readString(),
        cancelFormIDAndroid = parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.bookingFormIDAndroid)
        out.writeString(this.cancelFormIDAndroid)
    }

    override fun describeContents(): Int {
        return 0
    }

    class MedalliaFormCreator: Parcelable.Creator<MedalliaForm> {
        override fun createFromParcel(parcel: Parcel): MedalliaForm {
            return MedalliaForm(parcel)
        }

        override fun newArray(size: Int): Array<MedalliaForm?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<MedalliaForm> = MedalliaFormCreator()
    }
}
