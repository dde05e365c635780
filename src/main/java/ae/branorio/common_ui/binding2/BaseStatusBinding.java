/*
 * Base for a status layout with a text view and an icon. It holds a label string and an enabled
 * flag that may be null, and subclasses supply the setters.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseStatusBinding extends ViewDataBinding {
    // views
    public final TextView text;
    public final ImageView icon;
    // variables
    protected String label;
    protected Boolean enabled;

    /**
     * The text view comes before the icon here, which is the reverse of BaseToggleBinding's
     * constructor. Either view may be null.
     */
    protected BaseStatusBinding(Object bindingComponent, View root,
                  int localFieldCount, @Nullable TextView toggleTextView,
                  @Nullable ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.text = toggleTextView;
        this.icon = imageView;
    }

    // setters
    public abstract void setLabel(@Nullable String label);
    public abstract void setEnabled(@Nullable Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }

    public String getLabel() {
        return label;
    }
}
