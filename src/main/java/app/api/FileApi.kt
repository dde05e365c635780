/*
 * Declares two multipart uploads. Each takes a prebuilt MultipartBody.Part that carries its own
 * name and content, which is why the @Part annotations give no name.
 */
package app.api

import app.api.response.FileUrlInfo
import app.api.response.MediaItem
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface FileApi {
    @Multipart
    @POST("/files")
    fun uploadFile(@Part file: MultipartBody.Part): Call<MediaItem>

    @Multipart
    @POST("/files/upload-with-thumbnail")
    fun uploadFileWithThumbnail(@Part file: MultipartBody.Part): Call<FileUrlInfo>
}
