/*
 * A booking record that Gson maps to and from JSON through its SerializedName keys, and that
 * Android passes between components as a Parcelable. writeToParcel writes the fields in one fixed
 * order, putting an int flag before each nullable value: 0 means null and nothing follows, 1 means
 * a value follows. Enums go in by name, nested objects through their own writeToParcel, and lists
 * as a size followed by their elements. BookingCreator reads the same sequence back through the
 * constructor arguments, so any change to one side must be made to the other in the same position.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlinx.parcelize.parcelableCreator

/**
 * Some JSON keys differ from the property names: "rfidStatus" fills status, "milage" fills mileage
 * and "promoCode" fills coupon. The defaults on category, recoveryAmount and hasRecoveryOption
 * apply to Kotlin callers that leave those arguments out.
 */
data class FerrariBooking(
        @SerializedName("id") val id: Int?,
        @SerializedName("bookingId") val bookingId: String?,
        @SerializedName("fromDate") val fromDate: Date?,
        @SerializedName("toDate") val toDate: Date?,
        @SerializedName("bookingDate") val bookingDate: Date?,
        @SerializedName("carId") val carId: Int?,
        @SerializedName("locationId") val locationId: Int?,
        @SerializedName("userId") val userId: Int?,
        @SerializedName("advisorId") val advisorId: String?,
        @SerializedName("rfidStatus") val status: BookingStatus?,
        @SerializedName("category") val category: PaymentStatus? = PaymentStatus.CURRENT,
        @SerializedName("createdAt") val createdAt: String?,
        @SerializedName("updatedAt") val updatedAt: String?,
        @SerializedName("car") var car: Car?,
        @SerializedName("location") val location: Location2?,
        @SerializedName("advisor") val advisor: Advisor?,
        @SerializedName("services") val services: ArrayList<ServiceProduct>?,
        @SerializedName("options") val options: List<ServiceOption?>?,
        @SerializedName("estimatedGrossTotal") val estimatedGrossTotal: Float?,
        @SerializedName("milage") val mileage: String?,
        @SerializedName("notes") val notes: String?,
        @SerializedName("promoCode") val coupon: Coupon?,
        @SerializedName("source") val source: DataSource?,
        @SerializedName("rts") val rts: RtsCode?,
        @SerializedName("medalliaForms") val medalliaForms: MedalliaForm?,
        @SerializedName("recoveryAmount") val recoveryAmount: Double? = null,
        @SerializedName("hasRecoveryOption") val hasRecoveryOption: Boolean? = false
) : Parcelable {

    // Returns 0 because the parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    // Writes every field in constructor order, and createFromParcel depends on exactly that order.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, id 7 writes 1 and then 7, while a null id writes only 0.
        if (id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // writeString accepts null itself, so String fields need no flag of their own.
        dest.writeString(bookingId)
        // writeSerializable also encodes null itself, so the three Date fields carry no presence
        // flag.
        dest.writeSerializable(fromDate)
        dest.writeSerializable(toDate)
        dest.writeSerializable(bookingDate)
        if (carId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(carId)
        }
        if (locationId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(locationId)
        }
        if (userId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        dest.writeString(advisorId)
        // The enum goes in by its constant name, and the reader turns it back with valueOf, which
        // throws if no constant has that name.
        if (status == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (category == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(category.name)
        }
        dest.writeString(createdAt)
        dest.writeString(updatedAt)
        // car is mutable, so read it once
        val car = this.car
        if (car == null) dest.writeInt(0) else {
            dest.writeInt(1)
            // The nested object writes its fields inline with no class name, so the reader has to
            // call Car's creator directly at this exact spot.
            car.writeToParcel(dest, flags)
        }
        if (location == null) dest.writeInt(0) else {
            dest.writeInt(1)
            location.writeToParcel(dest, flags)
        }
        if (advisor == null) dest.writeInt(0) else {
            dest.writeInt(1)
            advisor.writeToParcel(dest, flags)
        }
        // Layout is flag, size, then each product back to back with no per-element flag, since the
        // element type is non-null; two services give 1, 2, product, product.
        if (services == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(services.size)
            services.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Options may be null one by one, so each element gets its own flag; [a, null] gives 1, 2,
        // 1, a's fields, 0.
        if (options == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(options.size)
            options.forEach {
                if (it == null) dest.writeInt(0) else {
                    dest.writeInt(1)
                    it.writeToParcel(dest, flags)
                }
            }
        }
        if (estimatedGrossTotal == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(estimatedGrossTotal)
        }
        dest.writeString(mileage)
        dest.writeString(notes)
        if (coupon == null) dest.writeInt(0) else {
            dest.writeInt(1)
            coupon.writeToParcel(dest, flags)
        }
        if (source == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeString(source.name)
        }
        if (rts == null) dest.writeInt(0) else {
            dest.writeInt(1)
            rts.writeToParcel(dest, flags)
        }
        if (medalliaForms == null) dest.writeInt(0) else {
            dest.writeInt(1)
            medalliaForms.writeToParcel(dest, flags)
        }
        if (recoveryAmount == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(recoveryAmount)
        }
        // The Boolean goes in as two ints: true gives 1, 1, false gives 1, 0 and null gives a
        // single 0.
        if (hasRecoveryOption == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (hasRecoveryOption) 1 else 0)
        }
    }

    companion object {
        /**
         * The subclass captures the FerrariBooking type so that Gson can read it from the
         * TypeToken.
         */
        private class BookingTypeToken : TypeToken<FerrariBooking>()

        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcel finds by reflection
         * when it unparcels this class.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FerrariBooking> = BookingCreator()

        /**
         * Builds a new Gson with default settings on each call, so Date fields must match Gson's
         * default date format. Malformed JSON makes Gson throw.
         */
        fun fromJsonString(value: String): FerrariBooking =
                Gson().fromJson(value, BookingTypeToken().type)

        /**
         * Output keys follow the SerializedName values, such as "rfidStatus" and "milage", and
         * with Gson's defaults null fields are left out.
         */
        fun toJsonString(booking: FerrariBooking): String =
                Gson().toJson(booking)

        private class BookingCreator : Parcelable.Creator<FerrariBooking> {
            /**
             * Kotlin evaluates constructor arguments from left to right, so these reads consume
             * the parcel in the same order writeToParcel filled it.
             */
            override fun createFromParcel(source: Parcel) =
                    FerrariBooking(
                            source.readInt().let { if (it == 0) null else source.readInt() },
                            source.readString(),
                            source.readSerializable() as Date?,
                            source.readSerializable() as Date?,
                            source.readSerializable() as Date?,
                            source.readInt().let { if (it == 0) null else source.readInt() },
                            source.readInt().let { if (it == 0) null else source.readInt() },
                            source.readInt().let { if (it == 0) null else source.readInt() },
                            source.readString(),
                            source.readInt().let {
                                // The !! relies on the flag: a 1 was written only together with a
                                // name, so readString returns non-null here.
                                if (it == 0) null else
                                    BookingStatus.valueOf(source.readString()!!)
                            },
                            source.readInt().let {
                                if (it == 0) null else
                                    PaymentStatus.valueOf(source.readString()!!)
                            },
                            source.readString(),
                            source.readString(),
                            source.readInt().let {
                                if (it == 0) null else
                                    Car.CREATOR.createFromParcel(source)
                            },
                            source.readInt().let {
                                // Gets Location2's creator through kotlinx.parcelize instead of a
                                // CREATOR field, but it must still read exactly what
                                // Location2.writeToParcel wrote.
                                if (it == 0) null else
                                    parcelableCreator<Location2>().createFromParcel(source)
                            },
                            source.readInt().let {
                                if (it == 0) null else
                                    Advisor.CREATOR.createFromParcel(source)
                            },
                            source.readInt().let {
                                if (it == 0) null else {
                                    // The size read here sets both the initial capacity and the
                                    // number of products read.
                                    val size = source.readInt()
                                    ArrayList<ServiceProduct>(size)
                                            .apply {
                                                repeat(size) {
                                                    add(
                                                            ServiceProduct.CREATOR.createFromParcel(
                                                                    source
                                                            )
                                                    )
                                                }
                                            }
                                }
                            },
                            source.readInt().let {
                                if (it == 0) null else {
                                    val size = source.readInt()
                                    ArrayList<ServiceOption?>(size)
                                            .apply {
                                                repeat(size) {
                                                    add(
                                                            source.readInt().let {
                                                                // This inner flag shadows the outer one and decides
                                                                // for each element whether a ServiceOption follows
                                                                // or the slot stays null.
                                                                if (it == 0) null else
                                                                    ServiceOption.CREATOR.createFromParcel(
                                                                            source
                                                                    )
                                                            }
                                                    )
                                                }
                                            }
                                }
                            },
                            source.readInt().let { if (it == 0) null else source.readFloat() },
                            source.readString(),
                            source.readString(),
                            source.readInt().let {
                                if (it == 0) null else
                                    Coupon.CREATOR.createFromParcel(source)
                            },
                            source.readInt().let {
                                if (it == 0) null else
                                    DataSource.valueOf(source.readString()!!)
                            },
                            source.readInt().let {
                                if (it == 0) null else
                                    RtsCode.CREATOR.createFromParcel(source)
                            },
                            source.readInt().let {
                                if (it == 0) null else
                                    MedalliaForm.CREATOR.createFromParcel(source)
                            },
                            source.readInt().let { if (it == 0) null else source.readDouble() },
                            source.readInt().let { if (it == 0) null else source.readInt() != 0 }
                    )

            /**
             * Returns an array of the given size filled with nulls, as Parcel needs for typed
             * arrays.
             */
            override fun newArray(size: Int) = arrayOfNulls<FerrariBooking>(size)
        }
    }
}
