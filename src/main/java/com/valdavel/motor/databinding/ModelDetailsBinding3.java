/*
 * Abstract binding for a model details screen. The constructor stores a loading animation, two RTL
 * view pagers, a toolbar, an included footer binding, a tab layout and an empty view into public
 * final fields. A subclass implements the setters for the view model and the back listener. The
 * getters read the protected fields directly, so they return null until a value has been assigned.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.modeldetails.ModelDetailsViewModel;

public abstract class ModelDetailsBinding3 extends ViewDataBinding {

    protected ModelDetailsViewModel mViewModel;
    protected BackButtonListener mBackButtonListener;

    protected ModelDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , com.duolingo.open.rtlviewpager.RtlViewPager carImage
        , com.duolingo.open.rtlviewpager.RtlViewPager detailsPager
        , androidx.constraintlayout.widget.Guideline g20pStart
        , androidx.constraintlayout.widget.Guideline g80pEnd
        , android.view.View modelDetailsDivider
        , ae.branorio.common_ui.customs.TextualCustomToolbar modelDetailsToolbar
        , com.valdavel.motor.databinding.PaymentSummaryBinding2 validAtMaxParkingTimes
        , com.google.android.material.tabs.TabLayout tabs
        , ae.branorio.common_ui.customs.CustomEmptyView modelEmptyView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        // Arguments are renamed as they are stored: carImage becomes bottomPager, detailsPager
        // becomes topPager, validAtMaxParkingTimes becomes modelDetailsFooter, and tabs becomes
        // slideTabLayout. Code using the binding must use the field names.
        this.bottomPager = carImage;
        this.topPager = detailsPager;
        this.modelDetailsToolbar = modelDetailsToolbar;
        this.modelDetailsFooter = validAtMaxParkingTimes;
        this.slideTabLayout = tabs;
        this.modelEmptyView = modelEmptyView;
    }
    public abstract void setBackListener(BackButtonListener BackButtonListener);
    public abstract void setViewModel(ModelDetailsViewModel ViewModel);
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    public final com.duolingo.open.rtlviewpager.RtlViewPager bottomPager;
    public final com.duolingo.open.rtlviewpager.RtlViewPager topPager;
    public final ae.branorio.common_ui.customs.TextualCustomToolbar modelDetailsToolbar;
    /**
     * A nested binding, not a view, so the footer's own variables are set through
     * modelDetailsFooter.
     */
    public final com.valdavel.motor.databinding.PaymentSummaryBinding2 modelDetailsFooter;
    public final com.google.android.material.tabs.TabLayout slideTabLayout;
    public final ae.branorio.common_ui.customs.CustomEmptyView modelEmptyView;

    /**
     * A direct field read with no lock. It returns whatever was last assigned to mViewModel.
     */
    public ModelDetailsViewModel getViewModel() {
        return mViewModel;
    }

    public BackButtonListener getBackListener() {
        return mBackButtonListener;
    }
}
