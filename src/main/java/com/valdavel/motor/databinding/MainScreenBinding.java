/*
 * Base binding for a screen with a loading refresh button, a RecyclerView, a text view and an
 * image view inside a ConstraintLayout, whose variable is a MainActivityViewModel.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.main.MainActivityViewModel;

public abstract class MainScreenBinding extends ViewDataBinding {
    // variables
    protected MainActivityViewModel mViewModel;
    // views
    public final CustomLoadingButton refreshButton;
    public final TextView clearButton;
    public final ImageView applyButton;
    public final ConstraintLayout rootLayout;
    public final RecyclerView recyclerView;

    /**
     * Field and parameter names differ: clearButton receives the titleText argument and
     * applyButton receives the emptyIcon argument. A subclass must therefore pass views by
     * position, not by these names.
     */
    protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount
        , CustomLoadingButton refreshButton
        , TextView titleText
        , ImageView emptyIcon
        , ConstraintLayout rootLayout
        , RecyclerView recyclerView
        , TextView footerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.refreshButton = refreshButton;
        this.clearButton = titleText;
        this.applyButton = emptyIcon;
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(MainActivityViewModel ViewModel);

    /**
     * Returns the stored mViewModel, which is null until one is assigned.
     */
    public MainActivityViewModel getViewModel() { return mViewModel; }
}
