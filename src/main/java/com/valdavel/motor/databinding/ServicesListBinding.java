/*
 * Base binding for a list screen with a toolbar, a RecyclerView and a loading submit button. It is
 * driven by a FerrariCarsStatusListViewModel, a BackButtonListener and a CarDetailsListener held
 * in @Bindable fields. Each of the three has an abstract setter and a getter that returns the
 * protected field as it stands.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import ae.branorio.common_ui.viewholders.CarDetailsHolder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel;

public abstract class ServicesListBinding extends ViewDataBinding {
    @NonNull
    public final TextualCustomToolbar toolbar;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final CustomLoadingButton submitButton;
    @Bindable
    protected BackButtonListener mBackListener;
    /**
     * Null until assigned, so getViewModel can return null.
     */
    @Bindable
    protected FerrariCarsStatusListViewModel mViewModel;
    @Bindable
    protected CarDetailsHolder.CarDetailsListener mListener;

    /**
     * Only toolbar, itemsList and submitButton are kept, each under its own name, so reach other
     * views through the root.
     */
    protected ServicesListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextualCustomToolbar toolbar, ConstraintLayout contentLayout, RecyclerView itemsList, CustomLoadingButton submitButton, TextView titleTV) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.itemsList = itemsList;
        this.submitButton = submitButton;
    }


    public abstract void setBackListener(@Nullable BackButtonListener backListener);

    public BackButtonListener getBackListener() { return mBackListener; }

    public FerrariCarsStatusListViewModel getViewModel() { return mViewModel; }

    /**
     * Abstract, and null is allowed; getListener returns null until mListener is assigned.
     */
    public abstract void setListener(@Nullable CarDetailsHolder.CarDetailsListener listener);

    public CarDetailsHolder.CarDetailsListener getListener() { return mListener; }


    public abstract void setViewModel(@Nullable FerrariCarsStatusListViewModel viewModel);

}
