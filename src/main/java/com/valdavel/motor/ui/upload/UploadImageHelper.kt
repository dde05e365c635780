/*
 * Captures a camera photo into a temporary JPEG, compresses it, decodes it to a bitmap, uploads it
 * through the view model and reports back through BitmapListener. createCaptureIntent must run
 * before compressImg(null), because it stores the capture file in compressedFile and its
 * FileProvider uri in outputUri. compressImg then replaces compressedFile with the compressed copy
 * that uploadBitmap sends.
 */
package com.valdavel.motor.ui.upload

import ae.branorio.common_ui.customs.BitmapListener
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import app.api.response.ErrorResponse
import com.valdavel.motor.utils.FinishListener
import id.zelory.compressor.Compressor
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class UploadImageHelper(
    val context: Context,
    val packageManager: PackageManager,
    private val viewModel: UploadImgViewModel,
    val callback: BitmapListener
) {
    var outputUri: Uri?=null
    lateinit var imagePath: String
    lateinit var compressedFile: File

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        // createTempFile inserts generated characters between prefix and suffix, so two captures
        // in the same second still get distinct names. With a null directory it uses the system
        // temp directory.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            imagePath = absolutePath
        }
    }

    suspend fun compressImg(file: File?): Bitmap? {
        try {
            // A null argument means compressing the file left by createCaptureIntent. Reading
            // compressedFile before it is assigned throws, and the IOException handler does not
            // catch that.
            compressedFile = if (file == null) {
                Compressor.compress(context, compressedFile)
            } else {
                Compressor.compress(
                    context,
                    file
                )
            }
            val bitmap = BitmapFactory.decodeFile(compressedFile.path)
            uploadBitmap(bitmap)
            return bitmap
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return null
    }

    fun createCaptureIntent(): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // Ensure that there's a camera activity to handle the intent
            if (resolveActivity(packageManager) != null) {
                try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }?.also {
                    // Continue only if the File was successfully created
                    outputUri = FileProvider.getUriForFile(
                        context,
                        "com.valdavel.motor.provider",
                        it
                    )
                    compressedFile = it
                    putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                }
            }
        }
    }

    fun uploadBitmap(bitmap: Bitmap) {
        viewModel.uploadImage(compressedFile, object : FinishListener {
            // An error response still passes the local bitmap to onImageCaptured. Success passes
            // the server url instead and ignores name.
            override fun onResponse(errorResponse: ErrorResponse) {
                callback.onImageCaptured(bitmap)
            }

            override fun onFinish(serverUrl: String, name: String?) {
                callback.onImageNamed(serverUrl, bitmap)
            }
        })
    }
}
