/*
 * Binds a layout with a single ConstraintLayout that has no binding expressions. The profile view
 * model is only stored, so executeBindings has nothing to compute and only clears the dirty flags
 * set by invalidateAll.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.profile.ProfileViewModel;

public class SimpleCardBinding extends ProfileRootBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public SimpleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Only one view, the root at index 0, is collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
        this.parent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets the full-refresh bit so that hasPendingBindings reports true until the
                // first pass clears it.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // setters
    @Override
    public void setProfileViewModel(ProfileViewModel profileViewModel) {
        // Stores the model without setting a dirty bit or requesting a rebind, so this call
        // changes no view.
        this.mProfileViewModel = profileViewModel;
    }

    @Override
    protected void executeBindings() {
        // With no views to update, the pass only resets the flags, which makes hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so setProfileViewModel is not reachable through this
        // method.
        return false;
    }
}
