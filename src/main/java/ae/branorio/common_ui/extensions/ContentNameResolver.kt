/*
 * Reads the display name of a content URI through a query, and use closes the cursor even if
 * reading fails.
 */
package ae.branorio.common_ui.extensions

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * Returns an empty string when the query gives no cursor or no rows. It returns "-" only when the
 * display-name cell is null.
 */
fun ContentResolver.getFileName(fileUri: Uri): String {
    var name: String? = ""

    this.query(fileUri, null, null, null, null).use { cursor ->
        if (cursor != null && cursor.moveToFirst()) {
            name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        }
    }
    return name ?: "-"
}
