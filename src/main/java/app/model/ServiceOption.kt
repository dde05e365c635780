/*
 * Service option model that Gson fills from JSON and Android passes between components as a
 * Parcelable. The companion helpers convert single options or lists to and from JSON strings. The
 * Parcel writer and the CREATOR reader must use the same field order. Each nullable value is
 * preceded by an int flag, where 0 means null and no value follows.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken

/*
* Service Option model
*/
data class ServiceOption (
    @field:SerializedName("appointmentOptionId")
    val appointmentOptionId: String?,

    @field:SerializedName("description")
    val description: String?,

    @field:SerializedName("notes")
    val notes: String?,

    @field:SerializedName("netValue")
    val netValue: Float? = 0.0F,

    @field:SerializedName("taxRate")
    val taxRate: Float? = 0.0F,

    @field:SerializedName("requiredTimeInMinutes")
    val requiredTimeInMinutes: Int?,

    @field:SerializedName("grossValue")
    val grossValue: Float? = 0.0F,

    @field:SerializedName("transportationType")
    var transportationType: DeliveryMethod?,

    @field:SerializedName("addresses")
    var addresses: ArrayList<String> = arrayListOf(),

    var isSelected: Boolean = false,

    @field:SerializedName("isPreselected")
    val isPreselected: Boolean? = null,

    val isChangeable: Boolean? = null,

    var isLoaded: Boolean = false

) : Parcelable {

    /*
    * Helpers for 2-way json converting
    */
    companion object {
        
        /**
         * Anonymous TypeToken subclasses keep the generic type at runtime, so Gson can build a
         * List<ServiceOption> despite type erasure.
         */
        private class ServiceOptionType: TypeToken<ServiceOption>()
        private class ServiceOptionListType: TypeToken<List<ServiceOption>>()

        fun fromJsonString(gson: Gson, value: String): ServiceOption {
            return gson.fromJson(value, ServiceOptionType().type)
        }

        fun fromJsonListString(gson: Gson, value: String): List<ServiceOption> {
            return gson.fromJson(value, ServiceOptionListType().type)
        }

        /**
         * Gson writes a null option as the string "null".
         */
        fun toJsonString(gson: Gson, serviceOption: ServiceOption?): String {
            return gson.toJson(serviceOption)
        }

        fun toJsonListString(gson: Gson, list: List<ServiceOption>?): String {
            return gson.toJson(list)
        }
        /**
         * Reads fields back in the exact order used by writeToParcel. Reordering either side
         * shifts every later read.
         */
        @JvmField val CREATOR: Parcelable.Creator<ServiceOption> = object : Parcelable.Creator<ServiceOption> {
            // If netValue was null, the writer stored only a 0 flag. The reader sees 0, skips
            // readFloat and returns null, which keeps the next flag aligned.
            override fun createFromParcel(source: Parcel): ServiceOption = ServiceOption(
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) { null } else { source.readFloat() },
                if (source.readInt() == 0) { null } else { source.readFloat() },
                if (source.readInt() == 0) { null } else { source.readInt() },
                if (source.readInt() == 0) { null } else { source.readFloat() },
                if (source.readInt() == 0) { null } else { DeliveryMethod.valueOf(source.readString()!!) },
                source.createStringArrayList()!!,
                source.readInt() != 0,
                if (source.readInt() == 0) { null } else { source.readInt() != 0 },
                if (source.readInt() == 0) { null } else { source.readInt() != 0 },
                source.readInt() != 0
            )

            // Fills a typed array with nulls, as Parcelable arrays require.
            override fun newArray(size: Int): Array<ServiceOption?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Writes each nullable field as a 1/0 presence flag followed by its value, and each non-null
     * field directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(appointmentOptionId)
            writeString(description)
            writeString(notes)
            if (netValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(netValue)
            }
            if (taxRate == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(taxRate)
            }
            if (requiredTimeInMinutes == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(requiredTimeInMinutes)
            }
            if (grossValue == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(grossValue)
            }
            // The enum is stored by constant name and rebuilt with valueOf, so renaming a
            // DeliveryMethod constant breaks restoring options that were already parcelled.
            if (transportationType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(transportationType!!.name)
            }
            // The addresses list is non-null, so it is written without a flag, and the reader
            // asserts a non-null list.
            writeStringList(addresses)
            // isSelected and isLoaded are plain Booleans, each stored as a single 1 or 0 int.
            writeInt(if (isSelected) 1 else 0)
            // A nullable Boolean takes two ints. For example, false writes 1 then 0, and null
            // writes only 0.
            if (isPreselected == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isPreselected) 1 else 0)
            }
            if (isChangeable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isChangeable) 1 else 0)
            }
            writeInt(if (isLoaded) 1 else 0)
        }
    }
}
