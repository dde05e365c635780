/*
 * Binds a list screen: it feeds a toolbar, a RecyclerView and a total-text view from two LiveData
 * values of a FerrariCarsStatusListViewModel, plus a BackButtonListener. Setters and LiveData
 * callbacks only record dirty bits and request a rebind. executeBindings later snapshots and
 * clears those bits and updates only the views whose inputs changed. Bits 0x1 and 0x2 come from
 * the groupedCars and returnBookings LiveData, 0x4 and 0x8 from the two setters, and 0x10 from
 * invalidateAll, which also triggers the one-time toolbar setup.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.api.response.CarDetails;
import app.api.response.EligibleFerrariGroupedCars;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel;

import java.util.ArrayList;

public class FerrariPayListBindingImpl extends ServicesFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDesc, 4);
        sViewsWithIds.put(R.id.separatorView, 5);
        sViewsWithIds.put(R.id.bottomLayout, 6);
        sViewsWithIds.put(R.id.goToPaymentCB, 7);
        sViewsWithIds.put(R.id.vatTV, 8);
        sViewsWithIds.put(R.id.titleTV, 9);
    }
    /**
     * The root ConstraintLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, but the constructor's invalidateAll immediately replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public FerrariPayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 is the size of the bindings array and must cover the highest slot index, 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FerrariPayListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields, matching the two LiveData slots 0 and 1
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (TextualCustomToolbar) bindings[1]
            , (ConstraintLayout) bindings[6]
            , (RecyclerView) bindings[2]
            , (CustomLoadingButton) bindings[7]
            , (TextView) bindings[3]
            , (View) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            );
        // Clears the tags used to locate these views during mapping; setRootTag then associates
        // the root with this binding.
        this.toolbar.setTag(null);
        this.itemsList.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x10 alone is enough
                // because every mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one raised by a LiveData change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setToolbarViewModel(@Nullable BackButtonListener ToolbarViewModel) {
        // The field is written before the bit is set, so a bind pass that sees 0x4 also reads the
        // new listener.
        this.toolbarViewModel = ToolbarViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 11 is the same id that setVariable routes to this method.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setServicesViewModel(@Nullable FerrariCarsStatusListViewModel ServicesViewModel) {
        this.servicesViewModel = ServicesViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 168 is the same id that setVariable routes to this method.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts rely on slot 0 being registered with groupedCars and slot 1 with
                // returnBookings in executeBindings.
                return onChangePayInfoLiveData((androidx.lifecycle.MutableLiveData<EligibleFerrariGroupedCars>) object, fieldId);
            case 1 :
                return onChangePayItemsLiveData((androidx.lifecycle.MutableLiveData<ArrayList<CarDetails>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePayInfoLiveData(androidx.lifecycle.MutableLiveData<EligibleFerrariGroupedCars> PayInfoLiveData, int fieldId) {
        // Only a whole-value notification marks work. Any other field id returns false and sets no
        // bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangePayItemsLiveData(androidx.lifecycle.MutableLiveData<ArrayList<CarDetails>> PayItemsLiveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags under one lock, so a setter that runs while binding is in
            // progress leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackButtonListener toolbarViewModel = this.toolbarViewModel;
        FerrariCarsStatusListViewModel servicesViewModel = this.servicesViewModel;
        LiveData<EligibleFerrariGroupedCars> servicesViewModelGroupedCars = null;
        EligibleFerrariGroupedCars servicesViewModelGroupedCarsGetValue = null;
        ArrayList<CarDetails> servicesViewModelGroupedCarsNeedToPay = null;
        LiveData<ArrayList<CarDetails>> servicesViewModelReturnBookings = null;
        ArrayList<CarDetails> servicesViewModelReturnBookingsGetValue = null;

        // 0x1b covers 0x1, 0x2, 0x8 and 0x10, so the LiveData reads run when either LiveData
        // changed, the view model was replaced, or everything was invalidated. A lone 0x4 skips
        // them.
        if ((dirtyFlags & 0x1bL) != 0) {
            // 0x19 is 0x1, 0x8 and 0x10. A change of returnBookings alone (0x2) leaves groupedCars
            // unread.
            if ((dirtyFlags & 0x19L) != 0) {
                // read servicesViewModel.groupedCars
                servicesViewModelGroupedCars = ((servicesViewModel) != (null) ? (servicesViewModel.getGroupedCars()) : (null));
                // Registering slot 0 on each such pass ties whichever LiveData the current view
                // model returns to onFieldChange case 0. A null view model yields null here.
                updateLiveDataRegistration(0, servicesViewModelGroupedCars);
                // read servicesViewModel.groupedCars.getValue()
                servicesViewModelGroupedCarsGetValue = ((servicesViewModelGroupedCars) != (null) ? (servicesViewModelGroupedCars.getValue()) : (null));
                // read servicesViewModel.groupedCars.getValue().getNeedToPay()
                servicesViewModelGroupedCarsNeedToPay = ((servicesViewModelGroupedCarsGetValue) != (null) ? (servicesViewModelGroupedCarsGetValue.getNeedToPay()) : (null));
            }
            // 0x1a is 0x2, 0x8 and 0x10, mirroring the groupedCars branch for returnBookings.
            if ((dirtyFlags & 0x1aL) != 0) {
                // read servicesViewModel.returnBookings
                servicesViewModelReturnBookings = ((servicesViewModel) != (null) ? (servicesViewModel.getReturnBookings()) : (null));
                // Ties the current returnBookings LiveData to slot 1, whose changes arrive as
                // onFieldChange case 1.
                updateLiveDataRegistration(1, servicesViewModelReturnBookings);
                // read servicesViewModel.returnBookings.getValue()
                servicesViewModelReturnBookingsGetValue = ((servicesViewModelReturnBookings) != (null) ? (servicesViewModelReturnBookings.getValue()) : (null));
            }
        }
        // 0x14 is 0x4 and 0x10: the listener was replaced, or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setBackButtonListener(toolbarViewModel);
        }
        // Runs only on full invalidation, so the fixed toolbar icons, title and colour are applied
        // once rather than on every data change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setEnableEndIcon(true);
            this.toolbar.setIconStart(AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_back_arrow_black));
            this.toolbar.setToolbarTitle(toolbar.getResources().getString(R.string.ferrari_car_pay_list_title));
            this.toolbar.setTitleColor(getColorFromResource(toolbar, R.color.black));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // Receives null when the view model, its groupedCars value or getNeedToPay is null.
            RecyclerBindingsKt.bindSignAndPayCars(this.itemsList, servicesViewModelGroupedCarsNeedToPay);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Receives the whole returnBookings list, which may be null.
            ViewBindings.setFerrariTotalText(this.statusText, servicesViewModelReturnBookingsGetValue);
        }
    }

    @Override
    public void setListener(ae.branorio.common_ui.viewholders.CarDetailsHolder.CarDetailsListener Listener) {
        // Stores the listener only; no dirty bit is set and no rebind is requested.
        this.mListener = Listener;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false and change nothing.
        if (11 == variableId) setToolbarViewModel((BackButtonListener) variable);
        else if (168 == variableId) setServicesViewModel((FerrariCarsStatusListViewModel) variable);
        else return false;
        return true;
    }
}
