/*
 * Abstract binding for a FrameLayout around a subtitle TextView, storing a title string and a
 * selection flag that concrete subclasses such as TextCardBinding2 apply to the views.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FramedTextBinding extends ViewDataBinding {
  protected String mTitle;

  /**
   * Backs both setHighlighted and getHighlighted; when TextCardBinding2 unboxes a null value, it
   * reads as not selected.
   */
  protected Boolean mSelected;

  public final TextView subtitle;

  public final FrameLayout container;

  protected FramedTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              TextView subtitle, FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitle = subtitle;
    this.container = container;
  }

  public abstract void setTitle(String title);

  public abstract void setHighlighted(Boolean selected);

    public String getTitle() {
        return mTitle;
    }

    public Boolean getHighlighted() {
        return mSelected;
    }
}
