/*
 * Carries a labelled key/value pair with two mutable display flags, and moves it either through a
 * caller-supplied Gson as JSON, singly or as a list, or through an Android Parcel.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

data class KeyValue (val key: String,
                     val value: String,
                     val title: String? = null,
                     var isBold: Boolean = false,
                     var isWhiteSpace: Boolean = false): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyValue> = KeyValueCreator()

        fun toJsonString(gson: Gson, keyValue: KeyValue): String = gson.toJson(keyValue)

        fun fromJsonString(gson: Gson, value: String): KeyValue {
            return gson.fromJson(value, KeyValueType().type)
        }

        fun toJsonListString(gson: Gson, list: MutableList<KeyValue>): String = gson.toJson(list)

        fun fromJsonListString(gson: Gson, value: String): MutableList<KeyValue> {
            // KeyValueListType keeps the element type, so Gson builds KeyValue items rather than
            // generic maps.
            return gson.fromJson(value, KeyValueListType().type)
        }
    }

    class KeyValueType : TypeToken<KeyValue> () {

    }

    class KeyValueListType : TypeToken<List<KeyValue>> () {

    }

    private class KeyValueCreator : Parcelable.Creator<KeyValue> {
        override fun createFromParcel(parcel: Parcel): KeyValue {
            // Reads fields in exactly the order writeToParcel writes them; key and value are
            // asserted non-null because they come from non-null properties.
            return KeyValue(parcel.readString()!!,
                            parcel.readString()!!,
                            parcel.readString(),
                            parcel.readInt() != 0,
                            parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<KeyValue?> {
            return arrayOfNulls<KeyValue>(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.key)
        out.writeString(this.value)
        out.writeString(this.title)
        // Booleans go out as 1 or 0 and come back by comparing against 0.
        out.writeInt(if (this.isBold) { 1 } else { 0 })
        out.writeInt(if (this.isWhiteSpace) { 1 } else { 0 })
    }

    override fun describeContents(): Int {
        // Zero: no special contents such as file descriptors.
        return 0
    }
}
