/*
 * Pairs a nullable code with a description and makes the pair Parcelable. Both strings are written
 * and read back in the same order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class RtsCode(
        val code: String?,
        val description: String?): Parcelable {


    /**
     * Reads code before description, matching writeToParcel.
     */
    private constructor(parcel : Parcel) : this(
        code = parcel.readString(),
        description = parcel.readString()
    )

    override fun writeToParcel(out: Parcel, flags : Int) {
        out.writeString(this.code)
        out.writeString(this.description)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Replaces the data-class form with an RTS label, e.g. RTS(code=A1, description=null).
     */
    override fun toString(): String {
        return "RTS(code=$code, description=$description)"
    }


    class RtsCreator : Parcelable.Creator<RtsCode> {
        override fun createFromParcel(parcel: Parcel): RtsCode {
            return RtsCode(parcel)
        }

        override fun newArray(size: Int): Array<RtsCode?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator when unparcelling.
         */
        @JvmField
        val CREATOR : Parcelable.Creator<RtsCode> = RtsCreator()
    }
}
