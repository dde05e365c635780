/*
 * Exposes the service-booking screen's list, mileage input, form and button layouts, included
 * loading binding, scroll view and submit button, and holds a ServiceBookingViewModel variable.
 * The subclass implements setServiceBooking, while getServiceBooking returns the protected field
 * directly, so it reflects whatever was last stored there, or null before any assignment.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding2.PlateBinding2;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

/**
 * Layout binding for service-booking screen.
 */
public abstract class ServiceBookingBinding6 extends ViewDataBinding {

    public final RecyclerView itemsList;
    public final EditText mileageET;
    public final ConstraintLayout formLayout;
    public final LinearLayout buttonLayout;
    /**
     * A nested binding object rather than a View, so its views are reached through its own fields.
     */
    public final PlateBinding2 loadingView;
    public final NestedScrollView scrollView;
    public final CustomLoadingButton submitCLB;
    protected ServiceBookingViewModel serviceBooking;
    /**
     * Arguments are positional and must follow the caller's order. itemsList leads and headerView
     * sits between it and mileageET, so shifting one argument moves every later view.
     */
    protected ServiceBookingBinding6(Object bindingComponent, View root, int localFieldCount, RecyclerView itemsList, TextView headerView, EditText mileageET, ConstraintLayout formLayout, LinearLayout buttonLayout, PlateBinding2 loadingView, NestedScrollView scrollView, CustomLoadingButton submitCLB) {
        super(bindingComponent, root, localFieldCount);
        this.itemsList = itemsList;
        this.mileageET = mileageET;
        this.formLayout = formLayout;
        this.buttonLayout = buttonLayout;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.submitCLB = submitCLB;
    }

    public abstract void setServiceBooking(ServiceBookingViewModel serviceBooking);

    /**
     * Returns the field as is, with no null check and no rebind.
     */
    public ServiceBookingViewModel getServiceBooking() { return serviceBooking; }
}
