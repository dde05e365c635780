/*
 * Defines a vehicle record that the app moves as JSON through Gson and between Android components
 * as a Parcelable. writeToParcel writes every field in constructor order, and
 * CarCreator.createFromParcel reads them back in exactly that order, so both sides must change
 * together. Most nullable fields go behind an int presence flag (0 for null, 1 followed by the
 * value). Lists are written as the flag, then a size, then each element. Car.CREATOR exposes the
 * creator, and a private TypeToken gives Gson the target type.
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
 * The var properties (booking, hasPendingTicket, selection flags, vehicleUuid, recall) can be
 * changed after construction, and a change is carried only if it happens before the object is
 * parcelled or serialised.
 */
data class Car(
    var booking: Booking?,
    val brand: Brand?,
    val brandId: Int,
    val carInfo: List<CarInfo>?,
    val carPlate: CarPlate,
    val color: CarColor?,
    val colorDescription: String? = "",
    val createdAt: String? = "",
    val carId: Int,
    val id: Int?,
    val isActive: Boolean,
    val lastServiceMileage: String?,
    var hasPendingTicket: Boolean = false,
    val lastVisitBranch: Int,
    val lastKnownMilage: String?,
    val model: CarModel?,
    val modelId: Int,
    val modelYear: String? = "",
    val nextServiceDate: Date?,
    val nextServiceOdometer: String?,
    val plateNumber: String? = "",
    val isDeleted: Boolean = false,
    val registrationDate: String?,
    val type: String?,
    val updatedAt: String?,
    val userId: Int,
    val vehicleNumber: String? = "",
    val vin: String? = "",
    val warrantyExpDate: String?,
    val serviceExpMilage: Int?,
    val serviceExpDate: String?,
    var isSelected: Boolean = true,
    var isUploadDocumentSelected: Boolean = false,
    var vehicleUuid: String? = "",
    val altayerBrandId: String,
    val previouslySelectedAdvisor: String?,
    @SerializedName("GPP")
    val gatePasses: List<GatePass>?,
    var recall: Recall?,
    val maxDocumentsCount: Int?,
    val currentDocumentsCount: Int?,
    val medalliaForms: MedalliaForm? = null,
    val canSendRenewalInsurance: Boolean? = false,
    val insuranceEmailId: Int? = null,
    val ferrariServiceInfo: FerrariServiceInfo?,
    val canOpeChatWithUs: Boolean? = false,
    val openChatPhoneNumber: String? = null,
    val lastStorageAddress: List<String>? = null,
    val groupedCarInfo: GroupedCarInfo? = null,
    val canSendExtendedWarranty: Boolean = false,
    val showServiceAndWarrantySection: Boolean = false,
    val showInsuranceDetailsSection: Boolean = false,
    val isEnabledForPart: Boolean? = null
) : Parcelable {
    // Returns 0 because no field is written as a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Each step here has a matching read at the same position in CarCreator.createFromParcel, and
    // any mismatch shifts all later reads. For example, a null id writes only 0, and an id of 7
    // writes 1 then 7, which the reader turns back into 7.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            if (booking == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // booking is a var, so Kotlin cannot smart-cast it after the null check, and the
                // non-null assertion is needed.
                booking!!.writeToParcel(this, flags)
            }
            if (brand == null) {
                writeInt(0)
            } else {
                writeInt(1)
                brand.writeToParcel(this, flags)
            }
            writeInt(brandId)
            // A list of two items writes 1, then 2, then the two items in order. A null list
            // writes only 0, and an empty list writes 1 then 0.
            if (carInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(carInfo.size)
                carInfo.forEach { value ->
                    value.writeToParcel(this, flags)
                }
            }
            // carPlate is non-null, so it gets no presence flag, and the reader calls the CarPlate
            // creator straight away.
            carPlate.writeToParcel(this, flags)
            if (color == null) {
                writeInt(0)
            } else {
                writeInt(1)
                color.writeToParcel(this, flags)
            }
            writeString(colorDescription)
            writeString(createdAt)
            writeInt(carId)
            if (id == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(id)
            }
            // Booleans go as ints, 1 for true and 0 for false, and the reader treats any non-zero
            // value as true.
            writeInt(if (isActive) 1 else 0)
            writeString(lastServiceMileage)
            writeInt(if (hasPendingTicket) 1 else 0)
            writeInt(lastVisitBranch)
            writeString(lastKnownMilage)
            if (model == null) {
                writeInt(0)
            } else {
                writeInt(1)
                model.writeToParcel(this, flags)
            }
            writeInt(modelId)
            writeString(modelYear)
            // The Date is written through Java serialization, which handles null itself, so no
            // presence flag is written.
            writeSerializable(nextServiceDate)
            writeString(nextServiceOdometer)
            writeString(plateNumber)
            writeInt(if (isDeleted) 1 else 0)
            writeString(registrationDate)
            writeString(type)
            writeString(updatedAt)
            writeInt(userId)
            writeString(vehicleNumber)
            writeString(vin)
            writeString(warrantyExpDate)
            if (serviceExpMilage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(serviceExpMilage)
            }
            writeString(serviceExpDate)
            writeInt(if (isSelected) 1 else 0)
            writeInt(if (isUploadDocumentSelected) 1 else 0)
            writeString(vehicleUuid)
            writeString(altayerBrandId)
            writeString(previouslySelectedAdvisor)
            // Written the same way as carInfo: flag, size, then each GatePass.
            if (gatePasses == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(gatePasses.size)
                gatePasses.forEach { value ->
                    value.writeToParcel(this, flags)
                }
            }
            if (recall == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // recall is also a var, hence the non-null assertion.
                recall!!.writeToParcel(this, flags)
            }
            if (maxDocumentsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(maxDocumentsCount)
            }
            if (currentDocumentsCount == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(currentDocumentsCount)
            }
            if (medalliaForms == null) {
                writeInt(0)
            } else {
                writeInt(1)
                medalliaForms.writeToParcel(this, flags)
            }
            // A nullable Boolean has three states. null writes 0, true writes 1 and 1, and false
            // writes 1 and 0.
            if (canSendRenewalInsurance == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (canSendRenewalInsurance) 1 else 0)
            }
            if (insuranceEmailId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(insuranceEmailId)
            }
            if (ferrariServiceInfo == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ferrariServiceInfo.writeToParcel(this, flags)
            }
            if (canOpeChatWithUs == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (canOpeChatWithUs) 1 else 0)
            }
            writeString(openChatPhoneNumber)
            // Paired with createStringArrayList in the reader, which reads the list back in the
            // same format.
            writeStringList(lastStorageAddress)
            if(groupedCarInfo == null) {
                writeInt(0)
            } else  {
                writeInt(1)
                groupedCarInfo.writeToParcel(this, flags)
            }
            writeInt(if (canSendExtendedWarranty) 1 else 0)
            writeInt(if (showServiceAndWarrantySection) 1 else 0)
            writeInt(if (showInsuranceDetailsSection) 1 else 0)

            // This is the last field written, so any new field must be added after it here and
            // after the final argument in the reader.
            if(isEnabledForPart == null) {
                writeInt(0)
            } else  {
                writeInt(1)
                writeInt(if (isEnabledForPart) 1 else 0)
            }
        }
    }

    companion object {
        /**
         * Serialises the whole object with a fresh Gson instance each call, using field names
         * except gatePasses, which maps to the JSON key GPP. A null car gives the JSON literal
         * null.
         */
        fun toJsonString(car: Car?): String  = Gson().toJson(car)

        /**
         * Parses through CarTypeToken. Gson fills fields by reflection, so properties absent from
         * the JSON are not guaranteed to take their Kotlin defaults.
         */
        fun fromJsonString(value: String): Car = Gson().fromJson(value, CarTypeToken().type)

        @JvmField
        val CREATOR: Parcelable.Creator<Car> = CarCreator()
    }
}

