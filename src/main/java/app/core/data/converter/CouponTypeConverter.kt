/*
 * Writes a CouponStatus to JSON with a fresh Gson and parses it back. Null round-trips as the text
 * null, and malformed text throws.
 */
package app.core.data.converter

import app.model.CouponStatus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Converts complex objects to and from JSON strings
 */
open class CouponTypeConverter {

    fun fromObject(couponType: CouponStatus?): String {
        return Gson().toJson(couponType)
    }

    fun fromString(value: String): CouponStatus? {
        val objectType = object : TypeToken<CouponStatus>() {}.type
        return Gson().fromJson(value, objectType)
    }
}
