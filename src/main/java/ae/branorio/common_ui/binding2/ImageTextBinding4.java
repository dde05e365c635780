/*
 * Abstract base for a row with an icon and a value text, carrying bindable title and subtitle
 * strings that a subclass sets and binds to the views.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding4 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView valueView;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;

    /**
     * The icon argument becomes iconView and item becomes valueView; the parameter names differ
     * from the field names, so match callers by position.
     */
    protected ImageTextBinding4(Object component, View root, int index, ImageView header, ImageView icon, TextView item) {
        super(component, root, index);
        this.iconView = icon;
        this.valueView = item;
    }

    public abstract void setTitle(@Nullable String Title);

    public abstract void setSubtitle(@Nullable String Description);

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }
}
