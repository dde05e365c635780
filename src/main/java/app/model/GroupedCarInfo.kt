/*
 * Car details grouped as two optional KeyValue lists, flattened into a Parcel by hand and rebuilt
 * by the creator in the same order: service and warranty first, then insurance.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

data class GroupedCarInfo(val serviceAndWarranty: List<KeyValue>? = null,
                          val insuranceDetails: List<KeyValue>? = null) : Parcelable {
    private class GroupedCarInfoCreator : Parcelable.Creator<GroupedCarInfo> {
        override fun createFromParcel(src: Parcel): GroupedCarInfo {
            // Each list is a presence flag, then its size and items.
            fun readList() = if (src.readInt() == 0) null
            else src.readInt().let { count ->
                ArrayList<KeyValue>(count).apply {
                    repeat(count) { add(KeyValue.CREATOR.createFromParcel(src)) }
                }
            }

            return GroupedCarInfo(readList(), readList())
        }

        override fun newArray(size: Int) = arrayOfNulls<GroupedCarInfo?>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<GroupedCarInfo> = GroupedCarInfoCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // For two service items and no insurance list, the parcel holds 1, 2, the two items,
            // and then 0.
            if (serviceAndWarranty != null) {
                writeInt(1)
                writeInt(serviceAndWarranty.size)
                serviceAndWarranty.forEach { it.writeToParcel(this, flags) }
            } else writeInt(0)
            if (insuranceDetails != null) {
                writeInt(1)
                writeInt(insuranceDetails.size)
                insuranceDetails.forEach { it.writeToParcel(this, flags) }
            } else writeInt(0)
        }
    }
}