/**
 * Captures the generic type Car so Gson can resolve it at runtime.
 */
private class CarTypeToken: TypeToken<Car>()

/**
 * Rebuilds a Car by reading the parcel in the exact order that Car.writeToParcel wrote it.
 */
private class CarCreator: Parcelable.Creator<Car> {
    override fun createFromParcel(parcel: Parcel): Car {
        return parcel.run {
            // The arguments are positional and evaluated left to right, so each read consumes the
            // next value in write order. Every conditional first reads the presence flag and reads
            // the value only when the flag is non-zero.
            Car(
                if (readInt() == 0) null else Booking.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else Brand.CREATOR.createFromParcel(this),
                readInt(),
                if (readInt() == 0) null else (0 until readInt()).map {
                    // The first readInt in this expression is the presence flag and the second is
                    // the element count, and map calls the creator once per element.
                    parcelableCreator<CarInfo>().createFromParcel(this)
                },
                CarPlate.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else CarColor.CREATOR.createFromParcel(this),
                readString(),
                readString(),
                readInt(),
                if (readInt() == 0) null else readInt(),
                readInt() != 0,
                readString(),
                readInt() != 0,
                readInt(),
                readString(),
                if (readInt() == 0) null else parcelableCreator<CarModel>().createFromParcel(this),
                readInt(),
                readString(),
                readSerializable() as Date?,
                readString(),
                readString(),
                readInt() != 0,
                readString(),
                readString(),
                readString(),
                readInt(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readInt(),
                readString(),
                readInt() != 0,
                readInt() != 0,
                readString(),
                readString()!!,
                readString(),
                if (readInt() == 0) null else (0 until readInt()).map {
                    // If altayerBrandId was written as null, the readString()!! on the line above
                    // throws NullPointerException and no Car is built.
                    GatePass.CREATOR.createFromParcel(this)
                },
                if (readInt() == 0) null else Recall.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else MedalliaForm.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else readInt() != 0,
                if (readInt() == 0) null else readInt(),
                if (readInt() == 0) null else FerrariServiceInfo.CREATOR.createFromParcel(this),
                if (readInt() == 0) null else readInt() != 0,
                readString(),
                createStringArrayList(),
                if (readInt() == 0) null else GroupedCarInfo.CREATOR.createFromParcel(this),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0,
                if (readInt() == 0) null else readInt() != 0
            )
        }
    }

    /**
     * Android uses this to allocate typed arrays of Car. The slots start null and are filled
     * later.
     */
    override fun newArray(size: Int): Array<Car?> {
        return arrayOfNulls(size)
    }
}
