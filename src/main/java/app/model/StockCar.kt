/*
 * Represents a vehicle record with booking, pricing, service and display data, which can be
 * flattened into an Android Parcel or turned into JSON text with Gson. writeToParcel writes the
 * fields in constructor order. CREATOR.createFromParcel reads the same sequence back as positional
 * constructor arguments, so the writer and the reader must change together. Nullable values
 * without built-in null handling get a 0/1 presence int before their payload. The var properties
 * can change after construction, and a later write or JSON conversion captures their current
 * values.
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
 * Parameter order matters because createFromParcel passes its arguments by position. id,
 * isPreorder and isLease have no defaults, so every caller must supply them. isPreorder is read
 * from and written to the JSON key isPreorderHideFeature.
 */
data class StockCar(
      var booking: Booking? = null,

      val brand: Brand? = null,

      val brandId: Int? = null,

      val carInfo: List<CarInfo>? = null,

      val carPlate: CarPlate? = null,

      val color: CarColor? = null,

      val paymentProviders: PaymentProviders? = null,

      val colorDescription: String? = "",

      val createdAt: String? = "",

      val id: Int,

      val isActive: Boolean? = null,

      val lastServiceMileage: String? = null,

      var hasPendingTicket: Boolean? = false,

      val lastVisitBranch: Int? = null,

      val lastKnownMilage: String? = null,

      val model: CarModel? = null,

      val modelId: Int? = null,

      val modelYear: String? = "",

      val nextServiceDate: Date? = null,

      val nextServiceOdometer: String? = null,

      val isDeleted: Boolean? = false,

      val registrationDate: String? = null,

      val type: CarCondition? = null,

      val status: CarStatus? = null,

      val updatedAt: String? = null,

      val userId: Int? = null,

      val vehicleNumber: String? = "",

      val vin: String? = "",

      val warrantyExpDate: String? = null,

      val serviceExpMilage: Int? = null,

      val serviceExpDate: String? = null,

    var isSelected: Boolean? = true,

    var vehicleUuid: String? = "",

    val altayerBrandId: String? = null,

    val previouslySelectedAdvisor: String? = null,

    val variant: Variant? = null,

    var images: List<String>? = null,

    val milage: Float? = null,

    val priceWithVatAndDiscount: Double? = null,

    val discount: Double? = null,

    val priceWithVat: Double? = null,

    val fuelType: String? = null,

    val transmission: String? = null,

    val standardFeatures: List<String>? = null,

    val optionalFeatures: List<String>? = null,

    val cc: Int? = null,

    val carDetails: List<KeyValue>? = null,

    val manufacturerColor: ManufacturerColor? = null,

    @SerializedName(value = "isPreorderHideFeature")
    val isPreorder: Boolean?,

      val isLease: Boolean?,

    var isFavourite: Boolean? = false,

    val milageToDisplay: Int? = null,

    val carInfoDisplay: CarInfoDisplay? = null
       ) : Parcelable, Marker {
    // Has no backing field, so it is left out of the parcel, the JSON, equals and copy. Each
    // access builds a new list of the same five fixed pairs, whatever this car's own fields hold.
    val vehicleDetails: List<KeyValue>

        get() {

            return arrayListOf(
                    KeyValue("Year", "2020"),
                    KeyValue("Doors", "4"),
                    KeyValue("Fuel type", "petrol"),
                    KeyValue("Exterior Colour", "Santorini Black"),
                    KeyValue("Interior Trim", "Eclipse / Ebony Seat, Ebony / Eclipse")
            )
        }
    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes the fields in constructor order. Any reordering, addition or removal here must be
    // mirrored in CREATOR.createFromParcel, or every later read is shifted and decodes the wrong
    // bytes.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Copies the var into a local so the null check smart-casts it; a mutable property cannot
        // be smart-cast because it could change between the check and the use.
        val booking = this.booking
        if (booking == null) {
            // A single 0 marks null and nothing follows it. For example, brandId = 7 writes 1 then
            // 7, while a null brandId writes only 0.
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            booking.writeToParcel(dest, flags)
        }
        if (brand == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brand.writeToParcel(dest, flags)
        }
        if (brandId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(brandId)
        }
        // A list is written as a flag, then its size, then each element. An empty list writes 1
        // then 0, and reads back as an empty list rather than null.
        if (carInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(carInfo.size)
            for (info in carInfo) {
                info.writeToParcel(dest, flags)
            }
        }
        if (carPlate == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            carPlate.writeToParcel(dest, flags)
        }
        if (color == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            color.writeToParcel(dest, flags)
        }
        if (paymentProviders == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paymentProviders.writeToParcel(dest, flags)
        }
        // Strings get no presence flag because writeString encodes null itself and readString
        // returns it as null.
        dest.writeString(colorDescription)
        dest.writeString(createdAt)
        // id is non-null, so it is written bare with no flag.
        dest.writeInt(id)
        if (isActive == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are stored as ints after the flag. The reader maps 0 to false and any other
            // value to true, so true, false and null all survive the round trip.
            dest.writeInt(if (isActive) 1 else 0)
        }
        dest.writeString(lastServiceMileage)
        val hasPendingTicket = this.hasPendingTicket
        if (hasPendingTicket == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasPendingTicket) 1 else 0)
        }
        if (lastVisitBranch == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lastVisitBranch)
        }
        dest.writeString(lastKnownMilage)
        if (model == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            model.writeToParcel(dest, flags)
        }
        if (modelId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(modelId)
        }
        dest.writeString(modelYear)
        // Written without a flag because writeSerializable accepts null. The reader casts
        // readSerializable back to Date?.
        dest.writeSerializable(nextServiceDate)
        dest.writeString(nextServiceOdometer)
        if (isDeleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isDeleted) 1 else 0)
        }
        dest.writeString(registrationDate)
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are stored by constant name. On reading, valueOf throws
            // IllegalArgumentException if the name matches no constant of the enum.
            dest.writeString(type.name)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        dest.writeString(updatedAt)
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        dest.writeString(vehicleNumber)
        dest.writeString(vin)
        dest.writeString(warrantyExpDate)
        if (serviceExpMilage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(serviceExpMilage)
        }
        dest.writeString(serviceExpDate)
        val isSelected = this.isSelected
        if (isSelected == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSelected) 1 else 0)
        }
        dest.writeString(vehicleUuid)
        dest.writeString(altayerBrandId)
        dest.writeString(previouslySelectedAdvisor)
        if (variant == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            variant.writeToParcel(dest, flags)
        }
        // writeStringList handles null itself, and createStringArrayList on the reading side
        // returns null for it, so no flag is written.
        dest.writeStringList(images)
        if (milage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(milage)
        }
        if (priceWithVatAndDiscount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceWithVatAndDiscount)
        }
        if (discount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(discount)
        }
        if (priceWithVat == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(priceWithVat)
        }
        dest.writeString(fuelType)
        dest.writeString(transmission)
        dest.writeStringList(standardFeatures)
        dest.writeStringList(optionalFeatures)
        if (cc == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cc)
        }
        if (carDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size precedes the elements so the reader knows how many KeyValue entries to
            // consume before moving on to manufacturerColor.
            dest.writeInt(carDetails.size)
            for (detail in carDetails) {
                detail.writeToParcel(dest, flags)
            }
        }
        if (manufacturerColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manufacturerColor.writeToParcel(dest, flags)
        }
        // isPreorder and isLease are vals whose type is nullable even though they have no default,
        // so both still need the presence flag.
        if (isPreorder == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPreorder) 1 else 0)
        }
        if (isLease == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLease) 1 else 0)
        }
        // Local copy for the same smart-cast reason as booking, since isFavourite is a var.
        val isFavourite = this.isFavourite
        if (isFavourite == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isFavourite) 1 else 0)
        }
        if (milageToDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(milageToDisplay)
        }
        if (carInfoDisplay == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            carInfoDisplay.writeToParcel(dest, flags)
        }
    }

    companion object {
        /**
         * Accepts null; Gson turns a null argument into the text null. A car's current var values,
         * such as isSelected or images, are what end up in the output.
         */
        fun toJsonString(stockCar: StockCar?): String {
            return Gson().toJson(stockCar)
        }
        /**
         * The TypeToken supplies the target type to Gson. Because this class has no no-arg
         * constructor, Gson builds the object without running the constructor. Keys missing from
         * the JSON therefore leave fields at JVM defaults (null, 0, false) rather than the Kotlin
         * defaults declared above. Malformed text makes Gson throw JsonSyntaxException.
         */
        fun fromJsonString(value: String): StockCar {
            val type = object : TypeToken<StockCar>() {}.type
            return Gson().fromJson(value, type)
        }


        @JvmField
        val CREATOR: Parcelable.Creator<StockCar> = object : Parcelable.Creator<StockCar> {
            // Kotlin evaluates arguments left to right, so each presence int is consumed before
            // its payload, and the reads follow writeToParcel exactly. For nullable booleans, the
            // first readInt is the flag and the second is the value. For example, the sequence 1,
            // 0 yields false, and a lone 0 yields null.
            override fun createFromParcel(source: Parcel): StockCar {
                return StockCar(
                        if (source.readInt() == 0) null else Booking.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else Brand.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else {
                            // element count, followed by the elements
                            val size = source.readInt()
                            // The ArrayList is given the exact capacity up front, since the
                            // element count is already known.
                            ArrayList<CarInfo>(size).apply {
                                // parcelableCreator obtains CarInfo's CREATOR from
                                // kotlinx.parcelize. Each element is read by that creator, so it
                                // must consume exactly the bytes that CarInfo.writeToParcel
                                // produced.
                                repeat(size) { add(parcelableCreator<CarInfo>().createFromParcel(source)) }
                            }
                        },
                        if (source.readInt() == 0) null else CarPlate.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else CarColor.CREATOR.createFromParcel(source),
                        if (source.readInt() == 0) null else PaymentProviders.CREATOR.createFromParcel(source),
                        source.readString(),
                        source.readString(),
                        source.readInt(),
                        if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                        source.readString(),
                        if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else parcelableCreator<CarModel>().createFromParcel(source),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readSerializable() as Date?,
                        source.readString(),
                        if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                        source.readString(),
                        if (source.readInt() == 0) null else CarCondition.valueOf(
                            source.readString()!!
                        ),
                        if (source.readInt() == 0) null else CarStatus.valueOf(
                            source.readString()!!
                        ),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else source.readInt(),
                        source.readString(),
                        if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                        source.readString(),
                        source.readString(),
                        source.readString(),
                        if (source.readInt() == 0) null else Variant.CREATOR.createFromParcel(source),
                        source.createStringArrayList(),
                        if (source.readInt() == 0) null else source.readFloat(),
                        if (source.readInt() == 0) null else source.readDouble(),
                        if (source.readInt() == 0) null else source.readDouble(),
                        if (source.readInt() == 0) null else source.readDouble(),
                        source.readString(),
                        source.readString(),
                        source.createStringArrayList(),
                        source.createStringArrayList(),
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else {
                            // This size was written just before the KeyValue elements. Each
                            // element is decoded by KeyValue.CREATOR in turn.
                            val size = source.readInt()
                            ArrayList<KeyValue>(size).apply {
                                repeat(size) { add(KeyValue.CREATOR.createFromParcel(source)) }
                            }
                        },
                        if (source.readInt() == 0) null else parcelableCreator<ManufacturerColor>().createFromParcel(source),
                        if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                        if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                        if (source.readInt() == 0) null else if (source.readInt() == 0) false else true,
                        if (source.readInt() == 0) null else source.readInt(),
                        if (source.readInt() == 0) null else parcelableCreator<CarInfoDisplay>().createFromParcel(source)
                )
            }

            // Returns an array of nulls of the requested length, as the Parcelable.Creator
            // contract requires for typed array reads.
            override fun newArray(size: Int): Array<StockCar?> {
                return arrayOfNulls(size)
            }
        }
    }


}
