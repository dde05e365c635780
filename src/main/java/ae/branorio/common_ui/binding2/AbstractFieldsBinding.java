/*
 * Base for view bindings that show a title, a subtitle, an icon and enabled/visible state.
 * Subclasses implement the four setters, and the getters return the protected fields as stored, so
 * each getter returns null until its setter has run.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AbstractFieldsBinding extends ViewDataBinding {
    public final ImageView icon;

    public final TextView subtitleView;

    /**
     * Boxed, so an unset state stays null rather than false.
     */
    protected Boolean enabled;

    protected Boolean visible;

    protected String title;

    protected String subtitle;

    protected AbstractFieldsBinding(Object bindingComponent, View view, int localFieldCount, ImageView icon,
                                    TextView subtitleView) {
        super(bindingComponent, view, localFieldCount);
        this.icon = icon;
        this.subtitleView = subtitleView;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setVisible(Boolean visible);

    public Boolean getEnabled() {
        return enabled;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Boolean getVisible() {
        return visible;
    }
}
