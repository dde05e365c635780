/*
 * Wraps the document service. Listing, submitting and deleting documents each start one
 * asynchronous call and report a single ApiResponse to the callback.
 */
package app.api.client

import app.api.response.DocumentListResponse
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import app.model.SubmitDocumentRequest

/**
 * The service type needs its full package because this wrapper has the same simple name,
 * DocumentApi.
 */
class DocumentApi(private val service: app.api.DocumentApi) {

    fun deleteDocument(
        documentId: Int,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.deleteDocument(documentId).enqueueCall(onResult)
    }


    fun getDocuments(
        type: Int? = null,
        onResult: (ApiResponse<DocumentListResponse>) -> Unit
    ) {
        service.getDocuments(type).enqueueCall(onResult)
    }

    fun submitDocuments(
        submitDocumentRequest: SubmitDocumentRequest,
        onResult: (ApiResponse<ErrorResponse>) -> Unit
    ) {
        service.submitDocuments(submitDocumentRequest).enqueueCall(onResult)
    }
}
