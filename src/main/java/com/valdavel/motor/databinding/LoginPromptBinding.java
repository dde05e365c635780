/*
 * Concrete binding for a row of two text views whose root LinearLayout is shown or hidden based on
 * an AppUser. setViewModel, or setVariable with id 164, stores the user, sets dirty bit 0x1 and
 * requests a rebind. executeBindings then clears the bits under the lock and passes the root and
 * the user to ViewBindings.setLayoutVisibleForCustomer. invalidateAll sets the static bit 0x2,
 * which also passes the 0x3 test, so the first bind makes that call too.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class LoginPromptBinding extends TwoLabelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // logInTv goes to index 1 and contactSupportTv to index 2. The constructor hands them to
        // TwoLabelBinding in the order 2, then 1.
        sViewsWithIds.put(R.id.logInTv, 1);
        sViewsWithIds.put(R.id.contactSupportTv, 2);
    }
    private final android.widget.LinearLayout rootLayout;

    public LoginPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoginPromptBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Index 0 is the root, found by tag rather than by id. It is kept in a private field
        // because executeBindings needs it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2, replacing the all-ones start value; 0x2 & 0x3 is non-zero, so the
                // visibility call still runs.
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
    public void setViewModel(app.model.AppUser ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 164 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(164);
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
        app.model.AppUser viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for bit 0x1 or 0x2; a null user is passed through to the helper unchanged.
            ae.branorio.common_ui.binding.ViewBindings.setLayoutVisibleForCustomer(this.rootLayout, viewModel);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): static values
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 164. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        if (164 == variableId) setViewModel((app.model.AppUser) variable);
        else return false;
        return true;
    }
}
