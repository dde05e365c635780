/*
 * Composite view that inflates custom_pos_item into itself and passes a title string and a Pos
 * model to its binding's label and model variables.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.InfoBaseBinding
import app.model.Pos
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class PosItemView(
        context: Context,
        attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Attached when inflated; the property initializer runs before any setter, so the binding
     * exists when setPosTitle or setPos is called.
     */
    private val binding: InfoBaseBinding = DataBindingUtil.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.custom_pos_item,
            this,
            true
    )

    fun setPosTitle(posTitle: String) {
        binding.label = posTitle
    }

    fun setPos(pos: Pos) {
        binding.model = pos
    }
}
