/*
 * Binds a card item from four values: visible, active and two strings. Each setter stores its
 * value, sets its bit (visible 0x1, text 0x2, hint 0x4, active 0x8) and requests a rebind.
 * invalidateAll sets 0x10, which every mask in executeBindings includes. executeBindings copies
 * and clears the flags, derives the colors, icon and visibilities, and then writes only the views
 * whose mask meets that copy.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ae.branorio.common_ui.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;

public class CardItemBinding extends MultiFieldBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final MaterialCardView cardView;
    // values
    private long mDirtyFlags = -1L;
    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills six slots (0 to 5). Slot 0 is the card, and slots 5 down to 1 go to
        // the superclass in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[5], (TextView) bindings[4], (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(String text) {
        // setText fills the field named hint, which executeBindings reads as the subtitle under
        // bit 0x2, so this text ends up in subtitleView.
        this.hint = text;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setActive(Boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }

    @Override
    public void setHint(String text) {
        // setHint fills the field named text, which executeBindings reads as the footer under bit
        // 0x4, so this value ends up in footerView.
        this.text = text;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setter that runs during the pass
            // re-marks its bit for the next pass.
            mDirtyFlags = 0;
        }
        Boolean visible = this.visible;
        String subtitle = hint;
        String footer = text;
        Boolean active = this.active;
        boolean visible1 = false;
        int subtitleViewVisible = 0;
        int cardBackgroundColor = 0;
        Drawable iconDrawable = null;
        boolean hasSubtitle = false;
        int footerViewVisible = 0;
        if ((dirtyFlags & 0x11L) != 0) {
            // Null unboxes to false. Example: true gives the colorPrimary card background and the
            // checkmark_circle icon, while false or null gives primaryVariant and add_circle.
            visible1 = ViewDataBinding.safeUnbox(visible);
            if ((dirtyFlags & 0x11L) != 0) {
                if (visible1) {
                    dirtyFlags |= 0x100L | 0x1000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L;
                }
            }
            cardBackgroundColor = ViewDataBinding.getColorFromResource(this.cardView, visible1 ? R.color.colorPrimary : R.color.primaryVariant);
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), visible1 ? R.drawable.checkmark_circle : R.drawable.add_circle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Only an exactly empty string hides the subtitle. A null subtitle counts as present,
            // so subtitleView stays VISIBLE.
            hasSubtitle = !"".equals(subtitle);
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= hasSubtitle ? 0x40L : 0x20L;
            }
            subtitleViewVisible = hasSubtitle ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Active true shows both rootLayout and titleView; false or null makes both GONE
            // together.
            boolean active1 = ViewDataBinding.safeUnbox(active);
            if ((dirtyFlags & 0x18L) != 0) {
                dirtyFlags |= active1 ? 0x400L : 0x200L;
            }
            footerViewVisible = active1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // rootLayout and titleView share one visibility value, so they are always shown or
            // hidden as a pair.
            this.rootLayout.setVisibility(footerViewVisible);
            this.titleView.setVisibility(footerViewVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
            this.cardView.setCardBackgroundColor(cardBackgroundColor);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
            this.subtitleView.setVisibility(subtitleViewVisible);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, footer);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.text == variableId) setText((String) variable);
        else if (BR.visible == variableId) setVisible((Boolean) variable);
        else if (BR.active == variableId) setActive((Boolean) variable);
        else if (BR.hint == variableId) setHint((String) variable);
        else return false;
        return true;
    }
}
