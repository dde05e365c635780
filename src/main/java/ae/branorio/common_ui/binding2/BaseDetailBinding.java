/*
 * Abstract base for detail bindings that holds a layout and six text views as public fields, plus
 * five backing values. The five setters are abstract, so each subclass decides how a change is
 * marked and rebound. The getters return whatever a subclass last stored.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDetailBinding extends ViewDataBinding {

  public final androidx.constraintlayout.widget.ConstraintLayout layout;
  public final TextView titleView;
  public final TextView nameView;
  public final TextView subtitleView;
  public final TextView plateView;
  public final TextView nationalityView;
  public final TextView extraView;
  /**
   * These are the backing values read by the getters below. Because selected is a Boolean, it can
   * be null as well as true or false.
   */
  protected String title;
  protected String subtitle;
  protected Boolean selected;
  protected String plate;
  protected String nationality;

  protected BaseDetailBinding(final Object component, final View root, final int localFieldCount, final TextView titleView,
                              final TextView nameView, final ImageView iconView,
                              final TextView subtitleView,
                              final TextView plateView,
                              final ConstraintLayout illustrationLayout,
                              final TextView nationalityView, ConstraintLayout layout,
                              final TextView extraView) {

    super(component, root, localFieldCount);
    this.titleView = titleView;
    this.nameView = nameView;
    this.subtitleView = subtitleView;
    this.plateView = plateView;
    this.nationalityView = nationalityView;
    this.layout = layout;
    this.extraView = extraView;

  }

  /**
   * No code here writes the backing fields, so each getter returns null until a subclass assigns
   * the matching field.
   */
  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setPlate(String plate);

  public abstract void setSelected(Boolean selected);

  public abstract void setNationality(String nationality);

    public String getNationality() {
        return nationality;
    }

    public String getPlate() {
        return plate;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
