/*
 * Inflates a layout with an icon and two texts into itself, and its setters push an icon and two
 * strings into the binding's variables.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.IconTitleBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class CustomHorizontalEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<IconTitleBinding>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.custom_horizontal_empty_view, this, true
    )

    /**
     * Writes the binding's title variable, while setTitle below writes subtitle, so the setter
     * names and target variables do not match.
     */
    fun setDetails(stringRes: String) {
        binding.title = stringRes
    }

    fun setIcon(drawable: Drawable) {
        binding.icon = drawable
    }

    fun setTitle(stringRes: String) {
        binding.subtitle = stringRes
    }
}
