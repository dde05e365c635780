/*
 * Base for a toggle layout with an icon and a text view. It holds a label string and an enabled
 * flag that may be null, and leaves the setters to subclasses.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseToggleBinding extends ViewDataBinding {
    // views
    public final ImageView icon;
    public final TextView text;
    // variables
    protected String label;
    protected Boolean enabled;

    /**
     * This constructor takes the icon before the text view, the opposite order to
     * BaseStatusBinding. Both views may be null.
     */
    protected BaseToggleBinding(Object bindingComponent, View root,
                                int localFieldCount
            , @Nullable ImageView icon
            , @Nullable TextView toggleTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.text = toggleTextView;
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
