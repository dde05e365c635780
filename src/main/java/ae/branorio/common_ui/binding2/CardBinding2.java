/*
 * Abstract binding base for a card with a title, an icon, an icon background and a badge. It holds
 * the bound views as public final fields and the last values as protected fields, which the
 * getters here return. Every setter is abstract, so this class binds nothing itself.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardBinding2 extends ViewDataBinding {

    public final ImageView badgeView;
    public final MaterialCardView cardView;
    public final TextView titleView;
    public final ImageView iconView;
    public final ImageView iconBackgroundView;
    public final LinearLayout container;
    protected String mTitle;
    protected String mSubtitle;
    protected Integer mBadgeCount;
    protected String mDescription;
    protected Integer mColor;
    protected Boolean mSelected;
    protected Drawable mIconBackground;
    protected Drawable mIcon;

    /**
     * Fields are not filled from parameters of the same name. The first ImageView argument becomes
     * iconView, the second becomes iconBackgroundView and the third becomes badgeView, so callers
     * must pass the views in that order.
     */
    protected CardBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView descriptionView, ImageView iconView, ImageView iconBackgroundView, LinearLayout iconContainer, MaterialCardView cardView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = iconBackgroundView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.iconView = descriptionView;
        this.iconBackgroundView = iconView;
        this.container = iconContainer;
    }


    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setIconBackground(Drawable iconBackground);

    public abstract void setSubtitle(String subtitle);

    public abstract void setSelected(Boolean selected);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setBadgeCount(Integer badgeCount);

    public abstract void setDescription(String description);

    public abstract void setColor(Integer color);

    /**
     * Each getter returns the matching protected field, which stays null until something assigns
     * it.
     */
    public String getTitle() {
        return mTitle;
    }

    public Drawable getIcon() {
        return mIcon;
    }

    public Drawable getIconBackground() {
        return mIconBackground;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public Boolean getSelected() {
        return mSelected;
    }

    public Integer getBadgeCount() {
        return mBadgeCount;
    }

    public String getDescription() {
        return mDescription;
    }

    public Integer getColor() {
        return mColor;
    }
}
