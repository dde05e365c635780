/*
 * Declares the abstract binding for a row with a leading icon view, an icon view, a badge text, a
 * root layout and a subtitle text. The constructor stores the five views as public final fields.
 * The five @Bindable fields hold the leading icon, title, subtitle, trailing icon and enabled
 * state; subclasses assign them in the abstract setters, and the getters return them unchanged.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView leadingIconView;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView badgeText;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected Drawable leadingIcon;
    @Bindable
    protected String title;
    @Bindable
    protected String subtitle;
    @Bindable
    protected Drawable trailingIcon;
    @Bindable
    protected Boolean enabled;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of local fields the subclass
     * observes; the view arguments come from the subclass's mapped binding array.
     */
    protected ImageRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView leadingIconView, ImageView iconView, TextView badgeText, ConstraintLayout root, TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leadingIconView = leadingIconView;
        this.iconView = iconView;
        this.badgeText = badgeText;
        this.root = root;
        this.subtitleView = subtitleView;
    }

    public abstract void setLeadingIcon(@Nullable Drawable leadingIcon);

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTrailingIcon(@Nullable Drawable trailingIcon);

    public abstract void setEnabled(@Nullable Boolean enabled);

    /**
     * Each getter returns null until the matching setter in a subclass assigns the field.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public Drawable getLeadingIcon() {
        return leadingIcon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public Drawable getTrailingIcon() {
        return trailingIcon;
    }
}
