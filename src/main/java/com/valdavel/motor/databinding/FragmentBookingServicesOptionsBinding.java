/*
 * Declares the view references and the view-model slot for a list screen whose concrete binding is
 * a subclass. The subclass resolves the views and passes them to the constructor, which copies
 * them into public final fields for fragment code to use. The view model is not passed at
 * construction. It flows in through the abstract setViewModel, whose implementation fills the
 * protected viewModel field that getViewModel reads back.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

/**
 * Base binding for the service booking centre list, with the list, its load button, an empty view
 * and the ServiceBookingViewModel variable.
 */
public abstract class FragmentBookingServicesOptionsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final TextView centresSubTitle;
    @NonNull
    public final CustomEmptyView emptyView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final RecyclerView servicesRV;
    @NonNull
    public final CustomLoadingButton submitCLB;
    @NonNull
    public final View dividerView;
    @NonNull
    public final TextView werCenterText;
    /**
     * _localFieldCount goes straight to ViewDataBinding. The TextView arguments share a type, so
     * if their order is swapped the wrong view lands in each field without a compile error.
     */
    protected FragmentBookingServicesOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView centersTitle
        , TextView centresSubTitle
        , CustomEmptyView emptyView
        , ConstraintLayout rootLayout
        , RecyclerView serviceCentersList
        , CustomLoadingButton serviceLoadButton
        , View view
        , TextView werCenterText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameter and field names differ, so follow the assignments: centersTitle fills
        // titleView, serviceCentersList fills servicesRV, serviceLoadButton fills submitCLB and
        // view fills dividerView.
        this.titleView = centersTitle;
        this.centresSubTitle = centresSubTitle;
        this.emptyView = emptyView;
        this.rootLayout = rootLayout;
        this.servicesRV = serviceCentersList;
        this.submitCLB = serviceLoadButton;
        this.dividerView = view;
        this.werCenterText = werCenterText;
    }

    /**
     * Starts as null and only a subclass setter writes it, so getViewModel returns null until
     * setViewModel has run.
     */
    @Nullable
    protected ServiceBookingViewModel viewModel;
    public abstract void setViewModel(@Nullable ServiceBookingViewModel ViewModel);

    public ServiceBookingViewModel getViewModel() { return viewModel; }
}
