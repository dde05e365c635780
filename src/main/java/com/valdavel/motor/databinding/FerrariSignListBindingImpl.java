/*
 * Dirty bits split the work: 0x1 for a new back listener, 0x2 for a new view model, and 0x4 from
 * invalidateAll, which also reapplies the listener. There are no local fields and no included
 * layouts, so nothing is observed. The car list changes only when setViewModel is called again and
 * a pass runs with a non-null model.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;

import com.valdavel.motor.R;

/**
 * Binds the Ferrari sign list layout. The back listener and the view model's cars to sign are
 * variable; the rest is fixed toolbar setup.
 */
public class FerrariSignListBindingImpl extends ServicesListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. The root (slot 0) and the toolbar (slot 1) are bound
        // views, and the four views at slots 2 to 5 are found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.tvDesc, 2);
        sViewsWithIds.put(com.valdavel.motor.R.id.dueForServiceRV, 3);
        sViewsWithIds.put(com.valdavel.motor.R.id.bottomViewLL, 4);
        sViewsWithIds.put(com.valdavel.motor.R.id.submitCLB, 5);
    }
    // views
    @Nullable
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FerrariSignListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FerrariSignListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.toolbar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is not included, so invalidateAll alone never rebinds the car list.
                mDirtyFlags = 0x4L;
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
    public void setBackListener(@Nullable ae.branorio.common_ui.customs.BackButtonListener BackListener) {
        this.mBackListener = BackListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Stores the view model and binds its cars to sign once.
     */
    @Override
    public void setViewModel(@Nullable com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Unlike setBackListener, no property change is announced here.
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public void setListener(@Nullable ae.branorio.common_ui.viewholders.CarDetailsHolder.CarDetailsListener Listener) {
        // Only stores the listener; no dirty bit is set and no rebind is requested.
        this.mListener = Listener;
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
        ae.branorio.common_ui.customs.BackButtonListener backListener = mBackListener;

        // Mask 0x5 runs on a new back listener or after invalidateAll.
        if ((dirtyFlags & 0x5L) != 0) {
            this.toolbar.setBackButtonListener(backListener);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.toolbar.setEnableEndIcon(true);
            this.toolbar.setIconStart(AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_arrow_black));
            this.toolbar.setToolbarTitle(this.toolbar.getResources().getString(R.string.ferrari_car_sign_list_title));
            this.toolbar.setTitleColor(getColorFromResource(this.toolbar, R.color.black));
        }
        // A null view model skips the block and leaves the list as last bound. getValue reads
        // pickUpBookings once without registering an observer, so a later change to it does not
        // rebind on its own.
        if ((dirtyFlags & 0x2L) != 0 && mViewModel != null) {
            // The cars to sign, as the car list put them in pickUpBookings before opening this list.
            ae.branorio.common_ui.binding.RecyclerBindingsKt.bindSignAndPayCars(this.itemsList, mViewModel.getPickUpBookings().getValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The view model has no id here, so setVariable reports false for it; only the back
        // listener can be set generically.
        if (11 == variableId) setBackListener((ae.branorio.common_ui.customs.BackButtonListener) variable);
        else return false;
        return true;
    }
}
