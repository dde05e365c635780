/*
 * Binds a card layout with five id-mapped views and no variables. executeBindings only clears the
 * dirty flag, and setVariable and onFieldChange always return false, so nothing is pushed into the
 * views after construction.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WarrantyCardBinding2 extends CardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * A single bit is enough, because the only state is whether a pass is pending; -1 and 1 both
     * mean pending.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.warrantyCardView, 1);
        sViewsWithIds.put(com.valdavel.motor.R.id.iconIV, 2);
        sViewsWithIds.put(com.valdavel.motor.R.id.titleTV, 3);
        sViewsWithIds.put(com.valdavel.motor.R.id.nextActionTV, 4);
        sViewsWithIds.put(com.valdavel.motor.R.id.arrowIV, 5);
    }

    public WarrantyCardBinding2( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The six-entry array holds the root ConstraintLayout at slot 0 and the id-mapped views at
        // slots 1 to 5. The private constructor casts them and passes them up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private WarrantyCardBinding2( @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] parentBindings) {
        // A local field count of 0 means no observable is ever registered, so onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) parentBindings[5]
            , (android.widget.ImageView) parentBindings[2]
            , (android.widget.TextView) parentBindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) parentBindings[0]
            , (android.widget.TextView) parentBindings[3]
            , (com.google.android.material.card.MaterialCardView) parentBindings[1]
            );
        this.actionButton.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // With no variables there is nothing to apply. Clearing the flag is what lets
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        super.requestRebind();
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
