/*
 * Binds one title string into the text view of a tick list item. setTitle stores the string and
 * sets bit 0x1, and invalidateAll sets the full-rebind bit 0x2. executeBindings then copies the
 * string into titleText when either bit is set.
 */
package com.valdavel.motor.databinding;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class TickItemBinding extends TitleBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the tick icon has an id without a binding. Of the 3 slots mapBindings fills, 0
        // holds the root and 1 the TextView.
        sViewsWithIds.put(R.id.tickIV, 2);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;

    public TickItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TickItemBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and field changes never lead
        // to a rebind.
        return false;
    }

    @Override
    public void setTitle(java.lang.String value) {
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String value = this.value;

        // Mask 0x3 covers both the title bit and the full-rebind bit. For example,
        // setTitle("Sunroof") sets 0x1, 0x1 & 0x3 is nonzero, and the text updates on the next
        // pass; a null title is passed to setText unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.titleText.setText(value);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 161, the id setTitle notifies, is handled; other ids return false.
        if (161 == variableId) setTitle((java.lang.String) variable);
        else return false;
        return true;
    }
}
