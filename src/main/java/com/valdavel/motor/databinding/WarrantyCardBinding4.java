/*
 * Binding for a warranty card with no bound variables and no observed fields. It only gathers the
 * card's six views and keeps a one-bit dirty flag, which executeBindings clears without touching
 * any view.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

public class WarrantyCardBinding4 extends ViewBindingTitleBase {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.warrantyCardView, 1);
        viewIdMap.put(R.id.iconIV, 2);
        viewIdMap.put(R.id.titleTV, 3);
        viewIdMap.put(R.id.nextActionTV, 4);
        viewIdMap.put(R.id.arrowIV, 5);
    }

    /**
     * Starts at -1, with all bits set, and the constructor's invalidateAll resets it to 0x1; no
     * other bit is ever set afterwards.
     */
    private long dirtyFlags = -1;

    public WarrantyCardBinding4(final DataBindingComponent bindingComponent, final View root) {
        // Six slots: indices 1 to 5 come from viewIdMap, and index 0 is the root ConstraintLayout,
        // located by its tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private WarrantyCardBinding4(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0

                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (MaterialCardView) bindings[1]);
        actionButton.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true only between an invalidateAll and the next executeBindings, since nothing
        // else sets the flag.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;

    }

    @Override
    protected void executeBindings() {

        // Only the flag is reset, because there is no variable to apply to any view.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted; returning false tells the caller the variable does not
        // belong to this layout.
        return false;
    }
}
