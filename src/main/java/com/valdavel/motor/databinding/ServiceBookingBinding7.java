/*
 * Binds a service-booking view model to a form with a vehicle details list, a mileage field and an
 * included profile header binding held as loadingView. The view model setter and the LiveData
 * change callbacks only set bits in dirtyFlags and request a rebind; executeBindings snapshots and
 * clears them, then updates only views whose inputs changed. The mileage field is disabled while
 * the view model reports loading, and the details list is hidden when the vehicle has no info
 * entries. The header binding receives the vehicle and is executed at the end of each pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.binding2.PlateBinding2;

import app.model.Car;
import app.model.CarInfo;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

import java.util.List;

public class ServiceBookingBinding7 extends ServiceBookingBinding6 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout mainLayout;
    // Each bit marks an observed field or variable whose bindings are stale
    private long dirtyFlags = -1;

    static {
        // The inner LinearLayout in slot 1 holds an included show_profile_header layout whose
        // binding lands in slot 4.
        sIncludes.setIncludes(1, new String[]{"show_profile_header"}, new int[]{4}, new int[]{R.layout.show_profile_header});
        sViewsWithIds = new SparseIntArray();
        // These views are located by id into slots 5 to 8 and carry no bound expressions here.
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.plateLL, 6);
        sViewsWithIds.put(R.id.mileageDescriptionTV, 7);
        sViewsWithIds.put(R.id.submitCLB, 8);
    }

    public ServiceBookingBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ServiceBookingBinding7(DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // The 3 is the number of observed slots, matching cases 0 to 2 in onFieldChange; each
        // array index must hold the type it is cast to.
        super(bindingComponent, root, 3
                , (RecyclerView) bindings[2]
                , (TextView) bindings[7], (EditText) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (LinearLayout) bindings[6], (PlateBinding2) bindings[4]
                , (NestedScrollView) bindings[5], (CustomLoadingButton) bindings[8]);
        this.itemsList.setTag(null);
        // mainLayout is not passed to the parent and only has its tag cleared.
        mainLayout = (LinearLayout) bindings[1];
        this.mainLayout.setTag(null);
        this.mileageET.setTag(null);
        this.formLayout.setTag(null);
        // Links the header binding to this one so it is invalidated and executed along with it.
        this.setContainedBinding(this.loadingView);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.loadingView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in both update masks, so this bit alone makes the next pass refresh every
            // view; other pending bits are overwritten.
            this.dirtyFlags = 16;
        }
        this.loadingView.invalidateAll();
        this.requestRebind();
    }

    /**
     * Each handler reacts only to fieldId 0, a change of the whole observed object, by setting its
     * slot's bit and asking for a rebind; other ids return false.
     */
    private boolean onChangeHeaderModel(PlateBinding2 bindings, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 1 holds getLoading(), whatever the handler's name; bit 2 only controls whether
     * mileageET is enabled.
     */
    private boolean onChangeEnabled(MutableLiveData<Boolean> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }


    /**
     * Slot 2 is filled with getVehicle().
     */
    private boolean onChangeCarInfo(MutableLiveData<Car> liveData, int localFieldId) {
        if (localFieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeHeaderModel((PlateBinding2) object, fieldId);
            case 1:
                return onChangeEnabled((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeCarInfo((MutableLiveData<Car>) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setServiceBooking(@Nullable ServiceBookingViewModel serviceBooking) {
        this.serviceBooking = serviceBooking;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        // Bit 8 is in both update masks, so a new view model fetches both LiveData values again
        // and re-registers their observers.
        this.notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean inputEnabled;
        int itemsVisibility = 0;
        List<CarInfo> entries = null;
        Car vehicle;
        // Snapshots and clears the flags under the lock, so changes during this pass start another
        // pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceBookingViewModel serviceBooking = this.serviceBooking;
        if ((flags & 30) != 0) {
            boolean entriesNotEmpty = true;
            if ((flags & 26) != 0) {
                LiveData<Boolean> liveData2;
                if (serviceBooking != null) {
                    liveData2 = serviceBooking.getLoading();
                } else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(1, liveData2);
                // Enabled is the inverse of loading; a null view model, LiveData or value counts
                // as not loading, so the field stays enabled, while loading true gives enabled
                // false.
                inputEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(liveData2 != null ? liveData2.getValue() : null));
            } else {
                inputEnabled = false;
            }
            long vehicleDirty = flags & 28;
            if (vehicleDirty != 0) {
                LiveData<Car> vehicle2;
                if (serviceBooking != null) {
                    vehicle2 = serviceBooking.getVehicle();
                } else {
                    vehicle2 = null;
                }
                this.updateLiveDataRegistration(2, vehicle2);
                if (vehicle2 != null) {
                    vehicle = vehicle2.getValue();
                } else {
                    vehicle = null;
                }
                if (vehicle != null) {
                    entries = vehicle.getCarInfo();
                }
                // A null car, null list or empty list counts as no entries and sends itemsList to
                // GONE; with three entries it keeps the default 0, VISIBLE.
                if ((entries != null ? entries.size() : 0) <= 0) {
                    entriesNotEmpty = false;
                }
                if (vehicleDirty != 0) {
                    if (entriesNotEmpty) {
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
                if (!entriesNotEmpty) {
                    itemsVisibility = View.GONE;
                }
            } else {
                vehicle = null;
            }
        } else {
            vehicle = null;
            inputEnabled = false;
        }
        if ((flags & 28) != 0) {
            this.itemsList.setVisibility(itemsVisibility);
            // The entries are passed to the list even when null or empty, and the vehicle goes to
            // the header binding under the same mask.
            RecyclerBindingsKt.bindCarDetails(this.itemsList, entries);
            this.loadingView.setVehicle(vehicle);
        }
        if ((flags & 26) != 0) {
            this.mileageET.setEnabled(inputEnabled);
        }
        // Executes the header binding's pending work after it received the vehicle in this pass.
        ViewDataBinding.executeBindingsOn(this.loadingView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is handled; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
        if (168 == variableId) setServiceBooking((ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
