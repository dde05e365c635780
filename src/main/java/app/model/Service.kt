/*
 * Holds one bookable service line as parsed by Gson from JSON, plus client-side UI flags, and lets
 * Android pass it between components as a Parcelable. writeToParcel and the Parcel constructor
 * form a pair: one writes each property in a fixed sequence and the other reads them back
 * positionally in that same sequence. Nullable numbers, booleans and the ServiceClass enum each
 * carry a 0/1 presence flag, while the non-null flags are a single int each.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The Parcel constructor passes its reads to these parameters by position, so adding, removing or
 * reordering a property requires matching edits in both writeToParcel and the Parcel constructor.
 */
data class Service(
    @SerializedName("serviceProductId")
    val serviceProductId: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("requiredTimeInMinutes")
    val requiredTimeInMinutes: Int?,
    @SerializedName("netValue")
    val netValue: Float? = 0f,
    @SerializedName("taxRate")
    val taxRate: Float? = 0f,
    @SerializedName("grossValue")
    val grossValue: Float?,
    @SerializedName("serviceCategoryCode")
    val serviceCategoryCode: String?,
    @SerializedName("serviceCategoryDescription")
    var serviceCategoryDescription: String?,
    @SerializedName("concerns")
    var concerns: ArrayList<String> = ArrayList(),
    @SerializedName("type")
    var serviceType: ServiceBookingType?,
    @SerializedName("isPreselected")
    val isPreselected: Boolean? = null,
    var isLoaded: Boolean = false, var isSelected: Boolean = false, var isNoConcernConfirmed: Boolean = false,
    var isClicked: Boolean = false, var isCoveredByWarranty: Boolean = false,
    var serviceClass: ServiceClass?,
    val isChangeable: Boolean? = null,
    val excludeWarranty: Boolean? = null
) : Parcelable, Comparable<Service> {

    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readFloat() },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList()!!,
        parcel.readString()?.let { ServiceBookingType.valueOf(it) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.let { ServiceClass.valueOf(parcel.readString()!!) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    /**
     * The write sequence must mirror the Parcel constructor's read sequence exactly; one misplaced
     * write shifts every later read onto the wrong bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serviceProductId)
        parcel.writeString(description)
        parcel.writeString(notes)
        // For example, 45 minutes writes 1 then 45, while null writes only 0, and the reader then
        // skips the value read.
        requiredTimeInMinutes?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // A null here is restored as null, not the declared 0f default, because the reader passes
        // null explicitly instead of omitting the argument.
        netValue?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        taxRate?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        grossValue?.let { parcel.writeInt(1); parcel.writeFloat(it) } ?: parcel.writeInt(0)
        parcel.writeString(serviceCategoryCode)
        parcel.writeString(serviceCategoryDescription)
        // The reader's non-null assertion on createStringArrayList depends on this list being
        // written, which holds because concerns is non-nullable.
        parcel.writeStringList(concerns)
        // Stored by enum name, so the reader's valueOf must find this same name in
        // ServiceBookingType; a type Gson did not know stays null.
        parcel.writeString(serviceType?.name)
        isPreselected?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        // These non-null flags use 1 for true and 0 for false with no presence flag, so the reader
        // takes any nonzero int as true.
        parcel.writeInt(if (isLoaded) 1 else 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isNoConcernConfirmed) 1 else 0)
        parcel.writeInt(if (isClicked) 1 else 0)
        parcel.writeInt(if (isCoveredByWarranty) 1 else 0)
        // Stored by enum name behind a presence flag; the reader's valueOf needs the same constant
        // name to still exist in ServiceClass.
        serviceClass?.let { parcel.writeInt(1); parcel.writeString(it.name) } ?: parcel.writeInt(0)
        isChangeable?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
        excludeWarranty?.let { parcel.writeInt(1); parcel.writeInt(if (it) 1 else 0) } ?: parcel.writeInt(0)
    }

    override fun compareTo(other: Service): Int {
        return 1
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is how Android finds the creator
         * when unparcelling.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Service> {
            override fun createFromParcel(parcel: Parcel): Service {
                return Service(parcel)
            }

            // Gives an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<Service?> {
                return arrayOfNulls(size)
            }
        }
    }
}
