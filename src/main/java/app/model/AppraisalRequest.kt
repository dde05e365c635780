package app.model

import com.google.gson.annotations.SerializedName

/**
 * AppraisalFormViewModel.sendRequest fills these in the order AppraisalFormActivity passes its
 * values, so the JSON keys name those values; the others are the property names.
 */
data class AppraisalRequest(
    @SerializedName("carId") val mileageInKm: Int?,
    @SerializedName("newCar") val hasAccident: Boolean,
    @SerializedName("vin") val make: String?,
    @SerializedName("plateNumber") val model: String?,
    @SerializedName("make") val year: String?,
    @SerializedName("model") val trim: String?,
    val color: String?,
    @SerializedName("year") val engine: String?,
    @SerializedName("mileage") val transmissionType: String?,
    @SerializedName("condition") val fuelType: String?,
    @SerializedName("intendedBrandId") val bodyType: String?,
    @SerializedName("intendedVin") val vin: String?,
    @SerializedName("type") val purpose: String,
    @SerializedName("locationId") val brandIntended: String?,
    val imageUrls: List<String>,
    val contactPerson: String?,
    val contactPhone: String?,
    val contactEmail: String?,
    @SerializedName("message") val locationPreference: String?,
    @SerializedName("preferredContactMethod") val carFeatures: List<String>?
)
