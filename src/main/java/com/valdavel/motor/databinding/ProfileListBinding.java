/*
 * Base binding for a list screen with a toolbar, a RecyclerView, an action button and a loading
 * animation inside a ConstraintLayout root. The five views are fixed at construction. Three
 * @Bindable variables, a ProfileViewModel, a BackButtonListener and a Boolean loading flag, are
 * written through abstract setters and read through plain getters that return the protected
 * fields.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import com.valdavel.motor.ui.profile.ProfileViewModel;

public abstract class ProfileListBinding extends ViewDataBinding {
    @NonNull
    public final LottieAnimationView loadingAnimation;
    @NonNull
    public final TextualCustomToolbar toolbar;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    protected ProfileViewModel mViewModel;
    @Bindable
    protected BackButtonListener mBackListener;
    /**
     * A boxed Boolean, so getIsLoading can return null as well as true or false.
     */
    @Bindable
    protected Boolean mIsLoading;

    /**
     * Each argument goes to the field of the same name.
     */
    protected ProfileListBinding(Object _bindingComponent, View _root, int _localFieldCount, LottieAnimationView loadingAnimation, TextualCustomToolbar toolbar, Button actionButton, RecyclerView recyclerView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingAnimation = loadingAnimation;
        this.toolbar = toolbar;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
    }


    /**
     * Abstract, and null is allowed; getViewModel only reads mViewModel, so it reflects whatever
     * an implementation stores there.
     */
    public abstract void setViewModel(@Nullable ProfileViewModel viewModel);


    public abstract void setBackListener(@Nullable BackButtonListener backListener);


    public abstract void setIsLoading(@Nullable Boolean isLoading);

    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    public BackButtonListener getBackListener() {
        return mBackListener;
    }

    /**
     * Returns mIsLoading as it stands, which is null until it is assigned.
     */
    public Boolean getIsLoading() {
        return mIsLoading;
    }
}
