/*
 * Context helpers that turn a drawable into a Google Maps marker icon, resolve colors, measure the
 * screen in pixels and show a confirm dialog. getScreenHeight and getScreenWidth use window
 * metrics on API 30 and above and fall back to the deprecated default-display metrics below that.
 * Both size paths return full pixel sizes, so the two branches give comparable values.
 */
package ae.branorio.common_ui.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager
import androidx.annotation.DrawableRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory

/**
 * Draws the drawable at its intrinsic size into an ARGB_8888 bitmap and wraps the bitmap for Maps.
 * It returns null when the resource cannot be loaded. The drawable must report a positive
 * intrinsic width and height, because createBitmap rejects zero or negative sizes.
 */
fun Context.toBitmapDescriptor(@DrawableRes resId: Int): BitmapDescriptor? {
    val vectorDrawable = ContextCompat.getDrawable(this, resId)
    if (vectorDrawable == null){
        return null
    }  else {
        // The bounds must be set before draw, or the drawable paints into an empty rectangle.
        vectorDrawable.setBounds(
            0,
            0,
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight
        )
        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth, vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.draw(canvas)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

fun Context.getColor(id: Int): Int {
    return ContextCompat.getColor(this, id)
}

@RequiresApi(Build.VERSION_CODES.R)
fun Context.getWindowMetricsSize(): Size {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val metrics = windowManager.currentWindowMetrics
    return Size(metrics.bounds.width(), metrics.bounds.height())
}

@Suppress("DEPRECATION")
fun Context.getLegacyDisplaySize(): Size {
    val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val display = windowManager.defaultDisplay
    val outMetrics = DisplayMetrics()
    display.getRealMetrics(outMetrics)
    return Size(outMetrics.widthPixels, outMetrics.heightPixels)
}

/**
 * The size follows the current orientation, so rotating the device swaps the values returned here
 * and by getScreenWidth.
 */
fun Context.getScreenHeight(): Int {

    val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getWindowMetricsSize()
    } else {
        getLegacyDisplaySize()
    }

    return size.height
}

fun Context.getScreenWidth(): Int {

    val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        getWindowMetricsSize()
    } else {
        getLegacyDisplaySize()
    }

    return size.width
}

/**
 * The positive button runs the action, after which the dialog closes by default. The negative
 * button uses the platform "no" string and only dismisses. The androidx AlertDialog needs an
 * AppCompat-themed context.
 */
fun Context.showDialog(title: String, message: String, positiveBtn: String, positiveAction: ()-> Unit){
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(message)
    builder.setPositiveButton(positiveBtn) { dialog, which ->
        positiveAction()
    }
    builder.setNegativeButton(android.R.string.no) { dialog, which ->
        dialog.dismiss()
    }
    builder.show()
}
