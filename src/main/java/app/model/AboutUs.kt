/*
 * Holds the aboutUs text in Dark and Light, Ar and En variants, plus image, version and timestamp
 * strings.
 */
package app.model

/**
 * Every property is nullable, so callers must null-check each one.
 */
data class AboutUs(
    val aboutUsDark: String?,
    val aboutUsDarkAr: String?,
    val aboutUsDarkEn: String?,
    val aboutUsImage: String?,
    val aboutUsLight: String?,
    val aboutUsLightAr: String?,
    val aboutUsLightEn: String?,
    val androidVersion: String?,
    val createdAt: String?,
    val id: Int?,
    val iosVersion: String?,
    val updatedAt: String?
)
