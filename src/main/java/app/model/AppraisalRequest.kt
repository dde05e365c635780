package app.model

/**
 * Without SerializedName, the property names are the JSON keys.
 */
data class AppraisalRequest(
    val mileageInKm: Int?,
    val hasAccident: Boolean,
    val make: String?,
    val model: String?,
    val year: String?,
    val trim: String?,
    val color: String?,
    val engine: String?,
    val transmissionType: String?,
    val fuelType: String?,
    val bodyType: String?,
    val vin: String?,
    val purpose: String,
    val brandIntended: String?,
    val imageUrls: List<String>,
    val contactPerson: String?,
    val contactPhone: String?,
    val contactEmail: String?,
    val locationPreference: String?,
    val carFeatures: List<String>?
)
