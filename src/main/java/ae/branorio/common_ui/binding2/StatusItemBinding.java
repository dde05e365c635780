/*
 * Shows a label and an active or inactive icon on a status row. setEnabled sets dirty bit 0x1,
 * setLabel sets 0x2 and invalidateAll sets 0x4. executeBindings takes and clears the bits under
 * the lock, unboxes the enabled flag and picks one of two drawables. It writes the icon under mask
 * 0x5 and the text under mask 0x6, so each view changes only when its own input or a full
 * invalidate is pending.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.R;

public class StatusItemBinding extends BaseStatusBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public StatusItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 the root layout, 1 the text view and 2 the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private StatusItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[2]
        );
        this.text.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 alone is in both the 0x5 and 0x6 masks, so a full invalidate redraws the text
            // and the icon.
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
    public void setLabel(@Nullable String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.enabledStatus);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isEnabled = this.enabled;
        java.lang.String label = this.label;
        boolean drawableData = false;
        android.graphics.drawable.Drawable drawableData1 = null;

        // Both masks are the enabled bit 0x1 or the invalidate bit 0x4.
        long enabledDirty =  dirtyFlags &  0x5L;
        long iconDirty =  dirtyFlags &  0x5L;

        if ((dirtyFlags & 0x5L ) != 0) {
            // safeUnbox treats a null Boolean as false, so a missing flag selects the inactive
            // drawable.
            drawableData = ViewDataBinding.safeUnbox(isEnabled);
            if((enabledDirty ) != 0) {
                if(drawableData) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }

        drawableData1 = null;
        if ((dirtyFlags & 0x5L ) != 0) {
            if(drawableData) {
                // Example: setEnabled(true) leaves 0x1, and 0x1 & 0x5 is non-zero with the flag
                // true, so the active drawable is loaded. Meanwhile 0x1 & 0x6 is 0, so the text
                // stays as it was.
                drawableData1 = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.activeIcon);
            } else {
                drawableData1 = AppCompatResources.getDrawable(this.icon.getContext(), R.drawable.inactiveIcon);
            }
        }
        if ((dirtyFlags & 0x6L ) != 0) {
            // 0x6 is the label bit 0x2 or the invalidate bit 0x4.
            TextViewBindingAdapter.setText(text, label);
        }
        if (iconDirty != 0) {
            ImageViewBindingAdapter.setImageDrawable(icon, drawableData1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than label or enabled returns false.
        if (BR.label == variableId) setLabel((String) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else return false;
        return true;
    }
}
