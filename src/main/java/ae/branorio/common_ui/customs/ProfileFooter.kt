/*
 * Toolbar subclass that inflates profile_footer into itself and fills in its title text and icon
 * from the ProfileFooter XML attributes during construction.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

class ProfileFooter :Toolbar{
    constructor(
    context: Context,
    attrs: AttributeSet?,
  ) : super(context, attrs) {
      val view = inflate(context, R.layout.profile_footer, this)
      // Zero content insets keep the inflated layout from being shifted by the Toolbar's default
      // start and end insets.
      setContentInsetsAbsolute(0, 0)
      context.obtainStyledAttributes(attrs, R.styleable.ProfileFooter, 0, 0).apply {
          val icon = getResourceId(R.styleable.ProfileFooter_icon, 0)
          // getString returns null when the text attribute is absent, and titleText then gets null
          // text.
          val title = getString(R.styleable.ProfileFooter_text)
          view.findViewById<TextView>(R.id.titleText).text = title
          view.findViewById<ImageView>(R.id.iconView).apply {
              // An icon id of 0 means the attribute was unset; the ImageView then goes INVISIBLE,
              // which keeps its space in the layout.
              if (icon != 0) {
                  setImageResource(icon)
                  visibility = View.VISIBLE
              } else
                  visibility = View.INVISIBLE
          }
      }
  }
}
