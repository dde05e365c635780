/*
 * Request body for booking a test drive, serialized by Gson; each property goes under its
 * SerializedName key, so renaming a Kotlin property leaves the JSON unchanged.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class BookTestDriveRequest(
    @SerializedName("type") val type: String?,
    @SerializedName("brand") val brand: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("vin") val vin: String?,
    @SerializedName("atmLocationId") val branch: String?,
    @SerializedName("fullName") val fullName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("phoneNumber") val phoneNumber: String?,
    @SerializedName("lat") val lat: Double?,
    @SerializedName("long") val long: Double?,
    @SerializedName("address") val address: String?,
    @SerializedName("preferredContactTime") val preferredContactTime: String?,
    @SerializedName("preferredDriveDate") val preferredDriveDate: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("preferredContactMethod") val preferredContactMethod: String?,
    @SerializedName("rfid") val rfid: String?,
    @SerializedName("images") val images: Array<String>?
)
