/*
 * Select row with a label, a coloured value, an icon and an end image, inflated into itself
 * through data binding. Text and icon go through binding variables, while the value colour and the
 * end image's visibility are set on views directly.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.DetailsBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

class CustomBookingSelectView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding: DetailsBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.custom_booking_select_view, this, true)
    }

    fun setLabel(stringRes: String) {
        binding.title = stringRes
    }

    fun setValue(stringRes: String) {
        // Defaults the value colour to R.color.value_text.
        setValueColored(stringRes, R.color.value_text)
    }

    fun setValueColored(stringRes: String, color: Int) {
        binding.subtitle = stringRes
        // color must be a colour resource id, because ContextCompat.getColor resolves it.
        binding.subtitleView.setTextColor(ContextCompat.getColor(context, color))
    }

    fun setEndIconEnabled(isEnable: Boolean?) {
        // Null counts as enabled: only an explicit false hides leftImage, so both true and null
        // show it.
        binding.leftImage.visibility = if (isEnable == false) View.GONE else View.VISIBLE
    }

    fun setIcon(drawable: Drawable?) {
        binding.icon = drawable
    }
}
