/*
 * Binds a service card to a FerrariServiceInfo. Its status picks which of two layouts is visible,
 * and its amount and status go to setPriceIfNeedToPay on the title. Nothing is observed.
 * setViewModel raises 0x1 and invalidateAll raises 0x2, and executeBindings recomputes every bound
 * view when either bit is set.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import app.model.ActionStatus;
import app.model.FerrariServiceInfo;
import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ServiceCardBinding2 extends CardListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine unbound views are found by id into slots 4–12; slots 0–3 are the tagged views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_cL, 4);
        sViewsWithIds.put(R.id.service_date_tv, 5);
        sViewsWithIds.put(R.id.serviceLocation, 6);
        sViewsWithIds.put(R.id.nextActionTV, 7);
        sViewsWithIds.put(R.id.arrowIV, 8);
        sViewsWithIds.put(R.id.warrantyCardView, 9);
        sViewsWithIds.put(R.id.iconIV, 10);
        sViewsWithIds.put(R.id.titleTV, 11);
        sViewsWithIds.put(R.id.arrow2IV, 12);
    }

    public ServiceCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0–3 tagged and 4–12 from the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ServiceCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no LiveData slots.
        super(bindingComponent, root, 0
            , (ImageView) bindings[12]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[11]
            , (MaterialCardView) bindings[9]
            );
        this.contentLayout.setTag(null);
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.outerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is part of the 0x3 mask, so a full invalidation re-reads the view model.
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
    public void setViewModel(@Nullable FerrariServiceInfo ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 is the other half of the 0x3 mask, so any new value, including null, rebinds all
            // three views.
            mDirtyFlags |= 0x1L;
        }
        // Id 56 is the id setVariable routes to setViewModel.
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        FerrariServiceInfo viewModel = mViewModel;
        ActionStatus viewModelGetStatus = null;
        Double viewModelFerrariServiceAmount = null;
        int viewModelStatusNEEDTOPAYViewVISIBLEViewGONE = 0;
        int viewModelStatusACTIVEViewVISIBLEViewGONE = 0;
        boolean viewModelStatusACTIVE = false;
        boolean viewModelStatusNEEDTOPAY = false;

        // Snapshot-and-clear under the lock, so a setViewModel call during the bind leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null view model, status and amount stay null. Both comparisons below are
                // then false, so both layouts become GONE and setPriceIfNeedToPay receives two
                // nulls.
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelGetStatus = viewModel.getStatus();
                    // read viewModel.ferrariServiceAmount
                    viewModelFerrariServiceAmount = viewModel.getFerrariServiceAmount();
                }

                // read viewModel.status == ActionStatus.NEED_TO_PAY
                viewModelStatusNEEDTOPAY = viewModelGetStatus == (ActionStatus.NEED_TO_PAY);
                // read viewModel.status == ActionStatus.ACTIVE
                viewModelStatusACTIVE = viewModelGetStatus == (ActionStatus.ACTIVE);
            if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelStatusNEEDTOPAY) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }
            if((dirtyFlags & 0x3L) != 0) {
                    if(viewModelStatusACTIVE) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

                // read viewModel.status == ActionStatus.NEED_TO_PAY ? View.VISIBLE : View.GONE
                viewModelStatusNEEDTOPAYViewVISIBLEViewGONE = ((viewModelStatusNEEDTOPAY) ? (View.VISIBLE) : (View.GONE));
                // read viewModel.status == ActionStatus.ACTIVE ? View.VISIBLE : View.GONE
                viewModelStatusACTIVEViewVISIBLEViewGONE = ((viewModelStatusACTIVE) ? (View.VISIBLE) : (View.GONE));
        }
        // The title receives both the amount and the status, so the price display depends on
        // status as well as on the amount.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(viewModelStatusACTIVEViewVISIBLEViewGONE);
            ViewBindings.setPriceIfNeedToPay(this.titleText, viewModelFerrariServiceAmount, viewModelGetStatus);
            this.outerLayout.setVisibility(viewModelStatusNEEDTOPAYViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): viewModel.status == ActionStatus.NEED_TO_PAY ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.status == ActionStatus.NEED_TO_PAY ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.status == ActionStatus.ACTIVE ? View.VISIBLE : View.GONE
        flag 5 (0x20L): viewModel.status == ActionStatus.ACTIVE ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 56 is accepted; any other id returns false. A value that is not a
        // FerrariServiceInfo fails the cast with ClassCastException.
        if (56 == variableId) setViewModel((FerrariServiceInfo) variable);
        else return false;
        return true;
    }
}
