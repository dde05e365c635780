/*
 * Binds a service status card layout whose twelve id-bearing views are only located and never fed
 * by binding expressions. mapBindings fills thirteen slots, and the constructor passes all of them
 * to the superclass with no local fields. The dirty flags only make hasPendingBindings report true
 * until the first executeBindings clears them.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class ServiceStatusItemBinding extends ServiceCardBinding4 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts; slot 0 is the root card and slots 1 to 12 hold the views
        // listed below by id.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLine, 1);
        sViewsWithIds.put(R.id.mainContentCL, 2);
        sViewsWithIds.put(R.id.serviceStatusIcon, 3);
        sViewsWithIds.put(R.id.serviceStatusTV, 4);
        sViewsWithIds.put(R.id.arrowBtnIV, 5);
        sViewsWithIds.put(R.id.hiddenSectionCL, 6);
        sViewsWithIds.put(R.id.warrantyBtnCardView, 7);
        sViewsWithIds.put(R.id.iconIV, 8);
        sViewsWithIds.put(R.id.serviceDate, 9);
        sViewsWithIds.put(R.id.serviceLocation, 10);
        sViewsWithIds.put(R.id.nextActionTV, 11);
        sViewsWithIds.put(R.id.arrowIV, 12);
    }

    public ServiceStatusItemBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Thirteen slots: the root plus the twelve views mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ServiceStatusItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The local field count is 0, so nothing is registered that could reach onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[7]
            );
        // Only the root's tag is cleared; the other views were located by id.
        this.rightCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: after construction this makes hasPendingBindings true, and the next
                // executeBindings resets the flags to 0, so it becomes false.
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
            return false;
        }
    }

    /**
     * The value is neither stored nor marked dirty, so calling this schedules no rebind.
     */
    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        // no binding expression in this layout reads the value
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags; with no expressions, there is nothing to apply.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id.
        return false;
    }
}
