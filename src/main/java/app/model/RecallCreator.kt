/*
 * Rebuilds a Recall from a Parcel for Recall.CREATOR. It reads title, description and link in the
 * same order that writeToParcel wrote them.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

internal class RecallCreator: Parcelable.Creator<Recall> {

    override fun createFromParcel(source: Parcel): Recall {

        val mTitle: String? = source.readString()
        val mDescription: String? = source.readString()
        val mLink: String? = source.readString()

        return Recall(mTitle, mDescription, mLink)
    }

    override fun newArray(size: Int): Array<Recall?> {
        return arrayOfNulls(size)
    }
}
