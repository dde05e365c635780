/*
 * Binds the gate pass screen: a toolbar, a header of seven included info-item bindings, and text
 * views filled from the car held by the view model's LiveData. Each setter stores its value, sets
 * one bit in dirtyFlags, notifies the property and requests a rebind. executeBindings then takes
 * and clears those bits under the lock and updates only the views whose masks match. Bit 0x1 marks
 * a car LiveData change, 0x2 to 0x20 mark the five setters in order, and 0x40 marks a full
 * invalidation. The included items follow this binding for lifecycle owner, invalidation, pending
 * checks and execution.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.Advisor;
import app.model.Brand;
import app.model.Car;
import app.model.CarModel;
import app.model.GatePass;
import app.model.Location2;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.gatepass.GatePassViewModel;

import java.util.List;

public class GatePassBinding extends GatePassBinding2  {

    /**
     * sIncludes describes 22 binding slots; the entry at slot 2 places seven gate_pass_ino_item
     * layouts into slots 8 to 14. sViewsWithIds maps plain views with ids to slots 15 to 21, and
     * the constructor casts the bindings array by these same indices.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(2
            , new String[] {"gate_pass_ino_item", "gate_pass_ino_item", "gate_pass_ino_item", "gate_pass_ino_item", "gate_pass_ino_item", "gate_pass_ino_item", "gate_pass_ino_item"}
            , new int[] {8, 9, 10, 11, 12, 13, 14}
            , new int[] {com.valdavel.motor.R.layout.gate_pass_ino_item, com.valdavel.motor.R.layout.gate_pass_ino_item, com.valdavel.motor.R.layout.gate_pass_ino_item, com.valdavel.motor.R.layout.gate_pass_ino_item, com.valdavel.motor.R.layout.gate_pass_ino_item, com.valdavel.motor.R.layout.gate_pass_ino_item, com.valdavel.motor.R.layout.gate_pass_ino_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.scrollView, 15);
        sViewsWithIds.put(com.valdavel.motor.R.id.plateLL, 16);
        sViewsWithIds.put(com.valdavel.motor.R.id.vinNumberTV, 17);
        sViewsWithIds.put(com.valdavel.motor.R.id.releaseDataTV, 18);
        sViewsWithIds.put(com.valdavel.motor.R.id.branchTV, 19);
        sViewsWithIds.put(com.valdavel.motor.R.id.infoTV, 20);
        sViewsWithIds.put(com.valdavel.motor.R.id.doneBtn, 21);
    }
    // views
    private final LinearLayout headerLayout;
    /**
     * Each included item is its own child binding; it gets its subtitle and open state once on
     * full invalidation and its title from the data.
     */
    private final PosBindingBase gatePassNumberItem;
    private final PosBindingBase timeInItem;
    private final PosBindingBase customerItem;
    private final PosBindingBase wipNoItem;
    private final PosBindingBase branchItem;
    private final PosBindingBase departmentItem;
    private final PosBindingBase vehicleModelItem;
    // status bit map
    private long dirtyFlags = -1L;

    public GatePassBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree and fills a 22-element array using the include and id
        // tables, so slot numbers must match the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private GatePassBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because only the car LiveData, registered at slot 0, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[21]
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ScrollView) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[17]
            );
        // Tags that mapBindings used to locate the views are cleared once the views have been
        // captured.
        this.gatePassAdditionalInfoTV.setTag(null);
        this.notifyServiceCenterTitleTV.setTag(null);
        this.notifyServiceCenterValueTV.setTag(null);
        this.gatePassSubTitleTV.setTag(null);
        this.rootLayout.setTag(null);
        this.gatePassToolbar.setTag(null);
        this.gatePassTitleTV.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[2];
        this.headerLayout.setTag(null);
        this.gatePassNumberItem = (PosBindingBase) bindings[8];
        // Registering each child makes it part of this binding's rebind and lifecycle handling.
        setContainedBinding(this.gatePassNumberItem);
        this.timeInItem = (PosBindingBase) bindings[9];
        setContainedBinding(this.timeInItem);
        this.customerItem = (PosBindingBase) bindings[10];
        setContainedBinding(this.customerItem);
        this.wipNoItem = (PosBindingBase) bindings[11];
        setContainedBinding(this.wipNoItem);
        this.branchItem = (PosBindingBase) bindings[12];
        setContainedBinding(this.branchItem);
        this.departmentItem = (PosBindingBase) bindings[13];
        setContainedBinding(this.departmentItem);
        this.vehicleModelItem = (PosBindingBase) bindings[14];
        setContainedBinding(this.vehicleModelItem);
        setRootTag(root);
        // Sets the full-invalidation bit so the first pass fills every view, including the static
        // toolbar and subtitles.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, is enough here because every mask tested in executeBindings
                // includes 0x40, so this one bit forces all branches.
                dirtyFlags = 0x40L;
        }
        gatePassNumberItem.invalidateAll();
        timeInItem.invalidateAll();
        customerItem.invalidateAll();
        wipNoItem.invalidateAll();
        branchItem.invalidateAll();
        departmentItem.invalidateAll();
        vehicleModelItem.invalidateAll();
        // Children are invalidated before the rebind request so their own flags are set when
        // executeBindingsOn reaches them.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own dirty bits are checked first; then each child in turn, returning true at the first
        // one with pending work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (gatePassNumberItem.hasPendingBindings()) {
            return true;
        }
        if (timeInItem.hasPendingBindings()) {
            return true;
        }
        if (customerItem.hasPendingBindings()) {
            return true;
        }
        if (wipNoItem.hasPendingBindings()) {
            return true;
        }
        if (branchItem.hasPendingBindings()) {
            return true;
        }
        if (departmentItem.hasPendingBindings()) {
            return true;
        }
        if (vehicleModelItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, by updateLiveDataRegistration in executeBindings, so any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onGatePassDataChanged((androidx.lifecycle.MutableLiveData<app.model.Car>) object, fieldId);
        }
        return false;
    }
    private boolean onGatePassDataChanged(androidx.lifecycle.MutableLiveData<app.model.Car> GatePassData, int fieldId) {
        // Only the whole-value notification marks the car as dirty; any other field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Children receive the same owner so any LiveData they observe follows the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        gatePassNumberItem.setLifecycleOwner(lifecycleOwner);
        timeInItem.setLifecycleOwner(lifecycleOwner);
        customerItem.setLifecycleOwner(lifecycleOwner);
        wipNoItem.setLifecycleOwner(lifecycleOwner);
        branchItem.setLifecycleOwner(lifecycleOwner);
        departmentItem.setLifecycleOwner(lifecycleOwner);
        vehicleModelItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setCheckInDate(String TimeIn) {
        // Stores the value in mFirstText, which executeBindings reads as the time-in title; bit
        // 0x2 limits the update to timeInItem.
        this.mFirstText = TimeIn;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setListener(BackButtonListener BackListener) {
        // Bit 0x4 together with 0x40 is the only mask that rebinds the toolbar's back listener.
        this.mBackButtonListener = BackListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setDriverName(String CustomerName) {
        // Example: setting a driver name sets bit 0x8; on the next pass 0x8 & 0x48 is nonzero so
        // customerItem's title updates, while 0x8 & 0x61 is zero so the car block is skipped.
        this.mSecondText = CustomerName;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setPlateNumber(String WipNo) {
        // Stored in mThirdText and shown as wipNoItem's title through mask 0x50.
        this.mThirdText = WipNo;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }
    @Override
    public void setViewModel(GatePassViewModel ViewModel) {
        // Bit 0x20 is part of mask 0x61, so a new view model re-reads its car LiveData and
        // re-registers the observer.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock so setters called during binding set
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String timeIn = this.mFirstText;
        BackButtonListener backListener = this.mBackButtonListener;
        java.lang.String customerName = this.mSecondText;
        java.lang.String wipNo = this.mThirdText;
        GatePassViewModel gatePassViewModel = this.mViewModel;
        java.lang.String gatePassId = null;
        java.lang.String gatePassLocationName = null;
        java.lang.String carVin = null;
        java.lang.String departmentItemTitle = null;
        java.lang.String carModelName = null;
        java.lang.String operatorTextValue = null;
        java.lang.String gatePassCheckOutDateTime = null;
        java.lang.String releasedByTextValue = null;

        // car data or view model changed, or everything invalidated
        if ((dirtyFlags & 0x61L) != 0) {
                // carData stays null when there is no view model; registering null then drops any
                // earlier observation at slot 0.
                LiveData carData = null;
                if (gatePassViewModel != null) {
                        // read gatePassViewModel.carData
                        carData = mViewModel.getCarData();
                }
                // Re-registering at slot 0 moves the observer to the current view model's
                // LiveData, so later value changes arrive through onFieldChange and set bit 0x1.
                updateLiveDataRegistration(0, carData);

                Car car = null;
                if (carData != null) {
                        // read gatePassViewModel.carData.getValue()
                        car = (Car) carData.getValue();
                }

                List<GatePass> carGatePasses = null;
                CarModel carModel = null;
                Brand carBrand = null;
                if (car != null) {
                        carVin = car.getVin();
                        carGatePasses = car.getGatePasses();
                        carModel = car.getModel();
                        carBrand = car.getBrand();
                }

                // getFromList returns null for a null list or an out-of-range index, so an empty
                // gate pass list leaves every gate pass value null.
                GatePass gatePass = null;
                if (carGatePasses != null) {
                        // read car.getGatePasses().get(0)
                        gatePass = getFromList(carGatePasses, 0);
                }
                carModelName = carModel != null ? carModel.getName() : null;
                java.lang.String carBrandName = carBrand != null ? carBrand.getName() : null;

                java.lang.String gatePassAdvisorId = null;
                java.lang.String gatePassAuditMetadata = null;
                Location2 gatePassLocation = null;
                Advisor gatePassAdvisor = null;
                if (gatePass != null) {
                        gatePassAdvisorId = gatePass.getAdvisorId();
                        gatePassAuditMetadata = gatePass.getAuditMetadata();
                        gatePassCheckOutDateTime = gatePass.getCheckOutDateTime();
                        gatePassLocation = gatePass.getLocation();
                        gatePassId = gatePass.getId();
                        gatePassAdvisor = gatePass.getAdvisor();
                }

                // Builds label, space, advisor id; with label Operator and id A12 the text is
                // Operator A12. A null id is formatted as the text null.
                operatorTextValue = java.lang.String.format("%s %s", this.gatePassAdditionalInfoTV.getResources().getString(R.string.gate_pass_operator), gatePassAdvisorId);
                // Department title is brand name and audit metadata joined by a dash, for example
                // X - Y; a missing part appears as null.
                departmentItemTitle = java.lang.String.format("%s - %s", carBrandName, gatePassAuditMetadata);

                if (gatePassLocation != null) {
                        gatePassLocationName = gatePassLocation.getName();
                }
                java.lang.String gatePassAdvisorName = gatePassAdvisor != null ? gatePassAdvisor.getName() : null;
                // Released-by text follows the same label-and-value pattern as the operator text,
                // using the advisor's name.
                releasedByTextValue = java.lang.String.format("%s %s", this.gatePassSubTitleTV.getResources().getString(R.string.gate_pass_released_by), gatePassAdvisorName);
        }
        // Uses the same mask as the block above, so the computed values are written only on passes
        // where they were computed; otherwise the null locals are never applied.
        if ((dirtyFlags & 0x61L) != 0) {
                TextViewBindingAdapter.setText(this.notifyServiceCenterTitleTV, gatePassLocationName);
                // The location name feeds both the notify-service-center title and branchItem's
                // title.
                this.gatePassNumberItem.setTitle(gatePassId);
                this.branchItem.setTitle(gatePassLocationName);
                this.departmentItem.setTitle(departmentItemTitle);
                this.vehicleModelItem.setTitle(carModelName);
                TextViewBindingAdapter.setText(this.gatePassAdditionalInfoTV, operatorTextValue);
                ViewBindings.setFormattedText(this.notifyServiceCenterValueTV, gatePassCheckOutDateTime);
                TextViewBindingAdapter.setText(this.gatePassSubTitleTV, releasedByTextValue);
                TextViewBindingAdapter.setText(this.gatePassTitleTV, carVin);
        }
        // The back listener is rebound when it changes or on full invalidation.
        if ((dirtyFlags & 0x44L) != 0) {
            this.gatePassToolbar.setBackButtonListener(backListener);
        }
        // Runs only on full invalidation: the toolbar setup, item subtitles and open states do not
        // depend on any variable.
        if ((dirtyFlags & 0x40L) != 0) {
            this.gatePassToolbar.setEnableEndIcon(false);
            this.gatePassToolbar.setIconStart(AppCompatResources.getDrawable(this.gatePassToolbar.getContext(), R.drawable.ic_close));
            this.gatePassToolbar.setToolbarTitle(this.gatePassToolbar.getResources().getString(R.string.gate_pass));
            this.gatePassToolbar.setTitleColor(getColorFromResource(this.gatePassToolbar, R.color.black));
            // Open states alternate false and true down the seven items, starting with false for
            // the gate pass number.
            this.gatePassNumberItem.setOpen(false);
            this.gatePassNumberItem.setSubtitle(getRoot().getResources().getString(R.string.gate_pass_number));
            this.timeInItem.setOpen(true);
            this.timeInItem.setSubtitle(getRoot().getResources().getString(R.string.gate_pass_time_in));
            this.customerItem.setOpen(false);
            this.customerItem.setSubtitle(getRoot().getResources().getString(R.string.gate_pass_customer));
            this.wipNoItem.setOpen(true);
            this.wipNoItem.setSubtitle(getRoot().getResources().getString(R.string.gate_pass_wip_no));
            this.branchItem.setOpen(false);
            this.branchItem.setSubtitle(getRoot().getResources().getString(R.string.gate_pass_branch));
            this.departmentItem.setOpen(true);
            this.departmentItem.setSubtitle(getRoot().getResources().getString(R.string.gate_pass_dep));
            this.vehicleModelItem.setOpen(false);
            this.vehicleModelItem.setSubtitle(getRoot().getResources().getString(R.string.gate_pass_vehicle_model));
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.timeInItem.setTitle(timeIn);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.customerItem.setTitle(customerName);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            this.wipNoItem.setTitle(wipNo);
        }
        // Child bindings run immediately so their new titles and subtitles appear in the same pass
        // rather than waiting for their own rebind.
        executeBindingsOn(gatePassNumberItem);
        executeBindingsOn(timeInItem);
        executeBindingsOn(customerItem);
        executeBindingsOn(wipNoItem);
        executeBindingsOn(branchItem);
        executeBindingsOn(departmentItem);
        executeBindingsOn(vehicleModelItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each id is the same one its setter passes to notifyPropertyChanged; an unknown id
        // returns false and changes nothing.
        if (39 == variableId) setCheckInDate((String) variable);
        else if (11 == variableId) setListener((BackButtonListener) variable);
        else if (37 == variableId) setDriverName((String) variable);
        else if (170 == variableId) setPlateNumber((String) variable);
        else if (168 == variableId) setViewModel((GatePassViewModel) variable);
        else return false;
        return true;
    }
}
