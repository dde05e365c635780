/*
 * Binds nine variables into the action button's seven views using a dirty bit mask. Each setter
 * stores its value, ORs in its bit, notifies observers and requests a rebind. executeBindings
 * later copies and clears the mask under the lock, then updates only the views whose own bit, or
 * the full-rebind bit, is set. The constructor finds the views, clears their tags and calls
 * invalidateAll, so the first executeBindings pushes every value into the views, including nulls
 * where a step accepts them.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.binding.ViewBindings;

/**
 * Binds the custom action button. Bits 0x1 to 0x100 follow the setters in order, 0x200 is a full
 * rebind. iconBackground is the start icon, subtitle the url loaded into it when set; icon is the
 * end icon; badgeCount and color are the colours of the action and secondary texts; enabled shows
 * the secondary text and selected highlights the button.
 */
public class CustomActionButton2 extends CustomActionButtonBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;


    /**
     * Starts at -1 so that every bit reads as dirty until the constructor's invalidateAll narrows
     * the mask to the full-rebind bit 0x200.
     */
    private long mDirtyFlags = -1L;

    public CustomActionButton2(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 7-slot array with the views it finds by their layout
        // tags; the private constructor casts the slots in that fixed order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CustomActionButton2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 to 6 map, in order, to parentLL, contentContainer, iconIV, actionIconIV,
        // actionTextTV, secondaryTextTV and iconEndView. The count 0 passed on means there are no
        // observable fields to watch.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (LinearLayout) bindings[1],
                (ImageView) bindings[2], (ImageView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[5], (ImageView) bindings[6]);
        // The layout tags have served mapBindings; cleared so that a binding holding this button
        // does not take its children for its own views or includes.
        this.parentLL.setTag(null);
        this.contentContainer.setTag(null);
        this.iconIV.setTag(null);
        this.actionIconIV.setTag(null);
        this.actionTextTV.setTag(null);
        this.secondaryTextTV.setTag(null);
        this.iconEndView.setTag(null);
        // setRootTag links root back to this binding, so the binding can be looked up from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the mask rather than ORing into it: 0x200 alone is enough, since every
            // check in executeBindings includes that bit.
            mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, even a bit whose update executeBindings would skip
            // because its value is null.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each branch casts to its setter's type, so a value of the wrong type throws
        // ClassCastException, while null passes through. An id that is not listed returns false,
        // so the caller can tell it was not handled.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.iconBackground == variableId) setIconBackground((Drawable) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.badgeCount == variableId) setBadgeCount((Integer) variable);
        else if (BR.description == variableId) setDescription((String) variable);
        else if (BR.color == variableId) setColor((Integer) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else return false;
        return true;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear of the change at once; the view itself changes only when
        // executeBindings runs after requestRebind.
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setIconBackground(Drawable iconBackground) {
        this.iconBackground = iconBackground;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.iconBackground);
        super.requestRebind();
    }

    @Override
    public void setIcon(Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setBadgeCount(Integer badgeCount) {
        this.badgeCount = badgeCount;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.badgeCount);
        super.requestRebind();
    }

    @Override
    public void setDescription(String description) {
        this.description = description;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    public void setColor(Integer color) {
        this.color = color;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.color);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (the count is 0), so there is nothing to react to,
        // and false tells the caller that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The mask is cleared inside the lock, so a setter that runs during this pass sets a
            // fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = 0L;
        }
        // Each mask is one variable's bit plus 0x200. For example, after setTitle alone the mask
        // is 0x001; 0x001 & 0x201 is nonzero, so only this block runs.
        if ((dirtyFlags & 0x201L) != 0) {
            TextViewBindingAdapter.setText(this.actionTextTV, title);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset selected leaves the button
            // unselected.
            this.parentLL.setSelected(ViewDataBinding.safeUnbox(selected));
        }
        if ((dirtyFlags & 0x204L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconIV, iconBackground);
        }
        if ((dirtyFlags & 0x208L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconEndView, icon);
        }
        // This block runs after the drawable step for the same iconIV, so when both bits are set
        // the url load comes second. A null subtitle skips the load and leaves whatever drawable
        // is already there.
        if ((dirtyFlags & 0x210L) != 0 && subtitle != null) {
            ViewBindings.loadImageUrl(this.iconIV, subtitle);
        }
        if ((dirtyFlags & 0x220L) != 0 && badgeCount != null) {
            // A null badgeCount skips the call and keeps the previous colour, because setTextColor
            // takes a primitive int.
            this.actionTextTV.setTextColor(badgeCount);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            TextViewBindingAdapter.setText(this.secondaryTextTV, description);
        }
        if ((dirtyFlags & 0x280L) != 0 && color != null) {
            this.secondaryTextTV.setTextColor(color);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // safeUnbox(null) is false, so the secondary text stays GONE until enabled is set to
            // true.
            this.secondaryTextTV.setVisibility(ViewDataBinding.safeUnbox(enabled) ? View.VISIBLE : View.GONE);
        }
    }
}
