/*
 * Carries the Document list found under the "documents" key; the list itself may be null.
 */
package app.api.response

import app.model.Document
import com.google.gson.annotations.SerializedName

data class DocumentListResponse(
        @SerializedName("documents")
        val documents: List<Document>?
)
