/*
 * Binds the confirmation dialog layout to the view fields declared by ProgressOverlayBinding by
 * looking up its eight views once from the inflated layout. The binding has no variables and
 * observes no data. Its dirty flag therefore only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConfirmDialogBinding extends ProgressOverlayBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings reports true from creation;
     * invalidateAll then narrows it to the single bit 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.dialogParent, 1);
        sViewsWithIds.put(com.valdavel.motor.R.id.dialogImageIV, 2);
        sViewsWithIds.put(com.valdavel.motor.R.id.dialogTitleTV, 3);
        sViewsWithIds.put(com.valdavel.motor.R.id.dialogMessageTV, 4);
        sViewsWithIds.put(com.valdavel.motor.R.id.negativeBtn, 5);
        sViewsWithIds.put(com.valdavel.motor.R.id.positiveBtn, 6);
        sViewsWithIds.put(com.valdavel.motor.R.id.progressBar, 7);
    }

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 of the eight-entry bindings array holds the root view, and slots 1 to 7 come from
        // the id table above; the private constructor casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[4], (ConstraintLayout) bindings[1], (TextView) bindings[3], (Button) bindings[5], (FrameLayout) bindings[0], (Button) bindings[6], (ProgressBar) bindings[7]);
        // Clearing the tag removes the marker that mapBindings used to find the view, before
        // setRootTag stores this binding on the root.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the initial -1, so a rebind stays pending until
            // executeBindings resets the flags to zero.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
