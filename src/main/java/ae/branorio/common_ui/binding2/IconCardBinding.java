/*
 * Binds an icon and a label onto a MaterialCardView item. setIcon and setLabel store their values
 * in inherited fields, set bits 0x1 and 0x2 and request a rebind, and invalidateAll sets 0x4.
 * executeBindings writes the icon under mask 0x5 and the label under 0x6, so each view changes
 * only when its own value or a full rebind is pending.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;


public class IconCardBinding extends IconLabelBinding2 {

    private static final ViewDataBinding.IncludedLayouts sBindingComponent = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = null;
    }

    private final MaterialCardView mCard;

    // runtime
    private long mDirtyFlags = -1L;

    public IconCardBinding(DataBindingComponent bindings, View root) {

        // Three slots located by binding tags: slot 0 is the card root, slot 1 an ImageView and
        // slot 2 a TextView.
        this(bindings, root, ViewDataBinding.mapBindings(
                bindings, root, 3, sBindingComponent, sViewsWithIds));
    }

    private IconCardBinding(DataBindingComponent bindings, View root, Object[] objects) {
        super(bindings, root, 0, (ImageView) objects[1]
                , (TextView) objects[2]);
        this.iconView.setTag(null);

        this.mCard = (MaterialCardView) objects[0];

        mCard.setTag(null);

        this.labelView.setTag(null);

        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
    public void setIcon(Drawable Icon) {

        this.icon = Icon;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The change notice uses BR.image, while setVariable matches BR.icon for this setter.
        notifyPropertyChanged(BR.image);
        super.requestRebind();
    }
    @Override
    public void setLabel(String Label) {

        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // The change notice uses BR.text, while setVariable matches BR.label for this setter.
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable icon = null;
        java.lang.String label = null;
        icon = this.icon;
        label = this.label;

        // Example: after setLabel alone dirtyFlags is 0x2. 0x2 & 0x5 is zero, so the icon is
        // untouched, and 0x2 & 0x6 is nonzero, so the label is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, icon);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, and a value of the wrong type throws ClassCastException.
        if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.label == variableId) setLabel((String) variable);
        else return false;
        return true;
    }
}
