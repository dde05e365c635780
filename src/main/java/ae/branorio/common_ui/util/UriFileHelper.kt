/*
 * Copies the content behind a Uri into the activity's cache directory under the name from
 * getFileName, and returns the new File or null. Both public methods do the same copy and differ
 * only in their log tags. Any exception is logged and becomes null.
 */
package ae.branorio.common_ui.util

import ae.branorio.common_ui.extensions.getFileName
import android.app.Activity
import android.net.Uri
import android.util.Log
import java.io.File
import java.io.FileOutputStream

object UriFileHelper {

    /**
     * Returns null when the canonical path does not start with the cache directory plus a
     * separator. This refuses a name like "../x" that would lead outside the cache directory.
     */
    private fun fileInCacheDir(activity: Activity, fileName: String): File? {
        val baseDir = activity.cacheDir.canonicalFile
        val file = File(activity.cacheDir, fileName)
        return if (file.canonicalPath.startsWith(baseDir.path + File.separator)) file else null
    }

    fun copyFileFromUri(fileUri: Uri, activity: Activity): File? {
        try {
            return copyIntoCacheDir(fileUri, activity)
        } catch (e: Exception) {
            Log.d("Upload File", "openFile: $e")
        }
        return null
    }

    fun copyGalleryImage(fileUri: Uri, activity: Activity): File? {
        try {
            return copyIntoCacheDir(fileUri, activity)
        } catch (e: Exception) {
            Log.d("Upload image", "openGalleryImage: $e")
        }
        return null
    }

    /**
     * use closes the input stream when done. A missing name or a refused path returns null. A file
     * with the same name is overwritten, and a null stream still creates and returns an empty
     * file.
     */
    private fun copyIntoCacheDir(fileUri: Uri, activity: Activity): File? =
        activity.contentResolver.openInputStream(fileUri).use { fileInputStream ->
            val fileName = activity.contentResolver?.getFileName(fileUri) ?: return null
            val destinationFile = fileInCacheDir(activity, fileName) ?: return null
            FileOutputStream(destinationFile).use { fileOutputStream ->
                fileInputStream?.copyTo(fileOutputStream)
            }
            destinationFile
        }
}
