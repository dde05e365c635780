/*
 * Abstract data binding for a ConstraintLayout holding an icon ImageView and a TextView. It keeps
 * the current icon Drawable and text string for subclasses, whose setIcon and setText apply them,
 * and the getters return the stored values.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableTextBinding extends ViewDataBinding {
  /**
   * Written by subclass setters and null until a subclass stores a value; getIcon returns it
   * unchanged.
   */
  protected Drawable mIcon;

  protected String mText;

  public final ImageView iconView;

  public final ConstraintLayout container;

  public final TextView textView;

  protected DrawableTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ImageView iconView, ConstraintLayout container, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.container = container;
    this.textView = textView;
  }

  public abstract void setIcon(Drawable icon);

  public abstract void setText(String text);

    public Drawable getIcon() {
        return mIcon;
    }

    public String getText() {
        return mText;
    }
}
