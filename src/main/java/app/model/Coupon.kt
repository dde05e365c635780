/*
 * Holds one coupon's data and moves it through two formats: Gson JSON, using companion helpers
 * that take the caller's Gson instance, and the Android Parcel, using writeToParcel and CREATOR.
 * The parcel path works only while both sides read and write the fields in the same order and with
 * the same encodings, so adding or reordering a constructor field means changing both.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.Date

data class Coupon(
    val couponId: Int,
    val id: Int?,
    val allowedUsagePerUser: Int,
    val startDate: Date?,
    val endDate: Date?,
    val isActive: Boolean = true,
    val status: String,
    val discountPercentage: Double = 0.0,
    val discountAmount: Double = 0.0,
    val code: String?,
    val singleCode: String?,
    val description: String?,
    val promoCodeStatus: CouponStatus = CouponStatus.EXPIRED,
    val name: String?,
    val isOffline: Boolean = true
) : Parcelable {

    /**
     * Prefers code and falls back to singleCode when code is null or empty; for example, code ""
     * with singleCode "A1" gives "A1", and both null gives null.
     */
    val couponCode: String?
        get() {
            return if (code.isNullOrEmpty()) singleCode else code
        }

    companion object {

        fun fromJsonString(gson: Gson, value: String): Coupon? {
            val couponType: Type = object : TypeToken<Coupon?>() {}.type
            return gson.fromJson(value, couponType)
        }

        fun toJsonString(gson: Gson, coupon: Coupon?): String {
            return gson.toJson(coupon)
        }

        fun fromJsonListString(gson: Gson, value: String): List<Coupon?> {
            val arrayType: Type = object : TypeToken<List<Coupon?>?>() {}.type
            return gson.fromJson(value, arrayType)
        }

        fun toJsonListString(gson: Gson, list: List<Coupon?>?): String {
            return gson.toJson(list)
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<Coupon> {
            override fun createFromParcel(parcel: Parcel): Coupon {
                // Reads values in writeToParcel's exact order. The nullable id comes as a presence
                // flag, followed by the value only when the flag is nonzero, and booleans come
                // back from ints, with any nonzero value meaning true.
                return Coupon(
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readInt(),
                    parcel.readSerializable() as Date?,
                    parcel.readSerializable() as Date?,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    CouponStatus.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<Coupon?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(couponId)
        // Writes a 0/1 presence flag before id so createFromParcel can tell null from a real
        // value.
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id!!)
        }
        out.writeInt(allowedUsagePerUser)
        out.writeSerializable(startDate)
        out.writeSerializable(endDate)
        out.writeInt(if (isActive) 1 else 0)
        out.writeString(status)
        out.writeDouble(discountPercentage)
        out.writeDouble(discountAmount)
        out.writeString(code)
        out.writeString(singleCode)
        out.writeString(description)
        // Stores the enum by name, which createFromParcel passes to CouponStatus.valueOf.
        out.writeString(promoCodeStatus.name)
        out.writeString(name)
        out.writeInt(if (isOffline) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
