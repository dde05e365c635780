/*
 * Binds the advisor list layout to a FerrariServicesViewModel. Setting the view model, or a change
 * in its selected-slot LiveData, sets a bit in mDirtyFlags and asks for a rebind. The binding pass
 * then reads the slot's available advisors and hands them to bindAdvisors for the RecyclerView.
 * mDirtyFlags is the state shared by the setter, the LiveData callback and executeBindings: 0x1 is
 * the slot LiveData, 0x2 the view model and 0x4 a full refresh.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class AdvisorListBinding extends FragmentFerrariAdvisorBottomSheetBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * titleTV has no binding expression, so mapBindings finds it by id and puts it at index 2,
     * which the private constructor casts to a TextView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.titleTV, 2);
    }

    public AdvisorListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of views collected, and the array indexes must match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdvisorListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; id 0 is the selected-slot LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.servicesList.setTag(null);
        setRootTag(root);
        // Clearing the all-ones start value to the full-refresh bit guarantees that the first pass
        // binds the list.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Bit 0x2 makes the next pass fetch the slot LiveData from the new model and move the observer
     * to it.
     */
    @Override
    public void setFerrariViewModel(com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel FerrariViewModel) {
        this.ferrariViewModel = FerrariViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdvisors((androidx.lifecycle.MutableLiveData<app.model.Timeslot>) variable, fieldId);
        }
        return false;
    }
    /**
     * LiveData reports each new value as BR._all, so any slot change sets 0x1, and returning true
     * asks for a rebind.
     */
    private boolean onChangeAdvisors(androidx.lifecycle.MutableLiveData<app.model.Timeslot> Advisors, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<app.model.Advisor> ferrariViewModelSelectedSlotGetValueAvailableAdvisors = null;
        app.model.Timeslot ferrariViewModelSelectedSlotGetValue = null;
        LiveData<app.model.Timeslot> ferrariViewModelSelectedSlot = null;
        com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel ferrariViewModel = this.ferrariViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
                ferrariViewModelSelectedSlot = ((ferrariViewModel != null) ? ferrariViewModel.getSelectedSlotLiveData() : null);

                // Registering on every pass moves the observer to the current LiveData, or drops
                // it when the view model is null.
                updateLiveDataRegistration(0, ferrariViewModelSelectedSlot);

                ferrariViewModelSelectedSlotGetValue = ((ferrariViewModelSelectedSlot != null) ? ferrariViewModelSelectedSlot.getValue() : null);

            // With no view model, no slot value, or a null advisor list, null goes to
            // bindAdvisors.
            if (ferrariViewModelSelectedSlotGetValue != null) {
                ferrariViewModelSelectedSlotGetValueAvailableAdvisors = ferrariViewModelSelectedSlotGetValue.getAvailableAdvisors();
            }
        }
        // Example: after setFerrariViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
        // list shows the advisors of the new model's selected slot.
        if ((dirtyFlags & 0x7L) != 0) {
            ae.branorio.common_ui.binding.RecyclerBindingsKt.bindAdvisors(this.servicesList, ferrariViewModelSelectedSlotGetValueAvailableAdvisors);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 168 returns false, which tells the caller that this layout has no such
        // variable.
        if (168 == variableId) setFerrariViewModel((com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
