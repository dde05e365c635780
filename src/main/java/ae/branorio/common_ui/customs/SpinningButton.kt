/*
 * Replaces the button's text with a CircularProgressDrawable while loading. showLoading saves the
 * text, blocks clicks and starts the spinner; onDraw sizes and draws it; hideLoading stops it and
 * restores the text. A non-null spinner marks the loading state, so repeated show or hide calls do
 * nothing.
 */
package ae.branorio.common_ui.customs

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/**
 * Button base of [CustomLoadingButton]: while loading, its text gives way to a spinner drawn in
 * spinningBarColor, paddingProgress inside the button's height, and taps are ignored.
 */
open class SpinningButton(context: Context, attrs: AttributeSet?) : AppCompatButton(context, attrs) {

    var paddingProgress: Int = 0

    var spinningBarColor: Int = 0
        private set

    private var spinner: CircularProgressDrawable? = null
    private var textBeforeLoading: CharSequence? = null

    fun setSpinningBarColor(color: Int) {
        spinningBarColor = color
    }

    fun showLoading() {
        if (spinner != null) return
        textBeforeLoading = text
        text = ""
        isClickable = false
        spinner = CircularProgressDrawable(context).apply {
            // The colour is read only here, so changing spinningBarColor during loading affects
            // only the next spinner.
            setColorSchemeColors(spinningBarColor)
            // As the callback, the button receives the animation's redraw requests, which
            // verifyDrawable must accept for this spinner.
            callback = this@SpinningButton
            start()
        }
        invalidate()
    }

    fun hideLoading() {
        val current = spinner ?: return
        current.stop()
        spinner = null
        text = textBeforeLoading
        isClickable = true
        invalidate()
    }

    override fun verifyDrawable(who: android.graphics.drawable.Drawable): Boolean =
        who == spinner || super.verifyDrawable(who)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        spinner?.let {
            // Example: height 48, paddingProgress 8 and width 200 give size 32, left 84 and bounds
            // 84,8 to 116,40, a square centred horizontally.
            val size = height - 2 * paddingProgress
            val left = (width - size) / 2
            it.setBounds(left, paddingProgress, left + size, paddingProgress + size)
            it.draw(canvas)
        }
    }
}
