/*
 * Declares the root layout, booking list and view model shared by service-booking bindings. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * keeps the first two views; titleText is accepted but not stored. Subclasses supply setViewModel,
 * and getViewModel returns the protected field as it stands, which is null before any set.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

public abstract class ServiceBookingBinding2 extends ViewDataBinding {

    protected ServiceBookingBinding2(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView bookingList, android.widget.TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.bookingList = bookingList;
    }
    public final ConstraintLayout rootLayout;
    public final RecyclerView bookingList;
    protected ServiceBookingViewModel viewModel;
    public abstract void setViewModel(ServiceBookingViewModel viewModel);

    public ServiceBookingViewModel getViewModel() { return viewModel; }
}
