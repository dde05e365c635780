/*
 * Holds a recall's title, description and link. It moves between processes through a Parcel, and
 * converts to or from JSON text through Gson.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

data class Recall(
    val title: String?,
    val description: String?,
    val link: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in the order RecallCreator reads them back. Null fields pass
     * through writeString unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recall> = RecallCreator()

        fun fromJsonString(value: String): Recall {

            val type = RecallTypeToken().type

            return Gson().fromJson(value, type)
        }

        fun toJsonString(recall: Recall?): String {

            return Gson().toJson(recall)
        }
    }
}
