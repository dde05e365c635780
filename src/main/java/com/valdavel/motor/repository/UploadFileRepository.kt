/*
 * Uploads a local file as a multipart part named "file" through DocumentFacade, running on
 * Dispatchers.IO. Each method builds a request body with a content type, then maps the callback
 * result onto the FinishListener. A success with data calls onFinish, and an HTTP or exception
 * failure calls onResponse. A success with null data calls neither method, and a null listener
 * receives nothing.
 */
package com.valdavel.motor.repository

import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.DocumentFacade
import com.valdavel.motor.utils.FinishListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber

class UploadFileRepository(
    private val uploadFileClient: DocumentFacade
) {

    init {
        Timber.d("Injection BrandRepository")
    }


    /**
     * Uploads an image file and reports its URL to the listener.
     */
    suspend fun uploadFile(file: File,listener: FinishListener?) =
        withContext(Dispatchers.IO) {
            // OkHttp reads the file only when it writes the request, so a missing file fails at
            // send time.
            val requestFile: RequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            var photo:MultipartBody.Part= MultipartBody.Part.createFormData("file", file.getName(), requestFile)
            uploadFileClient.uploadDocument(photo){
                when(it){
                    is ApiResponse.Success -> {
                        // A null url is reported as an empty string.
                        it.data?.let { it1 -> listener?.onFinish(it1.url?:"") }
                    }

                    is HttpFailure -> {
                        listener?.onResponse(it.errorResponse)
                    }


                    is ExceptionFailure -> {
                        listener?.onResponse(it.error)
                    }
                }
            }
        }


    /**
     * Uploads a PDF or image file and reports its URL and thumbnail to the listener.
     */
    suspend fun uploadFileWithThumbnail(isPdf: Boolean?,file: File,listener: FinishListener?) =
        withContext(Dispatchers.IO) {

            val mePath = if (isPdf == true) {
                "application/pdf"
            } else {
                "image/*"
            }

            val requestFile: RequestBody = file.asRequestBody(mePath.toMediaTypeOrNull())
            var photo:MultipartBody.Part= MultipartBody.Part.createFormData("file", file.getName(), requestFile)

            uploadFileClient.downloadDocument(photo){
                when(it){
                    is ApiResponse.Success -> {
                        // Both url and thumbnail become empty strings when null.
                        it.data?.let { it1 -> listener?.onFinish(it1.url ?: "",it1.thumbnail?:"") }
                    }

                    is HttpFailure -> {
                        listener?.onResponse(it.errorResponse)
                    }


                    is ExceptionFailure -> {
                        listener?.onResponse(it.error)
                    }
                }
            }
        }


}
