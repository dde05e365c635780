/*
 * Drives an empty-state view for a coupons layout from one Boolean variable. setIsEmpty stores the
 * value, sets dirty bit 0x1 and requests a rebind. executeBindings then shows or hides the empty
 * view and, on a full refresh (bit 0x2), sets its icon. No LiveData is observed, so onFieldChange
 * always returns false.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class CouponsBindingImpl extends EmptyStateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.couponsRV, 2);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public CouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers slot 0 (root), slot 1 (empty view) and slot 2 (the RecyclerView
        // mapped by id).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CouponsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the onFieldChange below, which never reacts to
        // anything.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (ae.branorio.common_ui.customs.CustomEmptyView) bindings[1]
            );
        this.emptyView.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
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
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setIsEmpty(java.lang.Boolean Empty) {
        this.empty = Empty;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean empty = this.empty;
        int empty1 = 0;

        // 0x3 covers both the variable bit and the full-refresh bit, so visibility is recomputed
        // after setIsEmpty and after invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {
                // read safeUnbox(empty); null counts as false
                boolean emptyValue = ViewDataBinding.safeUnbox(empty);
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= emptyValue ? 0x8L : 0x4L;
                }
                // 0 and 8 are View.VISIBLE and View.GONE: setIsEmpty(true) shows the view, while
                // false or null hides it.
                empty1 = emptyValue ? 0 : 8;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.emptyView.setVisibility(empty1);
        }
        // The icon does not depend on the variable, so it is set only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {
            this.emptyView.setIcon(AppCompatResources.getDrawable(emptyView.getContext(), R.drawable.ic_empty_coupon));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): empty
        flag 1 (0x2L): null
        flag 2 (0x4L): empty ? View.VISIBLE : View.GONE
        flag 3 (0x8L): empty ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 90 is the id of the empty flag, the same id passed to notifyPropertyChanged in
        // setIsEmpty.
        if (90 == variableId) setIsEmpty((java.lang.Boolean) variable);
        else return false;
        return true;
    }
}
