/*
 * Puts the image from an activity result on the form activity: it reads the bitmap, compresses a
 * file, shows the bitmap in the front or back preview, then starts the upload. A missing Intent or
 * data URI means the camera path, and a URI means a gallery pick. Read errors on the gallery path
 * return before any upload.
 */
package com.valdavel.motor.ui.booktestdriveform

import ae.branorio.common_ui.util.UriFileHelper
import android.content.Intent
import android.provider.MediaStore
import id.zelory.compressor.Compressor
import java.io.IOException

suspend fun Intent?.ActivityResultImageLoader(activity: BookTestDriveFormActivity) {
    val uri = this?.data
    if (uri == null) {
        // The camera path reads from imageUri and compresses whatever compressedFile already
        // names; IOExceptions here are not caught and reach the caller.
        activity.image = MediaStore.Images.Media.getBitmap(activity.contentResolver, activity.imageUri)
        activity.compressedFile = Compressor.compress(activity, activity.compressedFile)
    } else {
        try {
            activity.image = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
            val imageFile = UriFileHelper.copyGalleryImage(uri, activity)
            // A null copy ends here, as a read error does, so no earlier file is uploaded.
            if (imageFile != null) {
                activity.compressedFile = Compressor.compress(activity, imageFile)
            } else return
        } catch (e: IOException) {
            e.printStackTrace()
            return
        }
    }
    val resultBitmap = activity.image
    if (resultBitmap != null) {
        // uploadingFront picks the preview: true shows frontCV, false shows backCV.
        if (activity.uploadingFront) {
            activity.binding.formFieldsLayout.frontCV.setImageBitmap(resultBitmap)
        } else {
            activity.binding.formFieldsLayout.backCV.setImageBitmap(resultBitmap)
        }
    }
    // Runs with whatever compressedFile holds.
    activity.uploadImage(activity.compressedFile)
}
