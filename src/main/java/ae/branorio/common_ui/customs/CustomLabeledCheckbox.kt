/*
 * Inflates a labeled toggle layout and keeps its own checked state, which it copies into the
 * binding.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.BaseToggleBinding
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class CustomLabeledCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding =
        DataBindingUtil.inflate<BaseToggleBinding>(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.custom_labeled_checkbox,
            this,
            true
        )
    private var checked = false

    /**
     * The state starts unchecked, so the first call sets the binding's enabled variable to true;
     * the state changes only through this method and is never read back from the layout.
     */
    fun toggle() {
        checked = !checked
        binding.enabled = checked
    }

    fun setLabel(label: String) {
        binding.label = label
    }
}
