/*
 * Base binding for a status list screen that holds a Lottie loading animation and an empty-state
 * view. Its FerrariCarsStatusListViewModel variable is set through the abstract setViewModel.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel;

public abstract class FerrariServicesBinding4 extends ViewDataBinding {
    // variables
    protected FerrariCarsStatusListViewModel mViewModel;
    // views
    public final LottieAnimationView animationView;
    public final CustomEmptyView emptyView;

    protected FerrariServicesBinding4(Object bindingComponent, View root, int localFieldCount
        , LottieAnimationView animationView
        , CustomEmptyView emptyView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.animationView = animationView;
        this.emptyView = emptyView;
    }

    public abstract void setViewModel(FerrariCarsStatusListViewModel ViewModel);

    /**
     * Returns mViewModel as stored, which is null until a value is assigned to it.
     */
    public FerrariCarsStatusListViewModel getViewModel() { return mViewModel; }
}
