/*
 * Describes a service product with prices, tax, a FerStorageOption type and nested option
 * products, filled from JSON by Gson. writeToParcel flattens it into a fixed sequence that
 * ServiceProductCreator reads back in the same order. Any field added, removed or reordered must
 * change on both sides together. Nested options recurse through the same writeToParcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ServiceProduct(
    @SerializedName("serviceProductId")
    val serviceProductId: String?,
    @SerializedName("description")
    var description: String?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("requiredTimeInMinutes")
    val requiredTimeInMinutes: Int?,
    @SerializedName("serviceCategoryCode")
    val serviceCategoryCode: String?,
    @SerializedName("serviceCategoryDescription")
    var serviceCategoryDescription: String?,
    @SerializedName("netValue") val netValue: Float? = 0f,
    @SerializedName("grossValue") val grossValue: Float?,
    @SerializedName("taxValue") val taxValue: Float?,
    @SerializedName("taxRate") val taxRate: Float?,
    @SerializedName("type") var serviceType: FerStorageOption?,
    @SerializedName("optionList") val optionList: ArrayList<ServiceProduct>? = null,
    var isSelected: Boolean = false,
    var isNoConcernConfirmed: Boolean = false,
    var isClicked: Boolean = false
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serviceProductId)
        dest.writeString(description)
        dest.writeString(notes)
        // Each nullable field is written as a presence flag: 1 followed by the value, or just 0.
        // This lets null survive the round trip; for example, 45 minutes becomes 1, 45.
        requiredTimeInMinutes?.let { val mInt = 1
            dest.writeInt(mInt)
            dest.writeInt(it) } ?: run { dest.writeInt(0) }
        dest.writeString(serviceCategoryCode)
        dest.writeString(serviceCategoryDescription)

        netValue?.let { val mInt = 1
            dest.writeInt(mInt)
            dest.writeFloat(it) } ?: run { dest.writeInt(0) }
        grossValue?.let { val mInt = 1
            dest.writeInt(mInt)
            dest.writeFloat(it) } ?: run { dest.writeInt(0) }
        taxValue?.let { val mInt = 1
            dest.writeInt(mInt)
            dest.writeFloat(it) } ?: run { dest.writeInt(0) }
        taxRate?.let { val mInt = 1
            dest.writeInt(mInt)
            dest.writeFloat(it) } ?: run { dest.writeInt(0) }
        // The enum is written by its name, so the reader must find a constant with exactly that
        // name.
        serviceType?.let { val mInt = 1
            dest.writeInt(mInt)
            dest.writeString(it.name) } ?: run { dest.writeInt(0) }

        // A non-null list writes 1, then its size, then each item in full. An empty list still
        // writes 1 and 0, which reads back as an empty list rather than null.
        optionList?.let {
            val mInt = 1
            dest.writeInt(mInt)

            val mSize = it.size
            dest.writeInt(mSize)
            for (item in it) {
                item.writeToParcel(dest, flags)
            }
        } ?: run { dest.writeInt(0) }


        // The three flags are written as ints, 1 for true and 0 for false, after the option list.
        dest.writeInt(if(isSelected) 1 else 0)

        dest.writeInt(if(isNoConcernConfirmed) 1 else 0)

        dest.writeInt(if(isClicked) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceProduct> = ServiceProductCreator()
    }
}
