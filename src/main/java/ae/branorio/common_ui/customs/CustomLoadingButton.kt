package ae.branorio.common_ui.customs

import ae.branorio.common_ui.ColorRes
import ae.branorio.common_ui.DrawableRes
import ae.branorio.common_ui.StyleableAttrs
import ae.branorio.common_ui.utils.DimensionUtils
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat

class CustomLoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    SpinningButton(context, attrs) {

    init {
        val prefs = context.obtainStyledAttributes(attrs, StyleableAttrs.customLoadingButton, 0, 0)


        // 0 means the attribute was not given; the checks below depend on that.
        val resLeft = prefs.getResourceId(StyleableAttrs.leftIcon, 0) // Check if it is passed or not.
        val resRight = prefs.getResourceId(StyleableAttrs.rightIcon, 0) // Check if it is passed or not.
        // Read as a float and applied in sp; defaults to 14 when absent.
        val textSize = prefs.getFloat(StyleableAttrs.textSize, 14.0f)
        val defaultTint = ContextCompat.getColor(context, ColorRes.colorButtonTint)
        val defaultTextColor = ContextCompat.getColor(context, ColorRes.colorOnButton)
        val buttonText = prefs.getString(StyleableAttrs.text)
        val textColor = prefs.getColor(StyleableAttrs.textColor, defaultTextColor)
        val backgroundDrawable =
            prefs.getResourceId(StyleableAttrs.background, 0) // Check if it is passed or not.
        val backgroundTint = prefs.getColor(StyleableAttrs.tint, defaultTint)
        val spinningBarColor =
            prefs.getColor(StyleableAttrs.spinningBarColor, defaultTextColor)
        val enabled = prefs.getBoolean(StyleableAttrs.enabled, true)
        val allCaps = prefs.getBoolean(StyleableAttrs.allCaps, true)

        minHeight = DimensionUtils.dpToPx(56).toInt()

        text = buttonText
        maxLines = 1
        compoundDrawablePadding = DimensionUtils.dpToPxInt(8)
        isAllCaps = allCaps
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        setTextColor(textColor)
        setSpinningBarColor(spinningBarColor)
        paddingProgress = DimensionUtils.dpToPxInt(6)
        // Both states reset the text color to colorOnButton, so this call sets the final text
        // color rather than the textColor read above.
        if (enabled)
            showEnabledState()
        else
            showDisabledState()

        background =
            if (backgroundDrawable != 0) context.getDrawable(backgroundDrawable) else ContextCompat.getDrawable(
                context,
                DrawableRes.button_background
            )

        // Only the icons that were given are set. With neither, the existing compound drawables
        // stay as they are.
        if (resLeft != 0 && resRight != 0)
            setCompoundDrawablesRelativeWithIntrinsicBounds(resLeft, 0, resRight, 0)
        else {
            if (resLeft != 0)
                setCompoundDrawablesRelativeWithIntrinsicBounds(resLeft, 0, 0, 0)
            else if (resRight != 0)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resRight, 0)
        }

        // The tint is applied only when it differs from the default, so passing the default color
        // explicitly is the same as omitting it.
        if (backgroundTint != defaultTint)
            background.setTint(backgroundTint)

        // Recycled only after every attribute has been read.
        prefs.recycle()
    }

    fun showDisabledState() {
        // 0.7 alpha dims the button while it is disabled.
        alpha = 0.7f
        setTextColor(ContextCompat.getColor(context, ColorRes.colorOnButton))
        isEnabled = false
    }

    fun showEnabledState() {
        setTextColor(ContextCompat.getColor(context, ColorRes.colorOnButton))
        alpha = 1f
        isEnabled = true
    }

    fun setTitle(buttonTitle: String) {
        text = buttonTitle
    }
}
