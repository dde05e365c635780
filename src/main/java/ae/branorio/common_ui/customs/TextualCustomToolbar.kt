/*
 * Toolbar that inflates textual_custom_toolbar into itself and routes titles, icons, a listener
 * and flags into binding variables or into bound views. The end icon (brandIcon) and the progress
 * bar alternate: showProgress hides the icon, and hideProgress shows it again only when
 * iconEndShown is true. setIconEnd and setIconEndVisibility set that flag, so one of them decides
 * whether the icon comes back after progress.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ToolbarLayoutBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

class TextualCustomToolbar(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs) {

    private val binding: ToolbarLayoutBinding
    /**
     * Records whether the end icon should be visible, so hiding progress does not reveal an icon
     * the caller turned off.
     */
    private var iconEndShown: Boolean = false

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.textual_custom_toolbar,
            this,
            true
        )
    }

    fun setToolbarTitle(stringRes: String) {
        binding.detailText = stringRes
    }

    fun setIconCenter(drawable: Drawable) {
        binding.primaryIcon = drawable
    }

    fun setTitleEnd(textEnd: String) {
        binding.subtitleText = textEnd
    }

    /**
     * A null image leaves the previous titleText value in place.
     */
    fun setMiddleImage(image: String?) {
        if (image != null) {
            binding.titleText = image
        }
    }

    fun showProgress() {
        binding.brandIcon.hide()
        binding.progressBar.show()
    }

    fun hideProgress() {
        binding.progressBar.hide()
        if (iconEndShown) {
            binding.brandIcon.show()
        }
    }

    /**
     * The listener is stored in the binding's colorSwatch variable for the layout's bindings to
     * use.
     */
    fun setBackButtonListener(backButtonListener: BackButtonListener) {
        binding.colorSwatch = backButtonListener
    }

    fun setIconStartVisibility(visible: Boolean) {
        if (visible)
            binding.avatarView.show()
        else
            binding.avatarView.hide()
    }

    fun setIconEndVisibility(visible: Boolean) {
        if (visible) {
            iconEndShown = true
            binding.brandIcon.show()
        } else {
            iconEndShown = false
            binding.brandIcon.hide()
        }
    }

    /**
     * Marks the icon as shown for hideProgress but does not call show(); its visibility changes
     * only through setIconEndVisibility or hideProgress.
     */
    fun setIconEnd(drawable: Drawable) {
        binding.secondaryIcon = drawable
        iconEndShown = true
    }

    /**
     * Stored in the binding's selected variable.
     */
    fun setEnableEndIcon(enabled: Boolean) {
        binding.selected = enabled
    }

    fun setTitleColor(color: Int) {
        binding.footerView.setTextColor(color)
    }

    fun setTitleEndEnabled(enabled: Boolean) {
        binding.captionView.isEnabled = enabled
    }

    fun setIconStart(drawable: Drawable) {
        binding.badgeIcon = drawable
    }

}
