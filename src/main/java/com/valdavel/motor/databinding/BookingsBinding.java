/*
 * Binds a bookings screen to a BookingViewModel. The view model's current-bookings LiveData holds
 * one ServiceBooking, and each rebind splits it into three lists that fill three RecyclerViews and
 * three title TextViews through RecyclerBindingsKt helpers. setViewModel, a LiveData change
 * reported to onFieldChange, and invalidateAll each set a bit in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits and clears them under the same lock.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Booking;
import app.model.Car;
import app.model.ServiceBooking;

import com.valdavel.motor.BR;
import com.valdavel.motor.ui.booking.BookingViewModel;

import java.util.List;

public class BookingsBinding extends BookingFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = null;
    /**
     * Starts at -1 so every bit is set and hasPendingBindings is true before the first pass; 0x1
     * is the observed LiveData, 0x2 the view model and 0x4 a full rebind.
     */
    private long mDirtyFlags = -1L;

    public BookingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_ID_MAP));
    }
    private BookingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields, matching the single index 0 used with
        // updateLiveDataRegistration.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.bookingsRV.setTag(null);
        this.upcomingBookingsTitle.setTag(null);
        this.bookNowRV.setTag(null);
        this.pastBookingsTitle.setTag(null);
        this.servicesRV.setTag(null);
        this.cancelledBookingsTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds all six views, passing null lists if no
        // view model has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingsState((androidx.lifecycle.MutableLiveData<ServiceBooking>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBookingsState(androidx.lifecycle.MutableLiveData<ServiceBooking> BookingsState, int fieldId) {
        // Only the BR._all field id sets bit 0x1 and returns true; any other id is ignored and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(BookingViewModel ViewModel) {
        // The field is replaced before the bit is set, so the next pass reads the new view model;
        // 168 is the id that setVariable also accepts.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while views are
            // being bound sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BookingViewModel viewModel = this.viewModel;
        List<Booking> viewModelBookingsStateFCurrentBookings = null;
        long bookingsDirtyFlags = dirtyFlags & 0x7L;
        List<Car> viewModelBookingsStateFCars;
        List<Booking> viewModelBookingsStateFUpcomingBookings;

        if (bookingsDirtyFlags != 0) {
            LiveData<ServiceBooking> viewModelBookingsState1;
            if (viewModel != null) {
                viewModelBookingsState1 = viewModel.getCurrentBookings();
            } else {
                viewModelBookingsState1 = null;
            }
            // Ties observed index 0 to the view model's current LiveData, so its later changes
            // reach onFieldChange case 0.
            updateLiveDataRegistration(0, viewModelBookingsState1);
            ServiceBooking viewModelBookingsStateF;
            if (viewModelBookingsState1 != null) {
                viewModelBookingsStateF = viewModelBookingsState1.getValue();
            } else {
                viewModelBookingsStateF = null;
            }
            // A null view model, a null LiveData or a null value all leave the three lists null,
            // and the helpers receive them as is.
            if (viewModelBookingsStateF != null) {
                viewModelBookingsStateFCurrentBookings = viewModelBookingsStateF.getCurrentBookings();
                viewModelBookingsStateFCars = viewModelBookingsStateF.getUserCars();
                viewModelBookingsStateFUpcomingBookings = viewModelBookingsStateF.getUpcomingBookings();
            } else {
                viewModelBookingsStateFUpcomingBookings = null;
                viewModelBookingsStateFCars = null;
            }
        } else {
            viewModelBookingsStateFUpcomingBookings = null;
            viewModelBookingsStateFCars = null;
        }
        if (bookingsDirtyFlags != 0) {
            // Current bookings go to mboundView1 and mboundView2, cars to mboundView4 and
            // mboundView5, and upcoming bookings to mboundView6 and mboundView3.
            RecyclerBindingsKt.bindBookingHistory(this.bookingsRV, viewModelBookingsStateFCurrentBookings);
            RecyclerBindingsKt.updateServicesEmptyState(this.upcomingBookingsTitle, viewModelBookingsStateFCurrentBookings);
            RecyclerBindingsKt.bindBookNowServices(this.bookNowRV, viewModelBookingsStateFCars);
            RecyclerBindingsKt.updateCarsEmptyState(this.pastBookingsTitle, viewModelBookingsStateFCars);
            RecyclerBindingsKt.bindServiceBookings(this.servicesRV, viewModelBookingsStateFUpcomingBookings);
            RecyclerBindingsKt.updateBookingsEmptyState(this.cancelledBookingsTitle, viewModelBookingsStateFUpcomingBookings);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 168 returns false, telling the caller that this binding has no such
        // variable.
        if (168 == variableId) setViewModel((BookingViewModel) variable);
        else return false;
        return true;
    }
}
