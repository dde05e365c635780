/*
 * Binds the grey card's variables into its card, image, icon, title, subtitle and badge views with
 * a dirty mask. Setters store a value, set a bit and request a rebind. executeBindings clears the
 * mask under the lock, then updates each view whose bit, or the full-rebind bit 0x80, is set.
 * Several variables share a view: message and subtitle feed one text, badgeText and label write
 * one field, and icon and showIcon drive one ImageView. A null background, enabled, showTitle,
 * icon or showIcon skips its update and leaves the view as it was.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.BR;

/**
 * Binds the grey action button card. Bits 0x1 to 0x40 follow the setters in order, 0x80 is a full
 * rebind, 0x100 to 0x800 are showTitle, message, icon and showIcon. The confirmation icon shows
 * while selected; label and badgeText both fill the badge.
 */
public class GreyActionButton extends MaterialCardBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Holds -1 (every bit dirty) until invalidateAll sets just 0x80.
     */
    private long mDirtyFlags = -1L;

    public GreyActionButton(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private GreyActionButton(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mapBindings fills six slots: slot 0 is the MaterialCardView root, slots 1 and 2 are
        // ImageViews, and slots 3 to 5 are TextViews, passed in the order MaterialCardBinding2's
        // constructor takes them.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (MaterialCardView) bindings[0], (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[5]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 alone is enough, because each mask in executeBindings includes it.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // showTitle has no id in BR, so it can be set only through setShowTitle directly. A value
        // of the wrong type throws ClassCastException.
        if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.badgeText == variableId) setBadgeText((String) variable);
        else if (BR.label == variableId) setLabel((String) variable);
        else if (BR.background == variableId) setBackground((Drawable) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.message == variableId) setMessage((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.showIcon == variableId) setShowIcon((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setBadgeText(String badgeText) {
        // Writes label, the same field setLabel writes, but with its own bit 0x8. For example,
        // setLabel("A") followed by setBadgeText("B") leaves label as "B", so the badge shows B on
        // the next pass.
        this.label = badgeText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.badgeText);
        super.requestRebind();
    }

    @Override
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.background);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setShowTitle(Boolean showTitle) {
        this.showTitle = showTitle;
        synchronized (this) {
            // Bit 0x100 sits above the full-rebind bit 0x80, so from here on the bits no longer
            // follow setter order.
            mDirtyFlags |= 0x100L;
        }
        super.requestRebind();
    }

    @Override
    public void setMessage(String message) {
        this.message = message;
        synchronized (this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.message);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setShowIcon(Boolean showIcon) {
        this.showIcon = showIcon;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(BR.showIcon);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // safeUnbox turns a null selected into false, which hides the confirmation image.
            this.imageView.setVisibility(ViewDataBinding.safeUnbox(selected) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The mask 0x284 joins message's bit 0x200, subtitle's bit 0x4 and 0x80, so a change to
        // either recomputes the text. For example, with message "X" and subtitle "Y" the view
        // shows X; setting message back to null shows Y.
        if ((dirtyFlags & 0x284L) != 0) {
            // A message, when given, takes the subtitle's place.
            TextViewBindingAdapter.setText(this.subtitleView, message != null ? message : subtitle);
        }
        // 0x98 combines badgeText's bit 0x8, label's bit 0x10 and 0x80, so either setter rewrites
        // the badge from the one shared field.
        if ((dirtyFlags & 0x98L) != 0) {
            TextViewBindingAdapter.setText(this.badgeView, label);
        }
        // A null background skips the call rather than clearing the card background.
        if ((dirtyFlags & 0xa0L) != 0 && background != null) {
            this.cardView.setBackground(background);
        }
        // enabled is auto-unboxed here, which is why it is checked for null first.
        if ((dirtyFlags & 0xc0L) != 0 && enabled != null) {
            this.cardView.setEnabled(enabled);
        }
        // Reads showTitle, which only setShowTitle sets; a null value leaves the title's
        // visibility unchanged.
        if ((dirtyFlags & 0x180L) != 0 && showTitle != null) {
            this.titleView.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x480L) != 0 && icon != null) {
            this.iconView.setImageDrawable(icon);
        }
        // Runs after the drawable step on the same iconView, so setting both in one pass assigns
        // the image and then the visibility.
        if ((dirtyFlags & 0x880L) != 0 && showIcon != null) {
            this.iconView.setVisibility(showIcon ? View.VISIBLE : View.GONE);
        }
    }
}
