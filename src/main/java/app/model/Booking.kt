/*
 * Represents a booking, with fields mapped from JSON keys by Gson's SerializedName annotations
 * (for example, status reads the "rfidStatus" key and coupon reads "promoCode"). The companion
 * object converts whole bookings to and from JSON strings. The class is also a hand-written
 * Android Parcelable. writeToParcel emits every field in one fixed sequence, and CREATOR reads
 * them back in that same sequence. Any field added, removed or reordered must be changed in the
 * constructor, the writer and the reader together.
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
 * CREATOR passes its decoded values to this constructor by position, so the parameter order here
 * must match both the write order and the read order.
 */
data class Booking(

    @SerializedName("id")
    val id: Int?,

    @SerializedName("bookingId")
    val bookingId: String?,

    @SerializedName("fromDate")
    val fromDate: Date?,

    @SerializedName("toDate")
    val toDate: Date?,

    @SerializedName("bookingDate")
    val bookingDate: Date?,

    @SerializedName("carId")
    val carId: Int?,

    @SerializedName("locationId")
    val locationId: Int?,

    @SerializedName("userId")
    val userId: Int?,

    @SerializedName("advisorId")
    val advisorId: String?,

    @SerializedName("rfidStatus")
    val status: BookingStatus?,

    @SerializedName("category")
    val category: PaymentStatus? = PaymentStatus.CURRENT,

    @SerializedName("createdAt")
    val createdAt: String?,

    @SerializedName("updatedAt")
    val updatedAt: String?,

    @SerializedName("car")
    var car: Car?,

    @SerializedName("location")
    val location: Location2?,

    @SerializedName("advisor")
    val advisor: Advisor?,

    @SerializedName("services")
    val services: ArrayList<Service>?,

    @SerializedName("options")
    val options: List<ServiceOption?>?,

    @SerializedName("estimatedGrossTotal")
    val estimatedGrossTotal: Float?,

    @SerializedName("milage")
    val mileage: String?,

    @SerializedName("notes")
    val notes: String?,

    @SerializedName("promoCode")
    val coupon: Coupon?,

    @SerializedName("source")
    val source: DataSource?,

    @SerializedName("rts")
    val rts: RtsCode?,

    @SerializedName("medalliaForms")
    val medalliaForms: MedalliaForm?,

    ) : Parcelable {

	// Returning zero declares that the parcel carries no file descriptors.
	override fun describeContents() = 0

	// Each nullable value is preceded by a presence flag: 0 = null, 1 = value follows.
	override fun writeToParcel(out: Parcel, flags: Int) {
		val _id = id
		if (_id == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeInt(_id)
		}

		// writeString and writeSerializable encode null themselves, so Strings and Dates get no
		// separate presence flag.
		out.writeString(bookingId)
		out.writeSerializable(fromDate)
		out.writeSerializable(toDate)
		out.writeSerializable(bookingDate)

		val _carId = carId
		if (_carId == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeInt(_carId)
		}

		val _locationId = locationId
		if (_locationId == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeInt(_locationId)
		}

		val _userId = userId
		if (_userId == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeInt(_userId)
		}

		out.writeString(advisorId)

		val _status = status
		if (_status == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
		    // Enums travel as their constant name and are rebuilt with valueOf on read; a name the
		    // reader's enum lacks makes valueOf throw IllegalArgumentException.
		    out.writeString(_status.name)
		}

		val _category = category
		if (_category == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeString(_category.name)
		}

		out.writeString(createdAt)
		out.writeString(updatedAt)

		val _car = car
		if (_car == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			// A nested object is written inline with no type header, so the reader must call that
			// exact type's CREATOR at this same position.
			_car.writeToParcel(out, flags)
		}

		val _location = location
		if (_location == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			_location.writeToParcel(out, flags)
		}

		val _advisor = advisor
		if (_advisor == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			_advisor.writeToParcel(out, flags)
		}

		val _services = services
		if (_services == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			// The size follows the presence flag, so an empty list (1, 0) stays distinct from a
			// null list (0); elements get no individual flags because the list type holds non-null
			// Services.
			out.writeInt(_services.size)
			for (svc in _services) {
				svc.writeToParcel(out, flags)
			}
		}

		val _options = options
		if (_options == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeInt(_options.size)
			// Elements of options may be null, so each element carries its own flag; for example
			// [a, null] writes 1, 2, 1, <a>, 0.
			for (o: ServiceOption? in _options) {
				if (o == null) {
					out.writeInt(0)
				}
				else {
					out.writeInt(1)
					o.writeToParcel(out, flags)
				}
			}
		}

		val _estimatedGrossTotal = estimatedGrossTotal
		if (_estimatedGrossTotal == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeFloat(_estimatedGrossTotal)
		}

		out.writeString(mileage)
		out.writeString(notes)

		val _coupon = coupon
		if (_coupon == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			_coupon.writeToParcel(out, flags)
		}

		val _source = source
		if (_source == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			out.writeString(_source.name)
		}

		val _rts = rts
		if (_rts == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			_rts.writeToParcel(out, flags)
		}

		val _medalliaForms = medalliaForms
		if (_medalliaForms == null) {
			out.writeInt(0)
		}
		else {
			out.writeInt(1)
			_medalliaForms.writeToParcel(out, flags)
		}
	}

    companion object {

	    /**
	     * Subclassing TypeToken captures the Booking type, which fromJsonString hands to Gson.
	     */
	    class BookingTypeToken : TypeToken<Booking>()

	    /**
	     * A new Gson instance is built on every call; malformed JSON makes Gson throw rather than
	     * return null.
	     */
	    fun fromJsonString(value: String): Booking? {
		    val token = BookingTypeToken()
		    val gson = Gson()
		    return gson.fromJson(value, token.type)
	    }

	    /**
	     * Gson serialises a null booking as the text "null".
	     */
	    fun toJsonString(booking: Booking?): String {
		    val gson = Gson()
		    return gson.toJson(booking)
	    }

	    /**
	     * JvmField exposes CREATOR as a static field, which is where Android looks for a
	     * Parcelable's creator.
	     */
	    @JvmField
	    val CREATOR: Parcelable.Creator<Booking> = object: Parcelable.Creator<Booking> {
		    override fun createFromParcel(input: Parcel): Booking {
				// Each lambda runs immediately, in argument order, so the reads happen in the
				// sequence writeToParcel wrote them; a presence flag of 0 yields null without
				// reading any more data for that field.
				return Booking(
					{ val present = input.readInt(); if (present == 0) null else { val value = input.readInt(); value } }(),
					{ val value = input.readString(); value }(),
					input.readSerializable() as Date?,
					input.readSerializable() as Date?,
					input.readSerializable() as Date?,
					{ val present = input.readInt(); if (present == 0) null else { val value = input.readInt(); value } }(),
					{ val present = input.readInt(); if (present == 0) null else { val value = input.readInt(); value } }(),
					{ val present = input.readInt(); if (present == 0) null else { val value = input.readInt(); value } }(),
					{ val value = input.readString(); value }(),
					{ val present = input.readInt(); if (present == 0) null else { val name = input.readString(); BookingStatus.valueOf(name!!) } }(),
					{ val present = input.readInt(); if (present == 0) null else { val name = input.readString(); PaymentStatus.valueOf(name!!) } }(),
					{ val value = input.readString(); value }(), // createdAt
					{ val value = input.readString(); value }(), // updatedAt
					{ val present = input.readInt(); if (present == 0) null else Car.CREATOR.createFromParcel(input) }(),
					{ val present = input.readInt(); if (present == 0) null else parcelableCreator<Location2>().createFromParcel(input) }(),
					{ val present = input.readInt(); if (present == 0) null else Advisor.CREATOR.createFromParcel(input) }(),
					{   val present = input.readInt()
						// A flag of 1 is followed by the count; with size 0 the range 1..0 is
						// empty, so the result is an empty list, not null.
						if (present == 0) { null }
						else {
							val size = input.readInt()
							ArrayList<Service>(size).apply {
								for (i in 1..size) {
									this.add(Service.CREATOR.createFromParcel(input))
								}
							}
						}
					}(),
					{   val present = input.readInt()
						// For each element, a flag is read first and the option is built only when
						// that flag is nonzero; for example 1, 2, 1, <a>, 0 rebuilds [a, null].
						if (present == 0) { null }
						else {
							val size = input.readInt()
							ArrayList<ServiceOption?>(size).apply {
								for (i in 1..size) {
									val optionPresent = input.readInt()
									val option = if (optionPresent == 0) null else ServiceOption.CREATOR.createFromParcel(input)
									this.add(option)
								}
							}
						}
					}(),
					{ val present = input.readInt(); if (present == 0) null else input.readFloat() }(),
					{ val value = input.readString(); value }(), // mileage
					{ val value = input.readString(); value }(), // notes
					{ val present = input.readInt(); if (present == 0) null else Coupon.CREATOR.createFromParcel(input) }(),
					{ val present = input.readInt(); if (present == 0) null else { val name = input.readString(); DataSource.valueOf(name!!) } }(),
					{ val present = input.readInt(); if (present == 0) null else RtsCode.CREATOR.createFromParcel(input) }(),
					{ val present = input.readInt(); if (present == 0) null else MedalliaForm.CREATOR.createFromParcel(input) }()
				)
			}

		    // Android uses this when a Parcel reads an array of bookings; every slot starts as
		    // null.
		    override fun newArray(size: Int): Array<Booking?> = arrayOfNulls(size)
	    }
    }
}
