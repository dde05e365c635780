/*
 * Maps the eleven id-tagged views and the root of one card layout and hands them to
 * ServiceCardBinding3. It has no variables or observed data, so its rebind cycle only sets and
 * clears a flag. invalidateAll sets dirtyFlags to 1 and schedules a rebind, executeBindings resets
 * it to 0, and hasPendingBindings reports true only in between.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

public class WarrantyItemBinding extends ServiceCardBinding3 
{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each id gets the array index it is cast from in the constructor; index 0 is the root
        // ConstraintLayout, which is found without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLine, 1);
        sViewsWithIds.put(R.id.mainContentCL, 2);
        sViewsWithIds.put(R.id.serviceStatusIcon, 3);
        sViewsWithIds.put(R.id.serviceStatusTV, 4);
        sViewsWithIds.put(R.id.arrowBtnIV, 5);
        sViewsWithIds.put(R.id.hiddenSectionCL, 6);
        sViewsWithIds.put(R.id.warrantyBtnCardView, 7);
        sViewsWithIds.put(R.id.iconIV, 8);
        sViewsWithIds.put(R.id.titleTV, 9);
        sViewsWithIds.put(R.id.nextActionTV, 10);
        sViewsWithIds.put(R.id.arrowIV, 11);
    }

    public WarrantyItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // 12 is one slot for the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private WarrantyItemBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root, @NonNull final Object[] bindings) {
        // Arguments follow ServiceCardBinding3's parameter order, not index order, so index 5 is
        // passed first and index 0 seventh; the local-field count is 0.
        super(bindingComponent, root, 0, (ImageView) bindings[5], (ImageView) bindings[11], (ConstraintLayout) bindings[6], (ImageView) bindings[8], (ConstraintLayout) bindings[2], (TextView) bindings[10], (ConstraintLayout) bindings[0], (ImageView) bindings[3], (TextView) bindings[4], (TextView) bindings[9], (View) bindings[1], (MaterialCardView) bindings[7]);
        // Only bodyLayout's binding tag is cleared before setRootTag links the root to this
        // binding.
        this.bodyLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observables are registered, so no change callback applies.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = 0L;
            this.dirtyFlags = dirtyFlags;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
