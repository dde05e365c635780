/*
 * Binds the service locations layout to a ServiceBookingViewModel and feeds the view model's
 * cities LiveData into the servicesList RecyclerView through bindCities. Setting the view model, a
 * change in that LiveData or a full refresh each sets one dirty bit. Any of them makes
 * executeBindings re-register the observer and rebind the list.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.City;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

import java.util.ArrayList;

public class ServiceLocationsBindingImpl extends ServiceBookingBinding5 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-only views: the second RecyclerView and the loading button take slots 2 and 3, while
        // slot 0 is the root contentLayout and slot 1 is servicesList.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.locationsRecyclerView, 2);
        sViewsWithIds.put(R.id.submitCLB, 3);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and part of the only mask, 0x7, so the first pass
                // binds the list.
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
    public void setServiceViewModel(ServiceBookingViewModel ServiceViewModel) {
        this.mServiceViewModel = ServiceViewModel;
        synchronized(this) {
            // 0x2 marks the view model; the next pass fetches its cities LiveData and moves the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public ServiceLocationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ServiceLocationsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the cities LiveData; the root layout is passed on as
        // contentLayout, so no separate root field is kept.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate slots 0 and 1.
        this.servicesList.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Registered at slot 0 with getCities(); only a whole-object change (BR._all) sets 0x1 and
     * asks for a rebind.
     */
    private boolean onChangeServiceViewModelLocations(androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.model.City>> ServiceViewModelLocations, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeServiceViewModelLocations((androidx.lifecycle.MutableLiveData<java.util.ArrayList<app.model.City>>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes during this pass mark the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList<City> serviceViewModelLocationsGetValue = null;
        ServiceBookingViewModel serviceViewModel = mServiceViewModel;
        LiveData<ArrayList<City>> serviceViewModelLocations = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if(serviceViewModel != null) {
                    serviceViewModelLocations = serviceViewModel.getCities();
            }
            // A null view model registers null, dropping any observer on an earlier cities
            // LiveData.
            updateLiveDataRegistration(0, serviceViewModelLocations);

            if(serviceViewModelLocations != null) {
                    serviceViewModelLocationsGetValue = serviceViewModelLocations.getValue();
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // bindCities gets the current list, or null when the view model, the LiveData or its
            // value is missing.
            RecyclerBindingsKt.bindCities(servicesList, serviceViewModelLocationsGetValue);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the service view model id is handled; any other id returns false.
        if (168 == variableId) setServiceViewModel((ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
