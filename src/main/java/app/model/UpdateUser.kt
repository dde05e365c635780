/*
 * Mutable user record with contact fields, nullable status flags, an id and AdditionalCar entries;
 * only reportedPlateNumber has a default.
 */
package app.model

data class UpdateUser(
    var additionalCars: ArrayList<AdditionalCar>,
    var email: String?,
    var firstName: String?,
    var hasMissingCars: Boolean?,
    var reportedPlateNumber: String? = "",
    var lastName: String?,
    var phoneNumber: String?,
    var underProcessing: Boolean?,
    var id: Int?
)
