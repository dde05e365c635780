/*
 * Binds a root ConstraintLayout that holds one included layout, and passes an AppUser item and a
 * view model into that include. setItem and setViewModel store the value, set a dirty bit and
 * request a rebind. executeBindings snapshots the bits, hands each changed value to the include,
 * then executes the include in the same pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each cover the include as well.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ae.branorio.common_ui.customs.CompletionListener;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

public class FerrariDropOffBinding extends FerrariServiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 0x1 include change, 0x8 view model, 0x10 item, 0x20 full refresh. The initial -1 marks
     * everything until invalidateAll in the constructor replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // The include is hosted by the root at slot 0, and its binding takes slot 1, which the
        // constructor passes up as dropOffInfoLayout.
        sIncludes.setIncludes(0,
        new String[]{"layout_ferrari_drop_off_service_full_info"},
        new int[]{1},
        new int[]{com.valdavel.motor.R.layout.layout_ferrari_drop_off_service_full_info});
        sViewsWithIds = null;
    }

    public FerrariDropOffBinding( @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a two-entry array, with the root ConstraintLayout at slot 0 and the
        // include's binding at slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private FerrariDropOffBinding( @Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] parentBindings) {
        // A local field count of 1 covers the single slot 0 handled in onFieldChange.
        super(bindingComponent, root, 1
            , (com.valdavel.motor.databinding.PhoneFormBinding) parentBindings[1]
            );
        // Linking the include routes its rebind requests through this binding.
        this.setContainedBinding(dropOffInfoLayout);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) parentBindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel viewModel = this.mViewModel;
        app.model.AppUser item = this.mItem;
        // 0x30 means item or full refresh, and 0x28 means view model or full refresh. Example:
        // after setItem alone only setFormModel runs, while invalidateAll runs both calls.
        if ((dirtyFlags & 0x30L) != 0) {
            this.dropOffInfoLayout.setFormModel(item);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.dropOffInfoLayout.setServiceSelection(viewModel);
        }
        // Runs the include after both values are handed over, so it binds them in this same pass.
        executeBindingsOn(dropOffInfoLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x20 is in both masks and on its own forces a full
            // pass. The include is invalidated as well.
            mDirtyFlags = 32L;
        }
        this.dropOffInfoLayout.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (dropOffInfoLayout.hasPendingBindings()) {
            return true;
        }
            return false;
    }

    @Override
    public void setItem(@Nullable AppUser item) {
        this.mItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void setListener(@Nullable CompletionListener listener) {
        // Stores the listener without setting a dirty bit or requesting a rebind, and
        // executeBindings never reads it.
        this.mListener = listener;
    }

    @Override
    public void setViewModel(@Nullable FerrariServicesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.dropOffInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedInfo((com.valdavel.motor.databinding.PhoneFormBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedInfo(com.valdavel.motor.databinding.PhoneFormBinding IncludedInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10 and 168 go to setItem and setViewModel. Any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (10 == variableId) setItem((AppUser) variable);
        else if (168 == variableId) setViewModel((FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
