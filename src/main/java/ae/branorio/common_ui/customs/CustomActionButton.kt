/*
 * Compound action button: a LinearLayout that inflates a data-bound layout into itself. Most
 * setters only write binding variables, leaving their effect to the layout's expressions. A few
 * touch views directly. enable and disable recolour the text and the small icon and toggle
 * clickability. setHighlighted switches text styles, and setIsMinHeight rewrites margins and
 * height. actionTextView, iconView and getParentView expose inner views for callers that need to
 * adjust them further.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.CustomActionButtonBinding
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil

class CustomActionButton(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val binding: CustomActionButtonBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // attachToRoot is true, so the layout's views become children of this LinearLayout and the
        // binding must be set before any setter runs.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_action_button, this, true)
    }

    /**
     * Only the text and actionIconIV are greyed out, and iconIV keeps its look. Clicks are blocked
     * through isClickable while isEnabled is left unchanged.
     */
    fun disable() {
        binding.actionTextTV.setTextColor(ContextCompat.getColor(context, R.color.disabled_text))
        binding.actionIconIV.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.disabled_text))
        isClickable = false
    }

    /**
     * Mirrors disable with the enabled colour and restores clickability. Calling it on a button
     * that was never disabled just reapplies the same colours.
     */
    fun enable() {
        binding.actionTextTV.setTextColor(ContextCompat.getColor(context, R.color.enabled_text))
        binding.actionIconIV.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.enabled_text))
        isClickable = true
    }

    val actionTextView: TextView
        get() = binding.actionTextTV

    val iconView: View
        get() = binding.iconIV

    fun getParentView(): View {
        return binding.parentLL
    }

    fun setActionText(stringRes: String) {
        binding.title = stringRes
    }

    /**
     * The binding's selected variable is set first, and then the text style is swapped directly on
     * actionTextTV.
     */
    fun setHighlighted(highlighted: Boolean) {
        binding.selected = highlighted
        if (highlighted) TextViewCompat.setTextAppearance(
            binding.actionTextTV,
            R.style.ActionTextSelected
        ) else TextViewCompat.setTextAppearance(binding.actionTextTV, R.style.ActionTextDefault)
        // setTextAppearance can replace the text size with the style's own, so 14sp is applied
        // afterwards to keep the size the same in both states.
        binding.actionTextTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
    }

    /**
     * The drawable goes into the binding's iconBackground variable.
     */
    fun setIcon(drawable: Drawable?) {
        binding.iconBackground = drawable
    }

    /**
     * The drawable goes into the binding's icon variable.
     */
    fun setIconEnd(drawable: Drawable?) {
        binding.icon = drawable
    }

    fun setIconEndVisible(visible: Boolean) {
        binding.iconEndView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * The badge is actionIconIV, the small icon beside the text.
     */
    fun setShowBadge(show: Boolean) {
        binding.actionIconIV.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * The string goes into the binding's subtitle variable.
     */
    fun setIconImage(image: String?) {
        binding.subtitle = image
    }

    /**
     * Only true has an effect, and false does not restore the earlier sizes. The casts need each
     * view's parent to be a LinearLayout, or they throw ClassCastException.
     */
    fun setIsMinHeight(isMinHeight: Boolean) {
        if (isMinHeight) {
            val params = binding.contentContainer.layoutParams as LayoutParams
            // getDimension returns pixels as a float, and toInt truncates them, so for example
            // 40.75px becomes 40.
            params.height = resources.getDimension(R.dimen.min_button_height).toInt()
            params.bottomMargin =
                resources.getDimension(R.dimen.small_margin).toInt()
            params.topMargin =
                resources.getDimension(R.dimen.min_button_top_margin).toInt()
            binding.contentContainer.layoutParams = params
            val params1 = binding.iconIV.layoutParams as LayoutParams
            params1.bottomMargin =
                resources.getDimension(R.dimen.small_margin).toInt()
            params1.topMargin =
                resources.getDimension(R.dimen.small_margin).toInt()
            params1.setMarginStart(resources.getDimension(R.dimen.small_margin).toInt())
            binding.iconIV.layoutParams = params1
            val params2 = binding.iconEndView.layoutParams as LayoutParams
            params2.bottomMargin =
                resources.getDimension(R.dimen.small_margin).toInt()
            params2.topMargin =
                resources.getDimension(R.dimen.small_margin).toInt()
            params2.setMarginStart(resources.getDimension(R.dimen.small_margin).toInt())
            binding.iconEndView.layoutParams = params2
        }
    }

    fun setPrimaryTextColor(primaryTextColor: Int) {
        // The int is stored in the binding's badgeCount variable.
        binding.badgeCount = primaryTextColor
    }

    fun setSecondaryText(stringRes: String) {
        binding.description = stringRes
    }

    fun setSecondaryTextColor(secondaryTextColor: Int) {
        // The int is stored in the binding's color variable.
        binding.color = secondaryTextColor
    }

    fun setSecondaryVisible(secondaryVisible: Boolean) {
        // The flag is stored in the binding's enabled variable.
        binding.enabled = secondaryVisible
    }
}
