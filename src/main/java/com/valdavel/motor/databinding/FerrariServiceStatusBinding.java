/*
 * Binds the service-status section of a car details screen: it observes the view model's car
 * LiveData, reads the car's service info and its status, and passes that info to an included
 * payment layout. That layout's root is shown only when the status is NEED_TO_PAY or ACTIVE.
 * Setting the view model or a LiveData emission sets a dirty bit and requests a rebind;
 * executeBindings snapshots and clears the bits, recomputes the status chain and then runs the
 * included layout's bindings. The included layout shares this binding's lifecycle owner and
 * pending state.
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
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.ActionStatus;
import app.model.Car;
import app.model.FerrariServiceInfo;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.cardetails.CarDetailsViewModel;
import com.google.android.material.card.MaterialCardView;

public class FerrariServiceStatusBinding extends CarDetailsBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1 (rootLayout) hosts the included payment layout, placed in slot 2; ten slots in
        // all.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1,
                new String[]{"layout_ferrari_services_payment"},
                new int[]{2},
                new int[]{R.layout.layout_ferrari_services_payment});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vLine, 3);
        sViewsWithIds.put(R.id.mainContentCL, 4);
        sViewsWithIds.put(R.id.serviceStatusIcon, 5);
        sViewsWithIds.put(R.id.serviceStatusTV, 6);
        sViewsWithIds.put(R.id.arrowBtnIV, 7);
        sViewsWithIds.put(R.id.hiddenSectionCL, 8);
        sViewsWithIds.put(R.id.warrantyBtnCardView, 9);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    // Dirty bits: 0x1 included payment layout, 0x2 car live data, 0x4 view model, 0x8 rebind all
    private long mDirtyFlags = -1L;

    public FerrariServiceStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10,
                sIncludes, sViewsWithIds));
    }

    private FerrariServiceStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: 0 the included layout and 1 the car LiveData, matching
        // onFieldChange.
        super(bindingComponent, root, 2
                , (ImageView) bindings[7], (CardListItemBinding) bindings[2]
                , (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[0], (ImageView) bindings[5]
                , (TextView) bindings[6], (View) bindings[3]
                , (MaterialCardView) bindings[9]);
        setContainedBinding(this.carDetailsInclude);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        detailsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the included layout dirty on any whole-object change; no mask in executeBindings tests
     * 0x1, so only executeBindingsOn below reacts.
     */
    private boolean onChangeServicePayment(CardListItemBinding cardListItemBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) from the car LiveData sets its bit; other ids return
     * false.
     */
    private boolean onChangeServiceInfo(MutableLiveData<Car> carLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Overwrites instead of OR-ing; 0x8 falls inside the 0xe mask, so the next pass redoes
        // every read and write here, and the included layout is invalidated as well.
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        carDetailsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (carDetailsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable CarDetailsViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.carDetailsInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeServicePayment((CardListItemBinding) object, fieldId);
            case 1:
                return onChangeServiceInfo((MutableLiveData<Car>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change flagged mid-pass is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarDetailsViewModel viewModel = mViewModel;
        LiveData<Car> viewModelGetCarLiveData = null;
        boolean viewModelModelGetFerrariServiceInfoStatusNEEDTOPAY = false;
        FerrariServiceInfo viewModelModelGetFerrariServiceInfo = null;
        Car viewModelModel = null;
        ActionStatus viewModelModelGetFerrariServiceInfoStatus = null;
        int viewModelModelGetFerrariServiceInfoStatusVisibility = 0;
        boolean viewModelModelGetFerrariServiceInfoStatusACTIVE = false;
        boolean needToPayOrActive = false;

        if ((dirtyFlags & 0xeL) != 0) {

            // Each step of viewModel, LiveData, car, service info and status stops at the first
            // null, leaving the rest null; with a null status both checks are false and the layout
            // is GONE.
            if (viewModel != null) {
                // read viewModel.getCarLiveData()
                viewModelGetCarLiveData = viewModel.getCar();
            }
            // Passing null, when there is no view model, drops any earlier LiveData observer.
            updateLiveDataRegistration(1, viewModelGetCarLiveData);

            if (viewModelGetCarLiveData != null) {
                // read viewModel.getCarLiveData().getValue()
                viewModelModel = viewModelGetCarLiveData.getValue();
            }

            if (viewModelModel != null) {
                // read viewModel.getCarLiveData().getValue().getFerrariServiceInfo()
                viewModelModelGetFerrariServiceInfo = viewModelModel.getFerrariServiceInfo();
            }

            if (viewModelModelGetFerrariServiceInfo != null) {
                // read viewModel.getCarLiveData().getValue().getFerrariServiceInfo().getStatus()
                viewModelModelGetFerrariServiceInfoStatus = viewModelModelGetFerrariServiceInfo.getStatus();
            }

            // read viewModel.getCarLiveData().getValue().getFerrariServiceInfo().getStatus() == ActionStatus.NEED_TO_PAY
            viewModelModelGetFerrariServiceInfoStatusNEEDTOPAY =
                    (viewModelModelGetFerrariServiceInfoStatus) == (ActionStatus.NEED_TO_PAY);
            // 0x40 records in the local copy that the status is not NEED_TO_PAY, which gates the
            // ACTIVE check below.
            if(viewModelModelGetFerrariServiceInfoStatusNEEDTOPAY) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
        }

        // ACTIVE is only tested when NEED_TO_PAY was false, mirroring a short-circuit OR.
        if ((dirtyFlags & 0x40L) != 0) {
            // read viewModel.getCarLiveData().getValue().getFerrariServiceInfo().getStatus() == ActionStatus.ACTIVE
            viewModelModelGetFerrariServiceInfoStatusACTIVE =
                    (viewModelModelGetFerrariServiceInfoStatus) == (ActionStatus.ACTIVE);
        }

        // Example: status ACTIVE gives NEED_TO_PAY false, sets 0x40, makes ACTIVE true and
        // needToPayOrActive true, so the layout becomes VISIBLE; any other status or null gives
        // GONE.
        if ((dirtyFlags & 0xeL) != 0) {
            // read status == ActionStatus.NEED_TO_PAY || status == ActionStatus.ACTIVE
            needToPayOrActive = viewModelModelGetFerrariServiceInfoStatusNEEDTOPAY ? true : viewModelModelGetFerrariServiceInfoStatusACTIVE;
            if(needToPayOrActive) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
            viewModelModelGetFerrariServiceInfoStatusVisibility = ((needToPayOrActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Visibility goes on the included layout's root; the service info itself, possibly
            // null, becomes that layout's variable.
            this.carDetailsInclude.getRoot().setVisibility(viewModelModelGetFerrariServiceInfoStatusVisibility);
            this.carDetailsInclude.setViewModel(viewModelModelGetFerrariServiceInfo);
        }
        // Runs after setViewModel above so the included layout binds the info set in this pass; it
        // also runs when only bit 0x1 was set.
        executeBindingsOn(carDetailsInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the id announced by setViewModel is accepted; others return false.
        if (168 == variableId) setViewModel((CarDetailsViewModel) variable);
        else return false;
        return true;
    }
}
