/*
 * Binds a two-line row: a title, a subtitle, and a background that depends on an open flag. Each
 * setter stores its value, ORs its bit into mDirtyFlags (1 open, 2 title, 4 subtitle) and requests
 * a rebind. executeBindings clears the bits and writes only the views whose bit or the full-rebind
 * bit 8 is set. No LiveData or observable fields are used, so onFieldChange has nothing to handle.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class TwoLineTextItemBinding extends PosBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the row is tagged for binding, so no id lookup is needed.
     */
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set, but invalidateAll in the private constructor replaces it with 8.
     */
    private long mDirtyFlags = -1L;
    private final ConstraintLayout rootLayout;

    public TwoLineTextItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: root at index 0, title at 1, subtitle at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable slots, so no field change can reach this binding.
        return false;
    }

    @Override
    public void setOpen(Boolean isOpen) {
        this.openingState = isOpen;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // 85, 161 and 165 are the same ids that setVariable routes to these setters.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(165);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long objectBoolean;
        // Bits are copied and cleared under the lock, so a setter called during binding triggers
        // another pass.
        synchronized (this) {
            objectBoolean = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean open = this.openingState;
        String title = this.title;
        String subtitle = this.subtitle;
        int black1Color = 0;

        // 9 is the open bit (1) plus the full-rebind bit (8).
        if ((9 & objectBoolean) != 0) {
            boolean openBoolean = safeUnbox(open);
            if ((objectBoolean & 9) != 0) {
                if (openBoolean) {
                    // These branch bits go into the local copy only and are not stored back.
                    objectBoolean |= 32;
                } else {
                    objectBoolean |= 16;
                }
            }

            // safeUnbox turns null into false, so a row whose open flag is null or false gets
            // white, and only true gets grayXLight.
            black1Color = openBoolean ? getColorFromResource(this.rootLayout, R.color.grayXLight) : getColorFromResource(this.rootLayout, R.color.white);
        }
        if ((9 & objectBoolean) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(black1Color));
        }
        // 0xa is the title bit (2) plus 8, and 0xc below is the subtitle bit (4) plus 8, so a full
        // rebind writes both texts even if the setters were never called.
        if ((0xaL & objectBoolean) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if ((0xcL & objectBoolean) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is inside all three masks (9, 0xa, 0xc), so the next pass rewrites the background,
            // the title and the subtitle.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    private TwoLineTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // 0 observable slots; the two TextViews are passed by index, title first and subtitle
        // second.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]

        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Forces the first pass to set all three views.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller can tell the variable was not applied.
        if (85 == variableId) setOpen((Boolean) variable);
        else if (161 == variableId) setTitle((String) variable);
        else if (165 == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
