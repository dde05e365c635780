package app.api.client

import app.api.FileApi
import app.api.response.FileUrlInfo
import app.api.response.MediaItem
import app.api.response2.ApiResponse
import app.api.response2.handleResult
import p.b0

class DocumentFacade(private val service: FileApi) {

    fun uploadDocument(file: b0.c, onResult: (ApiResponse<MediaItem>) -> Unit) {
        // Issues uploadFile with the given b0.c.
        service.uploadFile(file).handleResult(onResult)
    }

    fun downloadDocument(file: b0.c, onResult: (ApiResponse<FileUrlInfo>) -> Unit) {
        // This also uploads: it issues uploadFileWithThumbnail and returns a FileUrlInfo.
        service.uploadFileWithThumbnail(file).handleResult(onResult)
    }

}
