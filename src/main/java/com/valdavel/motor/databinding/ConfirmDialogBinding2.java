/*
 * Concrete binding for a dialog layout that shows one floating-label input. It maps the inflated
 * view tree into an array, hands the views to FormScreenBinding, and fills the input from the Car
 * held in mViewModel. Rebinding is driven by a two-bit dirty mask guarded by the instance lock.
 * invalidateAll sets the static-values bit; executeBindings copies and clears the mask, then
 * pushes the plate number and the fixed label settings to the input.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Car;

import com.valdavel.motor.R;

/**
 * Dialog layout with a floating-label input, filled from the bound Car's plate number.
 */
public class ConfirmDialogBinding2  extends FormScreenBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views found by id to their slot in the bindings array. Indices 0 and 1 are found
        // through layout tags instead; the private constructor reads them as the root FrameLayout
        // and the floating label.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollview, 2);
        sViewsWithIds.put(R.id.dialogParent, 3);
        sViewsWithIds.put(R.id.dialogTitleTV, 4);
        sViewsWithIds.put(R.id.dialogMessageTV, 5);
        sViewsWithIds.put(R.id.negativeBtn, 6);
        sViewsWithIds.put(R.id.verticalSeparator, 7);
        sViewsWithIds.put(R.id.positiveBtn, 8);
    }

    public ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills an Object[9], one slot per bound view. The private
        // constructor then casts each slot to the type the superclass expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ConfirmDialogBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[8]
            , (android.widget.ScrollView) bindings[2]
            , (android.view.View) bindings[7]
            );
        // Clears the tags on the two tag-mapped views once mapping is done. setRootTag then ties
        // the root view to this binding.
        this.floatingLabel.setTag(null);
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the input gets its content and settings without any extra
        // call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 (static values) also passes the 0x3 test in
                // executeBindings, so a full invalidation re-reads the plate number as well.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and cleared under the lock, so a flag set while binding runs is
            // kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carPlateNumber = null;
        Car car = this.mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                    // A null car gives a null plate number, which is still passed on to
                    // setEditTextContent.
                    carPlateNumber = (car != null) ? car.getPlateNumber() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.floatingLabel.setEditTextContent(carPlateNumber);
        }
        // The hint, minimum length of 3 and sub-text strings are set only when bit 0x2 is present.
        // For example, dirtyFlags 0x1 updates the text but skips this whole block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.floatingLabel.setEditTextEnabled(true);
            this.floatingLabel.setHint(this.floatingLabel.getResources().getString(R.string.account_plate_number));
            this.floatingLabel.setIsEmail(false);
            this.floatingLabel.setMinLength(3);
            this.floatingLabel.setSubTextContent(this.floatingLabel.getResources().getString(R.string.empty_string));
            this.floatingLabel.setSubTextErrorContent(this.floatingLabel.getResources().getString(R.string.service_plate_number_error_info));
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * the first bind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): car
        flag 1 (0x2L): static values
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
