/*
 * Request body for submitting a document, where Gson serializes each field under its
 * SerializedName key. Equality compares all four fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SubmitDocumentRequest(
    @field:SerializedName("title") val title: String,
    @field:SerializedName("documentLink") val documentLink: String,
    @field:SerializedName("thumbnailLink") val thumbnailLink: String,
    @field:SerializedName("carId") val carId: Int?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SubmitDocumentRequest) return false

        if (title != other.title) return false
        if (documentLink != other.documentLink) return false
        if (thumbnailLink != other.thumbnailLink) return false
        if (carId != other.carId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + documentLink.hashCode()
        result = 31 * result + thumbnailLink.hashCode()
        // A null carId contributes 0 like carId 0, so those two requests hash alike while equals
        // still tells them apart.
        result = 31 * result + (carId?.hashCode() ?: 0)
        return result
    }
}
