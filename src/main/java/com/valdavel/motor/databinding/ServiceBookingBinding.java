/*
 * Abstract data-binding base for a service booking screen. It keeps typed references to the
 * calendar, its scroll view, the time and advisor pickers, the location selector and the submit
 * button, and declares the view-model setter that concrete bindings implement.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomBookingPickItemView;
import ae.branorio.common_ui.customs.CustomBookingSelectView;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.applandeo.materialcalendarview.CalendarView;

public abstract class ServiceBookingBinding extends ViewDataBinding {
    public final CalendarView calendarView;
    public final CustomBookingPickItemView timePickerItem;
    public final ScrollView calendarScrollView;
    public final CustomBookingPickItemView advisorItem;
    public final CustomBookingSelectView location;
    public final CustomLoadingButton submitButton;
    protected com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel mViewModel;

    protected ServiceBookingBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarView calendarView, TextView textView, CustomBookingPickItemView customBookingPickItemView, ScrollView calendarScrollView, CustomBookingPickItemView customBookingPickItemView2, CustomBookingSelectView customBookingSelectView, CustomLoadingButton customLoadingButton) {
        // The base class receives the binding component, the root view and the number of
        // observable slots this layout registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
        // The two CustomBookingPickItemView arguments differ only by position: the first becomes
        // timePickerItem and the second advisorItem.
        this.timePickerItem = customBookingPickItemView;
        this.calendarScrollView = calendarScrollView;
        this.advisorItem = customBookingPickItemView2;
        this.location = customBookingSelectView;
        this.submitButton = customLoadingButton;
    }

    public abstract void setViewModel(com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel viewModel);

    /**
     * Returns the protected mViewModel field as it stands; it is null until something assigns it.
     */
    public com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel getViewModel() { return mViewModel; }
}
