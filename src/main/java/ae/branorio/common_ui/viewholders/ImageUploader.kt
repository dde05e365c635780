package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.customs.BitmapListener
import android.graphics.Bitmap

/**
 * Starts as LOADING with an empty serverURL; both are mutable after creation.
 */
data class ImageUploader(
    val image: Bitmap?,
    val callback: BitmapListener?,
    val isImage: Boolean=true,
    var serverURL: String? = "",
    var status: LoadState = LoadState.LOADING
)
