/*
 * Abstract binding for a Material card with two images and three text views. The constructor keeps
 * the six views, and eleven abstract setters cover the card's values, most backed by protected
 * fields declared here. The getters read those fields directly, so they return null until
 * something stores into them.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding2 extends ViewDataBinding {

    public final ImageView imageView;

    public final MaterialCardView cardView;

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView subtitleView;

    public final TextView badgeView;


    protected Drawable background;


    protected String label;


    protected String subtitle;


    protected Boolean enabled;


    protected Boolean selected;


    protected String title;

    /**
     * showTitle, message, icon and showIcon have setters in this class but no getters.
     */
    protected Boolean showTitle;

    protected String message;

    protected Drawable icon;

    protected Boolean showIcon;


    /**
     * Parameter names differ from the fields they fill: confirmationIcon becomes imageView,
     * rootLayout becomes cardView and startIcon becomes iconView. labelView becomes titleView,
     * headline becomes subtitleView and subHeadline becomes badgeView.
     */
    protected MaterialCardBinding2(Object bindingComponent, View root, int localFieldCount, ImageView confirmationIcon, MaterialCardView rootLayout, ImageView startIcon, TextView labelView, TextView headline, TextView subHeadline) {

        super(bindingComponent, root, localFieldCount);

        this.imageView = confirmationIcon;
        this.cardView = rootLayout;
        this.iconView = startIcon;
        this.titleView = labelView;
        this.subtitleView = headline;
        this.badgeView = subHeadline;
    }

    public abstract void setSelected(Boolean selected);


    public abstract void setTitle(String title);


    public abstract void setSubtitle(String subtitle);

    public abstract void setBadgeText(String badgeText);

    public abstract void setLabel(String label);


    public abstract void setBackground(Drawable background);


    public abstract void setEnabled(Boolean enabled);

    public abstract void setShowTitle(Boolean showTitle);

    public abstract void setMessage(String message);

    public abstract void setIcon(Drawable icon);

    public abstract void setShowIcon(Boolean showIcon);

    public Boolean getSelected() {
        return selected;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getLabel() {
        return label;
    }

    public Drawable getBackground() {
        return background;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns the label field, the same value getLabel returns; this class declares no separate
     * badge text field.
     */
    public String getBadgeText() {
        return label;
    }
}
