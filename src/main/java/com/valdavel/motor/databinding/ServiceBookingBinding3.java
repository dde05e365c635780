/*
 * Binds a ServiceBookingViewModel's timeslot to a list of advisors. On any timeslot change, model
 * swap or full invalidation, executeBindings reads the current Timeslot and hands its available
 * advisors to bookingList. dirtyFlags is set by onFieldChange, setViewModel and invalidateAll, and
 * cleared under the lock at the start of each binding pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.Advisor;
import app.model.Timeslot;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

import java.util.List;

public class ServiceBookingBinding3 extends ServiceBookingBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleTV is found by id into slot 2 and gets no bound value, so its tag is left alone.
        sViewsWithIds.put(R.id.titleTV, 2);
    }

    public ServiceBookingBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root layout at 0, bookingList at 1 and titleTV at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ServiceBookingBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observer slot, used for the timeslot LiveData.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout.setTag(null);
        this.bookingList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    private boolean onChangeAvailability(androidx.lifecycle.MutableLiveData<Timeslot> viewModelAvailability, int fieldId) {
        // Only a fieldId of 0 marks the timeslot bit; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAvailability((androidx.lifecycle.MutableLiveData<Timeslot>) object, fieldId);
        }
        return false;
    }


    @Override
    public void setViewModel(@Nullable com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel ViewModel) {
        // Null is accepted; the next pass then binds null advisors.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are taken and cleared under the lock, so a change arriving mid-bind sets fresh bits
        // for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceBookingViewModel viewModel = this.viewModel;
        List<Advisor> viewModelAvailabilityGetValueTimeslotAvailableAdvisors = null;
        Timeslot viewModelAvailabilityGetValue = null;
        LiveData<Timeslot> viewModelAvailability = null;

        // 0x7 is all three bits, so any change re-reads the timeslot; with a single source there
        // is no finer split.
        if ((dirtyFlags & 0x00007L) != 0) {

                    if (viewModel != null) {
                        viewModelAvailability = viewModel.getTimeslot();
                    }
                    // Registering a null LiveData drops the observer left from a previous model.
                    updateLiveDataRegistration(0, viewModelAvailability);


                if (viewModelAvailability != null) {
                    viewModelAvailabilityGetValue = viewModelAvailability.getValue();
                }


                // A null model, LiveData or Timeslot each lead to bindAdvisors receiving null.
                if (viewModelAvailabilityGetValue != null) {

                        viewModelAvailabilityGetValueTimeslotAvailableAdvisors = viewModelAvailabilityGetValue.getAvailableAdvisors();
                }
        }
        if ((dirtyFlags & 0x00007L) != 0) {
            RecyclerBindingsKt.bindAdvisors(this.bookingList, viewModelAvailabilityGetValueTimeslotAvailableAdvisors);
        }
    }
    // bit 0: viewModel.availability, bit 1: view model, bit 2: full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false. A value of another type throws ClassCastException,
        // while null clears the model.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
