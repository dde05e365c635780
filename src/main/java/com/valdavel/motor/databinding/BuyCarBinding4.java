/*
 * Holds direct references to the views of one inflated layout on top of the ViewDataBinding base,
 * which owns the root view and the rebind cycle. The constructor hands bindingComponent, root and
 * n to the base, then stores nine of the view arguments in public final fields. The first
 * AppBarLayout, the CoordinatorLayout and the SmartNestedScrollView arguments are dropped.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.SmartNestedScrollView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.buycar.BuyCarViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class BuyCarBinding4 extends ViewDataBinding {
    /**
     * Neither viewModel nor toolbarCallback is assigned in this class, so both stay null until a
     * subclass writes them.
     */
    protected BuyCarViewModel viewModel;
    protected BackButtonListener toolbarCallback;
    public final LottieAnimationView lottieView;
    /**
     * The field named appBar holds the second AppBarLayout argument, not the first.
     */
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextualCustomToolbar toolbar;
    public final TextView titleText;
    public final RecyclerView recyclerView;
    public final TextView subtitleText;
    public final CustomEmptyView emptyView;
    public final RecyclerView secondRecyclerView;

    /**
     * n goes to the ViewDataBinding constructor as the count of observable local fields that the
     * subclass tracks.
     */
    protected BuyCarBinding4(final Object bindingComponent, final View root, final int n, final LottieAnimationView lottieView, final AppBarLayout appBarLayout, final AppBarLayout appBar, final CollapsingToolbarLayout collapsingToolbar, final CoordinatorLayout coordinatorLayout, final TextualCustomToolbar toolbar, final TextView titleText, final RecyclerView recyclerView, final TextView subtitleText, final CustomEmptyView emptyView, final SmartNestedScrollView nestedScrollView, final RecyclerView secondRecyclerView) {
        super(bindingComponent, root, n);
        this.lottieView = lottieView;
        this.appBar = appBar;
        this.collapsingToolbar = collapsingToolbar;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.recyclerView = recyclerView;
        this.subtitleText = subtitleText;
        this.emptyView = emptyView;
        this.secondRecyclerView = secondRecyclerView;
    }
}
