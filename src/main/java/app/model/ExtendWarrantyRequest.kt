/*
 * Carries the fields of a warranty-extension request, all nullable, including a list of preferred
 * contact methods.
 */
package app.model

data class ExtendWarrantyRequest(
    val carId: Int?,
    val vin : String?,
    val plateNumber : String?,
    val brand : Int?,
    val model : Int?,
    val milage : String?,
    val fullName : String?,
    val phoneNumber : String?,
    val email : String?,
    val message : String?,
    val preferredContactMethod : List<String>?,
)
