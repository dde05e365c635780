/*
 * Base binding for a screen with a toolbar, a paged item list with a circle indicator, a nested
 * ServiceDetailsBinding header, a loading animation and a footer with a submit button. The
 * constructor stores ten view references. Two @Bindable variables, a BuyCarViewModel and a
 * BackButtonListener, are written through abstract setters and read back through plain getters.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.valdavel.motor.ui.buycar.BuyCarViewModel;

import me.relex.circleindicator.CircleIndicator2;

public abstract class BuyCarBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final CustomLoadingButton submitButton;
    /**
     * This is a nested binding object, not a View, so reach the header's views through it.
     */
    @NonNull
    public final ServiceDetailsBinding header;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final RecyclerView itemsList;
    @NonNull
    public final CircleIndicator2 circleIndicator;
    @NonNull
    public final TextualCustomToolbar toolbar;
    /**
     * A ConstraintLayout Group, whose visibility setting applies to every view it references.
     */
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected BuyCarViewModel mViewModel;
    @Bindable
    protected BackButtonListener mBackListener;

    /**
     * Arguments are stored under the field of the same name, except pageIndicator, which fills
     * circleIndicator.
     */
    protected BuyCarBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView loadingAnimation, CustomLoadingButton submitButton, ServiceDetailsBinding header, LinearLayout footerLayout, View footerGap, RecyclerView itemsList, CircleIndicator2 pageIndicator, TextualCustomToolbar toolbar, Group contentGroup, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.submitButton = submitButton;
        this.header = header;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        this.circleIndicator = pageIndicator;
        this.toolbar = toolbar;
        this.contentGroup = contentGroup;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }


    /**
     * Abstract, and null is allowed; getViewModel only reads mViewModel, so it shows whatever an
     * implementation stores there.
     */
    public abstract void setViewModel(@Nullable BuyCarViewModel viewModel);


    public abstract void setBackListener(@Nullable BackButtonListener backListener);

    /**
     * Returns mViewModel as it stands, which is null until it is assigned.
     */
    public BuyCarViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Returns mBackListener as it stands, which is null until it is assigned.
     */
    public BackButtonListener getBackListener() {
        return mBackListener;
    }
}
