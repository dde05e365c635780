/*
 * Carries a user's cars and current and upcoming bookings across Android Parcels. writeToParcel
 * writes the id, then for each of the three lists a presence flag, a size and each element through
 * its own writeToParcel. CREATOR.createFromParcel reads that sequence back, building the elements
 * with Car.CREATOR and Booking.CREATOR. The read and write orders must stay identical, or later
 * fields are misread.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceBooking(
        val id: Int,
        @SerializedName("userCars") val userCars: List<Car>?,
        @SerializedName("currentBookings") val currentBookings: List<Booking>?,
        @SerializedName("upcomingBookings") val upcomingBookings: List<Booking>?
): Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)

        // A null list writes only flag 0, while an empty list writes 1 and then size 0, so null
        // and empty stay distinct after the round trip. Two cars write 1, 2, car, car.
        if (userCars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = userCars.size
            parcel.writeInt(size)
            userCars.iterator().forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (currentBookings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = currentBookings.size
            parcel.writeInt(size)
            currentBookings.iterator().forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (upcomingBookings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            val size = upcomingBookings.size
            parcel.writeInt(size)
            upcomingBookings.iterator().forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ServiceBooking> {
        override fun createFromParcel(parcel: Parcel): ServiceBooking {
            val id = parcel.readInt()

            // Reads in exactly the order written: id, then the userCars, currentBookings and
            // upcomingBookings blocks.
            val userCars = if (parcel.readInt() != 0) {
                val pos = parcel.readInt()
                val cars = ArrayList<Car>(pos)

                (0 until pos).iterator().forEach {
                    // Indices run from 0 to pos-1 in order, so adding at index it simply appends.
                    cars.add(it, Car.CREATOR.createFromParcel(parcel))
                }
                cars
            } else {
                null
            }

            // Same flag, size and element pattern as userCars, consuming the next block.
            val currentBookings = if (parcel.readInt() != 0) {
                val pos = parcel.readInt()
                val bookings = ArrayList<Booking>(pos)

                (0 until pos).iterator().forEach {
                    bookings.add(it, Booking.CREATOR.createFromParcel(parcel))
                }
                bookings
            } else {
                null
            }

            val upcomingBookings = if (parcel.readInt() != 0) {
                val pos = parcel.readInt()
                val bookings = ArrayList<Booking>(pos)

                (0 until pos).iterator().forEach {
                    bookings.add(it, Booking.CREATOR.createFromParcel(parcel))
                }
                bookings
            } else {
                null
            }

            // Lists that were null when written come back null.
            return ServiceBooking(id, userCars, currentBookings, upcomingBookings)
        }

        override fun newArray(size: Int): Array<ServiceBooking?> {
            return arrayOfNulls(size)
        }
    }

}
