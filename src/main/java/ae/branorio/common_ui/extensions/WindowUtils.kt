/*
 * Activity window helpers: the content root view, a keyboard-visibility check based on the visible
 * display frame, and a transparent status bar.
 */
package ae.branorio.common_ui.extensions

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import android.view.WindowManager

fun Activity.getContentView(): View {
    return findViewById(android.R.id.content)
}

/**
 * For example, at density 3 the threshold is 150 px. With a 2200 px content view and a 1400 px
 * visible frame, the difference is 800, so the result is true.
 */
fun Activity.isKeyboardVisible(): Boolean {
    val r = Rect()
    getContentView().getWindowVisibleDisplayFrame(r)
    // The keyboard counts as shown when it covers more than 50dp of the content view
    val heightDiff: Int = getContentView().height - r.height()
    return heightDiff > dpToPxInt(50)
}

/**
 * The translucent flag must be cleared and DRAWS_SYSTEM_BAR_BACKGROUNDS added for statusBarColor
 * to take effect. LAYOUT_FULLSCREEN lets content draw under the bar, and on API 23 and above
 * LIGHT_STATUS_BAR makes the icons dark. Assigning systemUiVisibility replaces any flags set
 * earlier.
 */
fun Activity.setTransparentStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        else
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.statusBarColor = Color.TRANSPARENT;
    }
}
