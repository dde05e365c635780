/*
 * Abstract data-binding base for a layout with a custom toolbar, a loading animation, a separator
 * view, a title and a content layout. The constructor stores these as public final fields.
 * Subclasses implement the two setters for a back button listener and a ServiceBookingViewModel,
 * whose values the getters read back from protected fields.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final LottieAnimationView loadingAnimation;

    public final TextualCustomToolbar toolbar;

    public final View separatorView;

    public final TextView titleText;

    public final ConstraintLayout contentLayout;

    /**
     * Backing field that getBackButtonListener returns directly.
     */
    protected BackButtonListener toolbarListener;

    /**
     * Backing field that getViewModel returns directly.
     */
    protected ServiceBookingViewModel viewModel;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LottieAnimationView loadingAnimation
            , TextualCustomToolbar toolbar, View separatorView
            , TextView titleText, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.toolbar = toolbar;
        this.separatorView = separatorView;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    public abstract void setBackButtonListener( BackButtonListener backButtonListener);

    public BackButtonListener getBackButtonListener() { return toolbarListener; }

    public abstract void setViewModel( ServiceBookingViewModel viewModel);

    public ServiceBookingViewModel getViewModel() { return viewModel; }
}
