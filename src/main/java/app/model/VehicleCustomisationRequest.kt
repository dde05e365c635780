/*
 * Carries a customisation enquiry's name, phone, email and message, each of which may be null.
 * preferredContactMethod can hold several contact methods at once.
 */
package app.model

data class VehicleCustomisationRequest(
    val fullName: String?,
    val phoneNumber: String?,
    val email: String?,
    val message: String?,
    val preferredContactMethod: List<String>?
){
    override fun toString(): String {
        return "VehicleCustomisationRequest(fullName=$fullName, phoneNumber=$phoneNumber, email=$email, message=$message, preferredContactMethod=$preferredContactMethod)"
    }
}
