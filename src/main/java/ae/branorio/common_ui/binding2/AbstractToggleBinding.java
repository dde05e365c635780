/*
 * Base for a binding around a user avatar card with a progress bar, a status icon and a name.
 * Subclasses implement the setters for the user and for the active, selected and expanded flags.
 * The getters return the protected fields as stored, and because the flags are boxed Booleans each
 * reads null until assigned.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.customs.BitmapListener;
import ae.branorio.common_ui.viewholders.ImageUploader;

public abstract class AbstractToggleBinding extends ViewDataBinding {
    public final ImageView avatarView;
    public final ProgressBar progressBar;
    public final ImageView statusIcon;
    public final TextView nameView;

    protected Boolean enabled;

    protected BitmapListener imageListener;

    protected Boolean active;

    protected Boolean selected;

    /**
     * Of the views passed in, only the avatar, progress bar, status icon and name are kept as
     * public fields.
     */
    protected AbstractToggleBinding(Object bindingComponent, View view, int localFieldCount, MaterialCardView card,
                                    ImageView badgeView, ImageView avatarView, ProgressBar progressBar, ImageView statusIcon, TextView nameView) {
        super(bindingComponent, view, localFieldCount);
        this.avatarView = avatarView;
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
        this.nameView = nameView;
    }

    public abstract void setUser(ImageUploader user);

    public abstract void setActive(Boolean active);

    public abstract void setSelected(Boolean selected);

    public abstract void setExpanded(Boolean expanded);

    public Boolean getEnabled() {
        return this.enabled;
    }

    public Boolean getActive() {
        return active;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Boolean getExpanded() {
        return enabled;
    }

    /**
     * Holds the object given to setUser and is returned as-is by getUser.
     */
    protected ImageUploader user;

    public ImageUploader getUser() {
        return user;
    }
}
