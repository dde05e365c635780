/*
 * Gson-serialized body holding one phone number under the JSON key phoneNumber.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NumberValidateRequest(
    @SerializedName("phoneNumber")
    val phoneNumber: String?
)
