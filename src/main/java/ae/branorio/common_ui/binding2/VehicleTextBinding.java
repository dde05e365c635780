/*
 * Abstract base for a layout with three text views and five bindable values: value, visible,
 * subtitle, title and caption. It only stores the views and exposes getters; a subclass implements
 * the setters and the binding logic that writes these fields into the views.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class VehicleTextBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstView;
    @NonNull
    public final TextView secondView;
    @NonNull
    public final TextView thirdView;
    @Bindable
    protected String value;
    /**
     * visible is a boxed Boolean, so null is a possible state distinct from false, and getVisible
     * returns it unchanged.
     */
    @Bindable
    protected Boolean visible;
    @Bindable
    protected String subtitle;
    @Bindable
    protected String title;

    @Bindable
    protected String caption;

    protected VehicleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView firstView, TextView secondView, TextView thirdView) {
        super(bindingComponent, root, localFieldCount);
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    public abstract void setTitle(@Nullable String Title);

    public String getTitle() {
        return title;
    }


    public String getCaption() {
        return caption;
    }

    public abstract void setVisible(@Nullable Boolean Visibility);

    public abstract void setSubtitle(@Nullable String SubTitle);

    public abstract void setCaption(@Nullable String Caption);

    public abstract void setValue(@Nullable String Value);

    public String getValue() {
        return value;
    }

    public Boolean getVisible() {
        return visible;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
