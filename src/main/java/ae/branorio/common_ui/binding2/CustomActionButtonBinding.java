/*
 * Declares the seven views of the action button and the nine values bound into them. How each
 * setter stores its value and updates the views is left to a subclass, and the getters only read
 * the fields back.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the custom action button: an icon, the action text, a secondary text and an end
 * icon. The variables hold what CustomActionButton passes to the abstract setters.
 */
public abstract class CustomActionButtonBinding extends ViewDataBinding {

    /**
     * The root row; CustomActionButton2 makes its selected state follow the selected variable.
     */
    public final LinearLayout parentLL;

    public final LinearLayout contentContainer;

    /**
     * The start icon; CustomActionButton2 gives it the iconBackground drawable and also, when
     * subtitle is set, loads the subtitle image url into it.
     */
    public final ImageView iconIV;

    public final ImageView actionIconIV;

    public final TextView actionTextTV;

    public final TextView secondaryTextTV;

    public final ImageView iconEndView;

    protected String title;

    protected Boolean selected;

    protected Drawable iconBackground;

    protected Drawable icon;

    /**
     * CustomActionButton2 treats this as an image url, not as text.
     */
    protected String subtitle;

    /**
     * CustomActionButton2 applies this to actionTextTV as a colour int.
     */
    protected Integer badgeCount;

    protected String description;

    protected Integer color;

    /**
     * In CustomActionButton2 this controls the secondary text's visibility, and null counts as
     * false.
     */
    protected Boolean enabled;

    /**
     * Only stores the views; the subclass has already cast them from the mapBindings array in a
     * fixed order.
     */
    protected CustomActionButtonBinding(Object bindingComponent, View root, int localFieldCount,
                                        LinearLayout parentLL, LinearLayout contentContainer,
                                        ImageView iconIV, ImageView actionIconIV, TextView actionTextTV,
                                        TextView secondaryTextTV, ImageView iconEndView) {
        super(bindingComponent, root, localFieldCount);
        this.parentLL = parentLL;
        this.contentContainer = contentContainer;
        this.iconIV = iconIV;
        this.actionIconIV = actionIconIV;
        this.actionTextTV = actionTextTV;
        this.secondaryTextTV = secondaryTextTV;
        this.iconEndView = iconEndView;
    }

    public abstract void setTitle(String title);

    public abstract void setSelected(Boolean selected);

    public abstract void setIconBackground(Drawable iconBackground);

    public abstract void setIcon(Drawable icon);

    public abstract void setSubtitle(String subtitle);

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setDescription(String description);

    public abstract void setColor(Integer color);

    public abstract void setEnabled(Boolean enabled);

    /**
     * Each getter returns the last value given to its setter, or null if none was given.
     */
    public String getTitle() {
        return title;
    }

    public Boolean getSelected() {
        return selected;
    }

    public Drawable getIconBackground() {
        return iconBackground;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public Integer getBadgeCount() {
        return badgeCount;
    }

    public String getDescription() {
        return description;
    }

    public Integer getColor() {
        return color;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
