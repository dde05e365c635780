/*
 * Request body for an event post; the name, email and phone are required, while the images,
 * message and contact methods may be null.
 */
package app.model

data class PostEventBody(
    val eventId: Int,
    val fullName: String,
    val email: String,
    val phoneNumber: String,
    val frontImage: String?,
    val backImage: String?,
    val message: String?,
    val preferredContactMethod: List<String>?
)
