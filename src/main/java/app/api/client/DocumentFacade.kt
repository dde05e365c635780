/*
 * Sends multipart file parts to FileApi, one service call per method, and hands each reply to
 * onResult through enqueueCall.
 */
package app.api.client

import app.api.FileApi
import app.api.response.FileUrlInfo
import app.api.response.MediaItem
import app.api.response2.ApiResponse
import app.api.response2.enqueueCall
import okhttp3.MultipartBody

class DocumentFacade(private val service: FileApi) {

    fun uploadDocument(file: MultipartBody.Part, onResult: (ApiResponse<MediaItem>) -> Unit) {
        // Issues uploadFile with the given MultipartBody.Part.
        service.uploadFile(file).enqueueCall(onResult)
    }

    /**
     * Issues uploadFileWithThumbnail with the part and reports FileUrlInfo. It takes the same
     * input type as uploadDocument.
     */
    fun downloadDocument(file: MultipartBody.Part, onResult: (ApiResponse<FileUrlInfo>) -> Unit) {
        service.uploadFileWithThumbnail(file).enqueueCall(onResult)
    }

}
