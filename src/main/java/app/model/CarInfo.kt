/*
 * Immutable record of a car entry's id, light and dark icons, titles in several languages and
 * timestamps. @Parcelize generates its Parcelable code, so it can travel in Android Bundles and
 * Intents.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarInfo(
    val createdAt: String,
    val darkIcon: String,
    val id: Int,
    val lightIcon: String,
    val matchingKey: String,
    val title: String,
    val titleAr: String,
    val titleEn: String,
    val updatedAt: String,
    val value: String
) : Parcelable{
    /**
     * Lists every property in declaration order, in the same form a data class prints by default.
     */
    override fun toString(): String {
        return "CarInfo(createdAt=$createdAt, darkIcon=$darkIcon, id=$id, lightIcon=$lightIcon, matchingKey=$matchingKey, title=$title, titleAr=$titleAr, titleEn=$titleEn, updatedAt=$updatedAt, value=$value)"
    }
}
