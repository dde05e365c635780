package app.model

/**
 * The signed-in user as the server sends it; the app keeps a JSON copy in AppPreferences.
 */
data class AppUser(
    val id: Int?,
    var firstName: String?,
    var lastName: String?,
    val name: String?,
    var email: String?,
    var phoneNumber: String?,
    var underProcessing: Boolean?,
    var hasMissingCars: Boolean?,
    val unreadNotificationsCount: Int?,
    var additionalCars: ArrayList<AdditionalCar>?,
    var reportedPlateNumber: String?,
    val currentDocumentsCount: Int? = null,
    val maxDocumentsCount: Int? = null
)
