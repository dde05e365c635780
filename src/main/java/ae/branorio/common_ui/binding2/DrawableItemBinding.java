/*
 * Declares the shared part of a binding for an item with a title, an icon drawable and a subtitle.
 * It holds three nullable backing fields that subclass setters fill, getters that read them back,
 * and final references to the title text, icon image and subtitle text views.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableItemBinding extends ViewDataBinding {

    @Nullable
    protected String subtitle;
    @Nullable
    protected Drawable icon;
    @Nullable
    protected String title;

    protected DrawableItemBinding(Object bindingComponent, View root, int localFieldCount
                                 , View line
                                 , TextView titleView
                                 , ImageView iconView
                                 , TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.subtitleView = subtitleView;
    }
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView subtitleView;

    /**
     * For getTitle to return the new value, an implementation must store it in the title field.
     */
    public abstract void setTitle(@Nullable String title);

    public abstract void setIcon(@Nullable Drawable icon);

    public abstract void setSubtitle(@Nullable String subtitle);

    public String getTitle() {
        return title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
