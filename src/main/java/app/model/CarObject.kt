/*
 * Pairs an optional booking with a car and moves the pair between components either as a
 * Parcelable or as JSON through Gson. The parcel constructor must read in the order writeToParcel
 * writes: a presence flag, then the booking if it is present, then the car.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

data class CarObject(
    val booking: Booking?,
    val car: Car
) : Parcelable {
    /**
     * A leading 0 means no booking was written, so reading goes straight on to the car.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0)
            null
        else Booking.CREATOR.createFromParcel(parcel),
        Car.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (booking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            booking.writeToParcel(out, flags)
        }
        car.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CarObject> {
            override fun createFromParcel(parcel: Parcel) = CarObject(parcel)
            override fun newArray(size: Int): Array<CarObject?> = arrayOfNulls(size)
        }

        fun fromJsonString(value: String): CarObject {
            val type: Type = object : TypeToken<CarObject?>() {}.type
            return Gson().fromJson(value, type)
        }

        fun toJsonString(carObject: CarObject?): String {
            return Gson().toJson(carObject)
        }
    }
}
