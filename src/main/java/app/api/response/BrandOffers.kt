/*
 * Holds a brand offer's id and title, read from JSON and passed between Android components as a
 * Parcel.
 */
package app.api.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandOffers(
	@SerializedName("id")
	val id: Int,
	@SerializedName("title")
	val title: String
): Parcelable {
	/**
	 * Must read in writeToParcel's order, id then title; a null title throws here.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readInt(),
		parcel.readString()!!) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(id)
		parcel.writeString(title)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Lets Android rebuild offers from a Parcel and allocate arrays of them.
	 */
	companion object CREATOR : Parcelable.Creator<BrandOffers> {
		override fun createFromParcel(parcel: Parcel): BrandOffers {
			return BrandOffers(parcel)
		}

		override fun newArray(size: Int): Array<BrandOffers?> {
			return arrayOfNulls(size)
		}
	}
}
