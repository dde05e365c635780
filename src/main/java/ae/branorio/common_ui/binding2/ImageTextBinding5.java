/*
 * Declares an abstract binding with a nullable title and subtitle and one final icon image view.
 * Subclasses supply the setters that decide where the strings go, and the getters here return the
 * stored fields.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding5 extends ViewDataBinding {

    @Nullable
    protected String subtitle;
    @Nullable
    protected String title;

    protected ImageTextBinding5(Object bindingComponent, View root, int localFieldCount
                               , ImageView iconView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
    }
    @NonNull
    public final ImageView iconView;

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
