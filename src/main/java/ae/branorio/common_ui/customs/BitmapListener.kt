/*
 * One method per image outcome: picked, captured, paired with a server URL, failed for an
 * ImageUploader item, or cancelled.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.viewholders.ImageUploader
import android.graphics.Bitmap

/**
 * Receives the results of picking, capturing and uploading an image.
 */
interface BitmapListener {
    fun onImageSelected(bitmap: Bitmap)
    fun onImageCaptured(bitmap: Bitmap)
    fun onImageNamed(serverUrl: String, bitmap: Bitmap)
    fun onImageError(item: ImageUploader)
    fun onCancel()
}
