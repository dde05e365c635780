/*
 * Sets up a SpinningButton from the customLoadingButton attributes in one constructor pass: text,
 * size, colors, optional start and end icons, background, tint and the starting enabled state. The
 * enabled and disabled states differ only in alpha and isEnabled, and both apply the same text
 * color again. Defaults are 14sp text, a 56dp minimum height and a spinning bar in the default
 * text color.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.R
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat

class CustomLoadingButton @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    SpinningButton(context, attrs) {

    // The layout's textColor, else colorOnButton; both states apply it.
    private val textColor: Int

    init {
        val prefs = context.obtainStyledAttributes(attrs, R.styleable.customLoadingButton, 0, 0)


        val resLeft = prefs.getResourceId(R.styleable.customLoadingButton_leftIcon, 0) // Check if it is passed or not.
        val resRight = prefs.getResourceId(R.styleable.customLoadingButton_rightIcon, 0) // Check if it is passed or not.
        // Read as a float and applied in sp units, so it scales with the user's font size setting.
        val textSize = prefs.getFloat(R.styleable.customLoadingButton_textSize, 14.0f)
        val defaultTint = ContextCompat.getColor(context, R.color.colorButtonTint)
        val defaultTextColor = ContextCompat.getColor(context, R.color.colorOnButton)
        val buttonText = prefs.getString(R.styleable.customLoadingButton_text)
        textColor = prefs.getColor(R.styleable.customLoadingButton_textColor, defaultTextColor)
        val backgroundDrawable =
            prefs.getResourceId(R.styleable.customLoadingButton_background, 0) // Check if it is passed or not.
        val backgroundTint = prefs.getColor(R.styleable.customLoadingButton_tint, defaultTint)
        val spinningBarColor =
            prefs.getColor(R.styleable.customLoadingButton_spinningBarColor, defaultTextColor)
        val enabled = prefs.getBoolean(R.styleable.customLoadingButton_enabled, true)
        val allCaps = prefs.getBoolean(R.styleable.customLoadingButton_allCaps, true)

        minHeight = dpToPxInt(56)

        text = buttonText
        maxLines = 1
        compoundDrawablePadding = dpToPxInt(8)
        isAllCaps = allCaps
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize)
        setTextColor(textColor)
        setSpinningBarColor(spinningBarColor)
        paddingProgress = dpToPxInt(6)
        // Both states keep the textColor read above.
        if (enabled)
            showEnabledState()
        else
            showDisabledState()

        // A resource id of 0 means no background was passed, so button_background is used instead.
        background =
            if (backgroundDrawable != 0) context.getDrawable(backgroundDrawable) else ContextCompat.getDrawable(
                context,
                R.drawable.button_background
            )

        // A resource id of 0 means no drawable. With both icons they go to start and end, a single
        // icon goes to its own side, and with neither no drawables are set here.
        if (resLeft != 0 && resRight != 0)
            setCompoundDrawablesRelativeWithIntrinsicBounds(resLeft, 0, resRight, 0)
        else {
            if (resLeft != 0)
                setCompoundDrawablesRelativeWithIntrinsicBounds(resLeft, 0, 0, 0)
            else if (resRight != 0)
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, resRight, 0)
        }

        // Tint is applied only when it differs from colorButtonTint, so passing exactly that color
        // leaves the background untinted.
        if (backgroundTint != defaultTint)
            background.setTint(backgroundTint)

        // Recycled last, after every attribute has been read, because a TypedArray must not be
        // used after recycle().
        prefs.recycle()
    }

    fun showDisabledState() {
        // 70% opacity gives the disabled look, and isEnabled false also stops the button from
        // taking clicks.
        alpha = 0.7f
        setTextColor(textColor)
        isEnabled = false
    }

    fun showEnabledState() {
        setTextColor(textColor)
        alpha = 1f
        isEnabled = true
    }

    fun setTitle(buttonTitle: String) {
        text = buttonTitle
    }
}
