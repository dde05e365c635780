/*
 * Holds one parcelable contact entry whose equality and hash use only id, so entries that differ
 * in label, value or icon still match.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContactDetail(
    val id: Int?,
    val label: String? = "",
    val type: String? = "",
    var value: String? = "",
    var icon: Int?,
    var image: String?,
    var isRoadside: Boolean? = false,
    var contactValue: List<String>?
) : Parcelable {

    // Two contact details are equal when they have the same id.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ContactDetail

        if (id != other.id) return false

        return true
    }

    /**
     * A null id hashes to 0, and two null-id entries also compare equal, so equals and hashCode
     * stay consistent.
     */
    override fun hashCode(): Int = id?.hashCode() ?: 0
}
