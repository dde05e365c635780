/*
 * A subclass resolves the views and passes them in a fixed order. The constructor keeps six of
 * them in public final fields. The view model arrives later through the abstract setViewModel,
 * which fills the protected viewModel field that getViewModel reads.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.CustomNestedScrollView;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

/**
 * Base binding for the services screen, with a list, its load-more button, an empty view and a
 * separate error view with its animation.
 */
public abstract class FragmentFerrariUpsellServicesBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final LottieAnimationView errorAnimation;
    @NonNull
    public final CustomEmptyView errorView;
    @NonNull
    public final CustomEmptyView ferrariESEmptyView;
    @NonNull
    public final ConstraintLayout ferrariESRootLayout;
    @NonNull
    public final RecyclerView servicesRV;
    @NonNull
    public final CustomLoadingButton loadButton;
    /**
     * errorView and ferrariESEmptyView have the same type, so swapping their argument positions
     * still compiles. Each field then points at the other view.
     */
    protected FragmentFerrariUpsellServicesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView errorAnimation
        , CustomNestedScrollView errorContainer
        , CustomEmptyView errorView
        , TextView errorViewText
        , CustomEmptyView ferrariESEmptyView
        , ConstraintLayout ferrariESRootLayout
        , RecyclerView licenseManagersList
        , CustomLoadingButton licenseManagersMoreButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorAnimation = errorAnimation;
        this.errorView = errorView;
        this.ferrariESEmptyView = ferrariESEmptyView;
        this.ferrariESRootLayout = ferrariESRootLayout;
        // The list and its button come in under other names: licenseManagersList fills servicesRV
        // and licenseManagersMoreButton fills loadButton.
        this.servicesRV = licenseManagersList;
        this.loadButton = licenseManagersMoreButton;
    }

    /**
     * Starts as null and is marked Nullable, so getViewModel can return null before setViewModel
     * runs or after a setViewModel(null) call.
     */
    @Nullable
    protected FerrariServicesViewModel viewModel;
    public abstract void setViewModel(@Nullable FerrariServicesViewModel ViewModel);

    public FerrariServicesViewModel getViewModel() { return viewModel; }
}
