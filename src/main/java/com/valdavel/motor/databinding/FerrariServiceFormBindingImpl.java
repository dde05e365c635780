/*
 * Binds a mileage form to a FerrariServicesViewModel. The selected vehicle goes to the included
 * toolbar binding, the options result's location name goes to the included includedAppBar binding,
 * and the loading flag enables or disables mileageET. Setters and LiveData changes mark bits in
 * mDirtyFlags under a lock. executeBindings takes those bits, recomputes only the values whose
 * masks they hit, and then runs both child bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each forward to both children so they stay in step with this binding.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;

public class FerrariServiceFormBindingImpl extends FragmentFerrariBookingMileageBinding  {

    /**
     * Slot 1 (formLayout) includes two layouts, whose bindings go into slots 3 and 4. The 8 is the
     * total slot count, matching mapBindings below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"layout_ferrari_car_model", "layout_ferrari_location_info"},
            new int[] {3, 4},
            new int[] {com.valdavel.motor.R.layout.layout_ferrari_car_model,
                com.valdavel.motor.R.layout.layout_ferrari_location_info});
        // Slots 5 to 7 are views with ids but no bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.scrollView, 5);
        sViewsWithIds.put(com.valdavel.motor.R.id.mileageDescriptionTV, 6);
        sViewsWithIds.put(com.valdavel.motor.R.id.submitCLB, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout formLayout;

    public FerrariServiceFormBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FerrariServiceFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 counts the observed local fields, slots 0 to 4 in onFieldChange: the two child
        // bindings and three LiveData values.
        super(bindingComponent, root, 5
            , (ae.branorio.common_ui.binding2.TextCardBinding) bindings[3]
            , (com.valdavel.motor.databinding.ViewBindingTextBase) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[7]
            );
        // Registers both included bindings as contained in this one, which also drives them from
        // invalidateAll, hasPendingBindings and executeBindings.
        setContainedBinding(this.toolbar);
        setContainedBinding(this.includedAppBar);
        // formLayout, the parent of the two includes, sits in slot 1 and is held only here.
        this.formLayout = (android.widget.LinearLayout) bindings[1];
        this.formLayout.setTag(null);
        this.mileageET.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x40 lies inside all three masks (0x70, 0x68, 0x64), so the next pass recomputes every
     * value. The children are invalidated separately because their own flags are not held here.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        includedAppBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding or either child has any, so flushing this binding also
     * covers the includes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (includedAppBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 is in all three masks, so a new view model rereads all three LiveData values and
     * moves their registrations to the new instance. The 168 matches setVariable.
     */
    @Override
    public void setFerrariServicesViewModel(@Nullable com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel FerrariViewModel) {
        this.ferrariViewModel = FerrariViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Slots 0 and 1 are the child bindings and slots 2 to 4 the LiveData values registered in
     * executeBindings. Each handler sets the bit named in the flag map; unknown slots return
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCarModel((ae.branorio.common_ui.binding2.TextCardBinding) object, fieldId);
            case 1 :
                return onChangeLocationInfo((com.valdavel.motor.databinding.ViewBindingTextBase) object, fieldId);
            case 2 :
                return onChangeLocationResult((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<app.api.response.FerrariServicesOptionsResponse>>) object, fieldId);
            case 3 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeSelectedService((androidx.lifecycle.MutableLiveData<app.model.Car>) object, fieldId);
        }
        return false;
    }
    // field id 0 in the change handlers below means that all properties changed
    private boolean onChangeCarModel(ae.branorio.common_ui.binding2.TextCardBinding CarModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationInfo(com.valdavel.motor.databinding.ViewBindingTextBase LocationInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLocationResult(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<app.api.response.FerrariServicesOptionsResponse>> LocationResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSelectedService(androidx.lifecycle.MutableLiveData<app.model.Car> SelectedService, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwarding the owner lets the includes observe LiveData under the same lifecycle as this
     * binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.includedAppBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Each value group is computed and applied under its own mask. For example, a loading change
     * (0x8) touches only mileageET and leaves the toolbar and location text as they were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel ferrariViewModel = this.ferrariViewModel;
        androidx.lifecycle.LiveData<app.model.Car> ferrariViewModelSelectedService = null;
        boolean ferrariViewModelIsLoadingLiveData = false;
        java.lang.Boolean ferrariViewModelIsLoadingLiveDataGetValue = null;
        ae.branorio.common_ui.util.Event<app.api.response.FerrariServicesOptionsResponse> ferrariViewModelTimeslotLiveDataGetValue = null;
        app.api.response.FerrariServicesOptionsResponse ferrariViewModelTimeslotLiveDataGetValueGetContent = null;
        androidx.lifecycle.LiveData<ae.branorio.common_ui.util.Event<app.api.response.FerrariServicesOptionsResponse>> ferrariViewModelTimeslotLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> ferrariViewModelIsLoadingLiveData1 = null;
        app.model.Car ferrariViewModelSelectedServiceGetValue = null;
        app.model.Location2 ferrariViewModelTimeslotLiveDataGetValueGetContentGetLocation = null;
        java.lang.String ferrariViewModelTimeslotLiveDataGetValueGetContentGetLocationGetName = null;

        // Mask 0x70 = vehicle (0x10) | view model (0x20) | all (0x40).
        if ((dirtyFlags & 0x70L) != 0) {



                if (ferrariViewModel != null) {
                    // read ferrariViewModel.vehicleLiveData
                    ferrariViewModelSelectedService = ferrariViewModel.getVehicleLiveData();
                }
                updateLiveDataRegistration(4, ferrariViewModelSelectedService);


                if (ferrariViewModelSelectedService != null) {
                    // read ferrariViewModel.vehicleLiveData.getValue()
                    ferrariViewModelSelectedServiceGetValue = ferrariViewModelSelectedService.getValue();
                }
        }
        // Mask 0x68 = loading (0x8) | view model | all.
        if ((dirtyFlags & 0x68L) != 0) {



                if (ferrariViewModel != null) {
                    // read ferrariViewModel.isLoadingLiveData
                    ferrariViewModelIsLoadingLiveData1 = ferrariViewModel.isLoadingLiveData();
                }
                updateLiveDataRegistration(3, ferrariViewModelIsLoadingLiveData1);


                // Example: a loading value of true gives false and disables the field. A value of
                // false or null gives true, since safeUnbox turns null into false before the
                // negation.
                if (ferrariViewModelIsLoadingLiveData1 != null) {
                    // read ferrariViewModel.isLoadingLiveData.getValue()
                    ferrariViewModelIsLoadingLiveDataGetValue = ferrariViewModelIsLoadingLiveData1.getValue();
                }


                // read !ferrariViewModel.isLoadingLiveData.getValue()
                ferrariViewModelIsLoadingLiveData = safeUnbox(!safeUnbox(ferrariViewModelIsLoadingLiveDataGetValue));
        }
        // Mask 0x64 = options result (0x4) | view model | all. Each link of the chain to the
        // location name is null-checked, so any missing link leaves the name null and
        // setDescription receives null.
        if ((dirtyFlags & 0x64L) != 0) {

                if (ferrariViewModel != null) {
                    // read ferrariViewModel.optionsResultLiveData
                    ferrariViewModelTimeslotLiveData = ferrariViewModel.getOptionsResultLiveData();
                }
                updateLiveDataRegistration(2, ferrariViewModelTimeslotLiveData);


                if (ferrariViewModelTimeslotLiveData != null) {
                    // read ferrariViewModel.timeslotLiveData.getValue()
                    ferrariViewModelTimeslotLiveDataGetValue = ferrariViewModelTimeslotLiveData.getValue();
                }


                if (ferrariViewModelTimeslotLiveDataGetValue != null) {
                    // read ferrariViewModel.timeslotLiveData.getValue().getContent()
                    ferrariViewModelTimeslotLiveDataGetValueGetContent = ferrariViewModelTimeslotLiveDataGetValue.peekContent();
                }


                if (ferrariViewModelTimeslotLiveDataGetValueGetContent != null) {
                    // read ferrariViewModel.timeslotLiveData.getValue().getContent().getLocation()
                    ferrariViewModelTimeslotLiveDataGetValueGetContentGetLocation = ferrariViewModelTimeslotLiveDataGetValueGetContent.getLocation();
                }


                if (ferrariViewModelTimeslotLiveDataGetValueGetContentGetLocation != null) {
                    // read ferrariViewModel.timeslotLiveData.getValue().getContent().getLocation().getName()
                    ferrariViewModelTimeslotLiveDataGetValueGetContentGetLocationGetName = ferrariViewModelTimeslotLiveDataGetValueGetContentGetLocation.getName();
                }
        }
        // Applied only under the same mask that recomputed the vehicle, so the null default never
        // overwrites the car on unrelated changes such as loading.
        if ((dirtyFlags & 0x70L) != 0) {

            this.toolbar.setCar(ferrariViewModelSelectedServiceGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.includedAppBar.setDescription(ferrariViewModelTimeslotLiveDataGetValueGetContentGetLocationGetName);
        }
        // mileageET is enabled exactly when the loading value is not true.
        if ((dirtyFlags & 0x68L) != 0) {

            this.mileageET.setEnabled(ferrariViewModelIsLoadingLiveData);
        }
        // Children run on every pass, even when none of this binding's masks matched, so
        // child-only changes (bits 0x1 and 0x2) are still flushed.
        executeBindingsOn(toolbar);
        executeBindingsOn(includedAppBar);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x40.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): includedAppBar
        flag 2 (0x4L): ferrariViewModel.timeslotLiveData
        flag 3 (0x8L): ferrariViewModel.isLoadingLiveData
        flag 4 (0x10L): ferrariViewModel.vehicleLiveData
        flag 5 (0x20L): ferrariViewModel
        flag 6 (0x40L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted. Other ids return false and store nothing.
        if (168 == variableId) setFerrariServicesViewModel((com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
