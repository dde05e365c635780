/*
 * Keeps the views of one layout plus two binding variables, a FinanceCarListingViewModel and a
 * BackButtonListener. Subclasses set them through the abstract setters and callers read them back
 * through the getters. The constructor forwards bindingComponent, root and n to ViewDataBinding
 * and stores five view arguments; nestedScrollView is not kept.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.finance.FinanceCarListingViewModel;

public abstract class FinanceBinding extends ViewDataBinding 
{

    /**
     * Both protected fields start null and are assigned only by subclass setters, so the getters
     * return null until then.
     */
    protected FinanceCarListingViewModel viewModel;
    protected BackButtonListener toolbarCallback;
    public final LottieAnimationView lottieView;
    public final TextualCustomToolbar toolbar;
    public final CustomEmptyView emptyView;
    public final ConstraintLayout container;
    public final RecyclerView list;

    public abstract void setToolbarCallback(@Nullable final BackButtonListener toolbarCallback);

    public abstract void setFinanceViewModel(@Nullable final FinanceCarListingViewModel viewModel);

    /**
     * n is the count of observable local fields that ViewDataBinding tracks for the subclass.
     */
    protected FinanceBinding(final Object bindingComponent, final View root, final int n, final LottieAnimationView lottieView, final TextualCustomToolbar toolbar, final NestedScrollView nestedScrollView, final CustomEmptyView emptyView, final ConstraintLayout container, final RecyclerView list) {
        super(bindingComponent, root, n);
        this.lottieView = lottieView;
        this.toolbar = toolbar;
        this.emptyView = emptyView;
        this.container = container;
        this.list = list;
    }

    public BackButtonListener getToolbarCallback() {
        return toolbarCallback;
    }

    public FinanceCarListingViewModel getFinanceViewModel() {
        return viewModel;
    }
}
