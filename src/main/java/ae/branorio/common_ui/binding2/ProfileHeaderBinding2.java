/*
 * Abstract binding base for a header with eight views and eight bindable variables: two strings,
 * five Booleans and a click listener. Subclasses implement the setters. Each getter returns its
 * protected field directly, so a value reads back as null until the matching setter has stored it.
 */
package ae.branorio.common_ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.util.ViewClickListener;

public abstract class ProfileHeaderBinding2 extends ViewDataBinding {
    /**
     * Each view argument goes into the final field of the same name, and the fields cannot change
     * after construction.
     */
    protected ProfileHeaderBinding2(Object bindingComponent, View root, int localFieldCount, TextView titleView, ImageView avatarView, ImageView badgeView, LinearLayout headerLayout, TextView subtitleView, TextView actionView, LinearLayout actionLayout, TextView captionView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.avatarView = avatarView;
        this.badgeView = badgeView;
        this.headerLayout = headerLayout;
        this.subtitleView = subtitleView;
        this.actionView = actionView;
        this.actionLayout = actionLayout;
        this.captionView = captionView;
    }
    // views
    public final TextView titleView;
    public final ImageView avatarView;
    public final ImageView badgeView;
    public final LinearLayout headerLayout;
    public final TextView subtitleView;
    public final TextView actionView;
    public final LinearLayout actionLayout;
    public final TextView captionView;
    // variables
    protected String mTitle;
    protected String mSubtitle;
    protected Boolean mShowAvatar;
    protected Boolean mShowBadge;
    protected Boolean mShowDivider;
    protected Boolean mShowAction;
    protected ViewClickListener mItem;
    protected Boolean mHighlighted;
    /**
     * setName and getName work on mTitle; no name-specific field exists.
     */
    public abstract void setName(String Title);
    public abstract void setSubtitle(String Subtitle);
    public abstract void setShowAvatar(Boolean ShowAvatar);
    public abstract void setShowBadge(Boolean ShowBadge);
    public abstract void setShowDivider(Boolean ShowDivider);
    public abstract void setShowAction(Boolean ShowAction);
    /**
     * The click listener is held as a variable like the others, so it can be replaced through its
     * setter.
     */
    public abstract void setItem(ViewClickListener Item);
    public abstract void setHighlighted(Boolean Highlighted);

    public String getName() {
        return mTitle;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public Boolean getShowAvatar() {
        return mShowAvatar;
    }

    public Boolean getShowBadge() {
        return mShowBadge;
    }

    public Boolean getShowDivider() {
        return mShowDivider;
    }

    public Boolean getShowAction() {
        return mShowAction;
    }

    public ViewClickListener getItem() {
        return mItem;
    }

    public Boolean getHighlighted() {
        return mHighlighted;
    }
}
