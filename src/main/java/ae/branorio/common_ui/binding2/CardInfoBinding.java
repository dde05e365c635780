/*
 * Declares the views and bound values of a card layout. The views are a root and a secondary
 * MaterialCardView, an icon and an arrow image, and four text views. The values are an AppUser
 * plus several strings and Booleans. The views are fixed at construction, while each value is set
 * through an abstract setter that a subclass implements. The getters only return the protected
 * fields, which stay null until written.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import app.model.AppUser;

public abstract class CardInfoBinding extends ViewDataBinding {
    public final MaterialCardView rootCard;
    public final TextView titleView;
    public final TextView subtitleView;
    public final MaterialCardView secondaryCard;
    public final ImageView iconView;
    public final TextView badgeView;
    public final ImageView arrowView;
    /**
     * Every bound value starts null; the Boolean getters return the boxed value, so callers must
     * allow for null.
     */
    protected AppUser mCard;
    protected String mTitleText;
    protected String mSubtitleText;
    protected String mDetailText;
    protected Boolean mShowIcon;
    protected Boolean mShowBadge;
    protected String mButtonText;
    protected Boolean mShowDivider;
    public final TextView footerView;

    /**
     * The detailCard argument is stored as secondaryCard.
     */
    protected CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MaterialCardView rootCard, TextView titleView, TextView subtitleView,
        MaterialCardView detailCard, ImageView iconView, TextView badgeView, ImageView arrowView,
        TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.secondaryCard = detailCard;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.arrowView = arrowView;
        this.footerView = footerView;
    }

    /**
     * Abstract, so the subclass decides how the value reaches the views and whether it schedules a
     * rebind.
     */
    public abstract void setCard(AppUser card);

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDetail(String detail);

    public abstract void setShowIcon(Boolean showIcon);

    public abstract void setShowBadge(Boolean showBadge);

    public abstract void setButtonText(String buttonText);

    public abstract void setShowDivider(Boolean showDivider);

    public AppUser getCard() {
        return mCard;
    }

    /**
     * Reads mTitleText, so a subclass's setTitle must write that field for this getter to reflect
     * it; the same holds for mSubtitleText and mDetailText.
     */
    public String getTitle() {
        return mTitleText;
    }

    public String getSubtitle() {
        return mSubtitleText;
    }

    public String getDetail() {
        return mDetailText;
    }

    public Boolean getShowBadge() {
        return mShowBadge;
    }

    public String getButtonText() {
        return mButtonText;
    }

    public Boolean getShowDivider() {
        return mShowDivider;
    }

    public Boolean getShowIcon() {
        return mShowIcon;
    }
}
