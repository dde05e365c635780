/*
 * Empty-state card with a title, details text, an icon and an action button, inflated into itself
 * through data binding. Most setters write binding variables. The spannable details overload and
 * the title size act on views directly, and the tap callback is handed to the binding.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ButtonCardBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class CustomEmptyView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    private val binding: ButtonCardBinding

    init {
        val layoutInflater =
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(layoutInflater , R.layout.custom_empty_view ,this , true)
    }

    /**
     * A null label is passed through to the binding as is.
     */
    fun setActionButton(actionButton: String?) {
        binding.buttonText = actionButton
    }

    fun setIcon(drawable: Drawable) {
        binding.icon = drawable
    }

    fun setDetails(stringRes: String) {
        binding.title = stringRes
    }

    /**
     * Spans are kept by writing straight to titleView rather than through the binding's title
     * variable used by the String overload.
     */
    fun setDetails(stringRes: SpannableStringBuilder) {
        binding.titleView.text = stringRes
    }


    /**
     * The lambda is only stored in the binding, and when it runs depends on the layout's click
     * expression.
     */
    fun setOnTapListener(callbackFunction: () -> Unit) {
        binding.clickAction = callbackFunction
    }

    fun setTitle(stringRes: String) {
        binding.subtitle = stringRes
    }

    fun setTitleTextSize(size: Float) {
        // size is read as sp, so 16F means 16 scaled pixels, and it is applied to labelView.
        binding.labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size)

    }
}
