/*
 * Binds one service-info item into a card layout that has no observed fields: setViewModel stores
 * the item, flags it dirty and requests a rebind, and executeBindings derives visibilities and a
 * price text from the item's status. The root shows only for an ACTIVE status and the card view
 * only for NEED_TO_PAY; a null item or any other status hides both.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.ActionStatus;
import app.model.FerrariServiceInfo;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

public class FerrariServiceCardBinding extends CardListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only ids of views without expressions are listed; they fill binding slots 4 to 12, while
        // slots 0 to 3 are the bound views.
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

    // Dirty bits: 0x1 service info, 0x2 rebind all
    private long mDirtyFlags = -1L;

    public FerrariServiceCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13,
                sIncludes, sViewsWithIds));
    }

    private FerrariServiceCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange below never reports a change.
        super(bindingComponent, root, 0
                , (ImageView) bindings[12], (ImageView) bindings[8]
                , (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[3]
                , (ImageView) bindings[10], (TextView) bindings[7]
                , (ConstraintLayout) bindings[0], (TextView) bindings[2]
                , (MaterialCardView) bindings[1]
                , (TextView) bindings[5], (TextView) bindings[6]
                , (TextView) bindings[11], (MaterialCardView) bindings[9]);
        this.root.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable FerrariServiceInfo viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no field change can mark this binding dirty;
        // only setViewModel and invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying then zeroing under the lock keeps a setViewModel call made during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FerrariServiceInfo viewModel = this.mViewModel;
        Double viewModelGetFerrariServiceAmount = null;
        int viewModelStatusActiveVisibility = 0;
        ActionStatus viewModelStatus = null;
        int viewModelStatusNEEDTOPAYVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item, status and amount stay null, both comparisons are false and both
            // views become GONE.
            if (viewModel != null) {
                // read viewModel.getStatus()
                viewModelStatus = viewModel.getStatus();
                // read viewModel.getFerrariServiceAmount()
                viewModelGetFerrariServiceAmount = viewModel.getFerrariServiceAmount();
            }

            // read viewModel.getStatus() == ActionStatus.NEED_TO_PAY
            boolean viewModelStatusNEEDTOPAY = (viewModelStatus) == (ActionStatus.NEED_TO_PAY);
            // read viewModel.getStatus() == ActionStatus.ACTIVE
            boolean viewModelStatusActive = (viewModelStatus) == (ActionStatus.ACTIVE);
            // These bits only mark which branch was taken in the local copy; they are never
            // written back to mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStatusNEEDTOPAY) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelStatusActive) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // Example: status NEED_TO_PAY gives the card view VISIBLE and the root GONE; ACTIVE
            // gives the reverse.
            viewModelStatusNEEDTOPAYVisibility = ((viewModelStatusNEEDTOPAY) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            viewModelStatusActiveVisibility = ((viewModelStatusActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.root.setVisibility(viewModelStatusActiveVisibility);
            // Receives the amount and the status together, so the title text can depend on both;
            // the amount may be null.
            ViewBindings.setPriceIfNeedToPay(this.titleText, viewModelGetFerrariServiceAmount, viewModelStatus);
            this.cardView.setVisibility(viewModelStatusNEEDTOPAYVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id announced by setViewModel is handled; a wrong-type object under that id
        // fails at the cast.
        if (56 == variableId) setViewModel((FerrariServiceInfo) variable);
        else return false;
        return true;
    }
}
