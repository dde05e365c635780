/*
 * Request body of chosen services, sent as JSON under services and parceled by hand: the size,
 * then each ServiceProduct's own parcel data, read back by the creator in that order.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubmitFerrariServicesOptionsRequest(
    @SerializedName("services")
    val services: ArrayList<ServiceProduct>
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SubmitFerrariServicesOptionsRequest> {
        override fun createFromParcel(parcel: Parcel): SubmitFerrariServicesOptionsRequest {
            val size = parcel.readInt()
            val arr = arrayListOf<ServiceProduct>()
            // A size of zero yields an empty list without reading products.
            for (i in 0 until size) {
                arr.add(ServiceProduct.CREATOR.createFromParcel(parcel))
            }
            return SubmitFerrariServicesOptionsRequest(arr)
        }

        override fun newArray(size: Int): Array<SubmitFerrariServicesOptionsRequest?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so the creator knows how many products follow.
        parcel.writeInt(this.services.size)
        this.services.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
