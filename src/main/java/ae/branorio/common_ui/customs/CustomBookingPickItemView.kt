/*
 * Row view with a label, a coloured value and two icons, inflated into itself through data
 * binding. Each setter writes a binding variable, except that the value colour is applied straight
 * to subtitleView.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ImageRowBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class CustomBookingPickItemView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: ImageRowBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_booking_pick_item_view, this, true)
    }

    fun setIconDisabled(drawable: Drawable?) {
        // Stored as leadingIcon in the binding.
        binding.leadingIcon = drawable
    }

    fun setIconEnabled(drawable: Drawable?) {
        // Stored as trailingIcon in the binding.
        binding.trailingIcon = drawable
    }

    fun setIsEnabled(isEnabled: Boolean) {
        binding.enabled = isEnabled
    }

    fun setLabel(stringRes: String) {
        binding.title = stringRes
    }

    fun setValue(stringRes: String) {
        // Plain values always use R.color.value_text, and another colour must go through
        // setValueColored.
        setValueColored(stringRes, R.color.value_text)
    }

    /**
     * color is a colour resource id, not a colour int, because it is resolved with
     * ContextCompat.getColor, and an unknown id throws Resources.NotFoundException.
     */
    fun setValueColored(stringRes: String, color: Int) {
        binding.subtitle = stringRes
        binding.subtitleView.setTextColor(ContextCompat.getColor(context, color))
    }
}
