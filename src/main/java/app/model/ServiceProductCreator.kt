/*
 * Rebuilds a ServiceProduct from a Parcel for ServiceProduct.CREATOR, reading fields in exactly
 * the order ServiceProduct.writeToParcel wrote them. Each nullable value is preceded by an int
 * flag. Nested options are read by calling this creator again for each item.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

internal class ServiceProductCreator : Parcelable.Creator<ServiceProduct> {
    override fun createFromParcel(source: Parcel): ServiceProduct {
        val mServiceProductId: String? = source.readString()
        val mDescription: String? = source.readString()
        val mNotes: String? = source.readString()
        // A 0 flag means null and no value follows; any other flag means the next int is the
        // value. The condition reads the flag before the branch reads the value, which keeps the
        // stream in order.
        val mRequiredTimeInMinutes: Int? = if (source.readInt() == 0) null else source.readInt()
        val mServiceCategoryCode: String? = source.readString()
        val mServiceCategoryDescription: String? = source.readString()
        val mNetValue: Float? = if (source.readInt() == 0) null else source.readFloat()

        val mGrossValue: Float? = if (source.readInt() == 0) null else source.readFloat()
        val mTaxValue: Float? = if (source.readInt() == 0) null else source.readFloat()
        val mTaxRate: Float? = if (source.readInt() == 0) null else source.readFloat()
        // The stored name must match a FerStorageOption constant, or valueOf throws
        // IllegalArgumentException.
        val mType: FerStorageOption? = if (source.readInt() == 0) null else FerStorageOption.valueOf(source.readString()!!)

        val mOptionList: ArrayList<ServiceProduct>?
        val mingList = source.readInt()
        // A 0 flag gives a null list. Otherwise the size comes next and that many products are
        // read recursively, so 1 followed by 0 yields an empty list.
        mOptionList = if (mingList == 0) {
            null
        } else {
            val arraySize: Int = source.readInt()
            val mipList: ArrayList<ServiceProduct> = ArrayList(arraySize)
            for (i in 0 until arraySize) {
                mipList.add(ServiceProduct.CREATOR.createFromParcel(source))
            }
            mipList
        }

        // Any nonzero int reads as true.
        val mIsSelected = source.readInt() != 0

        val mIsNoConcernConfirmed = source.readInt() != 0

        val mIsClicked = source.readInt() != 0

        return ServiceProduct(mServiceProductId, mDescription, mNotes, mRequiredTimeInMinutes, mServiceCategoryCode, mServiceCategoryDescription
            , mNetValue, mGrossValue, mTaxValue, mTaxRate, mType, mOptionList, mIsSelected, mIsNoConcernConfirmed, mIsClicked)
    }

    override fun newArray(size: Int): Array<ServiceProduct?> {
        return arrayOfNulls(size)
    }
}
