/*
 * Maps the action states to the wire strings given in SerializedName, which Gson uses in both
 * directions through the companion helpers; getString returns that same string for each constant.
 */
package app.model

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.util.Locale

enum class ActionStatus {
    @SerializedName("none")
    NONE { override fun getString() = "none" },
    @SerializedName("needToPay")
    NEED_TO_PAY { override fun getString() = "needToPay" },
    @SerializedName("needToSign")
    NEED_TO_SING { override fun getString() = "needToSign" },
    @SerializedName("active")
    ACTIVE { override fun getString() = "active" }
    ;

    /**
     * Lowercases the constant name, so NEED_TO_PAY prints as need_to_pay, not needToPay.
     */
    override fun toString() : String  = super.toString().lowercase(Locale.ROOT)

    abstract fun getString() : String

    companion object {
        fun fromJsonString(gson: Gson, value: String) = gson.fromJson(value, object : TypeToken<ActionStatus>() {}.type) as ActionStatus?

        fun toJsonString(gson: Gson, actionStatus: ActionStatus?): String = gson.toJson(actionStatus)
    }
}
