/*
 * Lists booking kinds, each written by Gson as the snake_case name in its annotation, with helpers
 * that turn one value into JSON and back.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

enum class BookingType {
    @SerializedName("reserve") RESERVE,
    @SerializedName("pay_full") PAY_FULL,
    @SerializedName("leasing") LEASE,
    @SerializedName("preorder") PRE_ORDER;
    /**
     * Lowercases the constant name, so LEASE prints lease, which differs from its JSON name
     * leasing.
     */
    override fun toString(): String {
        return super.toString().lowercase()
    }

    companion object {

        class BookingTypeTypeToken : TypeToken<BookingType>()

        fun fromJsonString(value: String): BookingType? {
            val bookingTypeType: Type = BookingTypeTypeToken().type
            return Gson().fromJson(value, bookingTypeType)
        }

        fun toJsonString(item: BookingType?): String {
            return Gson().toJson(item)
        }
    }
}
