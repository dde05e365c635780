/*
 * Abstract binding for the toast layout that exposes its container, icon and two text views as
 * public final fields. It keeps the bound CustomToastObject in mToastData; subclasses implement
 * setToastData, and getToastData returns the stored object.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.CustomToastObject;

public abstract class ToastLayoutBinding extends ViewDataBinding {
  /**
   * Null until a subclass stores toast data; ToastBinding reads it to fill the views.
   */
  protected CustomToastObject mToastData;

  public final ConstraintLayout container;

  public final ImageView icon;

  public final TextView title;

  public final TextView subtitle;

  protected ToastLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               ConstraintLayout container, ImageView icon, TextView title,
                               TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.icon = icon;
    this.title = title;
    this.subtitle = subtitle;
  }

  public abstract void setToastData(CustomToastObject toastData);

    public CustomToastObject getToastData() {
        return mToastData;
    }
}
