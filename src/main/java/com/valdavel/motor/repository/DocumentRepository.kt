/*
 * Wraps DocumentApi calls for listing, submitting and deleting documents, each run under
 * Dispatchers.IO with results handed back through onSuccess and onError callbacks. Every method
 * maps HttpFailure to its errorResponse and ExceptionFailure to its error, so callers receive an
 * ErrorResponse either way. A Success whose data is null returns from the client callback without
 * calling either callback.
 */
package com.valdavel.motor.repository

import app.api.client.DocumentApi
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.model.Document
import app.model.SubmitDocumentRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DocumentRepository(private val documentClient: DocumentApi) {

    init {
        Timber.d("Injection DocumentRepository")
    }

    suspend fun getDocumentList(
        serviceId: Int?,
        onSuccess: (List<Document>) -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            documentClient.getDocuments(serviceId) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        val data = response.data ?: return@getDocuments
                        // A null documents list in the response becomes an empty list, so
                        // onSuccess gets a list in this path.
                        onSuccess(data.documents.orEmpty())
                    }

                    is HttpFailure -> onError(response.errorResponse)

                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    suspend fun submitDocument(
        request: SubmitDocumentRequest,
        onSuccess: () -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            documentClient.submitDocuments(request) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // The data is only checked for null; nothing from it is passed on, which
                        // is why onSuccess takes no arguments.
                        response.data ?: return@submitDocuments
                        onSuccess()
                    }

                    is HttpFailure -> onError(response.errorResponse)

                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }

    suspend fun deleteDocument(
        docId: Int,
        onSuccess: () -> Unit,
        onError: (ErrorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            documentClient.deleteDocument(docId) { response ->
                when (response) {
                    is ApiResponse.Success -> {
                        // As in submitDocument, a null body counts as neither success nor error,
                        // so the caller hears nothing.
                        response.data ?: return@deleteDocument
                        onSuccess()
                    }

                    is HttpFailure -> onError(response.errorResponse)

                    is ExceptionFailure -> onError(response.error)
                }
            }
        }
    }
}
