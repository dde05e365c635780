/*
 * Composite view that inflates custom_login_empty_view into itself through data binding and pushes
 * an icon and three strings into binding variables. setTitle writes price, setDetails writes
 * subtitle, and setActionButton writes title.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ListItemBaseBinding
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class LoginEmptyView :ConstraintLayout{
  private val binding: ListItemBaseBinding

  constructor(
    context: Context,
    attrs: AttributeSet?,
  ) : super(context, attrs) {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // attachToParent is true, so the inflated layout becomes this view's child during
    // construction, before any setter runs.
    binding = DataBindingUtil.inflate(inflater, R.layout.custom_login_empty_view, this, true)
  }
  fun setIcon(drawable: Drawable){
    binding.icon = drawable
  }
  fun setTitle(stringRes:String){
    binding.price = stringRes
  }

  fun setDetails(stringRes: String){
    binding.subtitle = stringRes
  }

  fun setActionButton(actionButton:String){
    binding.title = actionButton
  }

}
