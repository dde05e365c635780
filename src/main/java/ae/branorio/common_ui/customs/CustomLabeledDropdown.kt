/*
 * Inflates a dropdown-style row of three text views driven by binding variables: a value, a
 * caption set through setComment, a hint set through setHint and an error subtitle. setValue shows
 * or hides the caption. applyEnabledStyle swaps in the hint for a disabled field.
 * setDropDownEnabled changes the visible flag and the arrow icon.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.VehicleTextBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class CustomLabeledDropdown @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    private val binding =
        DataBindingUtil.inflate<VehicleTextBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.custom_labeled_dropdown,
            this,
            true
        )

    init {
        binding.visible = true
    }

    fun setValue(value: String, showCaption: Boolean) {
        binding.value = value
        // Copies the caption as it is at this moment, so setComment must be called before setValue
        // for the caption to appear.
        binding.firstView.text = binding.caption

        if (showCaption) {
            binding.secondView.show()
            return
        }
        binding.secondView.hide()
    }

    fun applyEnabledStyle(enabled: Boolean?) {
        // Null returns without any change. True does nothing, so a field already styled as
        // disabled keeps the hint text and placeholder color.
        when (enabled ?: return) {
            false -> {
                binding.firstView.text = binding.title
                binding.firstView.setTextColor(context.getColor(R.color.colorPlaceholder))
            }
            true -> {}
        }
    }

    fun setArrow(arrow: Drawable?) {
        // The arrow takes the relative end slot, which is the right side in left-to-right layouts.
        binding.thirdView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, arrow, null)
    }

    fun setComment(comment: String) {
        binding.caption = comment
    }

    fun setDropDownEnabled(isEnabled: Boolean) {
        binding.visible = isEnabled
        val iconRes = if (!isEnabled) R.drawable.ic_chevron_down_dark else R.drawable.ic_chevron_down
        setArrow(ContextCompat.getDrawable(context, iconRes))
    }

    fun setError(error: String) {
        binding.subtitle = error
    }

    fun setHint(hint: String) {
        binding.title = hint
    }

    fun setTextColor(color: Int) {
        binding.thirdView.setTextColor(color)
    }

    fun getTextView(): TextView {
        return binding.thirdView
    }
}
