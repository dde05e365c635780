/*
 * Binds a layout that has no data variables. It maps the root and four views by id into a
 * five-slot array and hands the four views to the superclass. The only state it keeps is a dirty
 * flag, so the data-binding rebind cycle has something to set and clear. Construction ends with
 * invalidateAll, which schedules one rebind that does nothing but reset the flag.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class FragmentNotificationOptionsBinding extends BaseItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each value is a slot index in the array that mapBindings returns. Slot 0 is the root,
        // which is why the array size passed below is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.miniBarIV, 1);
        sViewsWithIds.put(R.id.deleteRV, 2);
        sViewsWithIds.put(R.id.deleteTV, 3);
        sViewsWithIds.put(R.id.arrowIV, 4);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Starts at -1, so every bit reads as dirty before the first rebind; invalidateAll later
     * narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    @SuppressWarnings("all")
    public FragmentNotificationOptionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * The casts follow slot order: 4 arrow, 2 delete row, 3 delete text, 1 mini bar. The
     * superclass is told it has 0 observable local fields.
     */
    private FragmentNotificationOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // register views
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[4],
                (android.widget.RelativeLayout) bindings[2],
                (android.widget.TextView) bindings[3],
                (android.widget.ImageView) bindings[1]);

        // init views
        rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero value makes hasPendingBindings true until executeBindings sets it back to 0.
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are ever registered, so no change can ask for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is rejected.
        return false;
    }
}
